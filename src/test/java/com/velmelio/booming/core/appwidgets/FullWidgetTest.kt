/*
 * Places Glance widgets on Robolectric's shadow AppWidgetManager and checks what they draw as
 * PlaybackService's player changes. place binds a widget id and sends its receiver the update
 * broadcast. awaitShown then drives the main looper until the drawn view tree holds an expected
 * text, which the texts, bitmaps and viewWithText walkers read out. setUp must run first: it
 * registers the MediaStore provider that supplies the widgets' song details and covers, and it
 * gives WorkManager a fresh instance tied to this test's application.
 */
package com.velmelio.booming.core.appwidgets

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.media3.common.MediaItem
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import com.velmelio.booming.R
import com.velmelio.booming.core.appwidgets.widget.CardWidgetReceiver
import com.velmelio.booming.data.repository.MediaRepositoryTest
import com.velmelio.booming.playback.PlaybackService
import java.nio.ByteBuffer
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
class FullWidgetTest {
    /**
     * The application Robolectric creates for each test; the provider, WorkManager and every
     * widget are bound to it.
     */
    private val context: Context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // MediaRepositoryTest's rows answer every MediaStore query from here on: song 1 is "Bravo"
        // by Ana on album 10, the one album with a cover.
        Robolectric.buildContentProvider(MediaRepositoryTest.AudioProvider::class.java).create(MediaStore.AUTHORITY)
        // The app's start gave Koin its modules, which hold the widget data source's repositories.
        // Glance runs each widget's session as work; WorkManager keeps one instance for the process,
        // so each test's application is given its own.
        WorkManagerImpl.setDelegate(WorkManagerImpl(context, Configuration.Builder().build()))
    }

    /**
     * Collects texts depth first, in child order, leaving out empty TextViews, so the full widget
     * yields its title line before the three control labels.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString()).filter { it.isNotEmpty() }
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Only ImageViews holding a BitmapDrawable count; any other drawable adds nothing, so the list
     * holds just the decoded images.
     */
    private fun bitmaps(view: View): List<Bitmap> = when (view) {
        is ImageView -> listOfNotNull((view.drawable as? BitmapDrawable)?.bitmap)
        is ViewGroup -> (0 until view.childCount).flatMap { bitmaps(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Returns the first view, depth first, whose whole text equals the given one; partial matches
     * are not found.
     */
    private fun viewWithText(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { viewWithText(view.getChildAt(it), text) }
        else -> null
    }

    /** What the placed widget shows once it shows [text]; Glance's sessions wait on the main looper's clock. */
    private fun awaitShown(manager: AppWidgetManager, widgetId: Int, text: String): List<String> {
        var shown: List<String> = emptyList()
        // Gives up after 20 seconds of wall time and returns the last texts seen, so the caller's
        // assertEquals fails showing what the widget did draw.
        val deadline = System.currentTimeMillis() + 20_000
        while (text !in shown && System.currentTimeMillis() < deadline) {
            // Each round sleeps 50 ms, so about 400 rounds fit before the deadline and the
            // looper's clock can advance up to about 40 seconds.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // The sessions work on background threads; the looper's clock must not outrun them.
            Thread.sleep(50)
            // Before the first update arrives the shadow has no view for the id, which counts as
            // showing nothing.
            shown = shadowOf(manager).getViewFor(widgetId)?.let { texts(it) } ?: emptyList()
        }
        return shown
    }

    /** Binds a widget of [receiver] and has the home screen place it, as its receiver is told. */
    private fun place(manager: AppWidgetManager, receiver: Class<*>, widgetId: Int) {
        val provider = ComponentName(context, receiver)
        // Filled in by hand: the receiver's component and its manifest info, a minimum size of 250
        // by 110, and Glance's loading layout as the initial view.
        val info = AppWidgetProviderInfo().apply {
            this.provider = provider
            providerInfo = context.packageManager.getReceiverInfo(provider, 0)
            minWidth = 250
            minHeight = 110
            initialLayout = R.layout.glance_default_loading_layout
        }
        shadowOf(manager).addBoundWidget(widgetId, info)
        // The explicit update broadcast carries only this id, so the receiver draws this widget
        // alone; the shadow already lists it as bound.
        context.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(provider)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(widgetId)))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun placedWidgetsShowTheSongThatPlays() {
        // Native graphics and their buffer classes load here, on the test's thread: a first load on
        // another thread (the cover's decoding) aborts.
        Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).copyPixelsToBuffer(ByteBuffer.allocate(4))
        val manager = AppWidgetManager.getInstance(context)
        // The full and the card widget, drawn by their receivers with nothing playing.
        place(manager, FullWidgetReceiver::class.java, 7)
        place(manager, CardWidgetReceiver::class.java, 8)
        // The full widget shows the placeholder followed by the three control labels; for the card
        // widget only its first text is checked.
        assertEquals(listOf("Nothing playing") + CONTROLS, awaitShown(manager, 7, "Nothing playing"))
        assertEquals("Nothing playing", awaitShown(manager, 8, "Nothing playing").first())

        // The service plays song 1, "Bravo" by Ana; the widgets' texts come from MediaStore.
        val service = Robolectric.buildService(PlaybackService::class.java).create()
        // Setting the item, without prepare or play, is enough for both widgets to change.
        service.get().player.setMediaItem(MediaItem.Builder().setMediaId("1").setUri("file:///music/bravo.mp3").build())
        assertEquals(listOf("Bravo", "Ana") + CONTROLS, awaitShown(manager, 7, "Bravo"))
        // Once a song plays, the card widget shows the same texts as the full one.
        assertEquals(listOf("Bravo", "Ana") + CONTROLS, awaitShown(manager, 8, "Bravo"))
        // Both show the cover of Bravo's album, which MediaStore serves (decoded by native graphics).
        for (widgetId in listOf(7, 8)) assertEquals(listOf(256), bitmaps(shadowOf(manager).getViewFor(widgetId)).map { it.width })
        service.destroy()
    }

    @Test
    fun widgetsNextButtonSkipsToTheNextSong() {
        val manager = AppWidgetManager.getInstance(context)
        // An id the other test does not place: Glance keeps its widgets' sessions for the process.
        place(manager, FullWidgetReceiver::class.java, 9)
        val service = Robolectric.buildService(PlaybackService::class.java).create()
        val player = service.get().player
        // Two queued items, media ids 1 and 2; the player starts on the first, index 0.
        player.setMediaItems(listOf("1", "2").map { MediaItem.Builder().setMediaId(it).setUri("file:///music/$it.mp3").build() })
        // Waiting for the "Next" label only confirms the controls are drawn; the returned texts
        // are not checked.
        awaitShown(manager, 9, "Next")

        // The click sends the button's PendingIntent: Robolectric records the service start it asks
        // for, and the running service is handed that media-button intent as Android would.
        viewWithText(shadowOf(manager).getViewFor(9), "Next")!!.performClick()
        // nextStartedService removes and returns the oldest recorded start, the one the click
        // asked for; startCommand hands it to the already created service with flags 0 and start
        // id 1.
        service.withIntent(shadowOf(RuntimeEnvironment.getApplication()).nextStartedService).startCommand(0, 1)
        // Runs what the command posted to the main looper before the index is read.
        shadowOf(Looper.getMainLooper()).idle()
        // Index 1 is the second item, media id "2".
        assertEquals(1, player.currentMediaItemIndex)
        service.destroy()
    }

    private companion object {
        /**
         * The labels in the order the widgets lay them out, which is the order texts() reads them.
         */
        val CONTROLS = listOf("Previous", "Play/Pause", "Next")
    }
}
