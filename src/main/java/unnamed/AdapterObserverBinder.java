/*
 * Binds a RecyclerView adapter to a callback, a selection helper built from the scroller, and a
 * layout helper, then registers an observer on the adapter.
 */
package unnamed;

public final class AdapterObserverBinder {
    public final androidx.recyclerview.widget.d adapter;
    public final pp0 callback;    public int cachedItemCount;
    public final te2 selectionHelper;
    public final gs5 layoutHelper;
    public AdapterObserverBinder(final androidx.recyclerview.widget.d adapter, pp0 callback, fy5 scroller, gs5 layoutHelper) {
        // The observer is created first but registered last, after every field is assigned, so no
        // callback can reach a half-built binder.
        DataObserver observer = new DataObserver(this, (byte) 1);
        this.adapter = adapter;
        this.callback = callback;
        this.selectionHelper = new te2(scroller, this);
        this.layoutHelper = layoutHelper;
        // Item count is read before registration, so it reflects the adapter as it stood at
        // binding time.
        this.cachedItemCount = adapter.getItemCount();
        adapter.registerAdapterDataObserver(observer);
    }
}
