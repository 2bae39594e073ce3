/*
 * Searches integer positions 0 to 100 of an InterpolationCache built from the two inputs, then
 * reports the position it settles on together with the cache's min and max values. Below the peak
 * band (more than 0.01 under maxValue) the search moves toward rising values. Inside the band it
 * narrows toward position 50. The returned solver only keeps the two inputs.
 */
package unnamed;

import java.util.HashMap;

public final class BisectionSolver {
    public final double end;
    public final double start;

    public BisectionSolver(double d, double d2) {
        new HashMap<>();
        this.start = d;
        this.end = d2;
    }

    public static BisectionSolver solve(double d, double d2) {
        // The cache is sampled at mid and mid + 1; mid never exceeds 99, so valueAt is read for
        // indices 0..100.
        InterpolationCache interpolationC = new InterpolationCache(d, d2, (byte)1);

        int i = 0;
        int i2 = 100;
        while (i < i2) {
            int iF = (i + i2) / 2;
            boolean z = interpolationC.valueAt(iF) < interpolationC.valueAt(iF + 1);
            // Outside the band the step follows the slope: if value rises from mid to mid + 1 the
            // peak lies to the right, so i = mid + 1, otherwise i2 = mid.
            if (interpolationC.valueAt(iF) < interpolationC.maxValue - 0.01d) {
                if (z) {
                    i = iF + 1;
                } else {
                    i2 = iF;
                }
            } else {
                // Inside the band, whichever bound is farther from 50 moves to mid. Example: i =
                // 0, i2 = 100 gives distances 50 and 50, so i becomes 50.
                if (Math.abs(i - 50) < Math.abs(i2 - 50)) {
                    i2 = iF;
                } else {
                    // Setting i = mid would not shrink the range when mid already equals i (e.g. i
                    // = 99, i2 = 100 gives mid 99), so the loop stops there instead of spinning.
                    if (i == iF) {
                        break;
                    }
                    i = iF;
                }
            }
        }

        BoundaryReporter.report(interpolationC.minValue, interpolationC.maxValue, i);

        return new BisectionSolver(d, d2);
    }
}
