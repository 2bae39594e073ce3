/*
 * Holds two fixed resource attribute arrays, one with two entries and one with seven.
 */
package unnamed;

public abstract class StyleableAttrs {
    public static final int[] themeAttrs = {2130969352, 2130970009};
    public static final int[] styleAttrs = {16842931, 2130969368, 2130969369, 2130969370, 2130969419, 2130969429, 2130969430};
}
