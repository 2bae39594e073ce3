/*
 * Builds one default set of color appearance viewing conditions when the class loads. It uses the
 * white point and the RGB-to-XYZ matrix from AppUtils, derives adaptation, luminance and response
 * values from them, and stores ten results in an instance whose fields are all final. Constructor
 * arguments are stored by position, so each field holds whatever value is passed in its slot.
 */
package unnamed;

/**
 * Viewing conditions for color appearance calculations.
 */
public final class ViewingConditions {
    /**
     * Default viewing conditions.
     */
    public static final ViewingConditions DEFAULT;

    static {
        float[] whitePoint = AppUtils.whitePoint;
        // This evaluates to about 11.73.
        float adaptingLuminance = (float) (Math.pow(0.5689655172413793, 3.0) * 100.0 * 63.66197723675813 / 100.0);
        float[][] matrix = AppUtils.rgbToXyzMatrix;
        // x, y and z are the matrix rows applied to the white point, one row per component.
        float x = matrix[0][0] * whitePoint[0]
                + matrix[0][1] * whitePoint[1]
                + matrix[0][2] * whitePoint[2];
        float y = matrix[1][0] * whitePoint[0]
                + matrix[1][1] * whitePoint[1]
                + matrix[1][2] * whitePoint[2];
        float z = matrix[2][0] * whitePoint[0]
                + matrix[2][1] * whitePoint[1]
                + matrix[2][2] * whitePoint[2];
        // With the luminance above, the exponent is about -0.584, which gives d ≈ 1 - 0.5577 *
        // 0.2778 ≈ 0.845.
        float d = (1.0f - (float) Math.exp((-adaptingLuminance - 42.0f) / 92.0f) * 0.2777778f) * 1.0f;
        // This clamps d to the range 0 to 1. The computed 0.845 is already inside that range, so
        // it passes through unchanged.
        d = (d > 1.0f) ? 1.0f : (d < 0.0f) ? 0.0f : d;
        // Each factor blends 100/component with 1 by weight d. For example, a component of exactly
        // 100 gives a factor of 1 for any d.
        float[] rgbD = {
                d * (100.0f / x) + 1.0f - d,
                d * (100.0f / y) + 1.0f - d,
                d * (100.0f / z) + 1.0f - d
        };
        // k ≈ 1/59.63 ≈ 0.0168, so k4 is about 8e-8 and fl ends up near 0.1 * cbrt(58.63), which
        // is about 0.389.
        float k = 1.0f / (5.0f * adaptingLuminance + 1.0f);
        float k4 = k * k * k * k;
        float k4F = 1.0f - k4;
        float fl = (k4 * adaptingLuminance)
                + (0.1f * k4F * k4F * (float) Math.cbrt(5.0 * adaptingLuminance));
        // The numerator is about 18.42. The result depends on whitePoint[1] and feeds z1 and nbb.
        float n = (float) (Math.pow(0.5689655172413793, 3.0) * 100.0) / whitePoint[1];
        float z1 = (float) Math.sqrt(n) + 1.48f;
        float nbb = 0.725f / (float) Math.pow(n, 0.2f);
        // ncb takes nbb's value, so two constructor slots receive the same number.
        float ncb = nbb;
        float[] rgbAFactors = {
                (float) Math.pow(fl * rgbD[0] * x / 100.0f, 0.42f),
                (float) Math.pow(fl * rgbD[1] * y / 100.0f, 0.42f),
                (float) Math.pow((fl * rgbD[2] * z) / 100.0f, 0.42f)
        };
        float[] rgbA = {
                (400.0f * rgbAFactors[0]) / (rgbAFactors[0] + 27.13f),
                (400.0f * rgbAFactors[1]) / (rgbAFactors[1] + 27.13f),
                (400.0f * rgbAFactors[2]) / (rgbAFactors[2] + 27.13f)
        };
        // The three adapted responses are weighted 2, 1 and 0.05 and then scaled by nbb.
        float aw = ((2.0f * rgbA[0]) + rgbA[1] + (0.05f * rgbA[2])) * nbb;

        // Positional storage: n goes to adaptingLuminance, aw to backgroundRatio, nbb to
        // impactFactor, ncb to chromaticInduction, 0.69000006 to discountFactor, 1.0 to
        // adaptationDegree, rgbD to whitePoint, fl to luminanceFactor, fl^0.25 to flRoot and z1 to
        // achromaticResponse.
        DEFAULT = new ViewingConditions(
                n,
                aw,
                nbb,
                ncb,
                0.69000006f,
                1.0f,
                rgbD,
                fl,
                (float) Math.pow(fl, 0.25),
                z1
        );
    }

    public final float adaptingLuminance;
    public final float backgroundRatio;
    public final float impactFactor;
    public final float chromaticInduction;
    public final float discountFactor;
    public final float adaptationDegree;
    public final float[] whitePoint;
    public final float luminanceFactor;
    public final float flRoot;
    public final float achromaticResponse;

    public ViewingConditions(
            float adaptingLuminance,
            float backgroundRatio,
            float impactFactor,
            float chromaticInduction,
            float discountFactor,
            float adaptationDegree,
            float[] whitePoint,
            float luminanceFactor,
            float flRoot,
            float achromaticResponse) {
        this.adaptingLuminance = adaptingLuminance;
        this.backgroundRatio = backgroundRatio;
        this.impactFactor = impactFactor;
        this.chromaticInduction = chromaticInduction;
        this.discountFactor = discountFactor;
        this.adaptationDegree = adaptationDegree;
        // The array is kept by reference, so its contents stay writable through this field.
        this.whitePoint = whitePoint;
        this.luminanceFactor = luminanceFactor;
        this.flRoot = flRoot;
        this.achromaticResponse = achromaticResponse;
    }
}
