/*
 * Checks that TagEditorViewModel lists the edit target's one song and, after saveTags writes a new
 * title, lists it again with that title. The media store is the EditableAudioProvider from
 * HomeViewModelTest. Results come through LiveData that is filled asynchronously, so both checks
 * poll: each round idles Robolectric's main looper, looks at the value and sleeps 10 ms, for at
 * most 200 rounds.
 */
package com.velmelio.booming.ui.screen.tageditor

import android.content.ContentResolver
import android.content.Context
import android.content.SharedPreferences
import android.os.Looper
import android.provider.MediaStore
import androidx.lifecycle.LiveData
import com.velmelio.booming.coil.CoverStore
import com.velmelio.booming.data.local.EditTarget
import com.velmelio.booming.data.repository.MediaRepository
import com.velmelio.booming.ui.screen.library.home.HomeViewModelTest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
import unnamed.TagRepository

@RunWith(RobolectricTestRunner::class)
class TagEditorViewModelTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Registered under MediaStore.AUTHORITY before each test, so the view model's queries and
        // the tag write reach this provider's rows.
        Robolectric.buildContentProvider(HomeViewModelTest.EditableAudioProvider::class.java).create(MediaStore.AUTHORITY)
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun savesTheTagsOfTheTargetsSongsAndReadsThemAgain() {
        val viewModel = TagEditorViewModel(
            MediaRepository(), TagRepository(context), CoverStore(context), EditTarget("Old", longArrayOf(1))
        )
        assertEquals(listOf("Old"), viewModel.getSongs().await().map { it.title })

        assertTrue(viewModel.saveTags(mapOf(MediaStore.Audio.AudioColumns.TITLE to "Renamed")).await())
        // This loop does not reuse await, because await returns the old title at once while it is
        // still set. Polling here gives the reload about two seconds.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (viewModel.getSongs().value!!.single().title == "Renamed") return
            Thread.sleep(10)
        }
        throw AssertionError("The songs were not read again")
    }

    /**
     * Returns the first non-null value it sees, so it cannot wait for a later change to a value
     * that is already set.
     */
    private fun <T> LiveData<T>.await(): T {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            value?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("No value came")
    }
}
