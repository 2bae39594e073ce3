/*
 * Lists the playlists held in LibraryViewModel as a multi-choice list and records the ticks in a
 * BooleanArray. On Add it passes the ticked entities and the songs to addToPlaylists. The neutral
 * button opens CreatePlaylistDialog as a child fragment instead of closing this dialog.
 */
package com.velmelio.booming.ui.dialogs.playlists

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.velmelio.booming.R
import com.velmelio.booming.data.local.room.PlaylistEntity
import com.velmelio.booming.data.model.Song
import com.velmelio.booming.ui.screen.library.LibraryViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/**
 * Adds the songs under "extra_songs" to the playlists the user checks, or to a new playlist made
 * through CreatePlaylistDialog, which closes this dialog when it has made one.
 */
class AddToPlaylistDialog : DialogFragment() {
    /**
     * Kept as the Lazy delegate itself. Its value is read in onCreateDialog, so the
     * activity-scoped view model is fetched then.
     */
    val libraryViewModelDelegate = activityViewModel<LibraryViewModel>()

    private val songs: List<Song>
        get() = arguments?.getParcelableArrayList<Song>("extra_songs") ?: ArrayList()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val libraryViewModel = libraryViewModelDelegate.value
        // A snapshot taken when the dialog is built, so later changes to the playlists are not
        // shown. A null value gives an empty list.
        val playlists = libraryViewModel.getPlaylists().value.orEmpty().map { it.playlistEntity }
        // Starts all false. Index i matches playlists[i] and the i-th item label.
        val checked = BooleanArray(playlists.size)
        val dialog = AlertDialog.Builder(requireContext())
            .setTitle(R.string.select_playlists_title)
            .setMultiChoiceItems(playlists.map { it.name }.toTypedArray(), checked) { _, which, isChecked ->
                checked[which] = isChecked
            }
            .setPositiveButton(R.string.add_action) { _, _ ->
                val selected: List<PlaylistEntity> = playlists.filterIndexed { index, _ -> checked[index] }
                // An Add with nothing ticked calls nothing.
                if (selected.isNotEmpty()) {
                    libraryViewModel.addToPlaylists(selected, songs)
                }
            }
            .setNeutralButton(R.string.new_playlist_title, null)
            .setNegativeButton(android.R.string.cancel, null)
            .create()
        // This dialog stays open under the new playlist's dialog, which closes it on success.
        dialog.setOnShowListener {
            // The button exists only once the dialog is shown. Setting its listener directly
            // replaces the one that would dismiss the dialog on click.
            dialog.getButton(DialogInterface.BUTTON_NEUTRAL).setOnClickListener {
                // Using childFragmentManager makes this dialog the new dialog's parentFragment,
                // which is how CreatePlaylistDialog's callerDialog finds it.
                CreatePlaylistDialog.create(songs).show(childFragmentManager, "CREATE_PLAYLIST")
            }
        }
        return dialog
    }
}
