/*
 * Checks under Robolectric that the application started as App and that its Koin graph wires
 * preferences, the media library, the lyrics store, the view models and the database. Each check
 * resolves a dependency from the global Koin context and uses it once. This proves each definition
 * can be built and reaches the resource it wraps.
 */
package com.velmelio.booming

import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import com.velmelio.booming.data.repository.MediaRepository
import com.velmelio.booming.database.BoomingDatabase
import com.velmelio.booming.ui.screen.library.home.HomeViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.LyricsRepository
import unnamed.PlaylistDetailViewModel

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Test
    fun startWiresPreferencesLibraryAndDatabase() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is App)
        val koin = GlobalContext.get()

        // The value is written through the Koin-provided preferences and read back through the
        // default preferences, so both must be the same file. commit writes synchronously, so the
        // read on the next line already sees the value.
        koin.get<SharedPreferences>().edit().putBoolean("artist_name_grouping", true).commit()
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("artist_name_grouping", false))

        // The library asks MediaStore through the resolver the start declared; this one holds no songs.
        assertEquals(emptyList<Any>(), koin.get<MediaRepository>().songs())

        // Reading stored lyrics opens the database and queries its lyrics table.
        assertNull(runBlocking { koin.get<LyricsRepository>().storedLyrics(1L) })
        // View models come from DependencyFactory2's kinds, with their parameters.
        assertTrue(koin.get<HomeViewModel>() is HomeViewModel)
        // The playlist view model is resolved with 1L passed as a Koin parameter for the
        // definition that takes one.
        assertTrue(koin.get<PlaylistDetailViewModel> { parametersOf(1L) } is PlaylistDetailViewModel)
        val database = koin.get<BoomingDatabase>()
        // isOpen holds here because the stored-lyrics read above has already queried the database.
        // The test then closes it itself.
        assertTrue(database.isOpen)
        database.close()
    }
}
