/*
 * Pairs a ViewLayout with a ComposeFunction1 callback, both fixed at construction.
 */
package unnamed;

public final class LayoutBinding {
    public final ViewLayout layout;
    public final ComposeFunction1 callback;

    public LayoutBinding(ViewLayout layout, ComposeFunction1 callback) {
        this.layout = layout;
        this.callback = callback;
    }
}
