/*
 * Provider contract exposing a current value and a transform that takes a ContinuationHandle.
 */
package unnamed;

public interface ValueProvider extends BaseProvider {
    Object getValue();

    Object transform(ContinuationHandle continuation);
}
