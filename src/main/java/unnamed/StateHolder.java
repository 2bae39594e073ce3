/*
 * A plain holder for the single StateSource passed in at construction.
 */
package unnamed;

public final class StateHolder {
    public final StateSource delegate;

    public StateHolder(StateSource delegate) {
        this.delegate = delegate;
    }
}
