/*
 * Class initialization sets defaultFlags to 0 and constructs one Paint with flags 6.
 */
package unnamed;

import android.graphics.Paint;

public abstract class PaintDefaults {
    public static final int defaultFlags;

    static {
        defaultFlags = 0;
        new Paint(6);
    }
}
