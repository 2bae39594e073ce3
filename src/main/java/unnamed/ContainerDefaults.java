/*
 * Holds shared container defaults and builds ContainerConfig values from a bit mask that says
 * which arguments to replace with defaults. When the result matches one of the two shared
 * instances, that instance is returned instead of a new object.
 */
package unnamed;

public abstract class ContainerDefaults {
    public static final ThemeKey defaultAnimationSpec;
    public static final ConverterSpec defaultVectorConverter;
    public static final ContainerConfig filledContainer;
    public static final ContainerConfig outlinedContainer;

    static {
        DefaultColorProvider defaultColors = new DefaultColorProvider((byte) 2);
        defaultAnimationSpec = new ThemeKey(defaultColors, (byte) 0);
        DefaultSizeProvider defaultDpSize = new DefaultSizeProvider((byte) 7);
        defaultVectorConverter = new ConverterSpec(defaultDpSize);
        ColorSpaceModel space = ColorTokens.defaultSpace;
        // Both shared configs use a NaN radius, a color made of four zero components in the
        // default space and no tint; they differ only in the first flag.
        filledContainer = new ContainerConfig(true, Float.NaN, CommonUtils.makeColor(0.0f, 0.0f, 0.0f, 0.0f, space), null, true);
        outlinedContainer = new ContainerConfig(false, Float.NaN, CommonUtils.makeColor(0.0f, 0.0f, 0.0f, 0.0f, space), null, true);
    }

    /**
     * Each set bit in mask discards one argument: 1 forces the flag true, 2 picks a NaN radius
     * instead of 20, 4 picks the zero color, and 8 picks a null tint. For example, mask 15 yields
     * all defaults and returns filledContainer, while mask 0 keeps the arguments but gives radius
     * 20, so a new config is built.
     */
    public static ContainerConfig createContainer(boolean bounded, long color, TintSource tint, int mask) {
        boolean present = (mask & 1) != 0 ? true : bounded;
        float radius;
        if ((mask & 2) != 0) {
            radius = Float.NaN;
        } else {
            radius = 20.0f;
        }
        if ((mask & 4) != 0) {
            color = CommonUtils.makeColor(0.0f, 0.0f, 0.0f, 0.0f, ColorTokens.defaultSpace);
        }
        TintSource shape = (mask & 8) != 0 ? null : tint;
        // Reuse the shared instances when only defaults are requested
        if (DpValue.equalValues(radius, Float.NaN) && LongValues.areEqual(color, CommonUtils.makeColor(0.0f, 0.0f, 0.0f, 0.0f, ColorTokens.defaultSpace)) && shape == null) {
            if (present) {
                return filledContainer;
            }
            return outlinedContainer;
        }
        return new ContainerConfig(present, radius, color, shape, true);
    }
}
