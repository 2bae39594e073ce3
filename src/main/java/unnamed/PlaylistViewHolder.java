/*
 * Binds a playlist row to its PlaylistAdapter. The constructor attaches click handlers to the menu
 * and play views when they exist. A tap toggles the row's checked state in quick-select mode and
 * otherwise opens the playlist detail screen with the playlist id. A long press toggles the
 * checked state.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.velmelio.booming.R;
import com.velmelio.booming.data.local.room.PlaylistWithSongs;
import com.velmelio.booming.ui.component.base.MediaEntryViewHolder;
import com.velmelio.booming.ui.screen.library.playlists.PlaylistListFragment;

public final class PlaylistViewHolder extends MediaEntryViewHolder {

    public final PlaylistAdapter adapter;

    public PlaylistViewHolder(PlaylistAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;

        View menu = getMenu();
        if (menu != null) {
            menu.setOnClickListener(new ItemMenuClickListener(adapter, this, (byte) 2));
        }
        View play = getPlay();
        if (play != null) {
            play.setOnClickListener(new ClickHandler(this, (byte) 23));
        }
    }

    @Override
    public final void onClick(View v) {
        // getClass throws NullPointerException for a null view, so it acts as a null check.
        v.getClass();
        PlaylistAdapter adapter = this.adapter;
        if (adapter.isInQuickSelectMode()) {
            adapter.toggleChecked(getBindingAdapterPosition());
        } else {
            PlaylistListFragment fragment = adapter.fragment;
            // With no fragment there is nowhere to navigate, so the tap does nothing.
            if (fragment != null) {
                // A row being removed or rebound has no position and nothing to open.
                if (getBindingAdapterPosition() == RecyclerView.NO_POSITION) {
                    return;
                }
                var playlist = (PlaylistWithSongs) adapter.getDataSet().get(getBindingAdapterPosition());
                playlist.getClass();

                NavControllers.findNavController(fragment)
                        .navigate(R.id.nav_playlist_detail, NavArgs.playlistBundle(playlist.playlist.id), null, null);
            }
        }
    }

    @Override
    public final boolean onLongClick(View v) {
        v.getClass();
        // Returns the result of toggleChecked, and Android treats true as the long press having
        // been consumed.
        return adapter.toggleChecked(getBindingAdapterPosition());
    }
}
