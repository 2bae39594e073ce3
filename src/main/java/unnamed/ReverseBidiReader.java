/*
 * Reads Unicode directionality backwards through text one code point at a time, taking values for
 * low chars from a table that Character.getDirectionality fills once.
 */
package unnamed;

public final class ReverseBidiReader {
    // Cached directionality for the first 0x700 code points
    public static final byte[] directionalityTable;
    public final CharSequence text;
    public final int length;
    /**
     * index starts at 0; a caller must set it to at least 1, for example to length, before
     * stepping back, or charAt(index - 1) throws.
     */
    public int index;
    public char currentChar;

    static {
        directionalityTable = new byte[0x700];
        for (int i = 0; i < directionalityTable.length; i++) {
            directionalityTable[i] = Character.getDirectionality(i);
        }
    }

    public ReverseBidiReader(CharSequence text) {
        this.text = text;
        this.length = text.length();
    }

    // Steps back one code point and returns its directionality
    public final byte previousDirectionality() {
        currentChar = text.charAt(index - 1);
        if (Character.isLowSurrogate(currentChar)) {
            // For a surrogate pair ending at index 2, this yields the supplementary code point and
            // charCount moves index back by 2; a lone low surrogate yields itself and moves it
            // back by 1.
            int character = Character.codePointBefore(text, index);
            index -= Character.charCount(character);
            return Character.getDirectionality(character);
        } else {
            index--;
            if (currentChar < directionalityTable.length) {
                return directionalityTable[currentChar];
            }
        }
        // Chars at or beyond the table size use a direct lookup instead.
        return Character.getDirectionality(currentChar);
    }
}
