/*
 * Supplies a theme's colors, typography and shapes together with a LayoutInfo state.
 */
package unnamed;

public interface ThemeSource {
   ThemeColors getColors();

   ThemeTypography getTypography();

   ThemeShapes getShapes();

   LayoutInfo getState();
}
