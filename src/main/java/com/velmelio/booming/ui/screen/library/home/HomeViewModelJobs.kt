/*
 * Jobs writing the home screen's UI state: one picks the newest songs, the other reruns it on
 * every library change.
 */
package com.velmelio.booming.ui.screen.library.home

import com.velmelio.booming.database.BoomingDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.withContext
import org.koin.core.context.GlobalContext
import unnamed.HomeUiState

/** How many recently added songs the home screen suggests. */
private const val SUGGESTION_COUNT = 10

/** Reads the library and suggests its most recently added songs. */
suspend fun loadSuggestions(viewModel: HomeViewModel) {
    // A four-song library gives all four, newest first; the stable sort keeps library order for
    // equal dates.
    val suggestions = withContext(Dispatchers.IO) {
        viewModel.repository.songs().sortedByDescending { it.dateAdded }.take(SUGGESTION_COUNT)
    }
    viewModel.mutableUiState.value = HomeUiState(false, suggestions)
}

/** Loads the suggestions again whenever the library's files change, or its left-out folders do. */
suspend fun observeMediaEvents(viewModel: HomeViewModel) {
    // No emission at subscription, so only real table changes reload; each reload ends before the
    // next change is handled.
    val folders = GlobalContext.get().get<BoomingDatabase>().invalidationTracker
        .createFlow("InclExclEntity", emitInitialState = false)
    merge(viewModel.mediaEvents.mediaChanges, folders).collect { loadSuggestions(viewModel) }
}
