package unnamed;

/**
 * Wraps a {@link Delegate} and associates an index to it.
 */
public class IndexedDelegate implements DelegateHolder {
    /**
     * Pairs a delegate with an index; getTarget returns only the delegate.
     */
    public final Delegate delegate;
    public final int index;

    public IndexedDelegate(Delegate delegate, int index) {
        this.delegate = delegate;
        this.index = index;
    }

    @Override
    public final Delegate getTarget() {
        return delegate;
    }
}
