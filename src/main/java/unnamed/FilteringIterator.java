/*
 * Lazily yields items from a source iterator. Kind 0 yields the items whose predicate result
 * equals sendWhen; kind 1 yields the leading items for which the predicate holds. The state field
 * caches one item of look-ahead: hasNext and next call the kind's find method only while the state
 * is unknown. The find method either stores the item in nextValue and sets the state to 1, or sets
 * the state to 0 when nothing is left. Next then returns the item, clears it and resets the state
 * to unknown.
 */
package unnamed;

import java.util.Iterator;

/**
 * Read-only iterator over a filtered sequence (kind 0) or a take-while sequence (kind 1).
 */
public final class FilteringIterator implements Iterator, MappedMarker {
    /**
     * Holds the look-ahead item between hasNext and next; it is set back to null once returned.
     */
    public Object nextValue;
    public final byte kind;
    public final ItemSequence sequence;
    public final Iterator iterator;
    public int state; // -1 for unknown, 0 for done, 1 for continue

    public FilteringIterator(FilteredSequence sequence) {
        kind = 0;
        this.sequence = sequence;
        iterator = sequence.source.iterator();
        state = -1;
    }

    /**
     * Pulls from the source until an item's predicate result equals sendWhen. With sendWhen set to
     * false, this keeps the items the predicate rejects. If the source runs out, the state becomes
     * 0.
     */
    public void findNextMatching() {
        FilteredSequence filtered = (FilteredSequence) this.sequence;
        while (true) {
            Iterator iterator = this.iterator;
            if (!iterator.hasNext()) {
                break;
            }
            Object item = iterator.next();
            if (((Boolean) filtered.predicate.invoke(item)).booleanValue() == filtered.sendWhen) {
                nextValue = item;
                state = 1;
                return;
            }
        }
        state = 0;
    }

    /**
     * Reads at most one source item per call. The first item that fails the predicate ends the
     * sequence for good, because a state of 0 is never reset.
     */
    public void findNextWhile() {
        Iterator iterator = this.iterator;
        if (iterator.hasNext()) {
            Object item = iterator.next();
            if ((Boolean) ((TakingWhileSequence) sequence).predicate.invoke(item)) {
                state = 1;
                nextValue = item;
                return;
            }
        }
        state = 0;
    }

    @Override
    public final boolean hasNext() {
        switch (kind) {
            case 0:
                if (state == -1) {
                    findNextMatching();
                }
                return state == 1;
            default:
                if (state == -1) {
                    findNextWhile();
                }
                return state == 1;
        }
    }

    @Override
    public final Object next() {
        switch (kind) {
            case 0:
                {
                    // The lookup also runs here, so next works even when hasNext was not called
                    // first.
                    if (state == -1) {
                        findNextMatching();
                    }
                    Object result;
                    if (state != 0) {
                        result = this.nextValue;
                        this.nextValue = null;
                        // Resets the state to unknown so that the following call fetches a fresh
                        // item instead of returning this one again.
                        state = -1;
                    } else {
                        IteratorErrors.throwNoSuchElement();
                        result = null;
                    }
                    return result;
                }
            default:
                {
                    if (state == -1) {
                        findNextWhile();
                    }
                    Object result;
                    if (state != 0) {
                        result = this.nextValue;
                        this.nextValue = null;
                        state = -1;
                    } else {
                        IteratorErrors.throwNoSuchElement();
                        result = null;
                    }
                    return result;
                }
        }
    }

    @Override
    public final void remove() {
        switch (kind) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    public FilteringIterator(TakingWhileSequence sequence) {
        kind = 1;
        this.sequence = sequence;
        iterator = sequence.source.iterator();
        state = -1;
    }
}
