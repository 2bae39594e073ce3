/*
 * List node that marks the end of a list and records whether it is attached.
 */
package unnamed;

public final class TailNode extends ListNode {
    public boolean attached;

    @Override
    public final void onAttach() {
        // The flag is set on attach and cleared on detach; it holds only the most recent
        // transition.
        this.attached = true;
    }

    @Override
    public final void onDetach() {
        this.attached = false;
    }

    @Override
    public final String toString() {
        return "<tail>";
    }
}
