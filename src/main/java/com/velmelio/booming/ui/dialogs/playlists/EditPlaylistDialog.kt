/*
 * Carries a playlist's four fields in arguments and rebuilds the entity from them lazily. It fills
 * the name and description inputs from it. On Save it trims both values and checks the name, then
 * calls updatePlaylist, requests a playlists reload and confirms with a toast.
 */
package com.velmelio.booming.ui.dialogs.playlists

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.velmelio.booming.R
import com.velmelio.booming.data.local.room.PlaylistEntity
import com.velmelio.booming.ui.screen.library.LibraryViewModel
import com.velmelio.booming.ui.screen.library.ReloadType
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/** Renames a playlist and edits its description; an empty name keeps the playlist as it was. */
class EditPlaylistDialog : DialogFragment() {
    val libraryViewModel: LibraryViewModel by activityViewModel()

    /**
     * Rebuilt from the four keys that create writes. A missing id reads as 0, and missing strings
     * read as null.
     */
    val playlist: PlaylistEntity by lazy {
        val arguments = requireArguments()
        PlaylistEntity(
            arguments.getLong("playlist_id"), arguments.getString("playlist_name"),
            arguments.getString("custom_cover_uri"), arguments.getString("description")
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val nameInput = EditText(requireContext()).apply {
            setHint(R.string.playlist_name_hint)
            setText(playlist.name)
        }
        val descriptionInput = EditText(requireContext()).apply {
            setHint(R.string.playlist_description_hint)
            setText(playlist.description)
        }
        val inputs = LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            addView(nameInput)
            addView(descriptionInput)
        }
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.edit_playlist_title)
            .setView(inputs)
            .setPositiveButton(R.string.save_action) { _, _ ->
                // Whitespace alone counts as empty.
                val name = nameInput.text.toString().trim()
                val description = descriptionInput.text.toString().trim()
                // Returning here skips the update, but the dialog still closes, since this is the
                // builder's own button listener.
                if (name.isEmpty()) {
                    Toast.makeText(requireContext(), R.string.playlist_name_cannot_be_empty, Toast.LENGTH_SHORT).show()
                    return@setPositiveButton
                }
                // An emptied description is passed as null. For example, "  " trims to "" and
                // becomes null.
                libraryViewModel.updatePlaylist(playlist, name, null, description.ifEmpty { null })
                // Follows the update so that playlist lists reload and show the new values.
                libraryViewModel.forceReload(ReloadType.Playlists)
                Toast.makeText(requireContext(), R.string.playlist_updated, Toast.LENGTH_SHORT).show()
            }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
    }

    companion object {
        /**
         * Writes the same four keys that the playlist property reads.
         */
        fun create(playlist: PlaylistEntity) = EditPlaylistDialog().apply {
            arguments = bundleOf(
                "playlist_id" to playlist.id, "playlist_name" to playlist.name,
                "custom_cover_uri" to playlist.customCoverUri, "description" to playlist.description
            )
        }
    }
}
