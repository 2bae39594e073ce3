/*
 * Checks the browse tree that LibraryProvider builds from MusicRepository and the saved category
 * settings. The root lists only visible categories, SONGS lists every song, and an album id lists
 * that album's tracks. Songs come from MediaRepositoryTest.AudioProvider, registered as MediaStore
 * before each test.
 */
package com.velmelio.booming.playback.library

import android.content.Context
import android.content.SharedPreferences
import android.provider.MediaStore
import com.velmelio.booming.core.model.CategoryInfo
import com.velmelio.booming.data.repository.MediaRepositoryTest
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.RobolectricTestRunner
import unnamed.MusicRepository

@RunWith(RobolectricTestRunner::class)
class LibraryProviderTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        Robolectric.buildContentProvider(MediaRepositoryTest.AudioProvider::class.java).create(MediaStore.AUTHORITY)
    }

    @Test
    fun browsesVisibleCategoriesSongsAndAnAlbum() = runBlocking {
        // The user hid albums; folders and years have no place in the tree.
        val categories = CategoryInfo.Category.entries.map { CategoryInfo(it, it != CategoryInfo.Category.Albums) }
        // The repository and the settings come from the app's Koin modules.
        val koin = GlobalContext.get()
        // The settings are stored as a JSON list of CategoryInfo under library_categories. apply()
        // updates the in-memory preferences at once, so the provider sees them straight away.
        koin.get<SharedPreferences>().edit().putString(
            "library_categories", Json.encodeToString(ListSerializer(CategoryInfo.serializer()), categories)
        ).apply()
        val provider = LibraryProvider(koin.get<MusicRepository>())

        val root = provider.getChildren(context, "ROOT")
        // ALBUMS is missing from the root because it was marked hidden.
        assertEquals(listOf("SONGS", "ARTISTS", "GENRES", "PLAYLISTS", "TOP_TRACKS"), root.map { it.mediaId })
        // TOP_TRACKS, the last root entry, is expected to report "0 songs" in this fresh library.
        assertEquals("0 songs", root.last().mediaMetadata.subtitle)

        val songs = provider.getChildren(context, "SONGS")
        assertEquals(listOf("alpha", "Bravo", "Charlie", "Delta", "Echo"), songs.map { it.mediaMetadata.title })
        // Song ids take the form SONGS:<id>.
        assertEquals("SONGS:2", songs.first().mediaId)

        // An album's songs come in track order under ids that name the album.
        val album = provider.getChildren(context, "ALBUMS:10")
        assertEquals(listOf("ALBUMS:10:2", "ALBUMS:10:1"), album.map { it.mediaId })
        // An album's children are playable items rather than further folders.
        assertEquals(true, album.first().mediaMetadata.isPlayable)
    }
}
