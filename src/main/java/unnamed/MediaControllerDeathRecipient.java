/*
 * When the remote binder dies, posts a mode-5 SessionRunnable for the owner's controller onto the
 * application looper. requireNonNull throws at once if the controller is null.
 */
package unnamed;

import android.os.IBinder;

import java.util.Objects;

public final class MediaControllerDeathRecipient implements IBinder.DeathRecipient {
    public final ControllerImpl owner;

    public MediaControllerDeathRecipient(final ControllerImpl owner) {
        this.owner = owner;
    }

    @Override
    public final void binderDied() {
        final SessionController controller = this.owner.controller;
        Objects.requireNonNull(controller);
        controller.runOnAppLooper(new SessionRunnable(controller, (byte)5));
    }
}
