/*
 * A Koin module declaration function chosen by a kind byte. Only kind 3 is handled: it registers
 * the context the function was built with as a singleton, and any other kind throws.
 */
package unnamed

import android.app.Application
import android.content.Context
import org.koin.core.module.Module
import org.koin.dsl.bind

/**
 * Module declarations made with the application's context; the kind picks which. Kind 3 declares
 * the Android context itself, as koin-android's androidContext does: definitions then get it
 * through androidContext(), and through androidApplication() when it is the Application.
 */
class AppLambda(private val context: Context, private val kind: Byte) : (Module) -> Unit {
    override fun invoke(module: Module) {
        when (kind.toInt()) {
            3 -> {
                val context = context
                // An Application is bound under both Application and Context, so either type
                // resolves to the same instance.
                if (context is Application) {
                    module.single<Application> { context } bind Context::class
                } else {
                    module.single<Context> { context }
                }
            }
            else -> throw IllegalArgumentException("No module declaration of kind $kind")
        }
    }
}
