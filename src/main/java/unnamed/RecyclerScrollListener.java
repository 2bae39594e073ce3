/*
 * Scroll callback base class. onScrolled must be implemented, while scroll-state changes are
 * ignored unless a subclass overrides them.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerScrollListener {
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {}

    public abstract void onScrolled(RecyclerView recyclerView, int dx, int dy);
}
