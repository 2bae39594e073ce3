/*
 * Click handler for an error screen whose behaviour is set by the constructor used. The
 * two-argument constructor sets action 0, which finishes the activity and ends the whole process.
 * The one-argument constructor sets action 1, which opens a dialog showing error details built
 * from the activity's intent. That dialog has a close button with no listener and a copy button
 * handled by a DialogClickListener.
 */
package unnamed;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import cat.ereza.customactivityoncrash.activity.DefaultErrorActivity;
import cat.ereza.customactivityoncrash.config.CaocConfig;

import com.velmelio.booming.R;

public final class ErrorDetailsClickListener implements View.OnClickListener {
    public final byte action;
    public final DefaultErrorActivity activity;

    public ErrorDetailsClickListener(DefaultErrorActivity defaultErrorActivity) {
        this.action = 1;
        this.activity = defaultErrorActivity;
    }

    @Override
    public final void onClick(View view) {
        DefaultErrorActivity defaultErrorActivity = this.activity;
        switch (this.action) {
            case 0:
                int i = DefaultErrorActivity.s;
                Application application = CrashReporter.application;
                defaultErrorActivity.finish();
                // Kills the process right after finishing the activity; System.exit with status 10
                // follows as a second way out.
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(10);
                break;
            default:
                int i2 = DefaultErrorActivity.s;
                Scroller scroller = new Scroller(defaultErrorActivity);
                AlertParams alertParams = (AlertParams) scroller.params;
                alertParams.title = alertParams.context.getText(R.string.customactivityoncrash_error_activity_error_details_title);
                alertParams.message = CrashReporter.buildErrorDetails(defaultErrorActivity, defaultErrorActivity.getIntent());
                alertParams.positiveButtonText = alertParams.context.getText(R.string.customactivityoncrash_error_activity_error_details_close);
                alertParams.positiveButtonListener = null;
                DialogClickListener dialogClickListener = new DialogClickListener(defaultErrorActivity, (byte) 4);
                alertParams.neutralButtonText = alertParams.context.getText(R.string.customactivityoncrash_error_activity_error_details_copy);
                alertParams.neutralButtonListener = dialogClickListener;
                // show() returns the dialog, and its standard message view is looked up so its
                // text size can be changed.
                TextView textView = (TextView) scroller.show().findViewById(android.R.id.message);
                if (textView != null) {
                    // Unit 0 is TypedValue.COMPLEX_UNIT_PX, which matches getDimension because
                    // that method returns pixels.
                    textView.setTextSize(0, defaultErrorActivity.getResources().getDimension(R.dimen.customactivityoncrash_error_activity_error_details_text_size));
                }
                break;
        }
    }

    public ErrorDetailsClickListener(DefaultErrorActivity defaultErrorActivity, CaocConfig config) {
        this.action = 0;
        this.activity = defaultErrorActivity;
    }
}
