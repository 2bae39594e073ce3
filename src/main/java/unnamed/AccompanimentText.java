/*
 * Holds one line's accompaniment while a parser builds it: a text slot, a background-text slot,
 * timed spans, and flags. The flags say whether it is still open, where the next text goes and
 * which slots are filled. All state sits in plain public fields that the parser changes as it
 * goes.
 */
package unnamed;

import java.util.List;
import java.util.Objects;

/**
 * The accompaniment text of one line (TTML text for="key"): its text, background-vocal text and, for
 * transliterations, its timed spans. Open while the parser is still filling it.
 */
public final class AccompanimentText {
    public final String id;
    public String text;
    public String backgroundText;
    public List spans;
    public boolean open;
    // Whether the next text goes to the background slot, and which slots are already filled.
    public boolean background;
    public boolean hasText;
    public boolean hasBackgroundText;

    /**
     * The three slot flags start false; only the id, texts, spans and open state are set here.
     */
    public AccompanimentText(String id, String text, String backgroundText, List spans, boolean open) {
        this.id = id;
        this.text = text;
        this.backgroundText = backgroundText;
        this.spans = spans;
        this.open = open;
    }

    /**
     * Equality and hashing cover only id, the texts, spans and open. Two values that differ only
     * in background, hasText or hasBackgroundText are therefore equal, and id must not be null.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AccompanimentText)) return false;
        AccompanimentText that = (AccompanimentText) other;
        return id.equals(that.id) && Objects.equals(text, that.text) && Objects.equals(backgroundText, that.backgroundText)
                && Objects.equals(spans, that.spans) && open == that.open;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(id, text, backgroundText, spans, open);
    }

    @Override
    public final String toString() {
        return "AccompanimentText(id=" + id + ", text=" + text + ", backgroundText=" + backgroundText + ", spans=" + spans + ", open=" + open + ")";
    }
}
