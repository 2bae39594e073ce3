/*
 * Starts the app's shared services and supplies the one image loader that screens and widgets
 * share. onCreate runs in a fixed order: the crash screen is set, the network status is stored on
 * AppEnvironment, and only then is Koin started, so the value is already in place before any Koin
 * definition can be created. Coil calls newImageLoader the first time an image is asked for. The
 * loader it builds turns library models into cover keys before anything is fetched.
 */
package com.velmelio.booming

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.Uri
import cat.ereza.customactivityoncrash.config.CaocConfig
import coil3.ImageLoader
import coil3.SingletonImageLoader
import coil3.map.Mapper
import com.velmelio.booming.data.local.room.PlaylistWithSongs
import com.velmelio.booming.data.model.Genre
import com.velmelio.booming.data.model.ReleaseYear
import com.velmelio.booming.data.model.Song
import com.velmelio.booming.ui.screen.error.ErrorActivity
import org.koin.core.context.startKoin
import org.koin.dsl.module
import unnamed.Album
import unnamed.AppEnvironment
import unnamed.AppLambda
import unnamed.ArtistCover
import unnamed.ArtistCoverFetcher
import unnamed.ArtistItem
import unnamed.DefaultModules
import unnamed.MediaMapper
import unnamed.NetworkStatus
import unnamed.artworkUri

/**
 * The application. Its start gives the HTTP client's interceptors the system's network state and
 * starts Koin: first a module declaring the Android context, then the app's modules.
 */
open class App : Application(), SingletonImageLoader.Factory {
    override fun onCreate() {
        super.onCreate()
        // The crash handler (installed by the library's provider) opens the app's own error screen.
        CaocConfig.Builder.create().errorActivity(ErrorActivity::class.java).apply()
        AppEnvironment.network = NetworkStatus(getSystemService(ConnectivityManager::class.java))
        // TaggedInvokeFunction's tag 13 holds this same start; that merged class stays out of the
        // build (README), so its two steps stand here.
        startKoin {
            modules(listOf(module(moduleDeclaration = AppLambda(this@App, 3))) + DefaultModules.modules)
        }
    }

    /**
     * The screens and widgets ask Coil for a song's or an album's cover by the model itself; both map
     * to the album's art, which MediaStore serves. MediaMapper maps an artist, a genre, a playlist
     * and a release year to their cover keys; an artist's is loaded from Deezer's picture.
     */
    @Suppress("UNCHECKED_CAST")
    override fun newImageLoader(context: Context): ImageLoader = ImageLoader.Builder(context)
        .components {
            // Songs map by their album's id, so every song of one album (say albumId 42) asks for
            // the same key as album 42 does on the next line.
            add(Mapper<Song, Uri> { song, _ -> artworkUri("album", song.albumId.toString(), null) })
            add(Mapper<Album, Uri> { album, _ -> artworkUri("album", album.id.toString(), null) })
            // Coil picks this mapper by the class passed here; the unchecked cast only fits the
            // mapper to the type parameter this overload expects.
            add(MediaMapper(1) as Mapper<ArtistItem, Any>, ArtistItem::class)
            add(MediaMapper(3) as Mapper<Genre, Any>, Genre::class)
            add(MediaMapper(5) as Mapper<PlaylistWithSongs, Any>, PlaylistWithSongs::class)
            add(MediaMapper(8) as Mapper<ReleaseYear, Any>, ReleaseYear::class)
            // Coil runs fetchers after the mappers, so any model mapped to an ArtistCover is
            // loaded by this factory.
            add(ArtistCoverFetcher.Factory(), ArtistCover::class)
        }
        .build()
}
