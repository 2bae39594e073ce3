/*
 * View holder for a selectable media entry that routes its clicks through the owning adapter. A
 * tap toggles the check state while quick-select mode is on. Otherwise, a tap reports the entry
 * and its shared-element pairs to the adapter's action listener. A long press always toggles. The
 * constructor gives the optional menu and play views their own click handlers.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.velmelio.booming.ui.component.base.MediaEntryViewHolder;

import kotlin.Pair;

public final class SelectableEntryHolder extends MediaEntryViewHolder {
    public final MediaSelectionAdapter owner;

    public SelectableEntryHolder(MediaSelectionAdapter mediaSelectionAdapter, View view) {
        super(view);
        this.owner = mediaSelectionAdapter;
        View menu = getMenu();
        if (menu != null) {
            menu.setOnClickListener(new EntryClickListener(this, (byte) 0));
        }
        View play = getPlay();
        if (play != null) {
            play.setOnClickListener(new ClickHandler(this, (byte) 4));
        }
    }

    /**
     * Prefers the image container over the image as the shared element and pairs the view with its
     * transition name. Returns null when neither view exists.
     */
    public final Pair[] getTransitionPairs() {
        if (getImageContainer() != null) {
            return new Pair[]{new Pair(getImageContainer(), getImageContainer().getTransitionName())};
        }
        if (getImage() != null) {
            return new Pair[]{new Pair(getImage(), getImage().getTransitionName())};
        }
        return null;
    }

    @Override
    public final void onClick(View view) {
        view.getClass();
        MediaSelectionAdapter mediaSelectionAdapter = this.owner;
        if (mediaSelectionAdapter.isInQuickSelectMode()) {
            mediaSelectionAdapter.toggleChecked(getBindingAdapterPosition());
            return;
        }
        MediaEntryCallback callback = mediaSelectionAdapter.actionListener;
        int position = getBindingAdapterPosition();
        // NO_POSITION means the holder no longer has a bound position, for example during a
        // removal, so the click is dropped.
        if (callback != null && position != RecyclerView.NO_POSITION) {
            callback.onItemClick((MediaEntry) mediaSelectionAdapter.getDataSet2().get(position), getTransitionPairs());
        }
    }

    @Override
    public final boolean onLongClick(View view) {
        view.getClass();
        return this.owner.toggleChecked(getBindingAdapterPosition());
    }
}
