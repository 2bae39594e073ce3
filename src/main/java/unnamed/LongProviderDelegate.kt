/*
 * Exposes a property reference as a LongValueProvider by reading the referenced ColorValue and
 * returning its packed Long. Equality and hash depend only on the wrapped reference. Any object
 * that implements both interfaces and holds an equal functionDelegate compares equal.
 */
package unnamed

import kotlin.jvm.internal.PropertyReference0Impl

class LongProviderDelegate(
    @JvmField val reference: PropertyReference0Impl
) : LongValueProvider, FunctionDelegateHolder {
    override fun value(): Long {
        return (reference.get() as ColorValue).packed
    }

    override fun equals(other: Any?): Boolean {
        if (other is LongValueProvider && other is FunctionDelegateHolder) {
            val functionDelegate = other.functionDelegate
            return reference == functionDelegate
        }
        return false
    }

    override val functionDelegate: Function<*>
        get() = reference

    override fun hashCode(): Int {
        return reference.hashCode()
    }
}
