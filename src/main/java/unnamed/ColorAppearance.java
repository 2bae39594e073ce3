/*
 * Converts between packed ARGB colors and a color appearance description holding hue in degrees,
 * chroma, lightness, a rescaled lightness jstar and Cartesian astar/bstar coordinates. fromArgb
 * runs the forward chain: it linearizes the channels, applies the RGB-to-XYZ and XYZ-to-cone
 * matrices, scales by the white point, compresses, forms opponent signals, and then derives hue,
 * lightness and chroma. fromJch fills the same fields from given values without a color. toArgb
 * and toArgbWith work back through these steps to XYZ and a packed color; toArgb reads
 * AppearanceConditions with double intermediates, and toArgbWith reads ViewingConditions in float.
 */
package unnamed;

import android.graphics.Color;

public final class ColorAppearance {
    public final float hue;
    public final float chroma;
    public final float lightness;
    /**
     * jstar is 1.7·J/(0.007·J + 1) of lightness J; for J = 50 that is 85/1.35 ≈ 62.96.
     */
    public final float jstar;
    /**
     * astar and bstar are M* times the cosine and sine of hue, the same polar point written in
     * Cartesian form.
     */
    public final float astar;
    public final float bstar;

    public ColorAppearance(float hue, float chroma, float lightness, float jstar, float astar, float bstar) {
        this.hue = hue;
        this.chroma = chroma;
        this.lightness = lightness;
        this.jstar = jstar;
        this.astar = astar;
        this.bstar = bstar;
    }

