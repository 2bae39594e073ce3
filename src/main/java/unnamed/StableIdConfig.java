/*
 * Holds one ConcatAdapter stable-id mode, fixed at construction; the shared DEFAULT instance uses
 * NO_STABLE_IDS.
 */
package unnamed;

import androidx.recyclerview.widget.ConcatAdapter;

public final class StableIdConfig {
    public static final StableIdConfig DEFAULT = new StableIdConfig(ConcatAdapter.Config.StableIdMode.NO_STABLE_IDS);
    public final ConcatAdapter.Config.StableIdMode stableIdMode;

    public StableIdConfig(ConcatAdapter.Config.StableIdMode stableIdMode) {
        this.stableIdMode = stableIdMode;
    }
}
