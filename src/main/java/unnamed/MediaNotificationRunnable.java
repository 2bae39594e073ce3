/*
 * Runnable that connects or disconnects a controller's notification handling, chosen by kind,
 * using the MediaSessionImpl returned by r(null). Kind 0 sets up a notification listener only if
 * the controller has none yet. It builds a Listener bound to the main looper and posts its setup
 * there, records the executor in the session's notifications map, and schedules a
 * ListenerRunnable. It then installs a DefaultActionFactory on the controller's holder. Any other
 * kind removes the controller's record, releases that record's executor if there was one, and
 * clears the action factory.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.media3.session.MediaSessionService;

import java.util.HashMap;

public final class MediaNotificationRunnable implements Runnable {
    public final byte kind;
    public final MediaSessionService sessionService;
    public final ControllerInfo controllerInfo;

    public MediaNotificationRunnable(MediaSessionService mediaSessionService, ControllerInfo controllerInfo, byte kind) {
        this.kind = kind;
        this.sessionService = mediaSessionService;
        this.controllerInfo = controllerInfo;
    }

    @Override
    public final void run() {
        MediaSessionService sessionService;
        ControllerInfo controllerInfo;
        ListenerHolder listenerHolder = null;
        switch (this.kind) {
            case 0:
                sessionService = this.sessionService;
                controllerInfo = this.controllerInfo;
                ControllerInfoHolder holder = controllerInfo.holder;
                int serviceConstant = MediaSessionService.A;
                MediaSessionImpl session = sessionService.r(null);
                MediaSessionService service = session.service;
                HashMap hashMap = session.notifications;
                // This guard makes a repeated connect for the same controller skip the listener
                // setup, while the action factory below is still reassigned each time.
                if (!hashMap.containsKey(controllerInfo)) {
                    NotificationListener notificationListener = new NotificationListener(session, service, controllerInfo);
                    Bundle additionalBundle = new Bundle();
                    // The flag sits in the extras bundle; sessionExtensions below is a copy of it,
                    // so later changes to either bundle do not affect the other.
                    additionalBundle.putBoolean("androidx.media3.session.MediaNotificationManager", true);
                    SessionConfiguration sessionConfiguration = holder.sessionConfiguration;
                    sessionConfiguration.getClass();
                    Bundle options = Bundle.EMPTY;
                    Strings.prepare();
                    Bundle sessionExtensions = new Bundle(additionalBundle);
                    Looper mainLooper = Looper.getMainLooper();
                    mainLooper.getClass();
                    MainThreadExecutor executor = new MainThreadExecutor(mainLooper);
                    // listenerHolder stays null unless the configuration's features report
                    // notification support, and Listener then receives null.
                    if (sessionConfiguration.features.supportsNotifications()) {
                        ServiceHolder serviceHolder = new ServiceHolder((Object) service, (byte) 3);
                        ListenableProvider listenableProvider = new ListenableProvider(serviceHolder);
                        listenerHolder = new ListenerHolder(listenableProvider, (byte) 9);
                    }
                    Listener listener = new Listener(service, sessionConfiguration, sessionExtensions, notificationListener, mainLooper, executor, listenerHolder);
                    Strings.post(new Handler(mainLooper), new PostRunnable(executor, listener, (byte) 0));
                    // The record keeps the executor so that the disconnect branch can later find
                    // and release it.
                    hashMap.put(controllerInfo, new NotificationRecord(executor));
                    // The ListenerRunnable is handed both the new executor and the session's own
                    // executor.
                    executor.execute(new ListenerRunnable(session, executor, notificationListener, controllerInfo, (byte) 5), session.executor);
                }
                holder.actionFactory = new DefaultActionFactory(sessionService);
                return;
            default:
                sessionService = this.sessionService;
                controllerInfo = this.controllerInfo;
                int serviceConstant2 = MediaSessionService.A;
                HashMap hashMap2 = sessionService.r(null).notifications;
                // remove returns null when the controller was never connected or was already
                // disconnected, so release runs at most once per record.
                NotificationRecord record = (NotificationRecord) hashMap2.remove(controllerInfo);
                if (record != null) {
                    Listener.release(record.executor);
                }
                // Cleared even when there was no record to remove.
                controllerInfo.holder.actionFactory = null;
                return;
        }
    }
}
