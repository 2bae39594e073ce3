package com.velmelio.booming.ui.screen.error

import android.app.Application
import android.content.ClipboardManager
import android.widget.TextView
import cat.ereza.customactivityoncrash.CustomActivityOnCrash
import com.velmelio.booming.R
import java.security.Permission
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CrashScreenTest {
    /** Turns the handler's System.exit, after it opened the error screen, into an exception. */
    private class NoExit : SecurityManager() {
        override fun checkPermission(permission: Permission) {}
        override fun checkExit(status: Int) = throw SecurityException("exit $status")
    }

    @Test
    fun anUncaughtExceptionOpensTheErrorScreenWhoseReportIsCopied() {
        val app = RuntimeEnvironment.getApplication() as Application
        val jvmHandler = Thread.getDefaultUncaughtExceptionHandler()
        // As the manifest's provider does at the app's start; Robolectric creates no manifest
        // providers. The JVM's handler comes back after, so that no other test can end the JVM.
        CustomActivityOnCrash.install(app)
        @Suppress("DEPRECATION") System.setSecurityManager(NoExit())
        try {
            Thread.getDefaultUncaughtExceptionHandler()!!
                .uncaughtException(Thread.currentThread(), IllegalStateException("Broken tune"))
        } catch (_: SecurityException) {
        } finally {
            @Suppress("DEPRECATION") System.setSecurityManager(null)
            Thread.setDefaultUncaughtExceptionHandler(jvmHandler)
        }

        val opened = shadowOf(app).nextStartedActivity
        assertEquals(ErrorActivity::class.java.name, opened.component!!.className)
        val screen = Robolectric.buildActivity(ErrorActivity::class.java, opened).setup().get()
        val details = screen.requireViewById<TextView>(R.id.error_details).text.toString()
        assertTrue(details.contains("java.lang.IllegalStateException: Broken tune"))

        screen.requireViewById<TextView>(R.id.error_report).performClick()
        val clip = app.getSystemService(ClipboardManager::class.java)!!.primaryClip!!
        assertEquals(details, clip.getItemAt(0).text.toString())
        assertEquals("android.intent.action.VIEW", shadowOf(screen).nextStartedActivity.action)
    }
}
