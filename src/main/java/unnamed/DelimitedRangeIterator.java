/*
 * Splits an input string into successive ranges that end at delimiter matches returned by the
 * sequence's getNextMatch, with a last range running to the end of the input. hasNext and next
 * share nextState: -1 means not computed yet, 1 means nextItem is ready, 0 means finished. A
 * positive limit caps how many ranges are produced.
 */
package unnamed;

import java.util.Iterator;

import kotlin.Pair;

public final class DelimitedRangeIterator implements Iterator, IndexableAlias {
    public StringRange nextItem;
    /**
     * Grows only while limit is positive, because the increment sits after the limit > 0 check.
     */
    public int counter;
    public final DelimitedRange sequence;
    public int nextState;
    public int currentStartIndex;
    public int nextSearchIndex;

    public DelimitedRangeIterator(DelimitedRange sequence) {
        this.sequence = sequence;
        nextState = -1;
        nextSearchIndex = currentStartIndex = MiscUtils.coerceIn(0, 0, sequence.input.length());
    }

    public final void computeNext() {
        DelimitedRange sequence = this.sequence;
        CharSequence input = sequence.input;
        int searchIndex = this.nextSearchIndex;
        if (searchIndex < 0) {
            nextState = 0;
            nextItem = null;
            return;
        }
        int limit = sequence.limit;
        // Example: with limit 2 the first call raises counter to 1 and searches, and the second
        // raises it to 2 and returns the rest of the input as the final range.
        if (limit > 0 && ++counter >= limit || searchIndex > input.length()) {
            nextItem = new StringRange(currentStartIndex, CharSequences.lastIndex(input), 1);
            this.nextSearchIndex = -1;
        } else {
            Pair match = (Pair) sequence.getNextMatch.invoke(input, this.nextSearchIndex);
            if (match == null) {
                nextItem = new StringRange(currentStartIndex, CharSequences.lastIndex(input), 1);
                this.nextSearchIndex = -1;
            } else {
                int index = ((Number) match.getFirst()).intValue();
                int length = ((Number) match.getSecond()).intValue();
                nextItem = MiscUtils.until(currentStartIndex, index);
                // an empty match advances one extra position to avoid matching the same spot again
                this.nextSearchIndex = (currentStartIndex = index + length) + (length == 0 ? 1 : 0);
            }
        }
        nextState = 1;
    }

    @Override
    public final boolean hasNext() {
        if (nextState == -1) {
            computeNext();
        }
        return nextState == 1;
    }

    @Override
    public final Object next() {
        if (nextState == -1) {
            computeNext();
        }
        if (nextState != 0) {
            StringRange result = this.nextItem;
            this.nextItem = null;
            // Resetting to -1 makes the following hasNext or next compute a fresh range.
            nextState = -1;
            return result;
        }
        Errors.noSuchElement();
        return null;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
