/*
 * Drawable wrapper that always reports itself stateful, passing its state to the parent.
 */
package unnamed;

public final class StatefulWrapper extends WrappedDrawable {
    @Override
    public final boolean isStateful() {
        return true;
    }

    public StatefulWrapper(final WrapperState wrapperState) {
        super(wrapperState);
    }
}
