/*
 * Toggle item whose ToggleAction wraps the given function and selection; the selection is also
 * kept as a field.
 */
package unnamed;

public final class LazyKeylineWrapper extends LabeledToggleItem {
    public final boolean selected;

    public LazyKeylineWrapper(boolean selected, String label, Painter painter, ComposeFunction1 function, boolean firstOption, boolean secondOption) {
        // A null label or function fails here, before the superclass is built.
        label.getClass();
        function.getClass();
        super(label, painter, false, new ToggleAction(function, selected, (byte) 1), firstOption, secondOption);
        this.selected = selected;
    }
}
