/*
 * Final ScopedViewModel subclass whose constructor only forwards a ComposeLambda to the
 * superclass.
 */
package unnamed;

public final class ScopedViewModelHolder extends ScopedViewModel {
    public ScopedViewModelHolder(ComposeLambda composeLambda) {
        super(composeLambda);
    }
}
