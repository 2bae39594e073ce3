/*
 * Drives the album and artist screens of the running program, with AlbumProvider as MediaStore.
 * The first test opens the home screen's album and checks track order and the descending sort. It
 * plays both orders into the service's player and renames the album through
 * AlbumTagEditorActivity. The second test points NetworkRepositoryImpl at LastFmStandIn and
 * DeezerStandIn through a Koin module and checks the wiki and bio texts. It then samples the
 * artist picture's color from a drawing of the window: blue from Deezer before the rename to Band,
 * and red album art after it.
 */
package com.velmelio.booming.ui.screen.library.albums

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.provider.MediaStore.Audio.AudioColumns
import android.provider.MediaStore
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.fragment.NavHostFragment
import com.velmelio.booming.ProgramStart
import com.velmelio.booming.data.repository.MediaRepository
import com.velmelio.booming.ui.screen.tageditor.AlbumTagEditorActivity
import com.velmelio.booming.ui.screen.tageditor.ArtistTagEditorActivity
import com.velmelio.booming.R
import com.velmelio.booming.data.local.repository.NetworkRepositoryImpl
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.nio.ByteBuffer
import java.time.Duration
import javax.imageio.ImageIO
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import stubs.DeezerStandIn
import stubs.LastFmStandIn

@RunWith(RobolectricTestRunner::class)
// A screen tall enough for the album's songs, its sort menu and the text about it at once.
@Config(qualifiers = "h1000dp")
class AlbumDetailFragmentTest {

    /** MediaStore's audio table: one album of three songs, added out of track order, whose album and artist names an edit changes. */
    class AlbumProvider : ContentProvider() {
        /**
         * album and artist hold the names the provider reports. update changes them, so later
         * queries, and a fresh MediaRepository, read the edited tags.
         */
        private var album = "Blue Album"
        private var artist = "Singer"

        override fun onCreate() = true

        override fun query(
            uri: Uri, projection: Array<String>?, selection: String?,
            selectionArgs: Array<String>?, sortOrder: String?
        ): Cursor = MatrixCursor(projection).apply {
            // DATE_ADDED follows the id but TRACK does not, so added order is Third, First,
            // Second, and only a track sort gives First, Second, Third.
            for ((id, title, track) in listOf(Triple(1L, "Third Song", 3), Triple(2L, "First Song", 1), Triple(3L, "Second Song", 2))) {
                val row = mapOf(
                    AudioColumns._ID to id, AudioColumns.TITLE to title, AudioColumns.DATA to "/music/$id.mp3",
                    AudioColumns.DATE_ADDED to id, AudioColumns.TRACK to track, AudioColumns.ALBUM_ID to 10L,
                    AudioColumns.ALBUM to album, AudioColumns.ARTIST_ID to 20L, AudioColumns.ARTIST to artist
                )
                addRow(projection!!.map { row[it] })
            }
        }

