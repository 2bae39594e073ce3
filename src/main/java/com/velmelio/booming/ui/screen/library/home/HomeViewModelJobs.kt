package com.velmelio.booming.ui.screen.library.home

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.HomeUiState

/** How many recently added songs the home screen suggests. */
private const val SUGGESTION_COUNT = 10

/** Reads the library and suggests its most recently added songs. */
suspend fun loadSuggestions(viewModel: HomeViewModel) {
    val suggestions = withContext(Dispatchers.IO) {
        viewModel.repository.songs().sortedByDescending { it.dateAdded }.take(SUGGESTION_COUNT)
    }
    viewModel.mutableUiState.value = HomeUiState(false, suggestions)
}

/** Loads the suggestions again whenever the library's files change. */
suspend fun observeMediaEvents(viewModel: HomeViewModel) {
    viewModel.mediaEvents.mediaChanges.collect { loadSuggestions(viewModel) }
}
