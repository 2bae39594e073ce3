/*
 * Gives a Collator for the current default locale.
 */
package unnamed;

import android.icu.text.Collator;

/**
 * Collators for sorting names the way the device locale orders them.
 */
public final class CollatorFactory {
    private CollatorFactory() {
    }

    public static Collator create() {
        return Collator.getInstance();
    }
}
