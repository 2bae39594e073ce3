/*
 * Supplies a ThemeSpec through its single getTheme method.
 */
package unnamed;

public interface ThemeProvider {
    ThemeSpec getTheme();
}
