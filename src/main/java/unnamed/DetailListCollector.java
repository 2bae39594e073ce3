/*
 * Flow collector that puts each emitted list into a SongAdapter, refreshes it, and then passes the
 * same list to the fragment's updateEmptyView. The kind byte chosen at construction only decides
 * which text id goes along with the list.
 */
package unnamed;

import com.velmelio.booming.R;
import com.velmelio.booming.ui.screen.other.DetailListFragment;

import java.util.List;

public final class DetailListCollector implements kv1 {
        public final byte kind;
        public final SongAdapter adapter;
        public final DetailListFragment fragment;
        public DetailListCollector(SongAdapter adapter, DetailListFragment fragment, byte kind) {
            super();
            this.kind = kind;
            this.adapter = adapter;
            this.fragment = fragment;
        }

        @Override
        public Object emit(Object value, lu0 continuation) {
            byte kind = this.kind;
            xh6 unit = xh6.a;
            DetailListFragment fragment = this.fragment;
            SongAdapter adapter = this.adapter;
            // Kind 0 passes 0 rather than a string resource id; kind 1 and every other value pass
            // R.string.playlist_empty_text, so those two branches behave the same.
            switch (kind) {
                case 0:
                    List songs = (List)value;
                    // A null emission throws NullPointerException here, before the adapter is
                    // touched.
                    songs.getClass();
                    // The adapter keeps a reference to the emitted list itself.
                    adapter.dataSet = songs;
                    // A full refresh, since nothing compares the new list with the old one.
                    adapter.notifyDataSetChanged();
                    // Runs after the adapter is updated, with the same list the adapter now shows.
                    fragment.updateEmptyView(0, songs);
                    // Returning the unit object means emit finishes without suspending.
                    return unit;
                case 1:
                    List playlistItems = (List)value;
                    playlistItems.getClass();
                    adapter.dataSet = playlistItems;
                    adapter.notifyDataSetChanged();
                    fragment.updateEmptyView(R.string.playlist_empty_text, playlistItems);
                    return unit;
                default:
                    List defaultItems = (List)value;
                    defaultItems.getClass();
                    adapter.dataSet = defaultItems;
                    adapter.notifyDataSetChanged();
                    fragment.updateEmptyView(R.string.playlist_empty_text, defaultItems);
                    return unit;
            }
        }
    }
