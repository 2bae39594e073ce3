/*
 * Lists every playlist held by the activity-wide LibraryViewModel, each with its name and its song
 * titles. Create, import, rename and delete only open dialogs in the child fragment manager. The
 * list changes when the view model publishes new playlists, which the observer copies into Compose
 * state. Tapping a playlist opens its detail screen by id.
 */
package com.velmelio.booming.ui.screen.library.playlists

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.velmelio.booming.R
import com.velmelio.booming.data.local.room.PlaylistWithSongs
import com.velmelio.booming.ui.dialogs.playlists.CreatePlaylistDialog
import com.velmelio.booming.ui.dialogs.playlists.DeletePlaylistDialog
import com.velmelio.booming.ui.dialogs.playlists.EditPlaylistDialog
import com.velmelio.booming.ui.dialogs.playlists.ImportPlaylistDialog
import com.velmelio.booming.ui.screen.library.LibraryViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import unnamed.NavArgs

/** The user's playlists with their songs; each can be renamed or deleted, and new ones made. */
class PlaylistListFragment : Fragment() {
    /**
     * Scoped to the activity, so the playlists outlive this fragment's view and are at hand again
     * after a trip to a detail screen.
     */
    val libraryViewModel: LibraryViewModel by activityViewModel()
    private val playlists = mutableStateOf<List<PlaylistWithSongs>>(emptyList())

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        libraryViewModel.getPlaylists().observe(viewLifecycleOwner) { playlists.value = it }
        return ComposeView(requireContext()).apply {
            // PlaylistList reads playlists.value, so every observer write recomposes the list.
            setContent { MaterialTheme { PlaylistList(playlists.value) } }
        }
    }

    @Composable
    private fun PlaylistList(playlists: List<PlaylistWithSongs>) {
        LazyColumn {
            item {
                Row {
                    // Both buttons sit in the list's first item, so they scroll away with the
                    // list.
                    TextButton(onClick = { CreatePlaylistDialog.create(emptyList()).show(childFragmentManager, "CREATE_PLAYLIST") }) {
                        Text(stringResource(R.string.new_playlist_title))
                    }
                    TextButton(onClick = { ImportPlaylistDialog().show(childFragmentManager, "IMPORT_PLAYLIST") }) {
                        Text(stringResource(R.string.import_playlist_title))
                    }
                }
            }
            // The empty text sits under the buttons, so creating and importing stay reachable when
            // there are no playlists.
            if (playlists.isEmpty()) {
                item { Text(stringResource(R.string.playlist_empty_text)) }
            }
            // Keyed by playlist id so rows keep their identity across reloads, which also means
            // two entries with one id make LazyColumn throw. Titles are joined with commas, so an
            // empty playlist shows a blank second line.
            items(playlists, key = { it.playlistEntity.id }) { playlist ->
                ListItem(
                    // A tap opens the playlist's songs, as the first commit's PlaylistViewHolder does.
                    modifier = Modifier.clickable {
                        // Only the id travels in the bundle; the detail screen loads its own
                        // songs.
                        findNavController().navigate(R.id.nav_playlist_detail, NavArgs.playlistBundle(playlist.playlistEntity.id))
                    },
                    headlineContent = { Text(playlist.playlistEntity.name) },
                    supportingContent = { Text(playlist.songs.joinToString { it.title }) },
                    trailingContent = {
                        Row {
                            // Rename gets the whole entity; delete wraps it in a one-item list.
                            TextButton(onClick = {
                                EditPlaylistDialog.create(playlist.playlistEntity).show(childFragmentManager, "EDIT_PLAYLIST")
                            }) { Text(stringResource(R.string.rename_action)) }
                            TextButton(onClick = {
                                DeletePlaylistDialog.create(listOf(playlist.playlistEntity))
                                    .show(childFragmentManager, "DELETE_PLAYLIST")
                            }) { Text(stringResource(R.string.delete_action)) }
                        }
                    }
                )
            }
        }
    }
}
