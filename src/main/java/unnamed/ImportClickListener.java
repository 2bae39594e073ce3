/*
 * Handles the Import button. It turns the checked indexes into the entry's songs, asks the library
 * view model to create the playlist and reports the outcome in a toast. The result is observed
 * with the dialog as lifecycle owner, so updates stop once the dialog is destroyed.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.velmelio.booming.R;
import com.velmelio.booming.data.model.Song;
import com.velmelio.booming.ui.dialogs.playlists.ImportPlaylistDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The Import button of a playlist's song choice: kind 0 makes a playlist of the entry's name with
 * the checked songs, in the playlist's order, unless a playlist of that name exists.
 */
public final class ImportClickListener implements DialogInterface.OnClickListener {
    public final ImportItem item;
    public final Fragment fragment;
    public final List selections;
    public final byte kind;

    public ImportClickListener(ImportItem item, Fragment fragment, List selections, byte kind) {
        this.item = item;
        this.fragment = fragment;
        this.selections = selections;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The selections are copied before sorting so the shared list keeps its order. Sorting
        // puts the songs in the entry's order, e.g. checking 3 and then 0 gives songs 0 and 3.
        List<Integer> checked = new ArrayList<>(selections);
        Collections.sort(checked);
        List<Song> songs = new ArrayList<>();
        for (int index : checked) {
            songs.add(item.songs.get(index));
        }
        ImportPlaylistDialog importDialog = (ImportPlaylistDialog) fragment;
        importDialog.getLibraryViewModel().createPlaylist(item.name, songs).observe(importDialog, result -> {
            // Pending results are skipped; the observer acts again when the final result arrives.
            if (result.isPending()) {
                return;
            }
            int message = result.getCreated() ? R.string.created_playlist_x : R.string.playlist_exists;
            Toast.makeText(importDialog.requireContext(), importDialog.getString(message, result.getName()), Toast.LENGTH_SHORT).show();
        });
    }
}
