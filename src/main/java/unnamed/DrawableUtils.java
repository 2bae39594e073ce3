/*
 * Holds a lazily built default and packs a drawable's intrinsic size into one long.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import kotlin.LazyThreadSafetyMode;

public abstract class DrawableUtils {
    /**
     * LazyThreadSafetyMode.NONE computes the value on first access without locking.
     */
    public static final PreferenceStore lazyDefault = kotlin.a.b(LazyThreadSafetyMode.NONE, new LazyFactory((byte) 20));

    /**
     * Width 24 and height 16 put the float bits of 24.0 in the high 32 bits and those of 16.0 in
     * the low 32 bits.
     */
    public static final long packIntrinsicSize(Drawable drawable) {
        if (drawable.getIntrinsicWidth() >= 0 && drawable.getIntrinsicHeight() >= 0) {
            float w = (float) drawable.getIntrinsicWidth();
            float h = (float) drawable.getIntrinsicHeight();
            long iw = (long) Float.floatToRawIntBits(w) << 32;
            return iw | (long) Float.floatToRawIntBits(h) & 4294967295L;
        } else {
            // Both halves hold NaN: the size is unspecified.
            return 9205357640488583168L;
        }
    }
}