        /** The album's art (external/audio/albumart/10), a red picture. */
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
            // Each call writes a new temporary red PNG, whatever the uri or mode, and hands it
            // back read-only.
            val file = File.createTempFile("cover", ".png").apply { writeBytes(png(Color.RED)) }
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
        }

        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?): Int {
            // Only keys present in values change, so an edit carrying just the artist leaves the
            // album name as it was.
            values!!.getAsString(AudioColumns.ALBUM)?.let { album = it }
            values.getAsString(AudioColumns.ARTIST)?.let { artist = it }
            return 1
        }
    }

    @Test
    fun theHomeScreensAlbumOpensItsSongsInTrackOrderWhichItsMenuChangesAndPlayOpensThemInTheService() {
        Robolectric.buildContentProvider(AlbumProvider::class.java).create(MediaStore.AUTHORITY)
        val program = ProgramStart()
        try {
            program.awaitTexts { "Blue Album" in it }
            program.click("Blue Album")
            val texts = program.awaitTexts { "Suggestions" !in it && "Second Song" in it }
            assertEquals(listOf("First Song", "Second Song", "Third Song"), texts.filter { it.endsWith(" Song") })
            program.click("Play")
            val player = program.service.get().player
            var waits = 0
            // Polls for up to 300 rounds, each advancing the main looper 20 ms, until all three
            // songs are queued.
            while (player.mediaItemCount < 3 && waits++ < 300) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            }
            // Track order by media id: song 2 is track 1, song 3 is track 2 and song 1 is track 3.
            assertEquals(listOf("2", "3", "1"), (0 until player.mediaItemCount).map { player.getMediaItemAt(it).mediaId })

            // The album's sort menu turns its order round, and Play follows it.
            program.click("Sort order: Track")
            program.awaitTexts { "Descending" in it }
            program.click("Descending")
            val sorted = program.awaitTexts { "Sort order: Track (Descending)" in it }
            assertEquals(listOf("Third Song", "Second Song", "First Song"), sorted.filter { it.endsWith(" Song") })
            program.click("Play")
            // Descending, song 1 (track 3) comes first, so its id at index 0 shows that Play
            // followed the new order.
            program.awaitTexts { player.getMediaItemAt(0).mediaId == "1" }

            // Edit tags renames the album on its songs through the album's tag editor.
            program.click("Edit tags")
            val editor = Robolectric.buildActivity(
                AlbumTagEditorActivity::class.java, shadowOf(program.activity.get()).nextStartedActivity
            ).setup().get()
            // The field shows once the editor has read the album's songs.
            program.awaitTexts { runCatching { program.type("Blue Album", "Green Album", editor) }.isSuccess }
            program.click("Save", editor)
            program.awaitTexts { editor.isFinishing }
            // The save goes through the provider's update, so song 1 now reads the new album name.
            assertEquals("Green Album", MediaRepository().song(1).albumName)
        } finally {
            program.stop()
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun albumAndArtistScreensShowWhatLastFmAndDeezerKnowOfThemAndTheArtistIsRenamed() {
        // Native graphics load here, on the test's thread: a first load on another thread (the
        // pictures' decoding) aborts.
        Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).copyPixelsToBuffer(ByteBuffer.allocate(4))
        Robolectric.buildContentProvider(AlbumProvider::class.java).create(MediaStore.AUTHORITY)
        val lastFm = LastFmStandIn("key", "secret").start() as LastFmStandIn
        // The wiki is keyed by artist and album joined with a slash, matching the provider's
        // Singer and Blue Album.
        lastFm.albumWikis["Singer/Blue Album"] = "Blue Album is the singer's first record."
        lastFm.artistBios["Singer"] = "Singer sings."
        // Deezer has a blue picture of Singer.
        val deezer = DeezerStandIn().start() as DeezerStandIn
        deezer.pictures["/images/artist/1.png"] = png(Color.BLUE)
        // picture_xl points back at Deezer's own base URL, and the pictures map holds the blue PNG
        // under that same path.
        deezer.artists += buildJsonObject { put("id", 1); put("name", "Singer"); put("picture_xl", deezer.baseUrl + "images/artist/1.png") }
        val program = ProgramStart()
        // This module is loaded after ProgramStart and supplies a NetworkRepositoryImpl whose
        // Last.fm and Deezer URLs are the two started objects' base URLs. Last.fm's URL has 2.0/
        // appended.
        loadKoinModules(module {
            single {
                NetworkRepositoryImpl(get(), get(), lastFmUrl = lastFm.baseUrl + "2.0/", deezerUrl = deezer.baseUrl, lastFmApiKey = "key", lastFmSecret = "secret")
            }
        })
        try {
            program.awaitTexts { "Blue Album" in it }
            program.click("Blue Album")
            program.awaitTexts { "About Blue Album" in it && "Blue Album is the singer's first record." in it }

            val host = program.activity.get().supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment
            // Artist id 20 is the ARTIST_ID of every provider row.
            host.navController.navigate(R.id.nav_artist_detail, Bundle().apply { putLong("artist_id", 20L) })
            program.awaitTexts { "About Singer" in it && "Singer sings." in it }
            // The artist's header shows Deezer's picture of it.
            program.awaitTexts { pictureColor(program, "Singer") == BLUE }

            // Edit tags renames the artist on its songs through the artist's tag editor.
            program.click("Edit tags")
            val editor = Robolectric.buildActivity(
                ArtistTagEditorActivity::class.java, shadowOf(program.activity.get()).nextStartedActivity
            ).setup().get()
            program.awaitTexts { runCatching { program.type("Singer", "Band", editor) }.isSuccess }
            program.click("Save", editor)
            program.awaitTexts { editor.isFinishing }
            // The artist rename also reaches the provider, so song 1's artist is now Band.
            assertEquals("Band", MediaRepository().song(1).artistName)

            // Deezer knows no Band: its header shows the art of its album.
            host.navController.navigate(R.id.nav_artist_detail, Bundle().apply { putLong("artist_id", 20L) })
            // With no Deezer entry named Band, the header shows the album art that openFile
            // serves, so the sampled color is red.
            program.awaitTexts { pictureColor(program, "Band") == RED }
        } finally {
            program.stop()
            // Both are stopped in finally, so they do not outlive a failing test.
            lastFm.stop()
            deezer.stop()
        }
    }

    /** The color the screen draws at the middle of the picture it describes as [name]. */
    private fun pictureColor(program: ProgramStart, name: String): Int? {
        // Picks the first node whose content description contains name. Returning null makes the
        // caller's wait keep polling until the picture is described.
        val picture = program.nodes().firstOrNull {
            name in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()
        } ?: return null
        val view = program.activity.get().window.decorView
        // The whole decor view is drawn into a bitmap of its own size. The node's bounds are in
        // window coordinates, so their centre indexes straight into that bitmap.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap.getPixel(picture.boundsInWindow.center.x.toInt(), picture.boundsInWindow.center.y.toInt())
    }

    private companion object {
        /**
         * Opaque ARGB ints for pure red and blue, in the form getPixel returns.
         */
        val RED = 0xFFFF0000.toInt()
        val BLUE = 0xFF0000FF.toInt()

        /** A 32-pixel square PNG of [color]. */
        fun png(color: Color): ByteArray = ByteArrayOutputStream().also {
            ImageIO.write(BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB).apply {
                createGraphics().apply { this.color = color; fillRect(0, 0, 32, 32) }
            }, "png", it)
        }.toByteArray()
    }
}
