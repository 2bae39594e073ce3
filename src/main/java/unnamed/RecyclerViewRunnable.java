/*
 * Runs one of two actions on a RecyclerView, picked by the kind byte. Kind 0 acts only while M is
 * true and no layout is requested. It then calls requestLayout when K is false, sets O when P is
 * true, or else calls o(). Any other kind calls i() on h0 if it is non-null, then clears F0.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerViewRunnable implements Runnable {
    public final byte kind;
    public final RecyclerView recyclerView;

    public RecyclerViewRunnable(RecyclerView recyclerView, byte b) {
        this.kind = b;
        this.recyclerView = recyclerView;
    }

    @Override
    public final void run() {
        byte switchingField = this.kind;
        RecyclerView recyclerView = this.recyclerView;

        switch (switchingField) {
            case 0:
                boolean ready = recyclerView.M;
                if (ready && !recyclerView.isLayoutRequested()) {
                    if (!recyclerView.K) {
                        recyclerView.requestLayout();
                    } else if (recyclerView.P) {
                        recyclerView.O = true;
                    } else {
                        recyclerView.o();
                    }
                }
                break;
            default:
                androidx.recyclerview.widget.e animator = recyclerView.h0;
                if (animator != null) {
                    animator.i();
                }
                recyclerView.F0 = false;
                break;
        }
    }
}
