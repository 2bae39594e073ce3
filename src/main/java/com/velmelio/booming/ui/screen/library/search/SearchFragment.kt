/*
 * Two inputs run the search: each edit of the query field and each change of the filter buttons
 * call SearchViewModel.search, and the view model's mixed result list is copied into Compose
 * state. Results splits that list by runtime type, so the sections always appear as songs, albums,
 * artists, genres, playlists, whatever order the view model returns. The query lives in a field
 * that is saved in the instance state and written back into the edit text whenever the view is
 * made.
 */
package com.velmelio.booming.ui.screen.library.search

import android.content.Intent
import android.os.Bundle
import android.speech.RecognizerIntent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.appcompat.widget.AppCompatEditText
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.velmelio.booming.R
import com.velmelio.booming.core.model.shuffle.OpenShuffleMode
import com.velmelio.booming.data.local.room.PlaylistWithSongs
import com.velmelio.booming.data.model.Genre
import com.velmelio.booming.data.model.Song
import com.velmelio.booming.data.model.search.SearchQuery
import com.velmelio.booming.ui.component.base.AbsSlidingMusicPanelActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.Album
import unnamed.ArtistItem
import unnamed.NavArgs
import unnamed.PlayInfoBinding
import unnamed.SpeechResultCallback
import unnamed.ViewActionRunnable

/**
 * The library search: a query field whose every edit searches again, and the matching songs,
 * albums, artists and genres under a heading each. A "query" argument (a search intent) fills the
 * field; an empty field takes the focus and the keyboard. The voice button asks a speech
 * recognizer, whose answer [SpeechResultCallback] puts into the field. The filter narrows the
 * results to albums, artists, genres or playlists.
 */
class SearchFragment : Fragment() {
    val viewModel: SearchViewModel by viewModel()
    lateinit var binding: PlayInfoBinding
    /**
     * Last text searched for; the clear button and the saved state both read it.
     */
    private var query = ""
    private val results = mutableStateOf<List<Any>>(emptyList())
    /**
     * Registered while the fragment is being constructed, since result launchers must be
     * registered before the fragment starts.
     */
    private val speech = registerForActivityResult(StartActivityForResult(), SpeechResultCallback(this)::onActivityResult)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before onCreateView, so query is already set when the field is filled there.
        super.onCreate(savedInstanceState)
        // A recreated screen searches again for what it showed, a new one for its argument.
        (savedInstanceState ?: arguments)?.getString("query")?.let { search(it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = PlayInfoBinding.inflateSearch(inflater, container)
        val field = binding.searchEditText as AppCompatEditText
        // Set before the watcher is attached, so restoring the text does not search again.
        field.setText(query)
        binding.clearButton.isVisible = query.isNotEmpty()
        // Every edit, clearing included, searches at once with no delay, so an emptied field runs
        // an empty search.
        field.doAfterTextChanged {
            search(it.toString())
            binding.clearButton.isVisible = query.isNotEmpty()
        }
        binding.backButton.setOnClickListener { findNavController().navigateUp() }
        // Going through setText lets the watcher run the empty search and hide this button.
        binding.clearButton.setOnClickListener { field.setText("") }
        binding.voiceSearchButton.setOnClickListener {
            speech.launch(Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM))
        }
        // The text watcher's searches keep the filter last chosen here.
        (binding.filterGroup as RadioGroup).setOnCheckedChangeListener { _, checked ->
            viewModel.search(FILTERS[checked], query)
        }
        (binding.resultsView as ComposeView).setContent { MaterialTheme { Results() } }
        // Only an empty query takes the focus; the posted step runs after this method returns,
        // once the field is in the view tree.
        if (query.isEmpty()) {
            field.requestFocus()
            field.post(ViewActionRunnable(field, 3.toByte()))
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // LiveData hands a new observer its latest value, so a search started in onCreate shows
        // its results once the view exists.
        viewModel.getSearchResults().observe(viewLifecycleOwner) { results.value = it }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("query", query)
    }

    /**
     * Records the text before searching; only the text is passed, so the filter parameter takes
     * its default.
     */
    private fun search(text: String) {
        query = text
        viewModel.search(text = text)
    }

    @Composable
    private fun Results() {
        val found = results.value
        LazyColumn {
            // Only songs play: a tap opens the whole song section as the queue, starting from the
            // tapped song, with shuffle off. For a song listed twice, indexOf starts at the first
            // copy.
            section(R.string.songs, found.filterIsInstance<Song>()) { song ->
                val songs = found.filterIsInstance<Song>()
                ResultRow(song.title) {
                    (requireActivity() as AbsSlidingMusicPanelActivity).playerViewModel
                        .openQueue(songs, songs.indexOf(song), true, OpenShuffleMode.Off)
                }
            }
            // Albums, artists and genres show just a title and ignore taps.
            section(R.string.albums, found.filterIsInstance<Album>()) { ResultRow(it.title) }
            section(R.string.artists, found.filterIsInstance<ArtistItem>()) { ResultRow(it.name) }
            section(R.string.genres, found.filterIsInstance<Genre>()) { ResultRow(it.name) }
            // Playlists open their detail screen by id, as the playlist list does.
            section(R.string.playlists, found.filterIsInstance<PlaylistWithSongs>()) {
                ResultRow(it.playlistEntity.name) {
                    findNavController().navigate(R.id.nav_playlist_detail, NavArgs.playlistBundle(it.playlistEntity.id))
                }
            }
        }
    }

    /**
     * Adds nothing, not even the heading, for an empty group; rows get no key, so they are tracked
     * by position.
     */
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
        // Without onClick the row gets no clickable modifier, so it gives no touch feedback.
        ListItem(
            headlineContent = { Text(title) },
            modifier = if (onClick == null) Modifier else Modifier.clickable(onClick = onClick)
        )
    }

    /**
     * A lookup of an id not in this map returns null, and that null is what the checked listener
     * passes for All.
     */
    companion object {
        /** Each filter button's mode; "All" has none. */
        private val FILTERS = mapOf(
            R.id.filter_albums to SearchQuery.FilterMode.Albums,
            R.id.filter_artists to SearchQuery.FilterMode.Artists,
            R.id.filter_genres to SearchQuery.FilterMode.Genres,
            R.id.filter_playlists to SearchQuery.FilterMode.Playlists
        )
    }
}
