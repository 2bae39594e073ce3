package unnamed;

import android.content.ContentResolver;
import android.content.SharedPreferences;

import com.velmelio.booming.core.BoomingDatabase;
import com.velmelio.booming.data.local.EditTarget;
import com.velmelio.booming.data.local.backup.BackupManager;

/**
 * One instance per kind. invoke builds the dependency picked by kind, taking the scope from the
 * first argument and call-time parameters from the second.
 */
public final class DependencyFactory2 implements ComposeLambda {

    public final byte kind;

    public DependencyFactory2(byte b) {
        this.kind = b;
    }

    @Override // unnamed.ComposeLambda
    public final Object invoke(Object obj, Object obj2) {
        // Kinds 0 to 28 each have their own case. Every other value, negatives included, falls to
        // the default playlist-detail branch.
        switch (this.kind) {
            case 0:
                // Reads neither argument.
                return new ReplayGainAudioProcessor();
            case 1: {
                ScopeContainer scope = (ScopeContainer) obj;
                // Resolves the replay-gain processor and the device monitor from the scope, so
                // both must be resolvable whenever this kind is invoked.
                return new com.velmelio.booming.playback.equalizer.EqualizerManager(ComponentRegistry.getContext(scope), (SoundSettings) scope.get(ReflectionUtils.createKotlinClass(SoundSettings.class), null, null), (ReplayGainAudioProcessor) scope.get(ReflectionUtils.createKotlinClass(ReplayGainAudioProcessor.class), null, null), (com.velmelio.booming.data.repository.PresetRepository) scope.get(ReflectionUtils.createKotlinClass(com.velmelio.booming.data.repository.PresetRepository.class), null, null), (AudioDeviceMonitor) scope.get(ReflectionUtils.createKotlinClass(AudioDeviceMonitor.class), null, null));
            }
            case 2: {
                ScopeContainer scope = (ScopeContainer) obj;
                return new ContentResolverHelper((ContentResolver) scope.get(ReflectionUtils.createKotlinClass(ContentResolver.class), null, null));
            }
            case 3: {
                ScopeContainer scope = (ScopeContainer) obj;
                return new com.velmelio.booming.coil.CoverStore(ComponentRegistry.getContext(scope));
            }
            case 4: {
                ScopeContainer scope = (ScopeContainer) obj;
                return new com.velmelio.booming.coil.ImageStore(ComponentRegistry.getContext(scope));
            }
            case 5: {
                ScopeContainer scope = (ScopeContainer) obj;
                return new AudioDeviceMonitor(ComponentRegistry.getContext(scope));
            }
            case 6: {
                ScopeContainer scope = (ScopeContainer) obj;
                // The file name fixes which database file is opened. A different name opens a
                // different file and leaves the existing data behind.
                androidx.room.c builder = kotlin.collections.b.w(ComponentRegistry.getContext(scope), BoomingDatabase.class, "music_database.db");
                // Every migration constant is registered before the build. A new schema step needs
                // its migration appended to this list.
                builder.a(BoomingDatabase.FIRST_MIGRATION, BoomingDatabase.SECOND_MIGRATION, BoomingDatabase.THIRD_MIGRATION, BoomingDatabase.FOURTH_MIGRATION, BoomingDatabase.FIFTH_MIGRATION, BoomingDatabase.SIXTH_MIGRATION);
                return (BoomingDatabase) builder.b();
            }
            case 7: {
                ScopeContainer scope = (ScopeContainer) obj;
                // Kinds 7 to 13 fetch the database from the scope instead of building one, so
                // every DAO comes from the BoomingDatabase the scope provides.
                return ((BoomingDatabase) scope.get(ReflectionUtils.createKotlinClass(BoomingDatabase.class), null, null)).getSongDao();
            }
            case 8: {
                ScopeContainer scope = (ScopeContainer) obj;
                return ((BoomingDatabase) scope.get(ReflectionUtils.createKotlinClass(BoomingDatabase.class), null, null)).getAlbumDao();
            }
            case 9: {
                ScopeContainer scope = (ScopeContainer) obj;
                return ((BoomingDatabase) scope.get(ReflectionUtils.createKotlinClass(BoomingDatabase.class), null, null)).getArtistDao();
            }
            case 10: {
                ScopeContainer scope = (ScopeContainer) obj;
                return ((BoomingDatabase) scope.get(ReflectionUtils.createKotlinClass(BoomingDatabase.class), null, null)).getPlaylistDao();
            }
            case 11: {
                ScopeContainer scope = (ScopeContainer) obj;
                return ((BoomingDatabase) scope.get(ReflectionUtils.createKotlinClass(BoomingDatabase.class), null, null)).getGenreDao();
            }
            case 12: {
                ScopeContainer scope = (ScopeContainer) obj;
                return ((BoomingDatabase) scope.get(ReflectionUtils.createKotlinClass(BoomingDatabase.class), null, null)).getHistoryDao();
            }
            case 13: {
                ScopeContainer scope = (ScopeContainer) obj;
                return ((BoomingDatabase) scope.get(ReflectionUtils.createKotlinClass(BoomingDatabase.class), null, null)).getQueueDao();
            }
            case 14: {
                ScopeContainer scope = (ScopeContainer) obj;
                return new com.velmelio.booming.ui.screen.library.LibraryViewModel((MediaRepository) scope.get(ReflectionUtils.createKotlinClass(MediaRepository.class), null, null), (RoomTransactionRunner) scope.get(ReflectionUtils.createKotlinClass(RoomTransactionRunner.class), null, null), (com.velmelio.booming.coil.ImageStore) scope.get(ReflectionUtils.createKotlinClass(com.velmelio.booming.coil.ImageStore.class), null, null));
            }
            case 15: {
                ScopeContainer scope = (ScopeContainer) obj;
                ParametersHolder parameters = (ParametersHolder) obj2;
                // Parameter 0 must be a String, and a value of any other type fails the cast.
                String path = (String) parameters.get(0, ReflectionUtils.createKotlinClass(String.class));
                return new com.velmelio.booming.ui.screen.library.folders.FoldersViewModel((MediaRepository) scope.get(ReflectionUtils.createKotlinClass(MediaRepository.class), null, null), path);
            }
            case 16: {
                ScopeContainer scope = (ScopeContainer) obj;
                return new com.velmelio.booming.ui.screen.library.search.SearchViewModel((MediaRepository) scope.get(ReflectionUtils.createKotlinClass(MediaRepository.class), null, null));
            }
            case 17: {
                ScopeContainer scope = (ScopeContainer) obj;
                ParametersHolder parameters = (ParametersHolder) obj2;
                // Parameter 0 must be the EditTarget being edited. The repositories and cover
                // store come from the scope.
                EditTarget target = (EditTarget) parameters.get(0, ReflectionUtils.createKotlinClass(EditTarget.class));
                return new com.velmelio.booming.ui.screen.tageditor.TagEditorViewModel((MediaRepository) scope.get(ReflectionUtils.createKotlinClass(MediaRepository.class), null, null), (TagRepository) scope.get(ReflectionUtils.createKotlinClass(TagRepository.class), null, null), (com.velmelio.booming.coil.CoverStore) scope.get(ReflectionUtils.createKotlinClass(com.velmelio.booming.coil.CoverStore.class), null, null), target);
            }
            case 18: {
                ScopeContainer scope = (ScopeContainer) obj;
                // Takes the application context from getAppContext, unlike kinds 1 to 5, which use
                // getContext.
                return new com.velmelio.booming.ui.screen.lyrics.LyricsViewModel(ComponentRegistry.getAppContext(scope), (SharedPreferences) scope.get(ReflectionUtils.createKotlinClass(SharedPreferences.class), null, null), (LyricsRepository) scope.get(ReflectionUtils.createKotlinClass(LyricsRepository.class), null, null));
            }
            case 19: {
                ScopeContainer scope = (ScopeContainer) obj;
                return new SongTagsHolder((MediaRepository) scope.get(ReflectionUtils.createKotlinClass(MediaRepository.class), null, null));
            }
            case 20: {
                ScopeContainer scope = (ScopeContainer) obj;
                return new com.velmelio.booming.ui.screen.update.UpdateViewModel((com.velmelio.booming.data.remote.github.GitHubService) scope.get(ReflectionUtils.createKotlinClass(com.velmelio.booming.data.remote.github.GitHubService.class), null, null));
            }
            case 21: {
                ScopeContainer scope = (ScopeContainer) obj;
                return new com.velmelio.booming.ui.screen.backup.BackupViewModel((ContentResolver) scope.get(ReflectionUtils.createKotlinClass(ContentResolver.class), null, null), (SharedPreferences) scope.get(ReflectionUtils.createKotlinClass(SharedPreferences.class), null, null), (BackupManager) scope.get(ReflectionUtils.createKotlinClass(BackupManager.class), null, null));
            }
            case 22: {
                ScopeContainer scope = (ScopeContainer) obj;
                return new RestoreViewModel((BackupManager) scope.get(ReflectionUtils.createKotlinClass(BackupManager.class), null, null));
            }
            case 23: {
                ScopeContainer scope = (ScopeContainer) obj;
                return new com.velmelio.booming.ui.screen.library.home.HomeViewModel((MediaRepository) scope.get(ReflectionUtils.createKotlinClass(MediaRepository.class), null, null), (TagRepository) scope.get(ReflectionUtils.createKotlinClass(TagRepository.class), null, null));
            }
            case 24: {
                ScopeContainer scope = (ScopeContainer) obj;
                // Dependencies are resolved in this order but passed to the constructor as
                // preferences, repository, playback manager.
                SharedPreferences preferences = (SharedPreferences) scope.get(ReflectionUtils.createKotlinClass(SharedPreferences.class), null, null);
                com.velmelio.booming.playback.PlaybackManager playbackManager = (com.velmelio.booming.playback.PlaybackManager) scope.get(ReflectionUtils.createKotlinClass(com.velmelio.booming.playback.PlaybackManager.class), null, null);
                MediaRepository repository = (MediaRepository) scope.get(ReflectionUtils.createKotlinClass(MediaRepository.class), null, null);
                return new com.velmelio.booming.ui.screen.player.PlayerViewModel(preferences, repository, playbackManager);
            }
            case 25: {
                ScopeContainer scope = (ScopeContainer) obj;
                // Resolves the equalizer manager, device monitor and content resolver helper
                // through the scope, the same types kinds 1, 5 and 2 build.
                return new com.velmelio.booming.ui.screen.equalizer.EqualizerViewModel((com.velmelio.booming.playback.equalizer.EqualizerManager) scope.get(ReflectionUtils.createKotlinClass(com.velmelio.booming.playback.equalizer.EqualizerManager.class), null, null), (AudioDeviceMonitor) scope.get(ReflectionUtils.createKotlinClass(AudioDeviceMonitor.class), null, null), (ContentResolverHelper) scope.get(ReflectionUtils.createKotlinClass(ContentResolverHelper.class), null, null));
            }
            case 26: {
                ScopeContainer scope = (ScopeContainer) obj;
                return new com.velmelio.booming.ui.screen.sleeptimer.SleepTimerViewModel(ComponentRegistry.getAppContext(scope), (com.velmelio.booming.playback.PlaybackScheduler) scope.get(ReflectionUtils.createKotlinClass(com.velmelio.booming.playback.PlaybackScheduler.class), null, null));
            }
            case 27: {
                ScopeContainer scope = (ScopeContainer) obj;
                ParametersHolder parameters = (ParametersHolder) obj2;
                // The id arrives boxed and is unboxed through Number, so a null parameter throws
                // NullPointerException.
                long id = ((Number) parameters.get(0, ReflectionUtils.createKotlinClass(Long.class))).longValue();
                return new com.velmelio.booming.ui.screen.library.albums.AlbumDetailViewModel(ComponentRegistry.getAppContext(scope), (MediaRepository) scope.get(ReflectionUtils.createKotlinClass(MediaRepository.class), null, null), id);
            }
            case 28: {
                ScopeContainer scope = (ScopeContainer) obj;
                ParametersHolder parameters = (ParametersHolder) obj2;
                long id = ((Number) parameters.get(0, ReflectionUtils.createKotlinClass(Long.class))).longValue();
                // Parameter order is fixed: the id is at index 0 and the name at index 1.
                String name = (String) parameters.get(1, ReflectionUtils.createKotlinClass(String.class));
                return new com.velmelio.booming.ui.screen.library.artists.ArtistDetailViewModel(ComponentRegistry.getAppContext(scope), (MediaRepository) scope.get(ReflectionUtils.createKotlinClass(MediaRepository.class), null, null), id, name);
            }
            default: {
                ScopeContainer scope = (ScopeContainer) obj;
                ParametersHolder parameters = (ParametersHolder) obj2;
                // Reached for every kind not listed above, and reads only a Long id at index 0.
                long id = ((Number) parameters.get(0, ReflectionUtils.createKotlinClass(Long.class))).longValue();
                return new PlaylistDetailViewModel((PlaylistRepository) scope.get(ReflectionUtils.createKotlinClass(PlaylistRepository.class), null, null), id);
            }
        }
    }
}
