/*
 * Declares the app's Koin dependency graph as two modules. The first builds shared services,
 * preferences, the HTTP client and repositories directly. The second hands each type to a
 * DependencyFactory2 chosen by a kind number, and builds one view model that takes call-time
 * parameters. Definitions are resolved by type when first requested, so their order does not
 * matter, but androidContext() works only once the Android context is declared.
 */
package unnamed

import android.content.ContentResolver
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import com.velmelio.booming.coil.CoverStore
import com.velmelio.booming.coil.ImageStore
import com.velmelio.booming.data.local.backup.BackupManager
import com.velmelio.booming.data.local.repository.NetworkRepositoryImpl
import com.velmelio.booming.data.remote.github.GitHubService
import com.velmelio.booming.data.repository.MediaRepository
import com.velmelio.booming.data.repository.PresetRepository
import com.velmelio.booming.data.repository.RepositoryImpl
import com.velmelio.booming.data.repository.SongRepositoryImpl
import com.velmelio.booming.database.BoomingDatabase
import com.velmelio.booming.playback.PlaybackManager
import com.velmelio.booming.playback.PlaybackScheduler
import com.velmelio.booming.playback.equalizer.EqualizerManager
import com.velmelio.booming.ui.screen.backup.BackupViewModel
import com.velmelio.booming.ui.screen.equalizer.EqualizerViewModel
import com.velmelio.booming.ui.screen.library.LibraryViewModel
import com.velmelio.booming.ui.screen.library.albums.AlbumDetailViewModel
import com.velmelio.booming.ui.screen.library.artists.ArtistDetailViewModel
import com.velmelio.booming.ui.screen.library.folders.FoldersViewModel
import com.velmelio.booming.ui.screen.library.home.HomeViewModel
import com.velmelio.booming.ui.screen.library.search.SearchViewModel
import com.velmelio.booming.ui.screen.lyrics.LyricsViewModel
import com.velmelio.booming.ui.screen.player.PlayerViewModel
import com.velmelio.booming.ui.screen.sleeptimer.SleepTimerViewModel
import com.velmelio.booming.ui.screen.tageditor.TagEditorViewModel
import com.velmelio.booming.ui.screen.update.UpdateViewModel
import dao.AlbumDao
import dao.ArtistDao
import dao.GenreDao
import dao.HistoryDao
import dao.PlaylistDao
import dao.QueueDao
import dao.SongDao
import io.ktor.client.HttpClient
import java.io.File
import okhttp3.Cache
import org.koin.android.ext.koin.androidContext
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

/**
 * The app's Koin modules, loaded at the start after the module that declares the Android context.
 *
 * DependencyFactory2 builds the rest, one definition a kind.
 */
object DefaultModules {
    /** What the app's classes take from Koin and DependencyFactory2 does not build. */
    private val appModule = module {
        // The default preferences file, the same store AppPreferences reads through Koin.
        single<SharedPreferences> { PreferenceManager.getDefaultSharedPreferences(androidContext()) }
        single<ContentResolver> { androidContext().contentResolver }
        // One client for the web services; Deezer and Last.fm answers are kept in the cache.
        single<HttpClient> {
            // The response cache lives in cacheDir/http and holds at most HTTP_CACHE_SIZE bytes.
            NetworkRepositoryImpl.createClient(Cache(File(androidContext().cacheDir, "http"), HTTP_CACHE_SIZE))
        }
        // Each get() is resolved by the type of the constructor parameter it fills.
        single { NetworkRepositoryImpl(get(), get()) }
        single { GitHubService() }
        single { BackupManager(androidContext(), get(), get(), get()) }
        // The database comes from factory kind 6, so its DAOs belong to that one instance.
        single { MediaRepository(get<BoomingDatabase>().inclExclDao) }
        // The media-library tree's and the widgets' library: MediaStore's with the database's lists.
        single { MusicRepository(get(), get()) }
        // Callers ask for Repository and receive a RepositoryImpl over a SongRepositoryImpl.
        single<Repository> { RepositoryImpl(SongRepositoryImpl(get())) }
        single { LyricsRepository(get(), get()) }
        // Exposes the database's lyrics DAO as its own type for other definitions to get().
        single { get<BoomingDatabase>().lyricsDao }
        // One data store a file, so the sound settings are a single instance.
        single { SoundSettings(androidContext()) }
        single { PresetRepository(get<BoomingDatabase>().autoEqDao, get()) }
        single { PlaybackManager(androidContext()) }
        single { PlaybackScheduler(get()) }
        single { RoomTransactionRunner(get()) }
        single { TagRepository(androidContext()) }
        // PlaylistRepository takes the song DAO straight from the database.
        single { PlaylistRepository(get<BoomingDatabase>().songDao) }
    }

