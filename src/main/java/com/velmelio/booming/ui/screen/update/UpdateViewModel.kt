/*
 * Runs the update search and publishes every stage as one LiveData of Event-wrapped results: Idle
 * at first, Searching as soon as a search starts, then Completed or Failed. The guard and each
 * publish happen on the main thread, and the fetch runs on IO. A completed search's time is saved
 * to preferences, where the settings screen reads it.
 */
package com.velmelio.booming.ui.screen.update

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import androidx.core.content.edit
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velmelio.booming.core.model.task.Event
import com.velmelio.booming.data.remote.github.GitHubService
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class UpdateViewModel(private val service: GitHubService) : ViewModel(), KoinComponent {

    private val _updateEvent = MutableLiveData(
        Event(UpdateSearchResult(UpdateSearchResult.State.Idle, null, -1, false))
    )
    val updateEvent: LiveData<Event<UpdateSearchResult>> = _updateEvent

    companion object {
        /**
         * Looks for a release newer than the installed app. [fromUser] tells the observers that
         * the user asked, so that they also report when nothing was found.
         */
        @JvmStatic
        fun searchForUpdate(viewModel: UpdateViewModel, fromUser: Boolean) {
            // One search at a time.
            if (viewModel._updateEvent.value?.peekContent()?.state == UpdateSearchResult.State.Searching) return
            // Set before launching, so a second call made before the search finishes sees
            // Searching and returns.
            viewModel._updateEvent.value = Event(
                UpdateSearchResult(UpdateSearchResult.State.Searching, null, -1, fromUser)
            )
            viewModel.viewModelScope.launch {
                viewModel._updateEvent.value = Event(viewModel.search(fromUser))
            }
        }
    }

    private suspend fun search(fromUser: Boolean): UpdateSearchResult {
        val preferences = get<SharedPreferences>()
        return try {
            val releases = withContext(Dispatchers.IO) { service.fetchLatestReleases() }
            // Prereleases are never offered; the newest stable release is offered only if it is
            // newer than the installed version, has an APK and wasn't ignored.
            val latest = releases.firstOrNull { !it.isPrerelease() }
            val offered = latest?.takeIf { it.shouldNotify(get<Context>()) }
            val searchTime = System.currentTimeMillis()
            // Only a completed search stores its time, so after a failure the settings summary
            // still falls back to the last success.
            preferences.edit { putLong("last_update_search", searchTime) }
            UpdateSearchResult(UpdateSearchResult.State.Completed, offered, searchTime, fromUser)
        } catch (e: CancellationException) {
            // Rethrown so that clearing the view model stops the search rather than reporting it
            // as Failed.
            throw e
        } catch (e: Exception) {
            Log.e("UpdateViewModel", "searchForUpdate: ${e.message}", e)
            // Any other exception is logged and reported as Failed, with no release.
            UpdateSearchResult(UpdateSearchResult.State.Failed, null, System.currentTimeMillis(), fromUser)
        }
    }
}
