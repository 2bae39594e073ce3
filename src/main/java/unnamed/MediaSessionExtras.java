/*
 * BundleProvider that never supplies a Bundle, returning null, and exposes the MapHolder given at
 * construction as its descriptor.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class MediaSessionExtras implements BundleProvider {

    public final MapHolder playerState;

    public MediaSessionExtras(@NonNull MapHolder playerState) {
        this.playerState = playerState;
    }

    @Override
    public @Nullable Bundle getBundle() {
        return null;
    }

    @Override
    public @NonNull MapHolder getDescriptor() {
        return playerState;
    }
}
