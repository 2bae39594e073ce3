/*
 * Walks a SortedCollection or an ObjectArray by position, with switchingField choosing the read: 0
 * uses get, 1 uses getValue, and any other value indexes the array's elements directly. index is
 * the next position to read and size the end bound. remove steps index back by one and shrinks
 * size, so the cursor stays aligned with the shortened source. Only one remove is allowed after
 * each next.
 */
package unnamed;

import java.util.Iterator;

public final class IndexedIterator implements Iterator, Indexable {
    public byte switchingField;
    public int index;
    public boolean canRemove;
    public int size;
    public Object source;

    /**
     * Sets only the size. switchingField stays 0 and source stays null until another constructor
     * assigns them.
     */
    public IndexedIterator(int i) {
        this.size = i;
    }

    public IndexedIterator(ObjectArray objectArray) {
        this(objectArray.size);
        this.switchingField = (byte) 2;
        this.source = objectArray;
    }

    public IndexedIterator(SortedCollection sortedCollection, byte b) {
        this(sortedCollection.size);
        this.switchingField = b;
        this.source = sortedCollection;
    }

    @Override
    public final boolean hasNext() {
        return this.index < this.size;
    }

    @Override
    public final Object next() {
        Object obj;
        // Past the end, Errors.throwNoSuchElement is called, and the null return is reached only
        // if that call returns.
        if (!hasNext()) {
            Errors.throwNoSuchElement();
            return null;
        }
        int i = this.index;
        switch (this.switchingField) {
            case 0:
                obj = ((SortedCollection) this.source).get(i);
                break;
            case 1:
                obj = ((SortedCollection) this.source).getValue(i);
                break;
            default:
                obj = ((ObjectArray) this.source).elements[i];
                break;
        }
        this.index++;
        this.canRemove = true;
        return obj;
    }

    @Override
    public final void remove() {
        if (!this.canRemove) {
            Checks.fail("Call next() before removing an element.");
            return;
        }
        // Stepping index back first makes it point at the element that next just returned, which
        // is the one removed. Dropping size by one then keeps hasNext stopping at the new end.
        this.index--;
        int i = this.index;
        switch (this.switchingField) {
            case 0:
                ((SortedCollection) this.source).removeAt(i);
                break;
            case 1:
                ((SortedCollection) this.source).removeAt(i);
                break;
            default:
                ((ObjectArray) this.source).removeAt(i);
                break;
        }
        this.size--;
        this.canRemove = false;
    }
}
