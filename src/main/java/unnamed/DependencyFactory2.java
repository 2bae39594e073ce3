/*
 * Builds dependency objects for Koin definitions, with one instance of the class per definition.
 * Each instance carries a kind code, and invoke switches on that code to construct one object. It
 * takes collaborators from the Koin scope passed as the first argument and, for a few kinds,
 * construction arguments from the parameters holder passed as the second. Kind 6 opens the Room
 * database. Kinds 7 to 13 resolve a BoomingDatabase from the scope and return one of its DAOs, and
 * the remaining kinds build helpers, managers and screen view models from other resolved services.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.SharedPreferences;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.velmelio.booming.data.repository.MediaRepository;
import com.velmelio.booming.database.BoomingDatabase;
import com.velmelio.booming.data.local.EditTarget;
import com.velmelio.booming.data.local.backup.BackupManager;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class DependencyFactory2 implements Function2 {

    /**
     * Chooses what invoke builds; it is set once in the constructor, so a given instance always
     * yields the same type.
     */
    public final byte kind;

    public DependencyFactory2(byte b) {
        this.kind = b;
    }

    /**
     * Every kind except 0 casts the first argument to Scope. Only kinds 15, 17, 27 and 28 and the
     * default branch cast the second argument to ParametersHolder and read from it, so those kinds
     * fail unless the caller passes the parameters each of them reads, in the stated order and
     * types.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // Needs nothing from the scope, so both arguments are ignored and a new processor
                // is returned on every call.
                return new ReplayGainAudioProcessor();
            case 1: {
                Scope scope = (Scope) obj;
                // Each scope.get passes a null qualifier and null parameters, so it resolves the
                // unqualified definition for that class; if any of the four collaborators has no
                // definition, Koin throws and nothing is built.
                return new com.velmelio.booming.playback.equalizer.EqualizerManager(ModuleExtKt.androidContext(scope), (SoundSettings) scope.get(Reflection.getOrCreateKotlinClass(SoundSettings.class), null, null), (ReplayGainAudioProcessor) scope.get(Reflection.getOrCreateKotlinClass(ReplayGainAudioProcessor.class), null, null), (com.velmelio.booming.data.repository.PresetRepository) scope.get(Reflection.getOrCreateKotlinClass(com.velmelio.booming.data.repository.PresetRepository.class), null, null), (AudioDeviceMonitor) scope.get(Reflection.getOrCreateKotlinClass(AudioDeviceMonitor.class), null, null));
            }
            case 2: {
                Scope scope = (Scope) obj;
                return new ContentResolverHelper((ContentResolver) scope.get(Reflection.getOrCreateKotlinClass(ContentResolver.class), null, null));
            }
            case 3: {
                Scope scope = (Scope) obj;
                // Kinds 3, 4 and 5 need only the Android context that androidContext reads from
                // the scope.
                return new com.velmelio.booming.coil.CoverStore(ModuleExtKt.androidContext(scope));
            }
            case 4: {
                Scope scope = (Scope) obj;
                return new com.velmelio.booming.coil.ImageStore(ModuleExtKt.androidContext(scope));
            }
            case 5: {
                Scope scope = (Scope) obj;
                return new AudioDeviceMonitor(ModuleExtKt.androidContext(scope));
            }
            case 6: {
                Scope scope = (Scope) obj;
                // The database file is named music_database.db and lives under the Android
                // context; Room opens the file only when the built database is first used.
                RoomDatabase.Builder<BoomingDatabase> builder = Room.databaseBuilder(ModuleExtKt.androidContext(scope), BoomingDatabase.class, "music_database.db");
                // No destructive fallback is set on this builder, so a stored schema version with
                // no path through these migrations makes Room throw when the database is opened.
                builder.addMigrations(BoomingDatabase.FIRST_MIGRATION, BoomingDatabase.SECOND_MIGRATION, BoomingDatabase.THIRD_MIGRATION, BoomingDatabase.FOURTH_MIGRATION, BoomingDatabase.FIFTH_MIGRATION, BoomingDatabase.SIXTH_MIGRATION);
                return builder.build();
            }
            case 7: {
                Scope scope = (Scope) obj;
                // Kinds 7 to 13 share this pattern: resolve the database from the scope, then
                // return one DAO. Each of them therefore needs a BoomingDatabase definition, such
                // as the one kind 6 builds, to be registered.
                return ((BoomingDatabase) scope.get(Reflection.getOrCreateKotlinClass(BoomingDatabase.class), null, null)).getSongDao();
            }
            case 8: {
                Scope scope = (Scope) obj;
                return ((BoomingDatabase) scope.get(Reflection.getOrCreateKotlinClass(BoomingDatabase.class), null, null)).getAlbumDao();
            }
            case 9: {
                Scope scope = (Scope) obj;
                return ((BoomingDatabase) scope.get(Reflection.getOrCreateKotlinClass(BoomingDatabase.class), null, null)).getArtistDao();
            }
            case 10: {
                Scope scope = (Scope) obj;
                return ((BoomingDatabase) scope.get(Reflection.getOrCreateKotlinClass(BoomingDatabase.class), null, null)).getPlaylistDao();
            }
            case 11: {
                Scope scope = (Scope) obj;
                return ((BoomingDatabase) scope.get(Reflection.getOrCreateKotlinClass(BoomingDatabase.class), null, null)).getGenreDao();
            }
            case 12: {
                Scope scope = (Scope) obj;
                return ((BoomingDatabase) scope.get(Reflection.getOrCreateKotlinClass(BoomingDatabase.class), null, null)).getHistoryDao();
            }
            case 13: {
                Scope scope = (Scope) obj;
                return ((BoomingDatabase) scope.get(Reflection.getOrCreateKotlinClass(BoomingDatabase.class), null, null)).getQueueDao();
            }
            case 14: {
                Scope scope = (Scope) obj;
                return new com.velmelio.booming.ui.screen.library.LibraryViewModel((MediaRepository) scope.get(Reflection.getOrCreateKotlinClass(MediaRepository.class), null, null), (RoomTransactionRunner) scope.get(Reflection.getOrCreateKotlinClass(RoomTransactionRunner.class), null, null), (com.velmelio.booming.coil.ImageStore) scope.get(Reflection.getOrCreateKotlinClass(com.velmelio.booming.coil.ImageStore.class), null, null));
            }
            case 15: {
                Scope scope = (Scope) obj;
                ParametersHolder parameters = (ParametersHolder) obj2;
                // The folder path must be parameter 0 and typed as String, or the typed lookup
                // fails.
                String path = (String) parameters.elementAt(0, Reflection.getOrCreateKotlinClass(String.class));
                return new com.velmelio.booming.ui.screen.library.folders.FoldersViewModel((MediaRepository) scope.get(Reflection.getOrCreateKotlinClass(MediaRepository.class), null, null), path);
            }
            case 16: {
                Scope scope = (Scope) obj;
                return new com.velmelio.booming.ui.screen.library.search.SearchViewModel((MusicRepository) scope.get(Reflection.getOrCreateKotlinClass(MusicRepository.class), null, null));
            }
            case 17: {
                Scope scope = (Scope) obj;
                ParametersHolder parameters = (ParametersHolder) obj2;
                // The edit target must be parameter 0; the two repositories and the cover store
                // come from the scope.
                EditTarget target = (EditTarget) parameters.elementAt(0, Reflection.getOrCreateKotlinClass(EditTarget.class));
                return new com.velmelio.booming.ui.screen.tageditor.TagEditorViewModel((MediaRepository) scope.get(Reflection.getOrCreateKotlinClass(MediaRepository.class), null, null), (TagRepository) scope.get(Reflection.getOrCreateKotlinClass(TagRepository.class), null, null), (com.velmelio.booming.coil.CoverStore) scope.get(Reflection.getOrCreateKotlinClass(com.velmelio.booming.coil.CoverStore.class), null, null), target);
            }
            case 18: {
                Scope scope = (Scope) obj;
                // Takes the application context from androidApplication, unlike kinds 1 to 5, which use
                // androidContext.
                return new com.velmelio.booming.ui.screen.lyrics.LyricsViewModel(ModuleExtKt.androidApplication(scope), (SharedPreferences) scope.get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, null), (LyricsRepository) scope.get(Reflection.getOrCreateKotlinClass(LyricsRepository.class), null, null));
            }
            case 19: {
                Scope scope = (Scope) obj;
                // Wraps the resolved media repository; no parameters are read.
                return new SongTagsHolder((MediaRepository) scope.get(Reflection.getOrCreateKotlinClass(MediaRepository.class), null, null));
            }
            case 20: {
                Scope scope = (Scope) obj;
                return new com.velmelio.booming.ui.screen.update.UpdateViewModel((com.velmelio.booming.data.remote.github.GitHubService) scope.get(Reflection.getOrCreateKotlinClass(com.velmelio.booming.data.remote.github.GitHubService.class), null, null));
            }
            case 21: {
                Scope scope = (Scope) obj;
                // Both backup kinds resolve BackupManager; this one also needs the content
                // resolver and shared preferences.
                return new com.velmelio.booming.ui.screen.backup.BackupViewModel((ContentResolver) scope.get(Reflection.getOrCreateKotlinClass(ContentResolver.class), null, null), (SharedPreferences) scope.get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, null), (BackupManager) scope.get(Reflection.getOrCreateKotlinClass(BackupManager.class), null, null));
            }
            case 22: {
                Scope scope = (Scope) obj;
                return new RestoreViewModel((BackupManager) scope.get(Reflection.getOrCreateKotlinClass(BackupManager.class), null, null));
            }
            case 23: {
                Scope scope = (Scope) obj;
                return new com.velmelio.booming.ui.screen.library.home.HomeViewModel((MediaRepository) scope.get(Reflection.getOrCreateKotlinClass(MediaRepository.class), null, null), (TagRepository) scope.get(Reflection.getOrCreateKotlinClass(TagRepository.class), null, null));
            }
            case 24: {
                Scope scope = (Scope) obj;
                // Dependencies are resolved in the order preferences, playback manager,
                // repository, but passed as preferences, repository, playback manager, so keep the
                // constructor's argument order when editing.
                SharedPreferences preferences = (SharedPreferences) scope.get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, null);
                com.velmelio.booming.playback.PlaybackManager playbackManager = (com.velmelio.booming.playback.PlaybackManager) scope.get(Reflection.getOrCreateKotlinClass(com.velmelio.booming.playback.PlaybackManager.class), null, null);
                MediaRepository repository = (MediaRepository) scope.get(Reflection.getOrCreateKotlinClass(MediaRepository.class), null, null);
                return new com.velmelio.booming.ui.screen.player.PlayerViewModel(preferences, repository, playbackManager);
            }
            case 25: {
                Scope scope = (Scope) obj;
                // Uses the equalizer manager, device monitor and content helper that kinds 1, 5
                // and 2 can build.
                return new com.velmelio.booming.ui.screen.equalizer.EqualizerViewModel((com.velmelio.booming.playback.equalizer.EqualizerManager) scope.get(Reflection.getOrCreateKotlinClass(com.velmelio.booming.playback.equalizer.EqualizerManager.class), null, null), (AudioDeviceMonitor) scope.get(Reflection.getOrCreateKotlinClass(AudioDeviceMonitor.class), null, null), (ContentResolverHelper) scope.get(Reflection.getOrCreateKotlinClass(ContentResolverHelper.class), null, null));
            }
            case 26: {
                Scope scope = (Scope) obj;
                // Takes the application from androidApplication, as do the album and artist detail
                // kinds.
                return new com.velmelio.booming.ui.screen.sleeptimer.SleepTimerViewModel(ModuleExtKt.androidApplication(scope), (com.velmelio.booming.playback.PlaybackScheduler) scope.get(Reflection.getOrCreateKotlinClass(com.velmelio.booming.playback.PlaybackScheduler.class), null, null));
            }
            case 27: {
                Scope scope = (Scope) obj;
                ParametersHolder parameters = (ParametersHolder) obj2;
                // The id goes through Number.longValue, so whatever Number the lookup returns is
                // widened; an id of 42 becomes 42L.
                long id = ((Number) parameters.elementAt(0, Reflection.getOrCreateKotlinClass(Long.class))).longValue();
                return new com.velmelio.booming.ui.screen.library.albums.AlbumDetailViewModel(ModuleExtKt.androidApplication(scope), (MediaRepository) scope.get(Reflection.getOrCreateKotlinClass(MediaRepository.class), null, null), id);
            }
            case 28: {
                Scope scope = (Scope) obj;
                ParametersHolder parameters = (ParametersHolder) obj2;
                long id = ((Number) parameters.elementAt(0, Reflection.getOrCreateKotlinClass(Long.class))).longValue();
                // Artist detail reads two parameters in order: the long id at index 0 and the
                // String name at index 1.
                String name = (String) parameters.elementAt(1, Reflection.getOrCreateKotlinClass(String.class));
                return new com.velmelio.booming.ui.screen.library.artists.ArtistDetailViewModel(ModuleExtKt.androidApplication(scope), (MediaRepository) scope.get(Reflection.getOrCreateKotlinClass(MediaRepository.class), null, null), id, name);
            }
            // Any kind not listed above, including 29 and every negative byte, reaches this
            // branch. A wrong kind code therefore builds a playlist detail model instead of
            // failing.
            default: {
                Scope scope = (Scope) obj;
                ParametersHolder parameters = (ParametersHolder) obj2;
                long id = ((Number) parameters.elementAt(0, Reflection.getOrCreateKotlinClass(Long.class))).longValue();
                // Reads the playlist id from parameter 0 the same way as the album and artist
                // kinds.
                return new PlaylistDetailViewModel((PlaylistRepository) scope.get(Reflection.getOrCreateKotlinClass(PlaylistRepository.class), null, null), id);
            }
        }
    }
}
