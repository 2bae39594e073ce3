/*
 * Packs playlists into parallel id and name arrays, rebuilds entities from them lazily, lists the
 * names in the message, and hands the entities to deletePlaylists when the user confirms.
 */
package com.velmelio.booming.ui.dialogs.playlists

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.velmelio.booming.R
import com.velmelio.booming.data.local.room.PlaylistEntity
import com.velmelio.booming.ui.screen.library.LibraryViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/** Asks before deleting the playlists it names. */
class DeletePlaylistDialog : DialogFragment() {
    val libraryViewModel: LibraryViewModel by activityViewModel()

    // Deleting goes by id alone, so the rows carry only id and name.
    val playlists: List<PlaylistEntity> by lazy {
        val arguments = requireArguments()
        val ids = arguments.getLongArray("playlist_ids")!!
        val names = arguments.getStringArray("playlist_names")!!
        // ids[i] pairs with names[i]. Both arrays must be present, or the !! throws when the list
        // is first read.
        ids.indices.map { PlaylistEntity(ids[it], names[it], null, null) }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.delete_playlists_title)
            .setMessage(playlists.joinToString { it.name })
            .setPositiveButton(R.string.delete_action) { _, _ -> libraryViewModel.deletePlaylists(playlists) }
            .setNegativeButton(android.R.string.cancel, null)
            .create()

    companion object {
        fun create(playlists: List<PlaylistEntity>) = DeletePlaylistDialog().apply {
            // For example, playlists (3, "A") and (7, "B") become [3, 7] and ["A", "B"].
            arguments = bundleOf(
                "playlist_ids" to playlists.map { it.id }.toLongArray(),
                "playlist_names" to playlists.map { it.name }.toTypedArray()
            )
        }
    }
}
