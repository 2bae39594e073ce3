/*
 * One BroadcastReceiver class serves several registrations: the kind byte given at construction
 * picks the branch in onReceive, and target is cast to the type that branch expects. A receiver
 * built with a target of the wrong type for its kind fails with ClassCastException on the first
 * broadcast. Some kinds hand the work to an executor held by the target. Others act right away:
 * they refresh a view, forward the intent, dismiss a dialog when the screen turns off, pass a
 * media key to a session controller, or update the app-widget controller.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;

import com.velmelio.booming.core.appwidgets.WidgetUpdateController;

import java.util.List;
import java.util.Objects;

public final class AppBroadcastReceiver extends BroadcastReceiver {
    /**
     * Selects the onReceive branch; any value above 7 falls to the widget-controller branch.
     */
    public final byte kind;

    /**
     * Receiver of the broadcast's effect; its runtime type must match what the kind's branch casts
     * it to.
     */
    public final Object target;
    public AppBroadcastReceiver(Object target, byte b) {
        super();
        this.kind = b;
        this.target = target;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        switch (this.kind) {
            case 0:
                ExecutorHolder executorHolder = (ExecutorHolder) this.target;
                // Only schedules the task on the holder's executor, so onReceive returns at once
                // and the task runs off the broadcast thread.
                executorHolder.executor.execute(new CarConnectionTask(executorHolder, (byte) 2));
                break;
            case 1:
                ((OwnerView) this.target).refresh();
                break;
            case 2:
                BroadcastTarget broadcastTarget = (BroadcastTarget) this.target;
                // When a receiver is registered for a sticky broadcast, Android replays the last
                // sticky intent right away; skipping that replay means a widget result is built
                // only for broadcasts sent after registration.
                if (!isInitialStickyBroadcast()) {
                    List items = broadcastTarget.getItems();
                    broadcastTarget.dispatch(WidgetUpdates.buildResult(context, intent, broadcastTarget.config, broadcastTarget.settings, items));
                }
                break;
            case 3:
                if (intent != null) {
                    ActionDispatcher actionDispatcher = (ActionDispatcher) this.target;
                    actionDispatcher.dispatch(intent);
                }
                break;
            case 4:
                String action = intent.getAction();
                if ("android.intent.action.SCREEN_OFF".equals(action)) {
                    DialogHolder dialogHolder = (DialogHolder) this.target;
                    dialogHolder.dismiss();
                }
                break;
            case 5:
                String action2 = intent.getAction();
                if (Objects.equals(action2, "android.intent.action.MEDIA_BUTTON")) {
                    // getMediaKeyEvent may return null, for example when the intent carries no key
                    // event, and then nothing is dispatched.
                    KeyEvent mediaKeyEvent = DefaultActionFactory.getMediaKeyEvent(intent);
                    if (mediaKeyEvent != null) {
                        MediaHolder mediaHolder = (MediaHolder) this.target;
                        ConfigHolder2 controllerHandler = (ConfigHolder2) mediaHolder.controller.token;
                        androidx.media3.session.legacy.a legacyController = (androidx.media3.session.legacy.a) controllerHandler.compat;
                        // Forwards the key through the legacy controller reached via the holder's
                        // controller token, so the session handles it as if it came from a media
                        // button.
                        legacyController.a.dispatchMediaButtonEvent(mediaKeyEvent);
                    }
                }
                break;
            case 6:
                ((ServiceExecutor) this.target).executor.execute(new ReceiverTask(this, context, (byte) 8));
                break;
            case 7:
                ((DialogController) this.target).dismiss();
                break;
            default:
                WidgetUpdateController controller = (WidgetUpdateController) this.target;
                if (AppUtils.objectsEqual(intent != null ? intent.getAction() : null, "com.velmelio.booming.widget.WIDGETS_CHANGED")) {
                    controller.refreshAll();
                    break;
                } else {
                    // Any other action, including screen off, and a null intent all set screenOn
                    // to false.
                    controller.screenOn = AppUtils.objectsEqual(intent != null ? intent.getAction() : null, "android.intent.action.SCREEN_ON");
                    // onScreenOn runs only when the screen just turned on and the settings are
                    // enabled; updateVisibility below runs in both cases.
                    if (controller.screenOn && controller.settings.isEnabled()) {
                        controller.onScreenOn();
                    }
                    controller.updateVisibility();
                    break;
                }
        }
    }
}
