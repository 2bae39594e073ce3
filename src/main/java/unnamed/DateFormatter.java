/*
 * Turns a millisecond timestamp into the user's date and time text.
 */
package unnamed;

import android.content.Context;
import android.text.format.DateUtils;

import com.velmelio.booming.R;

/** A moment (milliseconds) as a date and time; 0, which the database keeps for never, as never. */
public final class DateFormatter {
    private DateFormatter() {
    }

    public static String format(Context context, long timestamp) {
        // Negative values count as never too.
        if (timestamp <= 0) {
            return context.getString(R.string.never);
        }
        // Shows both date and time in the device's format.
        return DateUtils.formatDateTime(context, timestamp, DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_TIME);
    }
}
