/*
 * The two kinds of text an accompaniment can carry.
 */
package unnamed;

/**
 * What a TTML accompaniment holds for the lines: a translation or a transliteration.
 */
public enum AccompanimentType {
    Translation,
    Transliteration
}
