/*
 * Maps any input object to a FutureHandle.
 */
package unnamed;

public interface Transformer {
    FutureHandle apply(Object input);
}
