/*
 * Adds no members; any implementer is just a ShapeDensity.
 */
package unnamed;

public interface DisposableBinding extends ShapeDensity {
}
