/*
 * Handles queue item actions on QueueFragment, picked by kind: 0 opens the add-to-playlist dialog
 * for a list of songs, 1 opens the delete dialog for one song, 2 opens a share chooser, and any
 * other kind goes to song details. Both dialogs get their songs as a parcelable array list under
 * extra_songs and are shown on the child fragment manager under their own tag.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.navigation.fragment.NavHostFragment;

import com.velmelio.booming.R;
import com.velmelio.booming.data.model.Song;
import com.velmelio.booming.ui.dialogs.playlists.AddToPlaylistDialog;
import com.velmelio.booming.ui.dialogs.songs.DeleteSongsDialog;
import com.velmelio.booming.ui.screen.queue.QueueFragment;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class QueueActionHandler implements Function1 {
    public final byte kind;
    public final QueueFragment fragment;

    public QueueActionHandler(QueueFragment queueFragment, byte b) {
        this.kind = b;
        this.fragment = queueFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        byte b = this.kind;
        Unit unit = Unit.INSTANCE;
        QueueFragment queueFragment = this.fragment;
        switch (b) {
            case 0:
                List songs = (List) obj;
                AddToPlaylistDialog newInstance = new AddToPlaylistDialog();
                Bundle bundle = new Bundle();
                // Copies into an ArrayList because putParcelableArrayList takes only that type.
                bundle.putParcelableArrayList("extra_songs", new ArrayList(songs));
                newInstance.setArguments(bundle);
                newInstance.show(queueFragment.getChildFragmentManager(), "ADD_TO_PLAYLIST");
                return unit;
            case 1:
                Song song = (Song) obj;
                // Wraps the single song in a list so the delete dialog gets the same extra_songs
                // format as the playlist dialog.
                List songs2 = ListFactory.singletonList(song);
                DeleteSongsDialog newInstance2 = new DeleteSongsDialog();
                Bundle bundle2 = new Bundle();
                bundle2.putParcelableArrayList("extra_songs", new ArrayList(songs2));
                newInstance2.setArguments(bundle2);
                newInstance2.show(queueFragment.getChildFragmentManager(), "DELETE_SONGS");
                return unit;
            case 2:
                Song song2 = (Song) obj;
                Context requireContext = queueFragment.requireContext();
                // The song's share intent is wrapped in a system chooser titled with the
                // action_share string.
                Intent createChooser = Intent.createChooser(WidgetRenderer.createShareIntent(requireContext, song2), queueFragment.getString(R.string.action_share));
                queueFragment.startActivity(createChooser);
                return unit;
            default:
                Song song3 = (Song) obj;
                // Song details take their arguments from NavArgs.songBundle, with no navigation
                // options or extras.
                NavHostFragment.findNavController(queueFragment).navigate(R.id.nav_song_details, NavArgs.songBundle(song3), null, null);
                return unit;
        }
    }
}
