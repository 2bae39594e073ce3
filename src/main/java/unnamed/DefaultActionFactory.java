/*
 * Wraps a MediaSessionService to pull media key events out of intents and to run a per-controller
 * dispatch whose path depends on the API level and the calling thread.
 */
package unnamed;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;

import androidx.media3.session.MediaSessionService;

import java.util.Objects;

public final class DefaultActionFactory {
    public final MediaSessionService service;

    public DefaultActionFactory(MediaSessionService service) {
        this.service = service;
    }

    /**
     * Returns null when the intent has no extras, when EXTRA_KEY_EVENT is absent, or when reading
     * the parcelable throws a RuntimeException, which is logged instead of propagated.
     */
    public static KeyEvent getMediaKeyEvent(Intent intent) {
        KeyEvent mediaKeyEvent = null;

        Bundle extras = intent.getExtras();
        if (extras == null) {
            return null;
        }

        try {
            if (extras.containsKey(Intent.EXTRA_KEY_EVENT)) {
                mediaKeyEvent = (KeyEvent) extras.getParcelable(Intent.EXTRA_KEY_EVENT);
            }
        } catch (RuntimeException e) {
            Logger.warning("DefaultActionFactory", "Failed to get parcelable key event", e);
        }
        return mediaKeyEvent;
    }

    public FutureHandle dispatchCommand(ControllerInfo controller) {
        // Only API levels 31 and 32 do any work; below S, or from 33 up, e.d(true) is returned at
        // once.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || Build.VERSION.SDK_INT >= 33) {
            return com.google.common.util.concurrent.e.d(true);
        } else {
            // Off the main thread, a DispatchTask is submitted to an executor built on the
            // service's handler u, which must not be null. On the main thread the service's A is
            // called directly unless r(null).D is set.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                DispatchTask dispatchTask = new DispatchTask(this, controller, (byte) 17);
                MediaSessionService player = this.service;
                Handler handler = player.u;
                Objects.requireNonNull(handler);
                HandlerExecutor executor = new HandlerExecutor(handler, (byte) 1);
                return com.google.common.util.concurrent.e.e(
                        dispatchTask,
                        executor
                );
            } else {
                MediaSessionService sessionService = service;
                if (!sessionService.r(null).D) {
                    return this.service.A(controller, true);
                } else {
                    FutureHandle future = com.google.common.util.concurrent.e.d(true);
                    return future;
                }
            }
        }
    }
}
