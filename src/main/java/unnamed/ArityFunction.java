/*
 * Function marker type that reports its argument count through getArity.
 */
package unnamed;

public interface ArityFunction extends FunctionMarker {
    int getArity();
}
