/*
 * Formats an integer count with the locale's digit grouping.
 */
package unnamed;

import android.content.Context;

import java.text.NumberFormat;

/** A count as the user's locale writes numbers. */
public final class CountFormatter {
    private CountFormatter() {
    }

    public static String format(Context context, int count) {
        // Uses the configuration's first locale; in English, 12345 becomes 12,345.
        return NumberFormat.getIntegerInstance(context.getResources().getConfiguration().getLocales().get(0)).format(count);
    }
}
