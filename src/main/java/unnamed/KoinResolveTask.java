/*
 * Resolves a dependency from the Koin root scope reached through a PlaybackComponent, with the
 * mode byte choosing the class to look up. Each call performs a fresh lookup and returns the
 * result untyped, so callers must cast it to the class their mode selects.
 */
package unnamed;

import com.velmelio.booming.data.local.room.LocalDatabase;
import com.velmelio.booming.playback.PlaybackComponent;

public final class KoinResolveTask implements Action {
    public final byte mode;
    public final PlaybackComponent playbackComponent;

    public KoinResolveTask(PlaybackComponent component, byte b) {
        this.mode = b;
        this.playbackComponent = component;
    }

    @Override
    public final Object invoke() {
        byte b = this.mode;
        ServiceLocator serviceLocator = this.playbackComponent;
        switch (b) {
            case 0:
                return ((Scope) serviceLocator.getKoin().scopeRegistry.rootScope).get(ReflectionUtils.createKotlinClass(LocalDatabase.class), null, null);
            // Every mode other than 0 resolves PlaybackSettings; only mode 0 yields LocalDatabase.
            default:
                return ((Scope) serviceLocator.getKoin().scopeRegistry.rootScope).get(ReflectionUtils.createKotlinClass(PlaybackSettings.class), null, null);
        }
    }
}
