/*
 * Adds no behavior of its own and hands the iterator to TransformIterator.
 */
package unnamed;

import java.util.Iterator;

public final class WrappedIterator extends TransformIterator {
    public WrappedIterator(Iterator iterator) {
        super(iterator);
    }
}
