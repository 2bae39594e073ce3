/*
 * Single method that builds an Object from three arguments, one of them a ComposeLambda.
 */
package unnamed;

public interface ValueCreator {
   Object createValue(n74 density, ComposeLambda composable, lu0 continuation);
}
