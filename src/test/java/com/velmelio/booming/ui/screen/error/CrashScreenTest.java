/*
 * Checks the crash screen. ErrorActivity is started with a stack trace in the intent extra the
 * crash library uses. The screen must show that trace, and its report button must copy the trace
 * to the clipboard and open a view intent.
 */
package com.velmelio.booming.ui.screen.error;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Intent;
import android.util.Log;
import android.widget.TextView;

import com.velmelio.booming.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CrashScreenTest {
    @Test
    public void theErrorScreenShowsTheCrashAndItsReportIsCopied() {
        Application app = RuntimeEnvironment.getApplication();
        // The intent as the crash library's handler hands it to the screen that App's CaocConfig
        // names (the handler itself ends the process, so it is not run here).
        Intent crash = new Intent(app, ErrorActivity.class).putExtra(
                "cat.ereza.customactivityoncrash.EXTRA_STACK_TRACE",
                Log.getStackTraceString(new IllegalStateException("Broken tune")));
        // setup() takes the activity through create, start and resume, so its views are filled in
        // before they are read.
        ErrorActivity screen = Robolectric.buildActivity(ErrorActivity.class, crash).setup().get();
        String details = screen.<TextView>requireViewById(R.id.error_details).getText().toString();
        assertTrue(details.contains("java.lang.IllegalStateException: Broken tune"));

        // The click must copy exactly the shown details and then start an ACTION_VIEW activity,
        // which is read from Robolectric's queue of started activities.
        screen.requireViewById(R.id.error_report).performClick();
        ClipboardManager clipboard = app.getSystemService(ClipboardManager.class);
        assertEquals(details, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(Intent.ACTION_VIEW, shadowOf(screen).getNextStartedActivity().getAction());
    }
}
