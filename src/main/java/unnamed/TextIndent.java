/*
 * A value type for the first-line and following-line indents of text, each stored as a packed long
 * text unit. ZERO has both set to zero.
 */
package unnamed;

public final class TextIndent {
    public static final TextIndent ZERO = new TextIndent(TextUnitFactory.fromInt(0), TextUnitFactory.fromInt(0));
    public final long firstLine;
    public final long restLine;

    public TextIndent(long firstLine, long restLine) {
        this.firstLine = firstLine;
        this.restLine = restLine;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof TextIndent) {
            TextIndent textIndent = (TextIndent) obj;
            // Equality compares each unit through TextUnits.areEqual, not by comparing the raw
            // longs.
            return TextUnits.areEqual(this.firstLine, textIndent.firstLine) && TextUnits.areEqual(this.restLine, textIndent.restLine);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Computes 31 times the hash of firstLine plus the hash of restLine, so swapping the two
        // values generally changes the hash.
        int i = Long.hashCode(this.firstLine) * 31;
        return Long.hashCode(this.restLine) + i;
    }

    @Override
    public final String toString() {
        return FormatUtils.concat("TextIndent(firstLine=", TextUnits.asString(this.firstLine), ", restLine=", TextUnits.asString(this.restLine), ")");
    }

}