    /**
     * Always uses AppearanceConditions.DEFAULT, and the alpha byte of argbColor is ignored because
     * only red, green and blue are read.
     */
    public static ColorAppearance fromArgb(int argbColor) {
        AppearanceConditions conditions = AppearanceConditions.DEFAULT;
        float red = ColorMatrices.channelToLinear(Color.red(argbColor));
        float green = ColorMatrices.channelToLinear(Color.green(argbColor));
        float blue = ColorMatrices.channelToLinear(Color.blue(argbColor));
        // Each output is the dot product of one matrix row with (red, green, blue), written as two
        // partial sums.
        float[][] rgbToXyz = ColorMatrices.rgbToXyzMatrix;
        float[] xRow = rgbToXyz[0];
        float xPartial = xRow[0] * red;
        float xPartial2 = xRow[1] * green + xPartial;
        float x = xRow[2] * blue + xPartial2;
        float[] yRow = rgbToXyz[1];
        float yPartial = yRow[0] * red;
        float yPartial2 = yRow[1] * green + yPartial;
        float y = yRow[2] * blue + yPartial2;
        float[] zRow = rgbToXyz[2];
        float zPartial = red * zRow[0];
        float zPartial2 = green * zRow[1] + zPartial;
        float z = blue * zRow[2] + zPartial2;
        // The same row-by-row product, turning x, y and z into three cone responses.
        float[][] xyzToCone = ColorMatrices.xyzToConeMatrix;
        float[] lRow = xyzToCone[0];
        float lPartial = lRow[0] * x;
        float lPartial2 = lRow[1] * y + lPartial;
        float coneL = lRow[2] * z + lPartial2;
        float[] mRow = xyzToCone[1];
        float mPartial = mRow[0] * x;
        float mPartial2 = mRow[1] * y + mPartial;
        float coneM = mRow[2] * z + mPartial2;
        float[] sRow = xyzToCone[2];
        float sPartial = x * sRow[0];
        float sPartial2 = y * sRow[1] + sPartial;
        float coneS = z * sRow[2] + sPartial2;
        float[] whitePoint = conditions.whitePoint;
        float flRoot = conditions.flRoot;
        float exponentN = conditions.exponentN;
        float achromaticScale = conditions.achromaticScale;
        // Each cone response is scaled by its whitePoint entry, which the toArgb methods later
        // divide back out.
        float adaptedL = whitePoint[0] * coneL;
        float adaptedM = whitePoint[1] * coneM;
        float adaptedS = whitePoint[2] * coneS;
        float luminanceFactor = conditions.luminanceFactor;
        // The power is taken on the absolute value so negative responses don't give NaN; signum
        // restores the sign on the next lines.
        float compressedL = (float) Math.pow(Math.abs(adaptedL) * luminanceFactor / 100.0, 0.42);
        float compressedM = (float) Math.pow(Math.abs(adaptedM) * luminanceFactor / 100.0, 0.42);
        float compressedS = (float) Math.pow(Math.abs(adaptedS) * luminanceFactor / 100.0, 0.42);
        // Hyperbolic compression bounded by ±400: a compressed value of 27.13 gives
        // 400·27.13/54.26 = 200.
        float responseL = Math.signum(adaptedL) * 400.0F * compressedL / (compressedL + 27.13F);
        float responseM = Math.signum(adaptedM) * 400.0F * compressedM / (compressedM + 27.13F);
        float responseS = Math.signum(adaptedS) * 400.0F * compressedS / (compressedS + 27.13F);
        double responseSDouble = responseS;
        // redGreen and yellowBlue are the opponent axes; u and achromatic are weighted sums of the
        // three responses, used below for chroma and lightness.
        float redGreen = (float) (responseM * -12.0 + responseL * 11.0 + responseSDouble) / 11.0F;
        float yellowBlue = (float) (responseL + responseM - responseSDouble * 2.0) / 9.0F;
        float scaledM = responseM * 20.0F;
        float u = (21.0F * responseS + (responseL * 20.0F + scaledM)) / 20.0F;
        float achromatic = (responseL * 40.0F + scaledM + responseS) / 20.0F;
        float hue = (float) Math.atan2(yellowBlue, redGreen) * 180.0F / 3.1415927F;
        // atan2 gives −180 to 180 degrees, so a negative hue is moved into range; −90 becomes 270.
        if (hue < 0.0F) {
            hue += 360.0F;
        } else if (hue >= 360.0F) {
            hue -= 360.0F;
        }
        float hueRadians = 3.1415927F * hue / 180.0F;
        // lightness is 100 times the scaled achromatic sum raised to achromaticExponent·exponentN.
        float lightness = (float) Math.pow(achromatic * conditions.backgroundBase / achromaticScale,
                conditions.achromaticExponent * exponentN) * 100.0F;
        Math.sqrt(lightness / 100.0F);
        float achromaticScalePlus4 = achromaticScale + 4.0F;
        // For the cosine term only, hues below 20.14 are shifted up by 360, so hue 10 is evaluated
        // as 370; the stored hue is unchanged.
        float t = (float) (Math.cos((hue < 20.14 ? 360.0F + hue : hue) * 3.141592653589793 / 180.0 + 2.0) + 3.8)
                * 0.25F * 3846.1538F * conditions.nc * conditions.ncb
                * (float) Math.sqrt(yellowBlue * yellowBlue + redGreen * redGreen) / (u + 0.305F);
        float alpha = (float) Math.pow(1.64 - Math.pow(0.29, conditions.backgroundRatio), 0.73) * (float) Math.pow(t, 0.9);
        // chroma = alpha·sqrt(J/100); the toArgb methods invert this with alpha =
        // chroma/sqrt(J/100).
        float chroma = alpha * (float) Math.sqrt(lightness / 100.0);
        Math.sqrt(alpha * exponentN / achromaticScalePlus4);
        // 43.85965 is 1/0.0228, so M* stays close to flRoot·chroma for small values and grows
        // logarithmically beyond them.
        float mstar = (float) Math.log(flRoot * chroma * 0.0228F + 1.0F) * 43.85965F;
        double hueRadiansDouble = hueRadians;
        float astar = mstar * (float) Math.cos(hueRadiansDouble);
        float bstar = mstar * (float) Math.sin(hueRadiansDouble);
        return new ColorAppearance(hue, chroma, lightness, 1.7F * lightness / (0.007F * lightness + 1.0F), astar, bstar);
    }

    /**
     * Stores j, c and h as given and computes only the derived fields; the colorfulness flRoot·c
     * goes through the same M* formula as fromArgb.
     */
    public static ColorAppearance fromJch(float j, float c, float h) {
        AppearanceConditions conditions = AppearanceConditions.DEFAULT;
        float exponentN = conditions.exponentN;
        double jRatio = j / 100.0;
        Math.sqrt(jRatio);
        float achromaticScalePlus4 = conditions.achromaticScale + 4.0F;
        float colorfulness = conditions.flRoot * c;
        Math.sqrt(c / (float) Math.sqrt(jRatio) * conditions.exponentN / achromaticScalePlus4);
        float mstar = (float) Math.log(colorfulness * 0.0228 + 1.0) * 43.85965F;
        double hueRadians = 3.1415927F * h / 180.0F;
        float astar = mstar * (float) Math.cos(hueRadians);
        float bstar = mstar * (float) Math.sin(hueRadians);
        return new ColorAppearance(h, c, j, 1.7F * j / (0.007F * j + 1.0F), astar, bstar);
    }

