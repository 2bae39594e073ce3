/*
 * Packs the playlist id and the song ids and titles into arguments, and rebuilds SongEntity rows
 * from them lazily. It lists the titles in the message and passes the rows to removeFromPlaylist
 * when the user confirms.
 */
package com.velmelio.booming.ui.dialogs.playlists

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.velmelio.booming.R
import com.velmelio.booming.data.local.room.SongEntity
import com.velmelio.booming.data.model.Song
import com.velmelio.booming.ui.screen.library.LibraryViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/** Asks before taking the songs it names out of their playlist. */
class RemoveFromPlaylistDialog : DialogFragment() {
    val libraryViewModel: LibraryViewModel by activityViewModel()

    // Removing goes by playlist and song id alone, so the rows carry only those and the title.
    val songs: Lazy<List<SongEntity>> = lazy {
        val arguments = requireArguments()
        val playlistId = arguments.getLong("playlist_id")
        val ids = arguments.getLongArray("song_ids")!!
        val titles = arguments.getStringArray("song_titles")!!
        // Every row shares playlistId, and ids[i] pairs with titles[i]. The remaining constructor
        // fields take fixed filler values. Both arrays must be present, or the !! throws.
        ids.indices.map { SongEntity(0, playlistId, ids[it], "", titles[it], 0, 0, 0, 0, 0, 0, 0, "", 0, "", null, null) }
    }

    /**
     * songs.value first runs the lazy block here, after create has set the arguments.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.action_remove_from_playlist)
            .setMessage(songs.value.joinToString { it.title })
            .setPositiveButton(R.string.remove_action) { _, _ -> libraryViewModel.removeFromPlaylist(songs.value) }
            .setNegativeButton(android.R.string.cancel, null)
            .create()

    companion object {
        // For example, playlist 12 with songs 5 and 9 gives playlist_id 12 and song_ids [5, 9].
        fun create(playlistId: Long, songs: List<Song>) = RemoveFromPlaylistDialog().apply {
            arguments = bundleOf(
                "playlist_id" to playlistId,
                "song_ids" to songs.map { it.id }.toLongArray(),
                "song_titles" to songs.map { it.title }.toTypedArray()
            )
        }
    }
}
