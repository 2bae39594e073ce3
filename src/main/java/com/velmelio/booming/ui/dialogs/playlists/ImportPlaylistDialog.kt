/*
 * Shows an empty RecyclerView at once. It loads the device's MediaStore playlists from
 * MediaRepository on the IO dispatcher, then sets an ImportAdapter given this dialog and those
 * playlists. The dialog has only Cancel.
 */
package com.velmelio.booming.ui.dialogs.playlists

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velmelio.booming.R
import com.velmelio.booming.data.repository.MediaRepository
import com.velmelio.booming.ui.screen.library.LibraryViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import unnamed.ImportAdapter

/**
 * The playlists MediaStore holds, to import as the app's own: a playlist opens its songs, all
 * checked, and Import makes a playlist of those checked (`SongImportHolder`).
 */
class ImportPlaylistDialog : DialogFragment() {
    val libraryViewModel: LibraryViewModel by activityViewModel()
    private val repository: MediaRepository by inject()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val list = RecyclerView(requireContext()).apply { layoutManager = LinearLayoutManager(context) }
        // lifecycleScope cancels the load if the fragment is destroyed first. The adapter is set
        // back on the main thread after withContext returns.
        lifecycleScope.launch {
            val playlists = withContext(Dispatchers.IO) { repository.devicePlaylists() }
            list.adapter = ImportAdapter(this@ImportPlaylistDialog, playlists)
        }
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.import_playlist_title)
            .setView(list)
            .setNegativeButton(android.R.string.cancel, null)
            .create()
    }
}
