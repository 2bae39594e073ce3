/*
 * Session helper that holds a Bundle and uses it in two ways. As a playback listener, it applies
 * the Bundle as the new session extras, rebuilds button preferences and the custom layout, and
 * notifies the controller listener. As a command handler, it parses the Bundle either as playlist
 * metadata, which it sets on the player, or as one media item, which it passes to onAddMediaItems.
 * In either case the result is returned as a future.
 */
package unnamed;

import android.os.Bundle;
import android.os.Looper;

import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.Futures;

public final class MediaSessionStubHandler implements PlaybackEventListener, SessionCommandHandler {
    public final byte mode;
    public final Bundle args;

    public MediaSessionStubHandler(final Bundle args, final byte mode) {
        this.mode = mode;
        this.args = args;
    }

    @Override
    public void onChanged(final ControllerImpl impl) {
        final SessionController controller = impl.controller;
        // Nothing happens while disconnected, so the extras are not stored then either.
        if (!impl.isConnected()) {
            return;
        }
        // The old lists are kept so the rebuilt ones can be compared with them, and listeners hear
        // only real changes.
        final ImmutableList previousButtons = impl.mediaButtonPreferences;
        final ImmutableList previousLayout = impl.customLayout;
        impl.sessionExtras = this.args;
        // Order matters here. The button preferences are rebuilt from the new extras and assigned
        // first, and the custom layout is then built from those new preferences.
        final ImmutableList layout = ControllerImpl.buildCustomLayout(impl.mediaButtonPreferences = ControllerImpl.buildMediaButtonPreferences(impl.sourceButtons, impl.availableSessionCommands, impl.availablePlayerCommands, impl.playerInfo, this.args), impl.availableSessionCommands, impl.sessionExtras, impl.availablePlayerCommands, impl.playerInfo, impl.getMergedCommands());
        impl.customLayout = layout;
        final boolean layoutUnchanged = layout.equals(previousLayout);
        final boolean buttonsUnchanged = impl.mediaButtonPreferences.equals(previousButtons);
        controller.getClass();
        // Listener callbacks must run on the application handler's looper, and checkState rejects
        // any other thread.
        Assertions.checkState(Looper.myLooper() == controller.applicationHandler.getLooper());
        final ControllerListener listener = controller.listener;
        // The extras change is always reported. The layout and button callbacks follow only when
        // equals finds a difference.
        listener.onExtrasChanged(controller, this.args);
        if (!layoutUnchanged) {
            listener.onCustomLayoutChanged(controller, impl.customLayout);
        }
        if (!buttonsUnchanged) {
            listener.onMediaButtonPreferencesChanged(controller, impl.mediaButtonPreferences);
        }
    }

    @Override
    public Object handleBundle(final SessionImpl session, final ControllerInfo controllerInfo, final int seq) {
        switch (this.mode) {
            default: {
                MediaMetadata metadata;
                try {
                    // Parsing uses the controller's interface version. A RuntimeException from a
                    // bad Bundle is logged and returned as a failed future instead of being
                    // thrown.
                    metadata = MediaMetadata.fromBundle(controllerInfo.interfaceVersion, this.args);
                }
                catch (RuntimeException ex) {
                    Logger.warn("MediaSessionStub", "Ignoring malformed Bundle for MediaMetadata", ex);
                    return Futures.immediateFailedFuture(ex);
                }
                // The app-thread check comes before the player wrapper is touched.
                session.checkAppThread();
                session.playerWrapper.setPlaylistMetadata(metadata);
                // Success is reported immediately, with result code 0, once the metadata is set.
                return Futures.immediateFuture(new SessionResultValue(0));
            }
            // Modes 3, 2 and 1 run the same code. Each parses one MediaItem, wraps it in a
            // one-element list and returns the session's onAddMediaItems future as is.
            case 3: {
                MediaItem item;
                try {
                    item = MediaItem.fromBundle(controllerInfo.interfaceVersion, this.args);
                }
                catch (RuntimeException ex2) {
                    Logger.warn("MediaSessionStub", "Ignoring malformed Bundle for MediaItem", ex2);
                    return Futures.immediateFailedFuture(ex2);
                }
                return session.onAddMediaItems(controllerInfo, ImmutableList.of(item));
            }
            case 2: {
                MediaItem item;
                try {
                    item = MediaItem.fromBundle(controllerInfo.interfaceVersion, this.args);
                }
                catch (RuntimeException ex3) {
                    Logger.warn("MediaSessionStub", "Ignoring malformed Bundle for MediaItem", ex3);
                    return Futures.immediateFailedFuture(ex3);
                }
                return session.onAddMediaItems(controllerInfo, ImmutableList.of(item));
            }
            case 1: {
                MediaItem item;
                try {
                    item = MediaItem.fromBundle(controllerInfo.interfaceVersion, this.args);
                }
                catch (RuntimeException ex4) {
                    Logger.warn("MediaSessionStub", "Ignoring malformed Bundle for MediaItem", ex4);
                    return Futures.immediateFailedFuture(ex4);
                }
                return session.onAddMediaItems(controllerInfo, ImmutableList.of(item));
            }
        }
    }
}
