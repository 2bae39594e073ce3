package com.velmelio.booming.ui.screen.library.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.velmelio.booming.R
import com.velmelio.booming.core.model.shuffle.OpenShuffleMode
import com.velmelio.booming.data.model.Genre
import com.velmelio.booming.data.model.Song
import com.velmelio.booming.ui.component.base.AbsSlidingMusicPanelActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.Album
import unnamed.ArtistItem
import unnamed.ViewActionRunnable

/**
 * The library search: a query field whose every edit searches again, and the matching songs,
 * albums, artists and genres under a heading each. A "query" argument (a search intent) fills the
 * field; an empty field takes the focus and the keyboard.
 */
class SearchFragment : Fragment() {
    val viewModel: SearchViewModel by viewModel()
    private val query = mutableStateOf("")
    private val results = mutableStateOf<List<Any>>(emptyList())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated screen searches again for what it showed, a new one for its argument.
        (savedInstanceState ?: arguments)?.getString("query")?.let { search(it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent { MaterialTheme { SearchScreen() } }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.getSearchResults().observe(viewLifecycleOwner) { results.value = it }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("query", query.value)
    }

    private fun search(text: String) {
        query.value = text
        viewModel.search(text = text)
    }

    @Composable
    private fun SearchScreen() {
        val focus = remember { FocusRequester() }
        val view = LocalView.current
        val found = results.value
        Column {
            TextField(
                value = query.value,
                onValueChange = ::search,
                modifier = Modifier.fillMaxWidth().focusRequester(focus),
                placeholder = { Text(stringResource(R.string.action_search)) },
                singleLine = true,
                leadingIcon = {
                    IconButton(onClick = { findNavController().navigateUp() }) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.back_action))
                    }
                },
                trailingIcon = {
                    if (query.value.isNotEmpty()) {
                        IconButton(onClick = { search("") }) {
                            Icon(Icons.Filled.Clear, stringResource(R.string.clear_action))
                        }
                    }
                }
            )
            LazyColumn {
                section(R.string.songs, found.filterIsInstance<Song>()) { song ->
                    val songs = found.filterIsInstance<Song>()
                    ResultRow(song.title) {
                        (requireActivity() as AbsSlidingMusicPanelActivity).playerViewModel
                            .openQueue(songs, songs.indexOf(song), true, OpenShuffleMode.Off)
                    }
                }
                section(R.string.albums, found.filterIsInstance<Album>()) { ResultRow(it.title) }
                section(R.string.artists, found.filterIsInstance<ArtistItem>()) { ResultRow(it.name) }
                section(R.string.genres, found.filterIsInstance<Genre>()) { ResultRow(it.name) }
            }
        }
        LaunchedEffect(Unit) {
            if (query.value.isEmpty()) {
                focus.requestFocus()
                view.post(ViewActionRunnable(view, 3.toByte()))
            }
        }
    }

    private fun <T : Any> androidx.compose.foundation.lazy.LazyListScope.section(
        heading: Int, found: List<T>, row: @Composable (T) -> Unit
    ) {
        if (found.isEmpty()) return
        item {
            Text(
                stringResource(heading), style = MaterialTheme.typography.titleMedium,
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)
            )
        }
        items(found) { row(it) }
    }

    @Composable
    private fun ResultRow(title: String, onClick: (() -> Unit)? = null) {
        ListItem(
            headlineContent = { Text(title) },
            modifier = if (onClick == null) Modifier else Modifier.clickable(onClick = onClick)
        )
    }
}
