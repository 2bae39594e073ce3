/*
 * Tests HomeViewModel's suggestions directly against EditableAudioProvider, which SongDetailTest
 * also registers as MediaStore. A MediaRepository and a TagRepository are built by hand, and the
 * suggestion titles are polled out of uiState. A title written through TagRepository must then
 * appear in the suggestions without rebuilding the view model.
 */
package com.velmelio.booming.ui.screen.library.home

import android.content.ContentProvider
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.SharedPreferences
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import com.velmelio.booming.data.repository.MediaRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.HomeUiState
import unnamed.TagRepository

@RunWith(RobolectricTestRunner::class)
class HomeViewModelTest {

    /** MediaStore's audio table: songs with the date they were added, whose titles can be edited. */
    class EditableAudioProvider : ContentProvider() {
        /**
         * The titles map is the provider's whole state. query lists it in insertion order, ids 1
         * to 3, and update replaces entries.
         */
        private val titles = mutableMapOf(1L to "Old", 2L to "New", 3L to "Newest")

        override fun onCreate() = true

        override fun query(
            uri: Uri, projection: Array<String>?, selection: String?,
            selectionArgs: Array<String>?, sortOrder: String?
        ): Cursor {
            val cursor = MatrixCursor(projection)
            for ((id, title) in titles) {
                // DATE_ADDED is id * 100, so song 3 (300) is the newest and song 1 (100) the
                // oldest.
                val row = mapOf(
                    MediaStore.Audio.AudioColumns._ID to id,
                    MediaStore.Audio.AudioColumns.TITLE to title,
                    MediaStore.Audio.AudioColumns.DATA to "/music/$id.mp3",
                    MediaStore.Audio.AudioColumns.DATE_ADDED to id * 100
                )
                cursor.addRow(projection!!.map { row[it] })
            }
            return cursor
        }

        override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?): Int {
            // The song id comes from the first selection argument and the title from the TITLE
            // value. The selection string itself is not read.
            val id = selectionArgs!![0].toLong()
            titles[id] = values!!.getAsString(MediaStore.Audio.AudioColumns.TITLE)
            return 1
        }

        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?) = 0
    }

    private val context: Context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        Robolectric.buildContentProvider(EditableAudioProvider::class.java).create(MediaStore.AUTHORITY)
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun suggestsTheLatestSongsAndReadsThemAgainAfterATagEdit() {
        val repository = MediaRepository()
        val tags = TagRepository(context)
        val viewModel = HomeViewModel(repository, tags)

        // Newest first by DATE_ADDED: 300, 200, 100 gives Newest, New, Old.
        assertEquals(listOf("Newest", "New", "Old"), awaitTitles(viewModel) { it.isNotEmpty() })

        // Renaming song 1 goes through the provider's update, and the same view model must read it
        // again.
        runBlocking { tags.writeTags(listOf(repository.song(1)), mapOf(MediaStore.Audio.AudioColumns.TITLE to "Renamed")) }
        assertEquals(listOf("Newest", "New", "Renamed"), awaitTitles(viewModel) { "Renamed" in it })
    }

    /**
     * Idles the main looper and reads the suggestion titles from uiState, cast to HomeUiState. It
     * returns once done accepts them, and otherwise sleeps 10 ms, for up to 200 tries before
     * failing.
     */
    private fun awaitTitles(viewModel: HomeViewModel, done: (List<String>) -> Boolean): List<String> {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            val titles = (viewModel.uiState.value as HomeUiState).suggestions.map { it.title }
            if (done(titles)) return titles
            Thread.sleep(10)
        }
        throw AssertionError("The suggestions did not come")
    }
}
