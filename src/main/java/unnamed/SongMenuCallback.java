/*
 * Declares menu callbacks for a list of items and for one song's clicked menu item.
 */
package unnamed;

import android.view.MenuItem;

import com.velmelio.booming.data.model.Song;

import java.util.List;

public interface SongMenuCallback {
    void onMenuAction(MenuItem menuItem, List list);

    boolean onSongMenuItemClicked(Song song, MenuItem menuItem);
}
