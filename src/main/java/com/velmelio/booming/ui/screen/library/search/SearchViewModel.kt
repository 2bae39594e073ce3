/*
 * Runs a music search against the repository off the main thread and publishes the results as
 * LiveData. Each call records the filter, cancels any search still running and starts a new
 * coroutine, so only the latest edit's results reach the list. Blank text skips the repository and
 * empties the list.
 */
package com.velmelio.booming.ui.screen.library.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velmelio.booming.data.model.search.SearchQuery
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.MusicRepository

/**
 * The search screen's results. The search runs on every edit, so a newer search cancels the one
 * still running; the filter stays as last chosen when a search names none. [MusicRepository] also
 * searches the playlists.
 */
class SearchViewModel(private val repository: MusicRepository) : ViewModel() {
    private val results = MutableLiveData<List<Any>>(emptyList())
    private var filterMode: SearchQuery.FilterMode? = null
    private var running: Job? = null

    fun getSearchResults(): LiveData<List<Any>> = results

    /**
     * The default is read at call time, so a call without a mode reuses the last filter, while
     * passing null on purpose stores null as the filter.
     */
    fun search(mode: SearchQuery.FilterMode? = filterMode, text: String) {
        filterMode = mode
        running?.cancel()
        running = viewModelScope.launch {
            results.value = if (text.isBlank()) {
                emptyList()
            } else {
                withContext(Dispatchers.IO) { repository.search(SearchQuery(mode, text)) }
            }
        }
    }
}
