/*
 * An immutable ReferenceKind that only carries the ReferenceTarget it was built with.
 */
package unnamed;

public final class ReferenceHolder implements ReferenceKind {

	public final ReferenceTarget source;

	public ReferenceHolder(ReferenceTarget source) {
		this.source = source;
	}
}
