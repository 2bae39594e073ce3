/*
 * Holds one syllable as an immutable value: its text, its start and end times in milliseconds, and
 * whether it belongs to the background vocals. equals and hashCode use all four fields, so two
 * syllables match only when the text, both times and the background flag all agree.
 */
package unnamed;

import java.util.Objects;

/**
 * One timed piece of a word-synced line (a TTML span), sung as main or background vocals.
 */
public final class Syllable {
    public final String text;
    public final long startMs;
    public final long endMs;
    public final boolean isBackground;

    public Syllable(String text, long startMs, long endMs, boolean isBackground) {
        this.text = text;
        this.startMs = startMs;
        this.endMs = endMs;
        this.isBackground = isBackground;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Syllable)) return false;
        Syllable that = (Syllable) other;
        // text is dereferenced directly here, so equals expects a non-null text.
        return text.equals(that.text) && startMs == that.startMs && endMs == that.endMs && isBackground == that.isBackground;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(text, startMs, endMs, isBackground);
    }

    @Override
    public final String toString() {
        return "Syllable(text=" + text + ", startMs=" + startMs + ", endMs=" + endMs + ", isBackground=" + isBackground + ")";
    }
}
