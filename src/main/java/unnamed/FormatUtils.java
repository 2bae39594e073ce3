/*
 * Builds strings by concatenation and shows a view; each method is a one-step wrapper with no
 * shared state.
 */
package unnamed;

import android.view.View;

/**
 * String helpers the shrinker gathered into one class; only the members the built files call.
 */
public final class FormatUtils {
    private FormatUtils() {
    }

    /**
     * Joins the parts in order, as string templates and toString() bodies do.
     */
    public static String concat(Object... parts) {
        StringBuilder builder = new StringBuilder();
        // Each part goes through StringBuilder.append(Object), so a null part becomes the text
        // "null", and concat() with no parts gives an empty string.
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    /** The prefix with the number after it: withPrefix(3, "f") is "f3". */
    public static String withPrefix(int number, String prefix) {
        return prefix + number;
    }

    /** Shows a view that its layout hides until there is something in it. */
    public static void setVisible(View view) {
        view.setVisibility(View.VISIBLE);
    }
}