    /**
     * Follows the same inverse steps as toArgb in float arithmetic, reads viewingConditions, and
     * maps the unadapted responses through AppUtils.xyzToRgbMatrix.
     */
    public int toArgbWith(ViewingConditions viewingConditions) {
        float chroma = this.chroma;
        float lightness = this.lightness;
        float alpha = chroma == 0.0F || lightness == 0.0F ? 0.0F : chroma / (float) Math.sqrt(lightness / 100.0F);
        float backgroundRatio = viewingConditions.backgroundRatio;
        float luminanceFactor = viewingConditions.luminanceFactor;
        // This float path rounds differently from the double path in toArgb, so the two can
        // differ slightly for the same input.
        float t = (float) Math.pow(alpha / (float) Math.pow(1.64F
                - (float) Math.pow(0.28999999165534973, backgroundRatio), 0.7300000190734863), 1.1111111640930176);
        float hueRadians = this.hue * 3.1415927F / 180.0F;
        float eHue = ((float) Math.cos(2.0F + hueRadians) + 3.8F) * 0.25F;
        float achromatic = viewingConditions.achromaticScale * (float) Math.pow(lightness / 100.0F,
                1.0F / viewingConditions.exponentN / viewingConditions.achromaticExponent);
        float p1 = eHue * 3846.1538F * viewingConditions.nc * viewingConditions.ncb;
        float p2 = achromatic / viewingConditions.backgroundBase;
        double hueRadiansDouble = hueRadians;
        float hueSin = (float) Math.sin(hueRadiansDouble);
        float hueCos = (float) Math.cos(hueRadiansDouble);
        float gamma = (0.305F + p2) * 23.0F * t / (t * 108.0F * hueSin + (11.0F * t * hueCos + p1 * 23.0F));
        float aComponent = hueCos * gamma;
        float bComponent = gamma * hueSin;
        float p2Scaled = p2 * 460.0F;
        float responseR = (288.0F * bComponent + (451.0F * aComponent + p2Scaled)) / 1403.0F;
        float responseG = (p2Scaled - 891.0F * aComponent - 261.0F * bComponent) / 1403.0F;
        float responseB = (p2Scaled - aComponent * 220.0F - bComponent * 6300.0F) / 1403.0F;
        float baseR = Math.max(0.0F, Math.abs(responseR) * 27.13F / (400.0F - Math.abs(responseR)));
        float signR = Math.signum(responseR);
        float scale = 100.0F / luminanceFactor;
        float coneR = signR * scale * (float) Math.pow(baseR, 2.3809523582458496);
        float baseG = Math.max(0.0F, Math.abs(responseG) * 27.13F / (400.0F - Math.abs(responseG)));
        float coneG = Math.signum(responseG) * scale * (float) Math.pow(baseG, 2.3809523582458496);
        float baseB = Math.max(0.0F, Math.abs(responseB) * 27.13F / (400.0F - Math.abs(responseB)));
        float coneB = Math.signum(responseB) * scale * (float) Math.pow(baseB, 2.3809523582458496);
        float[] whitePoint = viewingConditions.whitePoint;
        float unadaptedR = coneR / whitePoint[0];
        float unadaptedG = coneG / whitePoint[1];
        float unadaptedB = coneB / whitePoint[2];
        float[][] coneToXyz = AppUtils.xyzToRgbMatrix;
        float[] xRow = coneToXyz[0];
        float xPartial = xRow[0] * unadaptedR;
        float xPartial2 = xRow[1] * unadaptedG + xPartial;
        float x = xRow[2] * unadaptedB + xPartial2;
        float[] yRow = coneToXyz[1];
        float yPartial = yRow[0] * unadaptedR;
        float yPartial2 = yRow[1] * unadaptedG + yPartial;
        float y = yRow[2] * unadaptedB + yPartial2;
        float[] zRow = coneToXyz[2];
        float zPartial = unadaptedR * zRow[0];
        float zPartial2 = unadaptedG * zRow[1] + zPartial;
        return ColorConversions.xyzToArgb(x, y, unadaptedB * zRow[2] + zPartial2);
    }

