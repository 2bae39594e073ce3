/*
 * Wraps one source object and, by kind, chooses how to iterate it: as an Iterable, through
 * SequenceIterator over this wrapper, through SequenceSupport, over a CharSequence's characters,
 * or for any other kind as a ViewGroup through MultiIterator.
 */
package unnamed;

import android.view.ViewGroup;

import java.util.Iterator;

public final class MultiIterable implements ItemSequence {
	public final byte kind;
	public final Object source;

	/**
	 * The runtime type of obj must match b, because iterator() casts without checking.
	 */
	public MultiIterable(Object obj, byte b) {
		kind = b;
		source = obj;
	}

	@Override
	public Iterator iterator() {
		switch (kind) {
			case 0:
				return ((Iterable) source).iterator();
			case 1:
				return new SequenceIterator(this);
			case 2:
				return SequenceSupport.iteratorOf(
						(IterableSource) source);
			case 3:
				return new CharSequenceIterator((CharSequence) source);
			default:
				ViewGroup vp = (ViewGroup) source;

				return new MultiIterator(vp, (byte) 8);
		}
	}
}
