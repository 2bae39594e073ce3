/*
 * A SourceHolder that only keeps the WrappedSource given at construction.
 */
package unnamed;

public final class SourceWrapper implements SourceHolder {
    public final WrappedSource source;

    public SourceWrapper(WrappedSource source) {
        this.source = source;
    }
}
