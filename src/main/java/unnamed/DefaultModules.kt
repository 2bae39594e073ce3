package unnamed

import android.content.ContentResolver
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import androidx.room.Room
import com.velmelio.booming.coil.ImageStore
import com.velmelio.booming.data.local.backup.BackupManager
import com.velmelio.booming.data.local.repository.NetworkRepositoryImpl
import com.velmelio.booming.data.remote.github.GitHubService
import com.velmelio.booming.data.repository.MediaRepository
import com.velmelio.booming.data.repository.PresetRepository
import com.velmelio.booming.database.BoomingDatabase
import com.velmelio.booming.playback.PlaybackManager
import com.velmelio.booming.playback.PlaybackScheduler
import com.velmelio.booming.playback.equalizer.EqualizerManager
import com.velmelio.booming.ui.screen.library.LibraryViewModel
import com.velmelio.booming.ui.screen.library.home.HomeViewModel
import com.velmelio.booming.ui.screen.player.PlayerViewModel
import io.ktor.client.HttpClient
import java.io.File
import okhttp3.Cache
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

/**
 * The app's Koin modules, loaded at the start after the module that declares the Android context.
 *
 * DependencyFactory2 builds the rest, one definition a kind, each a Koin definition (scope,
 * parameters) to register as `single<T>(definition = DependencyFactory2(kind) as Definition<T>)`,
 * the view models with `viewModel` instead of `single`:
 * 0 ReplayGainAudioProcessor, 1 EqualizerManager, 2 ContentResolverHelper, 3 CoverStore,
 * 4 ImageStore, 5 AudioDeviceMonitor, 6 BoomingDatabase, 7 to 13 the song, album, artist, playlist,
 * genre, history and queue DAOs, 14 LibraryViewModel, 15 FoldersViewModel (path), 16 SearchViewModel,
 * 17 TagEditorViewModel (EditTarget), 18 LyricsViewModel, 19 SongTagsHolder, 20 UpdateViewModel,
 * 21 BackupViewModel, 22 RestoreViewModel, 23 HomeViewModel, 24 PlayerViewModel,
 * 25 EqualizerViewModel, 26 SleepTimerViewModel, 27 AlbumDetailViewModel (id),
 * 28 ArtistDetailViewModel (id, name) and any other kind PlaylistDetailViewModel (id).
 * Those registrations take the place of [databaseModule] once DependencyFactory2 compiles.
 */
object DefaultModules {
    /** What the app's classes take from Koin and DependencyFactory2 does not build. */
    private val appModule = module {
        single<SharedPreferences> { PreferenceManager.getDefaultSharedPreferences(androidContext()) }
        single<ContentResolver> { androidContext().contentResolver }
        // One client for the web services; Deezer and Last.fm answers are kept in the cache.
        single<HttpClient> {
            NetworkRepositoryImpl.createClient(Cache(File(androidContext().cacheDir, "http"), HTTP_CACHE_SIZE))
        }
        single { NetworkRepositoryImpl(get(), get()) }
        single { GitHubService() }
        single { BackupManager(androidContext(), get()) }
        single { MediaRepository() }
        single { LyricsRepository(get(), get()) }
        single { get<BoomingDatabase>().lyricsDao }
        // One data store a file, so the sound settings are a single instance.
        single { SoundSettings(androidContext()) }
        single { PresetRepository() }
        single { PlaybackManager(androidContext()) }
        single { PlaybackScheduler(get()) }
        single { RoomTransactionRunner(get()) }
        single { TagRepository(androidContext()) }
        single { PlaylistRepository(get<BoomingDatabase>().songDao) }
    }

    /**
     * The database and the playback classes as DependencyFactory2's kinds 6, 0, 5 and 1 build them,
     * until that file compiles.
     */
    private val databaseModule = module {
        single { ReplayGainAudioProcessor() }
        single { AudioDeviceMonitor(androidContext()) }
        single { EqualizerManager(androidContext(), get(), get(), get(), get()) }
        single<BoomingDatabase> {
            Room.databaseBuilder(androidContext(), BoomingDatabase::class.java, "music_database.db")
                .addMigrations(
                    BoomingDatabase.FIRST_MIGRATION, BoomingDatabase.SECOND_MIGRATION,
                    BoomingDatabase.THIRD_MIGRATION, BoomingDatabase.FOURTH_MIGRATION,
                    BoomingDatabase.FIFTH_MIGRATION, BoomingDatabase.SIXTH_MIGRATION
                )
                .build()
        }
    }

    // --- View models the home screen resolves, until DependencyFactory2 registers them (its kinds
    // 23, 14 and 24, and 4 for the library's image store). ---
    private val viewModelModule = module {
        single { ImageStore(androidContext()) }
        viewModel { HomeViewModel(get(), get<TagRepository>()) }
        viewModel { LibraryViewModel(get(), get(), get()) }
        viewModel { PlayerViewModel(get(), get(), get()) }
    }
    // --- End of the view models DependencyFactory2 will register. ---

    @JvmField
    val modules: List<Module> = listOf(appModule, databaseModule, viewModelModule)

    private const val HTTP_CACHE_SIZE = 10L * 1024 * 1024
}
