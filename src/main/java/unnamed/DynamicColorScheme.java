/*
 * Builds a color scheme from a source HCT color. The base, neutral, error and neutral-variant
 * palettes keep the source hue and scale its chroma. The accent palette comes from a walk around
 * the hue circle driven by a temperature cache. The walk splits the total change in relative
 * temperature over 360 hues into six equal steps and collects six colors at those steps; the
 * accent is one of them after a disliked-color adjustment. The variant is always CONTENT.
 */
package unnamed;

import com.google.android.material.color.utilities.Variant;

import java.util.ArrayList;

public final class DynamicColorScheme {
    public final HuePalette accentColor;
    public final HuePalette baseColor;
    public final double contrastLevel;
    public final HuePalette errorColor;
    public final boolean isDark;
    public final HuePalette neutralColor;
    public final HuePalette neutralVariantColor;
    public final HuePalette neutralVariantFixedColor;
    public final HctColor sourceColor;
    public final Variant variant;

    public DynamicColorScheme(HctColor sourceColor, boolean isDark, double contrastLevel) {
        Variant variant = Variant.CONTENT;
        HuePalette baseColor = HuePalette.fromHueAndChroma(sourceColor.hue, sourceColor.chroma);
        // Neutral chroma is the larger of chroma minus 32 and half the chroma, so chroma 80 gives
        // 48 and chroma 48 gives 24.
        HuePalette neutralColor = HuePalette.fromHueAndChroma(sourceColor.hue, Math.max(sourceColor.chroma - 32.0d, sourceColor.chroma * 0.5d));

        HueTemperatureCache uc = new HueTemperatureCache();
        // The input is assigned before any of the cache lookups below run.
        uc.input = sourceColor;

        int startHue = (int) Math.round(sourceColor.hue);
        HctColor sourceOklch = (HctColor) uc.hctsByHue().get(startHue);
        double sourceLightness = uc.relativeTemperature(sourceOklch);

        ArrayList<HctColor> analogous = new ArrayList<>();
        analogous.add(sourceOklch);

        double totalDeltaL = 0;
        double lastL = sourceLightness;
        // Sums the absolute change in relative temperature between neighboring hues, going round
        // the circle from the rounded source hue; step 0 compares the start hue with itself and
        // adds zero.
        for (int step = 0; step < 360; step++) {
            int h = (startHue + step) % 360;
            if (h < 0) {
                h += 360;
            }
            HctColor candOklch = (HctColor) uc.hctsByHue().get(h);
            double l = uc.relativeTemperature(candOklch);
            totalDeltaL += Math.abs(l - lastL);
            lastL = l;
        }

        double stepSize = totalDeltaL / 6.0d;

        lastL = sourceLightness;
        double acc = 0.0d;
        int i = 1;

        while (analogous.size() < 6) {
            int h = (startHue + i) % 360;
            if (h < 0) {
                h += 360;
            }
            HctColor candOklch = (HctColor) uc.hctsByHue().get(h);
            double l = uc.relativeTemperature(candOklch);

            acc += Math.abs(l - lastL);

            // A candidate is taken once the running sum reaches the current list size times
            // stepSize; since the list already holds one entry, the first pick needs one step's
            // worth of change.
            boolean reached = acc >= analogous.size() * stepSize;

            int extra = 1;
            // A large jump can add the same candidate several times, as long as the sum also
            // passes each further threshold checked in this loop.
            while (reached && analogous.size() < 6) {
                analogous.add(candOklch);
                reached = acc >= (analogous.size() + extra) * stepSize;
                extra++;
            }

            i++;
            if (i <= 360) {
                lastL = l;
                continue;
            }

            // If a full circle ends without six picks, the last candidate fills the remaining
            // places.
            while (analogous.size() < 6) {
                analogous.add(candOklch);
            }
            break;
        }

        ArrayList list = new ArrayList<>();
        int baseIndex = 2;
        list.add(sourceColor);
        // leftCount is 1, so the list becomes [analogous[5], source, analogous[1]], and baseIndex
        // 2 selects analogous[1].
        int leftCount = (int) Math.floor(1.0d);
        for (int m = 1; m < leftCount + 1; m++) {
            int index = 0 - m;
            while (index < 0) {
                index += analogous.size();
            }
            if (index >= analogous.size()) {
                index %= analogous.size();
            }
            list.add(0, (HctColor) analogous.get(index));
        }
        int rightLimit = 3 - leftCount;
        for (int m = 1; m < rightLimit; m++) {
            int index = m;
            while (index < 0) {
                index += analogous.size();
            }
            if (index >= analogous.size()) {
                index %= analogous.size();
            }
            list.add((HctColor) analogous.get(index));
        }

        HctColor secondColor = ColorUtils.fixIfDisliked((HctColor) list.get(baseIndex));

        HuePalette accentColor = new HuePalette(secondColor.hue, secondColor.chroma);

        // errorColor and neutralVariantColor keep the source hue with chroma/8 and chroma/8 + 4,
        // so chroma 48 gives 6 and 10.
        HuePalette errorColor = HuePalette.fromHueAndChroma(sourceColor.hue, sourceColor.chroma / 8.0d);
        HuePalette neutralVariantColor = HuePalette.fromHueAndChroma(sourceColor.hue, (sourceColor.chroma / 8.0d) + 4.0d);

        this.sourceColor = sourceColor;
        this.variant = variant;
        this.isDark = isDark;
        this.contrastLevel = contrastLevel;
        this.baseColor = baseColor;
        this.neutralColor = neutralColor;
        this.accentColor = accentColor;
        this.errorColor = errorColor;
        this.neutralVariantColor = neutralVariantColor;
        // This palette uses a fixed hue and chroma, independent of the source color.
        this.neutralVariantFixedColor = HuePalette.fromHueAndChroma(25.0d, 84.0d);
    }
}
