/*
 * Marker interface that adds no members beyond those it inherits from Indexable.
 */
package unnamed;

public interface ArtworkProvider extends Indexable {
}
