/*
 * RecyclerView adapter for songs with multi-select, where the sort key of the optional sort
 * provider picks both the displayed text and the section label. Each method that depends on the
 * sort maps the key through SongSortKeyMapping to a case number, and uses -1 when there is no
 * provider or key. Binding sets the checked state, hides the menu on checked rows, fills in the
 * title and subtitle, sets a transition name from the song id and loads artwork. Multi-select menu
 * actions go to the optional listener.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velmelio.booming.R;
import com.velmelio.booming.core.model.sort.SortKey;
import com.velmelio.booming.data.model.Song;
import com.velmelio.booming.ui.component.base.AbsMultiSelectAdapter;

import java.util.List;

public class SongAdapter extends AbsMultiSelectAdapter implements ViewLabelProvider {
    public final androidx.fragment.app.t activity;
    public final int layoutResId;
    public final SongSortMode sortProvider;
    public final SongMenuCallback listener;
    /**
     * The backing list, read by position for the item count, ids, labels and binding.
     */
    public List songs;

    public SongAdapter(androidx.fragment.app.t activity, List list, int layoutResId, SongSortMode sortMode, SongMenuCallback callback) {
        super(activity, R.menu.menu_media_selection);
        activity.getClass();
        list.getClass();
        this.activity = activity;
        this.layoutResId = layoutResId;
        this.sortProvider = sortMode;
        this.listener = callback;
        this.songs = list;
        // With stable ids on, RecyclerView tracks rows by the value getItemId returns, which is
        // each song's id.
        setHasStableIds(true);
    }

    @Override
    public final Object getIdentifier(int i) {
        return (Song) this.songs.get(i);
    }

    @Override
    public final String getName(Object obj) {
        Song song = (Song) obj;
        song.getClass();
        return song.getTitle();
    }

    // Label for the item, chosen by the current sort key.
    @Override
    public final String getItemLabel(View view, int i) {
        int i2;
        Song song = (Song) kotlin.collections.a.D0(i, this.songs);
        // A null song from this lookup gives an empty label rather than an exception.
        if (song == null) {
            return "";
        }
        SortMode sortMode = this.sortProvider;
        SortKey sortKey = sortMode != null ? sortMode.getSortKey() : null;
        if (sortKey == null) {
            i2 = -1;
        } else {
            i2 = SongSortKeyMapping.$SwitchMap$com$velmelio$booming$core$model$sort$SortKey[sortKey.ordinal()];
        }
        // Case 1 labels by file name, case 2 gives no label, case 3 labels by album and case 4 by
        // formatted artist. Any other case, including -1, labels by title, and every label passes
        // through sectionName with the sort mode.
        if (i2 == 1) {
            return CountFormatter.sectionName(sortMode, song.getFileName());
        }
        if (i2 == 2) {
            return "";
        }
        if (i2 == 3) {
            return CountFormatter.sectionName(sortMode, song.getAlbumName());
        }
        if (i2 == 4) {
            return CountFormatter.sectionName(sortMode, TextFormatter.format(song.getArtistName()));
        }
        return CountFormatter.sectionName(sortMode, song.getTitle());
    }

    @Override
    public final void onMultipleItemAction(MenuItem menuItem, List list) {
        menuItem.getClass();
        list.getClass();
        SongMenuCallback songMenuCallback = this.listener;
        if (songMenuCallback != null) {
            songMenuCallback.onMenuAction(menuItem, list);
        }
    }

    public SongViewHolder createViewHolder(View itemView) {
        return new SongViewHolder(this, itemView);
    }

    public String getSubtitle(Song song) {
        song.getClass();
        SortMode sortMode = this.sortProvider;
        SortKey sortKey = sortMode != null ? sortMode.getSortKey() : null;
        int i = sortKey == null ? -1 : SongSortKeyMapping.$SwitchMap$com$velmelio$booming$core$model$sort$SortKey[sortKey.ordinal()];
        // Case 2 shows the artist joined with the year when the year is positive, for example
        // artist and 1999, and the artist alone otherwise. Case 3 shows artist and album, and
        // every other case uses songInfo.
        if (i == 2) {
            return song.getYear() > 0 ? TextJoiner.join(new Object[]{TextFormatter.format(song.getArtistName()), String.valueOf(song.getYear())}) : TextFormatter.format(song.getArtistName());
        }
        return i != 3 ? MediaTexts.songInfo(song) : TextJoiner.join(new Object[]{TextFormatter.format(song.getArtistName()), song.getAlbumName()});
    }

    public void bindSongHolder(SongViewHolder holder, int index) {
        holder.getClass();
        Song item = (Song) this.songs.get(index);
        boolean checked = isChecked(item);
        ItemBinder.bindChecked(holder, checked);
        View menu = holder.getMenu();
        if (menu != null) {
            // Checked rows hide the menu button with GONE, and unchecked rows show it with
            // VISIBLE.
            menu.setVisibility(checked ? 8 : 0);
        }
        TextView title = holder.getTitle();
        if (title != null) {
            SortMode sortMode = this.sortProvider;
            SortKey sortKey = sortMode != null ? sortMode.getSortKey() : null;
            // Case 1 shows the file name as the title and every other case shows the song title,
            // which matches the label's case 1.
            title.setText((sortKey == null ? -1 : SongSortKeyMapping.$SwitchMap$com$velmelio$booming$core$model$sort$SortKey[sortKey.ordinal()]) == 1 ? item.getFileName() : item.getTitle());
        }
        TextView text = holder.getText();
        if (text != null) {
            text.setText(getSubtitle(item));
        }
        // The transition name is the song id, set on the image container when present and
        // otherwise on the image, so a shared-element transition can match this song.
        if (holder.getImageContainer() != null) {
            holder.getImageContainer().setTransitionName(String.valueOf(item.getId()));
        } else if (holder.getImage() != null) {
            holder.getImage().setTransitionName(String.valueOf(item.getId()));
        }
        ItemBinder.bindImage(holder, item, R.drawable.ic_music_note_24dp);
    }

    @Override
    public int getItemCount() {
        return this.songs.size();
    }

    @Override
    public long getItemId(int i) {
        return ((Song) this.songs.get(i)).getId();
    }

    @Override
    public void onBindViewHolder(androidx.recyclerview.widget.j holder, int position) {
        bindSongHolder((SongViewHolder) holder, position);
    }

    @Override
    public SongViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        viewGroup.getClass();
        // Inflates the layout resource given at construction without attaching it, because
        // RecyclerView attaches item views itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(this.layoutResId, viewGroup, false);
        view.getClass();
        return createViewHolder(view);
    }
}
