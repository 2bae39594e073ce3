/*
 * Holds a transition's destination node and whether it runs reversed.
 */
package unnamed;

public final class TargetState {
    public final StateNode target;
    public final boolean reversed;

    public TargetState(StateNode main, StateNode to, boolean rev) {
        this.target = to;
        this.reversed = rev;
    }
}
