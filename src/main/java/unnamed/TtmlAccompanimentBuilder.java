/*
 * Builds the list of accompaniment texts for one TTML accompaniment, one pending entry at a time.
 * A caller begins an entry with an unused id, feeds text into it, may switch its background flag,
 * then commits it. Input text goes into the entry's last unfinished span, its background text or
 * its main text. Committing adds a closed copy to accompanimentTexts and marks the pending entry
 * no longer open, which allows the next begin. Once closed is set, begin, append and flag changes
 * return false. Each mutator returns true only when it changed something.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

import kotlin.text.Regex;

public abstract class TtmlAccompanimentBuilder {
    /**
     * Keeps insertion order. Ids stay distinct only through the check in beginPendingText.
     */
    public final LinkedHashSet accompanimentTexts = new LinkedHashSet();
    public AccompanimentText pending;
    public boolean closed;

    /**
     * The type argument is not stored; subclasses report the type through getType.
     */
    public TtmlAccompanimentBuilder(AccompanimentType type) {
    }

    @Override
    public final int hashCode() {
        AccompanimentText current = this.pending;
        // Mixes closed, the text set, pending, hasPending and type with the usual multiplier of
        // 31, over the same fields that equals compares.
        return getType().hashCode() + ((Boolean.hashCode(hasPending()) + (((current != null ? current.hashCode() : 0) + ((this.accompanimentTexts.hashCode() + (Boolean.hashCode(this.closed) * 31)) * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("TtmlAccompaniment{type='");
        sb.append(getType());
        sb.append("', accompanimentTexts=");
        sb.append(this.accompanimentTexts.size());
        sb.append("}, pending=");
        sb.append(this.pending);
        sb.append(", hasPendingContent=");
        sb.append(hasPending());
        sb.append(", closed=");
        return Bits.appendBooleanAndClose(sb, this.closed, "}");
    }

    public abstract AccompanimentType getType();

    public final boolean beginPendingText(String textId) {
        textId.getClass();
        // Only one entry can be pending at a time, and none can start after closing.
        if (this.closed || hasPending()) {
            return false;
        }
        LinkedHashSet linkedHashSet = this.accompanimentTexts;
        // Rejects an id that is already committed: after committing "a", beginPendingText("a")
        // returns false.
        if (linkedHashSet != null && !linkedHashSet.isEmpty()) {
            Iterator it = linkedHashSet.iterator();
            while (it.hasNext()) {
                if (AppUtils.objectsEqual(((AccompanimentText) it.next()).id, textId)) {
                    return false;
                }
            }
        }
        // The new entry is open and has no text, background text or spans.
        this.pending = new AccompanimentText(textId, null, null, null, true);
        return true;
    }

    public final boolean appendPendingText(String charSequence) {
        TtmlSpan lastSpan;
        if (this.closed || !hasPending()) {
            return false;
        }
        AccompanimentText current = this.pending;
        boolean appended = false;
        if (current != null && current.open) {
            List spans = current.spans;
            String normalized = null;
            if (spans != null) {
                lastSpan = (TtmlSpan) kotlin.collections.CollectionsKt.lastOrNull(spans);
            } else {
                lastSpan = null;
            }
            TtmlSpan span = lastSpan;
            // Text goes to the last span while that span is unfinished; otherwise it goes to the
            // background text or the main text.
            if (span != null && !span.finished) {
                if (charSequence != null) {
                    // Runs of whitespace collapse to one space, so "a \n b" becomes "a b".
                    normalized = new Regex("\\s+").replace(charSequence, " ");
                }
                String text = span.text;
                if (text != null && !StringUtils.isBlank(text)) {
                    Regex pattern = TextNormalizer.pattern;
                    // If the span already has non-blank text and the input normalizes to a single
                    // space, the space is added to the existing text and onSpaceAppended runs.
                    if (normalized != null && normalized.length() == 1 && normalized.charAt(0) == ' ') {
                        appended = span.setText(span.text + " ");
                        span.onSpaceAppended();
                    } else {
                        appended = span.setText(normalized);
                    }
                } else {
                    // If the span's text is null or blank, setText receives the normalized input,
                    // and its result is returned.
                    appended = span.setText(normalized);
                }
                return appended;
            } else if (current.background) {
                // Background text can be set only once; a second append returns false.
                if (!current.hasBackgroundText) {
                    if (charSequence != null) {
                        normalized = TextNormalizer.normalize(charSequence);
                    }
                    current.backgroundText = normalized;
                    current.hasBackgroundText = true;
                    appended = true;
                }
                return appended;
            } else if (current.hasText) {
                return false;
            } else {
                // Null input stores null but still counts as set.
                if (charSequence != null) {
                    normalized = TextNormalizer.normalize(charSequence);
                }
                current.text = normalized;
                current.hasText = true;
                return true;
            }
        }
        return false;
    }

    public final boolean setPendingFlag(boolean isBackgroundFlag) {
        if (this.closed || !hasPending()) {
            return false;
        }
        AccompanimentText current = this.pending;
        current.getClass();
        // Returns false when the flag already has the requested value, so true means it changed.
        if (isBackgroundFlag == current.background) {
            return false;
        }
        AccompanimentText target = this.pending;
        target.getClass();
        target.background = isBackgroundFlag;
        return true;
    }

    public final boolean hasPending() {
        AccompanimentText current = this.pending;
        return current != null && current.open;
    }

    public final boolean commitPending() {
        // Unlike begin, append and flag changes, commit does not check closed.
        if (!hasPending()) {
            return false;
        }
        AccompanimentText current = this.pending;
        current.getClass();
        String id = current.id;
        String text = current.text;
        String backgroundText = current.backgroundText;
        List spans = current.spans;
        // The stored copy is built with open false from the pending entry's id, texts and spans.
        this.accompanimentTexts.add(new AccompanimentText(id, text, backgroundText, spans, false));
        AccompanimentText committed = this.pending;
        if (committed != null) {
            // The pending entry stays referenced but is no longer open, so hasPending becomes
            // false and a new begin is allowed.
            committed.open = false;
        }
        return true;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Requires exactly the same runtime class, so instances of different subclasses never
        // compare equal.
        if (getClass().equals(other == null ? null : other.getClass())) {
            TtmlAccompanimentBuilder ttmlAccompaniment = (TtmlAccompanimentBuilder) other;
            if (this.closed == ttmlAccompaniment.closed && this.accompanimentTexts.equals(ttmlAccompaniment.accompanimentTexts) && AppUtils.objectsEqual(this.pending, ttmlAccompaniment.pending) && hasPending() == ttmlAccompaniment.hasPending()) {
                return AppUtils.objectsEqual(getType(), ttmlAccompaniment.getType());
            }
            return false;
        }
        return false;
    }
}
