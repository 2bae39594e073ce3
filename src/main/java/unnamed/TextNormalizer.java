/*
 * Collapses whitespace with one shared regex; for example, "  la\n\tla " becomes " la la " and
 * then "la la" after trimming.
 */
package unnamed;

import kotlin.text.Regex;
import kotlin.text.StringsKt;

/**
 * Tidies lyric text from a document: runs of whitespace become one space, and the ends are trimmed.
 */
public final class TextNormalizer {
    public static final Regex pattern = new Regex("\\s+");

    private TextNormalizer() {
    }

    public static String normalize(String text) {
        return StringsKt.trim((CharSequence) pattern.replace(text, " ")).toString();
    }
}
