/*
 * Turns a name into display text by mapping null and MediaStore's unknown-tag placeholder to the
 * empty string. isSortable then rejects any name that is empty after trimming, such as "  " or the
 * placeholder.
 */
package unnamed;

import android.provider.MediaStore;

/**
 * Names as the screens show them.
 */
public final class TextFormatter {
    private TextFormatter() {
    }

    /** MediaStore's placeholder for a missing tag shows as no name. */
    public static String format(String name) {
        return name == null || MediaStore.UNKNOWN_STRING.equals(name) ? "" : name;
    }

    /** A name that sorts is one the screens show: no placeholder and not blank. */
    public static boolean isSortable(String name) {
        return !format(name).trim().isEmpty();
    }
}
