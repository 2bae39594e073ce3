/*
 * INITIAL marks the state as loading with no suggestions, so a screen starting from it has nothing
 * to list until suggestions arrive.
 */
package unnamed

import com.velmelio.booming.data.model.Song

/** What the home screen shows: the songs it suggests, the latest added first. */
data class HomeUiState(@JvmField val isLoading: Boolean, @JvmField val suggestions: List<Song>) {
    companion object {
        @JvmField
        val INITIAL = HomeUiState(true, emptyList())
    }
}
