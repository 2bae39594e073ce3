/*
 * Holds one reflective property reference for an appManagerDataStore accessor that maps a Context
 * to a DataStore, exposed as a static array.
 */
package unnamed

import kotlin.jvm.internal.PropertyReference2Impl
import kotlin.reflect.KProperty

class AppManagerDataStoreHolder {
    companion object {
        @JvmField
        val delegatedProperties: Array<KProperty<*>> = arrayOf(
            PropertyReference2Impl(
                AppManagerDataStoreHolder::class,
                "appManagerDataStore",
                "getAppManagerDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;"
            )
        )
    }
}
