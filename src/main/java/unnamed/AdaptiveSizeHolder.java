/*
 * Chooses the adaptive size once at construction: the platform default on SDK 34 and newer,
 * otherwise the tagged fallback.
 */
package unnamed;

import android.os.Build;

public final class AdaptiveSizeHolder implements AdaptiveSizeSource {

    public final AdaptiveSize adaptiveSize;

    public AdaptiveSizeHolder() {
        this.adaptiveSize = Build.VERSION.SDK_INT >= 34
                ? PlatformAdaptiveSize.DEFAULT
                : TaggedStrategy.tagSeven;

        ListFactory.arrayToList(new Integer[0]);
    }
}
