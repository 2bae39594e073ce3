/*
 * Broadcast receiver that logs each received intent at debug level and then starts
 * SystemAlarmService with the action ACTION_CONSTRAINTS_CHANGED.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.work.impl.background.systemalarm.SystemAlarmService;

public abstract class ConstraintProxyReceiver extends BroadcastReceiver {

    public static final String TAG;

    static {
        String tagWithPrefix = LogcatLogger.makeTag("ConstraintProxy");
        TAG = tagWithPrefix;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        LogcatLogger logcatLogger = LogcatLogger.getInstance();
        String message = String.format("onReceive : %s", new Object[]{intent});
        Throwable[] throwable = new Throwable[0];
        logcatLogger.debug(TAG, message, throwable);
        String action = ProxyConstants.ACTION;
        Intent serviceIntent = new Intent(context, SystemAlarmService.class);
        serviceIntent.setAction("ACTION_CONSTRAINTS_CHANGED");
        // A new service intent is started on each broadcast, and it carries only the action, not
        // the received intent's data.
        context.startService(serviceIntent);
    }
}
