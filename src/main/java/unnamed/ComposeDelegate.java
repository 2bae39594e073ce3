/*
 * Wraps an EmptyHandler as a ComposeDelegateInterface, held in delegate.
 */
package unnamed;

public final class ComposeDelegate implements ComposeDelegateInterface {
    public final EmptyHandler delegate;

    public ComposeDelegate(EmptyHandler delegate) {
        super();
        this.delegate = delegate;
    }
}
