/*
 * A static-only holder: the private constructor prevents instances, and warnings are logged under
 * the tag NullChecks.
 */
package unnamed;

import android.util.Log;

public final class NullChecks {
    private NullChecks() {
    }

    /** Logs a value that should not have been null; the caller goes on without it. */
    public static void reportNullValue(String name) {
        Log.w("NullChecks", name + " is null");
    }
}
