/*
 * Reads the songs once in onCreateDialog and lists their titles one per line. On Delete it removes
 * each song's MediaStore row by id, then its file by path.
 */
package com.velmelio.booming.ui.dialogs.songs

import android.app.AlertDialog
import android.app.Dialog
import android.content.ContentUris
import android.os.Bundle
import android.provider.MediaStore
import androidx.fragment.app.DialogFragment
import com.velmelio.booming.R
import com.velmelio.booming.data.model.Song
import java.io.File

/**
 * Asks before deleting the songs under "extra_songs"; on Delete each song's file and its MediaStore
 * row go.
 */
class DeleteSongsDialog : DialogFragment() {
    lateinit var songs: ArrayList<Song>

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Set before any button can run. A missing key gives an empty list, so Delete then does
        // nothing.
        songs = requireArguments().getParcelableArrayList("extra_songs") ?: ArrayList()
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.delete_action)
            .setMessage(songs.joinToString("\n") { it.title })
            .setPositiveButton(R.string.delete_action) { _, _ -> deleteSongs(songs) }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
    }

    fun deleteSongs(songs: List<Song>) {
        val resolver = requireContext().contentResolver
        for (song in songs) {
            try {
                // The row is removed first. When this throws SecurityException, the file is left
                // as well.
                resolver.delete(ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, song.id), null, null)
            } catch (e: SecurityException) {
                // Songs owned by another app cannot be removed from here; skip them.
                continue
            }
            // File.delete returns false rather than throwing when nothing is deleted, and the
            // result is ignored.
            File(song.filePath).delete()
        }
    }
}
