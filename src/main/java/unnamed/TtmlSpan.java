/*
 * Holds one timed span of transliteration text, with its start and end in milliseconds, and lets
 * its text be replaced until the span is finished. setText accepts values only while finished is
 * false. onSpaceAppended sets finished, after which setText returns false and the text stays as it
 * was. Equality and hashing cover all four fields, so a span's hash changes whenever its text or
 * its flag changes.
 */
package unnamed;

import java.util.Objects;

/**
 * A timed span of a transliteration text. Its text is set until the span is finished: when a space
 * follows its text or the next span begins.
 */
public final class TtmlSpan {
    public final long startMs;
    public final long endMs;
    public String text;
    public boolean finished;

    public TtmlSpan(long startMs, long endMs) {
        this.startMs = startMs;
        this.endMs = endMs;
    }

    /**
     * Takes the span's whole text so far; refused once the span is finished.
     */
    public final boolean setText(String value) {
        // A null value is refused just like a finished span, so once text has been set it never
        // goes back to null.
        if (finished || value == null) {
            return false;
        }
        text = value;
        return true;
    }

    /**
     * A space after the span's text ends the word, so nothing more joins this span.
     */
    public final void onSpaceAppended() {
        finished = true;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TtmlSpan)) return false;
        TtmlSpan that = (TtmlSpan) other;
        // Objects.equals compares text safely while it is still null, before the first accepted
        // setText.
        return startMs == that.startMs && endMs == that.endMs && Objects.equals(text, that.text) && finished == that.finished;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(startMs, endMs, text, finished);
    }

    @Override
    public final String toString() {
        return "TtmlSpan(startMs=" + startMs + ", endMs=" + endMs + ", text=" + text + ", finished=" + finished + ")";
    }
}
