/*
 * Takes a trimmed name from an EditText and stops with a toast when it is empty. Otherwise it
 * calls createPlaylist and observes the returned LiveData. Pending results are ignored. A created
 * result toasts and closes both this dialog and a parent AddToPlaylistDialog, while a clash only
 * toasts. The factory puts the songs into the arguments that the songs property reads back.
 */
package com.velmelio.booming.ui.dialogs.playlists

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.widget.EditText
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.velmelio.booming.R
import com.velmelio.booming.data.model.Song
import com.velmelio.booming.ui.screen.library.LibraryViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/**
 * Asks for a new playlist's name and creates it with the songs under "extra_songs". An empty name
 * or one a playlist has already is refused and the dialog stays.
 */
class CreatePlaylistDialog : DialogFragment() {
    /**
     * Activity-scoped, so it is the same instance that AddToPlaylistDialog uses.
     */
    val libraryViewModel: LibraryViewModel by activityViewModel()

    /** The add-to-playlist dialog this one was opened from, if any: it closes with this one. */
    val callerDialog: AddToPlaylistDialog?
        get() = parentFragment as? AddToPlaylistDialog

    /**
     * Read again on every access. Without arguments or the key, it is an empty list, and that
     * empty list is what gets passed to createPlaylist.
     */
    private val songs: List<Song>
        get() = arguments?.getParcelableArrayList<Song>("extra_songs") ?: ArrayList()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val nameInput = EditText(requireContext()).apply { setHint(R.string.playlist_name_hint) }
        val dialog = AlertDialog.Builder(requireContext())
            .setTitle(R.string.new_playlist_title)
            .setView(nameInput)
            .setPositiveButton(R.string.create_action, null)
            .setNegativeButton(android.R.string.cancel, null)
            .create()
        // The button's own listener would close the dialog even when the name is refused.
        dialog.setOnShowListener {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener {
                // For example, "  Rock " becomes "Rock", and a name of only spaces becomes empty.
                create(nameInput.text.toString().trim())
            }
        }
        return dialog
    }

    private fun create(name: String) {
        if (name.isEmpty()) {
            Toast.makeText(requireContext(), R.string.playlist_name_cannot_be_empty, Toast.LENGTH_SHORT).show()
            return
        }
        // Observed with this fragment as owner, so no result is handled after it is destroyed.
        libraryViewModel.createPlaylist(name, songs).observe(this) { result ->
            if (result.isPending) return@observe
            if (result.created) {
                Toast.makeText(requireContext(), getString(R.string.created_playlist_x, result.name), Toast.LENGTH_SHORT)
                    .show()
                // Null when this dialog was shown from anywhere other than AddToPlaylistDialog,
                // and then only this dialog closes.
                callerDialog?.dismiss()
                dismiss()
            } else {
                Toast.makeText(requireContext(), getString(R.string.playlist_exists, result.name), Toast.LENGTH_SHORT)
                    .show()
            }
        }
    }

    companion object {
        /**
         * The ArrayList copy is what songs reads back under "extra_songs".
         */
        fun create(songs: List<Song>) = CreatePlaylistDialog().apply {
            arguments = bundleOf("extra_songs" to ArrayList(songs))
        }
    }
}
