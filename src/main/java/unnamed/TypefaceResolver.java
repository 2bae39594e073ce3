/*
 * Resolves an Android Typeface from a weight, or from a font family and weight.
 */
package unnamed;

import android.graphics.Typeface;

public interface TypefaceResolver {
    Typeface resolveFontByWeight(int i, FontWeight fontWeight);

    Typeface resolveFontFamily(FontFamily fontFamily, FontWeight fontWeight, int i);
}
