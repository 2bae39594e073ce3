/*
 * Modifier node that gives its callback the view holder on attach and null on detach, so the
 * callback holds the holder only while the node is attached.
 */
package unnamed;

public final class InteropViewHolder extends ModifierNode {
    public HolderCallback callback;
    public final androidx.compose.ui.viewinterop.c viewHolder;

    public InteropViewHolder(HolderCallback callback) {
        this.callback = callback;
        viewHolder = new androidx.compose.ui.viewinterop.c(this);
    }

    @Override
    public final void onAttached() {
        callback.invoke(viewHolder);
    }

    @Override
    public final void onDetached() {
        callback.invoke(null);
    }
}