    /** Each definition of DependencyFactory2, one kind a type. */
    private val factoryModule = module {
        // Each single is built once, on its first request, and shared afterwards; kinds 0 to 13
        // are singletons of this kind.
        single<ReplayGainAudioProcessor>(definition = factory(0))
        single<EqualizerManager>(definition = factory(1))
        single<ContentResolverHelper>(definition = factory(2))
        single<CoverStore>(definition = factory(3))
        single<ImageStore>(definition = factory(4))
        single<AudioDeviceMonitor>(definition = factory(5))
        // One database instance, so everything that asks for it shares it.
        single<BoomingDatabase>(definition = factory(6))
        single<SongDao>(definition = factory(7))
        single<AlbumDao>(definition = factory(8))
        single<ArtistDao>(definition = factory(9))
        single<PlaylistDao>(definition = factory(10))
        single<GenreDao>(definition = factory(11))
        single<HistoryDao>(definition = factory(12))
        single<QueueDao>(definition = factory(13))
        // viewModel definitions are built through a ViewModel factory and live as long as the
        // owning screen's ViewModelStore.
        viewModel<LibraryViewModel>(definition = factory(14))
        viewModel<FoldersViewModel>(definition = factory(15))
        viewModel<SearchViewModel>(definition = factory(16))
        viewModel<TagEditorViewModel>(definition = factory(17))
        viewModel<LyricsViewModel>(definition = factory(18))
        // SongTagsHolder is a singleton among the view models, so every screen gets the same
        // instance.
        single<SongTagsHolder>(definition = factory(19))
        viewModel<UpdateViewModel>(definition = factory(20))
        viewModel<BackupViewModel>(definition = factory(21))
        viewModel<RestoreViewModel>(definition = factory(22))
        viewModel<HomeViewModel>(definition = factory(23))
        viewModel<PlayerViewModel>(definition = factory(24))
        viewModel<EqualizerViewModel>(definition = factory(25))
        viewModel<SleepTimerViewModel>(definition = factory(26))
        viewModel<AlbumDetailViewModel>(definition = factory(27))
        viewModel<ArtistDetailViewModel>(definition = factory(28))
        viewModel<PlaylistDetailViewModel>(definition = factory(29))
        // isArtist and id come from the caller's parameters, destructured by position, so they
        // must be passed in that order.
        viewModel { (isArtist: Boolean, id: Long) -> PlayInfoViewModel(get(), get<BoomingDatabase>().playCountDao, isArtist, id) }
    }

    /**
     * Each call makes its own DependencyFactory2 with the kind as a byte; the unchecked cast lets
     * that one class serve as the definition of any type.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> factory(kind: Int): Definition<T> = DependencyFactory2(kind.toByte()) as Definition<T>

    /**
     * The list to load; appModule comes first, though Koin resolves across both modules alike.
     */
    @JvmField
    val modules: List<Module> = listOf(appModule, factoryModule)

    /**
     * 10 MiB, that is 10485760 bytes.
     */
    private const val HTTP_CACHE_SIZE = 10L * 1024 * 1024
}
