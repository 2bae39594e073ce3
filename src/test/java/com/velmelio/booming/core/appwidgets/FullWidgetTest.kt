package com.velmelio.booming.core.appwidgets

import android.content.Context
import android.content.SharedPreferences
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.datastore.preferences.core.preferencesOf
import androidx.glance.ExperimentalGlanceApi
import androidx.glance.appwidget.runComposition
import androidx.room.Room
import com.velmelio.booming.data.repository.MediaRepository
import com.velmelio.booming.data.repository.MediaRepositoryTest
import com.velmelio.booming.data.repository.RepositoryImpl
import com.velmelio.booming.data.repository.SongRepositoryImpl
import com.velmelio.booming.database.BoomingDatabase
import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import android.widget.RemoteViews
import java.util.Collections
import org.robolectric.Shadows.shadowOf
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
import unnamed.MusicRepository
import unnamed.Repository

@RunWith(RobolectricTestRunner::class)
class FullWidgetTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private lateinit var database: BoomingDatabase

    @Before
    fun setUp() {
        Robolectric.buildContentProvider(MediaRepositoryTest.AudioProvider::class.java).create(MediaStore.AUTHORITY)
        database = Room.inMemoryDatabaseBuilder(context, BoomingDatabase::class.java).build()
        startKoin {
            modules(module {
                single { context.contentResolver }
                single<SharedPreferences> { context.getSharedPreferences("test", Context.MODE_PRIVATE) }
                single { MusicRepository(MediaRepository(), database) }
                single<Repository> { RepositoryImpl(SongRepositoryImpl(get())) }
            })
        }
    }

    @After
    fun tearDown() {
        stopKoin()
        database.close()
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @OptIn(ExperimentalGlanceApi::class)
    @Test
    fun showsTheCurrentSongsTitleAndArtist() = runBlocking {
        val widget = FullWidgetReceiver().glanceAppWidget
        // The widget's state names song 1 ("Bravo" by Ana); its texts come from MediaStore.
        // Coil and Glance post to the main looper, which runs between the waits here; the first
        // drawing shows the bare state, a later one the song's texts.
        val drawn = Collections.synchronizedList(ArrayList<RemoteViews>())
        val composing = CoroutineScope(Dispatchers.Default).launch {
            widget.runComposition(context, state = preferencesOf(FullWidget.SONG_ID to 1L)).collect { drawn.add(it) }
        }
        var shown: List<String> = emptyList()
        val deadline = System.currentTimeMillis() + 20_000
        while ("Bravo" !in shown && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
            shown = drawn.lastOrNull()?.let { texts(it.apply(context, FrameLayout(context))) } ?: emptyList()
        }
        composing.cancel()
        assertEquals(listOf("Bravo", "Ana"), shown.filter { it.isNotEmpty() })
    }
}
