package com.velmelio.booming

import android.app.Application
import android.net.ConnectivityManager
import cat.ereza.customactivityoncrash.config.CaocConfig
import com.velmelio.booming.ui.screen.error.ErrorActivity
import org.koin.core.context.startKoin
import org.koin.dsl.module
import unnamed.AppEnvironment
import unnamed.AppLambda
import unnamed.DefaultModules
import unnamed.NetworkStatus

/**
 * The application. Its start gives the HTTP client's interceptors the system's network state and
 * starts Koin: first a module declaring the Android context, then the app's modules.
 */
open class App : Application() {
    override fun onCreate() {
        super.onCreate()
        // The crash handler (installed by the library's provider) opens the app's own error screen.
        CaocConfig.Builder.create().errorActivity(ErrorActivity::class.java).apply()
        AppEnvironment.network = NetworkStatus(getSystemService(ConnectivityManager::class.java))
        // TaggedInvokeFunction's tag 13 holds this same start; that merged class stays out of the
        // build (README), so its two steps stand here.
        startKoin {
            modules(listOf(module(moduleDeclaration = AppLambda(this@App, 3))) + DefaultModules.modules)
        }
    }
}
