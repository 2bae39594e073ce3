package unnamed;

import android.os.Bundle;

/**
 * Holds a copy of a {@link Bundle}.
 */

public final class SafeBundle {
  public static final SafeBundle EMPTY = new SafeBundle(new Bundle());
  public final Bundle bundle;

  public SafeBundle(Bundle bundle) {
    // The mappings are copied, so later puts or removals on the caller's bundle do not reach this
    // one.
    this.bundle = new Bundle(bundle);
  }
}
