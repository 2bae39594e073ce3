/*
 * Adapts a TransformIterator so each element taken from the wrapped iterator is passed through the
 * Mapper, whose result is returned in its place.
 */
package unnamed;

import java.util.Iterator;

public final class FunctionIterator extends TransformIterator {
	public final Mapper mapper;

	public FunctionIterator(Iterator iterator, Mapper mapper) {
		super(iterator);
		this.mapper = mapper;
	}

	@Override()
	public final Object map(Object value) {
		return mapper.apply(value);
	}
}