    public int toArgb(AppearanceConditions conditions) {
        float chroma = this.chroma;
        float lightness = this.lightness;
        float alpha;
        // Zero chroma or lightness forces alpha to 0 and avoids dividing by sqrt(0); t and then
        // gamma become 0 (given a nonzero p1), so both opponent components vanish and the color is
        // neutral.
        if (chroma != 0.0 && lightness != 0.0) {
            alpha = chroma / (float) Math.sqrt(lightness / 100.0);
        } else {
            alpha = 0.0F;
        }
        double alphaDouble = alpha;
        float backgroundRatio = conditions.backgroundRatio;
        float luminanceFactor = conditions.luminanceFactor;
        // Inverts the forward alpha = (1.64 − 0.29^backgroundRatio)^0.73 · t^0.9 by dividing out
        // the first factor and raising the result to 1/0.9.
        float t = (float) Math.pow(alphaDouble / Math.pow(1.64 - Math.pow(0.29, backgroundRatio), 0.73), 1.1111111111111112);
        double hueRadians = hue * 3.1415927F / 180.0F;
        float eHue = (float) (Math.cos(2.0 + hueRadians) + 3.8) * 0.25F;
        // Inverts the lightness power; dividing by backgroundBase two lines below gives p2, the
        // achromatic sum from fromArgb.
        float achromatic = conditions.achromaticScale * (float) Math.pow(lightness / 100.0,
                1.0 / conditions.exponentN / conditions.achromaticExponent);
        float p1 = eHue * 3846.1538F * conditions.nc * conditions.ncb;
        float p2 = achromatic / conditions.backgroundBase;
        float hueSin = (float) Math.sin(hueRadians);
        float hueCos = (float) Math.cos(hueRadians);
        // gamma is the radius of the opponent vector; its cosine and sine parts along the hue give
        // a and b.
        float gamma = (0.305F + p2) * 23.0F * t / (t * 108.0F * hueSin + (11.0F * t * hueCos + p1 * 23.0F));
        float aComponent = hueCos * gamma;
        float bComponent = gamma * hueSin;
        float p2Scaled = p2 * 460.0F;
        // Solves the forward opponent sums for the three compressed cone responses from p2, a and
        // b.
        float responseR = (288.0F * bComponent + (451.0F * aComponent + p2Scaled)) / 1403.0F;
        float responseG = (p2Scaled - 891.0F * aComponent - 261.0F * bComponent) / 1403.0F;
        float responseB = (p2Scaled - aComponent * 220.0F - bComponent * 6300.0F) / 1403.0F;
        // Inverse of the 400·c/(c + 27.13) compression: a response of 200 gives 27.13·200/200 =
        // 27.13. Magnitudes above 400 make the quotient negative, and max clamps it to 0.
        float baseR = (float) Math.max(0.0, Math.abs(responseR) * 27.13 / (400.0 - Math.abs(responseR)));
        float signR = Math.signum(responseR);
        float scale = 100.0F / luminanceFactor;
        // The exponent is 1/0.42, which undoes the forward power, and 100/luminanceFactor undoes
        // the forward scaling; signum restores the sign.
        float coneR = signR * scale * (float) Math.pow(baseR, 2.380952380952381);
        float baseG = (float) Math.max(0.0, Math.abs(responseG) * 27.13 / (400.0 - Math.abs(responseG)));
        float coneG = Math.signum(responseG) * scale * (float) Math.pow(baseG, 2.380952380952381);
        float baseB = (float) Math.max(0.0, Math.abs(responseB) * 27.13 / (400.0 - Math.abs(responseB)));
        float coneB = Math.signum(responseB) * scale * (float) Math.pow(baseB, 2.380952380952381);
        float[] whitePoint = conditions.whitePoint;
        // Dividing by whitePoint undoes the per-channel scaling applied in fromArgb.
        float unadaptedR = coneR / whitePoint[0];
        float unadaptedG = coneG / whitePoint[1];
        float unadaptedB = coneB / whitePoint[2];
        float[][] coneToXyz = ColorMatrices.coneToXyzMatrix;
        float[] xRow = coneToXyz[0];
        float xPartial = xRow[0] * unadaptedR;
        float xPartial2 = xRow[1] * unadaptedG + xPartial;
        float x = xRow[2] * unadaptedB + xPartial2;
        float[] yRow = coneToXyz[1];
        float yPartial = yRow[0] * unadaptedR;
        float yPartial2 = yRow[1] * unadaptedG + yPartial;
        float y = yRow[2] * unadaptedB + yPartial2;
        float[] zRow = coneToXyz[2];
        float zPartial = unadaptedR * zRow[0];
        float zPartial2 = unadaptedG * zRow[1] + zPartial;
        // The rebuilt x, y, z triple goes to ColorConversions.xyzToArgb for the packed result.
        return ColorConversions.xyzToArgb(x, y, unadaptedB * zRow[2] + zPartial2);
    }
}
