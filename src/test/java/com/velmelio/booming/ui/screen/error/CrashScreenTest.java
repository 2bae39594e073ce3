package com.velmelio.booming.ui.screen.error;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Process;
import android.widget.TextView;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;

import com.velmelio.booming.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = CrashScreenTest.ProcessThatStays.class)
public class CrashScreenTest {
    /** Thrown where the handler ends the process (killProcess, then System.exit). */
    public static final class ProcessEnded extends RuntimeException {
    }

    @Implements(Process.class)
    public static class ProcessThatStays extends ShadowProcess {
        @Implementation
        protected static void killProcess(int pid) {
            throw new ProcessEnded();
        }
    }

    @Test
    public void anUncaughtExceptionOpensTheErrorScreenWhoseReportIsCopied() {
        Application app = RuntimeEnvironment.getApplication();
        Thread.UncaughtExceptionHandler jvmHandler = Thread.getDefaultUncaughtExceptionHandler();
        // As the manifest's provider does at the app's start; Robolectric creates no manifest
        // providers. The JVM's handler comes back after, so that no other test can end the JVM.
        CustomActivityOnCrash.install(app);
        try {
            Thread.getDefaultUncaughtExceptionHandler()
                    .uncaughtException(Thread.currentThread(), new IllegalStateException("Broken tune"));
        } catch (ProcessEnded ended) {
            // The error screen was opened before.
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(jvmHandler);
        }

        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(ErrorActivity.class.getName(), opened.getComponent().getClassName());
        ErrorActivity screen = Robolectric.buildActivity(ErrorActivity.class, opened).setup().get();
        String details = screen.<TextView>requireViewById(R.id.error_details).getText().toString();
        assertTrue(details.contains("java.lang.IllegalStateException: Broken tune"));

        screen.requireViewById(R.id.error_report).performClick();
        ClipboardManager clipboard = app.getSystemService(ClipboardManager.class);
        assertEquals(details, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(Intent.ACTION_VIEW, shadowOf(screen).getNextStartedActivity().getAction());
    }
}
