package com.velmelio.booming.core.appwidgets

import android.content.Context
import android.graphics.Bitmap
import coil3.size.Scale
import com.velmelio.booming.core.appwidgets.config.SongSource
import com.velmelio.booming.core.palette.PaletteExtractor
import com.velmelio.booming.data.model.Song
import com.velmelio.booming.data.repository.RepositoryImpl
import com.velmelio.booming.data.repository.SongRepositoryImpl
import com.velmelio.booming.playback.library.LibraryProvider
import coil3.SingletonImageLoader as ImageLoaderProvider
import coil3.request.ImageRequest.Builder as ImageRequestBuilder
import unnamed.Repository
import unnamed.ServiceLocator
import org.koin.core.component.get
import coil3.toBitmap
import kotlin.LazyThreadSafetyMode

object WidgetDataSource : ServiceLocator {

    /**
     * Cache of the last song resolved by [songFor]. Reused only while the
     * requested id matches.
     */
    @Volatile
    private var cachedSong: Song? = null

    /**
     * Cache of the last Palette-derived seed, keyed by song id. Avoids reloading
     * the cover when the same song is requested again.
     */
    @Volatile
    private var cachedSeedColor: Pair<Long, Int?>? = null

    /**
     * Loads the cover bitmap for the given [song] at [size] pixels.
     * Returns `null` if no image could be loaded.
     */
    suspend fun coverOf(context: Context, song: Song, size: Int): Bitmap? {
        val request = ImageRequestBuilder(context)
            .data(song)
            .scale(Scale.FILL)
            .size(size)
            .build()
        val result = ImageLoaderProvider.get(context).execute(request)
        // The image is converted to a size by size bitmap, so the result is square.
        return result.image?.let { it.toBitmap(size, size) }
    }

    /**
     * Fills in a [WidgetState] with the songs of every enabled source and, when the
     * state refers to a song, its title, text, palette seed and favourite status.
     */
    suspend fun enrich(context: Context, base: WidgetState, enabled: Set<WidgetData>): WidgetState {
        // Sources whose required data is not enabled are left out of the map entirely rather than
        // mapped to an empty list.
        val songsBySource = SongSource.entries.filter { it.requires in enabled }.associateWith { source ->
            // Up to 40 items per source.
            playbackLibrary.getPlayableSongs(source.mediaId, null).take(40)
        }
        // Without a song id the state keeps only the source lists; title, text, seed and favourite
        // stay as in the base.
        val songId = base.songId ?: return base.copy(songs = songsBySource)
        val song = songFor(songId)

        val overlay = base.copy(
            title = song.title,
            text = song.artistName,
            seedColor = if (WidgetData.Palette in enabled) seedColorFor(context, song) else null,
            isFavorite = if (WidgetData.Favourite in enabled) (favouriteRepository as RepositoryImpl).isSongFavorite(songId) else false,
            songs = songsBySource
        )
        return overlay
    }

    suspend fun seedColorFor(context: Context, song: Song): Int? {
        val cached = cachedSeedColor
        if (cached != null && cached.first == song.id) {
            return cached.second
        }
        // Seeds are always extracted from a 256 px cover, whatever size the widget shows.
        val bitmap = coverOf(context, song, size = 256)
        val seed = bitmap?.let { PaletteExtractor.extractPaletteColor(context, it)?.backgroundColor }
        // A null seed is cached too, so a song with no cover or no extractable colour is not
        // reloaded until a different song id is requested.
        cachedSeedColor = song.id to seed
        return seed
    }

    suspend fun songFor(songId: Long): Song {
        // Only one song is held; alternating between two ids reloads from the repository every
        // time.
        cachedSong?.let { if (it.id == songId) return it }
        return ((favouriteRepository as RepositoryImpl).songRepository as SongRepositoryImpl).songById(songId, false)
            .also { cachedSong = it }
    }

    // <editor-fold desc="ServiceLocator">
    private val favouriteRepository: Repository by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<Repository>() }
    private val playbackLibrary by lazy<LibraryProvider> { LibraryProvider(get()) }
    // </editor-fold>
}
