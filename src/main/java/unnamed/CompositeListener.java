/*
 * Passes each change event to every listener in the array, in array order. An exception from one
 * listener stops the ones after it.
 */
package unnamed;

public final class CompositeListener implements ChangeListener {
    public final ChangeListener[] delegates;

    public CompositeListener(ChangeListener[] listeners) {
        this.delegates = listeners;
    }

    @Override // unnamed.ChangeListener
    public final void onChanged(ChangeEvent event) {
        for (ChangeListener listener : this.delegates) {
            listener.onChanged(event);
        }
    }
}
