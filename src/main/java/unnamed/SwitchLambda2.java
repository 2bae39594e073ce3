/*
 * Implements a no-argument callback whose behaviour is picked by the kind byte set at
 * construction. input and histories hold that case's captured values and are cast inside invoke,
 * so each kind must be paired with the matching types or invoke throws ClassCastException. Most
 * cases resolve a view model through the Koin scope of a fragment or activity. Others pass a
 * captured value to a captured one-argument function, write a state holder, toggle an entry of a
 * list, compute a color, or read HTTP/2 frames until the stream ends. Any kind outside 0..28 takes
 * the default case.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.BaseBundle;

import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.fragment.app.Fragment;

import com.velmelio.booming.core.model.action.NowPlayingAction;
import com.velmelio.booming.core.model.action.QueueClearingBehavior;
import com.velmelio.booming.core.model.equalizer.EqEngineMode;
import com.velmelio.booming.data.local.backup.BackupFile;
import com.velmelio.booming.data.remote.lyrics.api.LyricsProvider;
import com.velmelio.booming.ui.dialogs.playlists.AddToPlaylistDialog;
import com.velmelio.booming.ui.dialogs.playlists.CreatePlaylistDialog;
import com.velmelio.booming.ui.dialogs.playlists.DeletePlaylistDialog;
import com.velmelio.booming.ui.dialogs.playlists.EditPlaylistDialog;
import com.velmelio.booming.ui.dialogs.playlists.ImportPlaylistDialog;
import com.velmelio.booming.ui.dialogs.songs.DeleteSongsDialog;
import com.velmelio.booming.ui.screen.backup.BackupActivity;
import com.velmelio.booming.ui.screen.backup.BackupViewModel;
import com.velmelio.booming.ui.screen.equalizer.EqualizerFragment;
import com.velmelio.booming.ui.screen.info.PlayInfoFragment;
import com.velmelio.booming.ui.screen.library.LibraryViewModel;
import com.velmelio.booming.ui.screen.lyrics.LyricsFragment;
import com.velmelio.booming.ui.screen.lyrics.LyricsViewModel;
import com.velmelio.booming.ui.screen.other.MiniPlayerFragment;
import com.velmelio.booming.ui.screen.player.PlayerViewModel;
import com.velmelio.booming.ui.screen.player.cover.CoverLyricsFragment;
import com.velmelio.booming.ui.screen.player.cover.CoverPagerFragment;
import com.velmelio.booming.ui.screen.tageditor.AlbumTagEditorActivity;
import com.velmelio.booming.ui.screen.tageditor.ArtistTagEditorActivity;
import com.velmelio.booming.ui.screen.tageditor.TagEditorViewModel;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.internal.http2.ErrorCode;

public final class SwitchLambda2 implements ComposeFunction0 {
    /**
     * Selects the branch in invoke: 0 through 28 each have their own case, and every other value
     * runs the default case.
     */
    public final byte kind;
    public final Object histories;
    public final Object input;

    /**
     * The first argument goes into input and the second into histories, which is the reverse of
     * the field declaration order; kind decides how invoke reads both.
     */
    public SwitchLambda2(Object obj, Object obj2, byte b) {
        this.kind = b;
        this.input = obj;
        this.histories = obj2;
    }

    /**
     * Fixes kind to 22, the frame-reading case, with the connection in histories and the reader in
     * input.
     */
    public SwitchLambda2(FrameConnection connection, FrameReader reader) {
        this.kind = (byte) 22;
        this.histories = connection;
        this.input = reader;
    }

    @Override
    public final Object invoke() {
        // Returned by every case that acts only through side effects; the other cases return a
        // view model, a color or a list.
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            // Kinds 0, 8, 19, 20, 21 and 24 pass the value captured in histories to the
            // one-argument function in input.
            case 0:
                ((ComposeFunction1) input).invoke((NowPlayingAction) histories);
                return unit;
            // Resolves LibraryViewModel. The lambda in histories yields the store owner whose
            // store keeps the model. Creation extras come from that owner when it also provides
            // defaults, otherwise from the fragment. The fragment's Koin scope is used, with null
            // in the other two slots. Kinds 9 through 12, 14 through 17, 23, 26 and 27 repeat this
            // pattern with the fragment, lambda and model named in each case.
            case 1: {
                Fragment fragment = (AddToPlaylistDialog) input;
                StoreOwner owner = (StoreOwner) ((ParentOwnerLambda) histories).invoke();
                ViewModelStorage viewModelStore = owner.getViewModelStore();
                ViewModelHost host = null;
                if (owner instanceof ViewModelHost) {
                    host = (ViewModelHost) owner;
                }
                ViewModelExtras extras;
                if (host != null) {
                    extras = host.getDefaultViewModelCreationExtras();
                } else {
                    extras = fragment.getDefaultViewModelCreationExtras();
                }
                ScopeContainer scopeContainer = AppUtils.getKoinScope(fragment);
                return ViewAlphaHelper.resolveViewModel(ReflectionUtils.createKotlinClass(LibraryViewModel.class),
                        viewModelStore, extras, null, scopeContainer, null);
            }
            // Resolves TagEditorViewModel from the activity's own store and extras, passing the
            // album parameters from histories as the last argument. Kind 5 does the same with
            // artist parameters.
            case 2: {
                ViewModelHost activity = (AlbumTagEditorActivity) input;
                AlbumEditorParams params = (AlbumEditorParams) histories;
                ViewModelStorage viewModelStore = activity.getViewModelStore();
                ViewModelExtras extras = activity.getDefaultViewModelCreationExtras();
                ScopeContainer scopeContainer = AppUtils.getKoinScope(activity);
                return ViewAlphaHelper.resolveViewModel(ReflectionUtils.createKotlinClass(TagEditorViewModel.class),
                        viewModelStore, extras, null, scopeContainer, params);
            }
            // Computes how far the swipe has travelled as a fraction. A missing holder or state
            // gives 0, and a disabled state at rest gives 1. A threshold of 0 gives 0 instead of
            // dividing by zero.
            case 3: {
                SwipeStateHolder holder = (SwipeStateHolder) input;
                float fraction;
                if (holder != null) {
                    SwipeState state = holder.getState();
                    if (state != null) {
                        FloatState offset = state.offset;
                        if (!(Boolean) state.enabled.invoke() && offset.floatValue() == 0.0F) {
                            fraction = 1.0F;
                        } else {
                            float threshold = state.threshold;
                            if (threshold != 0.0F) {
                                fraction = 1.0F - MathUtils.coerceIn(Math.abs(offset.floatValue()) + threshold,
                                        state.threshold, 0.0F) / state.threshold;
                            } else {
                                fraction = 0.0F;
                            }
                        }
                    } else {
                        fraction = 0.0F;
                    }
                } else {
                    fraction = 0.0F;
                }
                SixLongValues sixLongValues = (SixLongValues) histories;
                // The fraction acts only as a switch: above 0.01 the easing receives 1, otherwise
                // 0. The color is therefore lerped at the eased value of one end. Example:
                // fraction 0.005 gives 0 and 0.3 gives 1.
                float alpha = !(fraction > 0.01F) ? 0.0F : 1.0F;
                long color = ColorUtils.lerpColor(sixLongValues.valueA, sixLongValues.valueB, Easings.standard.transform(alpha));
                return new AlphaUtils(color);
            }
            // Lerps between the two colors at the eased value returned by the function in
            // histories, which is read again on every call.
            case 4:
                SixLongValues sixLongValues = (SixLongValues) input;
                return new AlphaUtils(ColorUtils.lerpColor(sixLongValues.valueA, sixLongValues.valueB, Easings.standard.transform(((Number) ((ComposeFunction0) histories).invoke()).floatValue())));
            case 5: {
                ViewModelHost activity = (ArtistTagEditorActivity) input;
                ArtistEditorParams params = (ArtistEditorParams) histories;
                ViewModelStorage viewModelStore = activity.getViewModelStore();
                ViewModelExtras extras = activity.getDefaultViewModelCreationExtras();
                ScopeContainer scopeContainer = AppUtils.getKoinScope(activity);
                return ViewAlphaHelper.resolveViewModel(ReflectionUtils.createKotlinClass(TagEditorViewModel.class),
                        viewModelStore, extras, null, scopeContainer, params);
            }
            // Opens the backup at the chosen file's URI through the view model in input.
            case 6:
                ((BackupViewModel) input).openBackup(((BackupFile) histories).getUri());
                return unit;
            // Writes the backup file from input into the state holder in histories.
            case 7: {
                StateFlowHolder state = (StateFlowHolder) histories;
                BackupFile backupFile = (BackupFile) input;
                int stable = BackupActivity.stable;
                state.setValue(backupFile);
                return unit;
            }
            case 8:
                ((ComposeFunction1) input).invoke((QueueClearingBehavior) histories);
                return unit;
            // Kinds 9 and 10 share the fragment and owner lambda but resolve different models,
            // LyricsViewModel and PlayerViewModel, from the same store.
            case 9: {
                Fragment fragment = (CoverLyricsFragment) input;
                StoreOwner owner = (StoreOwner) ((CoverOwnerLambda) histories).invoke();
                ViewModelStorage viewModelStore = owner.getViewModelStore();
                ViewModelHost host = null;
                if (owner instanceof ViewModelHost) {
                    host = (ViewModelHost) owner;
                }
                ViewModelExtras extras;
                if (host != null) {
                    extras = host.getDefaultViewModelCreationExtras();
                } else {
                    extras = fragment.getDefaultViewModelCreationExtras();
                }
                ScopeContainer scopeContainer = AppUtils.getKoinScope(fragment);
                return ViewAlphaHelper.resolveViewModel(ReflectionUtils.createKotlinClass(LyricsViewModel.class),
                        viewModelStore, extras, null, scopeContainer, null);
            }
            case 10: {
                Fragment fragment = (CoverLyricsFragment) input;
                StoreOwner owner = (StoreOwner) ((CoverOwnerLambda) histories).invoke();
                ViewModelStorage viewModelStore = owner.getViewModelStore();
                ViewModelHost host = null;
                if (owner instanceof ViewModelHost) {
                    host = (ViewModelHost) owner;
                }
                ViewModelExtras extras;
                if (host != null) {
                    extras = host.getDefaultViewModelCreationExtras();
                } else {
                    extras = fragment.getDefaultViewModelCreationExtras();
                }
                ScopeContainer scopeContainer = AppUtils.getKoinScope(fragment);
                return ViewAlphaHelper.resolveViewModel(ReflectionUtils.createKotlinClass(PlayerViewModel.class),
                        viewModelStore, extras, null, scopeContainer, null);
            }
            case 11: {
                // Resolves PlayerViewModel by the same pattern; kinds 17, 26 and 27 resolve it
                // from other fragments as well.
                Fragment fragment = (CoverPagerFragment) input;
                StoreOwner owner = (StoreOwner) ((OwnerLambda) histories).invoke();
                ViewModelStorage viewModelStore = owner.getViewModelStore();
                ViewModelHost host = null;
                if (owner instanceof ViewModelHost) {
                    host = (ViewModelHost) owner;
                }
                ViewModelExtras extras;
                if (host != null) {
                    extras = host.getDefaultViewModelCreationExtras();
                } else {
                    extras = fragment.getDefaultViewModelCreationExtras();
                }
                ScopeContainer scopeContainer = AppUtils.getKoinScope(fragment);
                return ViewAlphaHelper.resolveViewModel(ReflectionUtils.createKotlinClass(PlayerViewModel.class),
                        viewModelStore, extras, null, scopeContainer, null);
            }
            case 12: {
                // Resolves LibraryViewModel again, as kinds 1, 14, 15, 16 and 23 do, each from its
                // own dialog fragment.
                Fragment fragment = (CreatePlaylistDialog) input;
                StoreOwner owner = (StoreOwner) ((OwnerLambda) histories).invoke();
                ViewModelStorage viewModelStore = owner.getViewModelStore();
                ViewModelHost host = null;
                if (owner instanceof ViewModelHost) {
                    host = (ViewModelHost) owner;
                }
                ViewModelExtras extras;
                if (host != null) {
                    extras = host.getDefaultViewModelCreationExtras();
                } else {
                    extras = fragment.getDefaultViewModelCreationExtras();
                }
                ScopeContainer scopeContainer = AppUtils.getKoinScope(fragment);
                return ViewAlphaHelper.resolveViewModel(ReflectionUtils.createKotlinClass(LibraryViewModel.class),
                        viewModelStore, extras, null, scopeContainer, null);
            }
            // Returns the songs passed under extra_songs when that argument is an ArrayList. With
            // no arguments, no such key, or a value of another type, the list captured in
            // histories is returned instead.
            case 13: {
                BaseBundle bundle = ((CreatePlaylistDialog) input).getArguments();
                Object extraSongs;
                if (bundle != null) {
                    extraSongs = bundle.get("extra_songs");
                } else {
                    extraSongs = null;
                }
                ArrayList songs = (ArrayList) (extraSongs instanceof ArrayList ? extraSongs : null);
                return songs == null ? (ArrayList) histories : songs;
            }
            case 14: {
                Fragment fragment = (DeletePlaylistDialog) input;
                StoreOwner owner = (StoreOwner) ((PlaylistOwnerLambda) histories).invoke();
                ViewModelStorage viewModelStore = owner.getViewModelStore();
                ViewModelHost host = null;
                if (owner instanceof ViewModelHost) {
                    host = (ViewModelHost) owner;
                }
                ViewModelExtras extras;
                if (host != null) {
                    extras = host.getDefaultViewModelCreationExtras();
                } else {
                    extras = fragment.getDefaultViewModelCreationExtras();
                }
                ScopeContainer scopeContainer = AppUtils.getKoinScope(fragment);
                return ViewAlphaHelper.resolveViewModel(ReflectionUtils.createKotlinClass(LibraryViewModel.class),
                        viewModelStore, extras, null, scopeContainer, null);
            }
            case 15: {
                Fragment fragment = (DeleteSongsDialog) input;
                StoreOwner owner = (StoreOwner) ((OwnerLambda) histories).invoke();
                ViewModelStorage viewModelStore = owner.getViewModelStore();
                ViewModelHost host = null;
                if (owner instanceof ViewModelHost) {
                    host = (ViewModelHost) owner;
                }
                ViewModelExtras extras;
                if (host != null) {
                    extras = host.getDefaultViewModelCreationExtras();
                } else {
                    extras = fragment.getDefaultViewModelCreationExtras();
                }
                ScopeContainer scopeContainer = AppUtils.getKoinScope(fragment);
                return ViewAlphaHelper.resolveViewModel(ReflectionUtils.createKotlinClass(LibraryViewModel.class),
                        viewModelStore, extras, null, scopeContainer, null);
            }
            case 16: {
                Fragment fragment = (EditPlaylistDialog) input;
                StoreOwner owner = (StoreOwner) ((EditOwnerLambda) histories).invoke();
                ViewModelStorage viewModelStore = owner.getViewModelStore();
                ViewModelHost host = null;
                if (owner instanceof ViewModelHost) {
                    host = (ViewModelHost) owner;
                }
                ViewModelExtras extras;
                if (host != null) {
                    extras = host.getDefaultViewModelCreationExtras();
                } else {
                    extras = fragment.getDefaultViewModelCreationExtras();
                }
                ScopeContainer scopeContainer = AppUtils.getKoinScope(fragment);
                return ViewAlphaHelper.resolveViewModel(ReflectionUtils.createKotlinClass(LibraryViewModel.class),
                        viewModelStore, extras, null, scopeContainer, null);
            }
            case 17: {
                Fragment fragment = (EqualizerFragment) input;
                StoreOwner owner = (StoreOwner) ((LazyFragmentValue) histories).invoke();
                ViewModelStorage viewModelStore = owner.getViewModelStore();
                ViewModelHost host = null;
                if (owner instanceof ViewModelHost) {
                    host = (ViewModelHost) owner;
                }
                ViewModelExtras extras;
                if (host != null) {
                    extras = host.getDefaultViewModelCreationExtras();
                } else {
                    extras = fragment.getDefaultViewModelCreationExtras();
                }
                ScopeContainer scopeContainer = AppUtils.getKoinScope(fragment);
                return ViewAlphaHelper.resolveViewModel(ReflectionUtils.createKotlinClass(PlayerViewModel.class),
                        viewModelStore, extras, null, scopeContainer, null);
            }
            // Here input is the new EqEngineMode and histories is the state holder it is written
            // to.
            case 18:
                ((StateFlowHolder) histories).setValue((EqEngineMode) input);
                return unit;
            case 19:
                ((ComposeFunction1) input).invoke((AutoEqEntity) histories);
                return unit;
            case 20:
                ((ComposeFunction1) input).invoke((ArtistItem) histories);
                return unit;
            case 21:
                ((ComposeFunction1) input).invoke((ChoiceOption) histories);
                return unit;
            // Reads HTTP/2 frames from the reader until it reports no more, then closes the
            // connection and the reader.
            case 22: {
                FrameConnection connection = (FrameConnection) histories;
                FrameReader reader = (FrameReader) input;
                // These stay INTERNAL_ERROR only when something other than an IOException escapes
                // the loop, so the finally block still closes with a failure code.
                ErrorCode connectionErrorCode = ErrorCode.INTERNAL_ERROR;
                ErrorCode streamErrorCode = ErrorCode.INTERNAL_ERROR;
                IOException errorException = null;
                try {
                    // The first frame must be the SETTINGS preface. If nextFrame returns false
                    // here, the stream ended first, and the thrown IOException is handled as a
                    // protocol error below.
                    if (!reader.nextFrame(true, this)) {
                        throw new IOException("Required SETTINGS preface not received");
                    }
                    // Each call handles one frame; false means the stream is exhausted.
                    while (reader.nextFrame(false, this)) {
                    }
                    // A clean end closes the connection with NO_ERROR and cancels any streams
                    // still open.
                    connectionErrorCode = ErrorCode.NO_ERROR;
                    streamErrorCode = ErrorCode.CANCEL;
                } catch (IOException e) {
                    errorException = e;
                    // Both codes become PROTOCOL_ERROR, and the exception is passed on to close.
                    connectionErrorCode = ErrorCode.PROTOCOL_ERROR;
                    streamErrorCode = ErrorCode.PROTOCOL_ERROR;
                } finally {
                    // Runs on every exit, so the connection and the reader are closed even when
                    // reading fails.
                    connection.close(connectionErrorCode, streamErrorCode, errorException);
                    IoUtils.closeQuietly(reader);
                }
                return unit;
            }
            case 23: {
                Fragment fragment = (ImportPlaylistDialog) input;
                StoreOwner owner = (StoreOwner) ((OwnerLambda) histories).invoke();
                ViewModelStorage viewModelStore = owner.getViewModelStore();
                ViewModelHost host = null;
                if (owner instanceof ViewModelHost) {
                    host = (ViewModelHost) owner;
                }
                ViewModelExtras extras;
                if (host != null) {
                    extras = host.getDefaultViewModelCreationExtras();
                } else {
                    extras = fragment.getDefaultViewModelCreationExtras();
                }
                ScopeContainer scopeContainer = AppUtils.getKoinScope(fragment);
                return ViewAlphaHelper.resolveViewModel(ReflectionUtils.createKotlinClass(LibraryViewModel.class),
                        viewModelStore, extras, null, scopeContainer, null);
            }
            case 24:
                ((ComposeFunction1) input).invoke((MenuEntry) histories);
                return unit;
            // Toggles the provider in the snapshot list: it is removed if present and added at the
            // end otherwise, so Compose code reading the list sees the change. Two calls in a row
            // restore the starting membership.
            case 25: {
                final SnapshotStateList shown = (SnapshotStateList) input;
                final LyricsProvider provider = (LyricsProvider) histories;
                if (shown.contains(provider)) {
                    shown.remove(provider);
                } else {
                    shown.add(provider);
                }
                return unit;
            }
            case 26: {
                Fragment fragment = (LyricsFragment) input;
                StoreOwner owner = (StoreOwner) ((OwnerLambda) histories).invoke();
                ViewModelStorage viewModelStore = owner.getViewModelStore();
                ViewModelHost host = null;
                if (owner instanceof ViewModelHost) {
                    host = (ViewModelHost) owner;
                }
                ViewModelExtras extras;
                if (host != null) {
                    extras = host.getDefaultViewModelCreationExtras();
                } else {
                    extras = fragment.getDefaultViewModelCreationExtras();
                }
                ScopeContainer scopeContainer = AppUtils.getKoinScope(fragment);
                return ViewAlphaHelper.resolveViewModel(ReflectionUtils.createKotlinClass(PlayerViewModel.class),
                        viewModelStore, extras, null, scopeContainer, null);
            }
            case 27: {
                Fragment fragment = (MiniPlayerFragment) input;
                StoreOwner owner = (StoreOwner) ((OwnerLambda) histories).invoke();
                ViewModelStorage viewModelStore = owner.getViewModelStore();
                ViewModelHost host = null;
                if (owner instanceof ViewModelHost) {
                    host = (ViewModelHost) owner;
                }
                ViewModelExtras extras;
                if (host != null) {
                    extras = host.getDefaultViewModelCreationExtras();
                } else {
                    extras = fragment.getDefaultViewModelCreationExtras();
                }
                ScopeContainer scopeContainer = AppUtils.getKoinScope(fragment);
                return ViewAlphaHelper.resolveViewModel(ReflectionUtils.createKotlinClass(PlayerViewModel.class),
                        viewModelStore, extras, null, scopeContainer, null);
            }
            // Depending on the state's flag, either opens this app's system details screen or asks
            // for the permission again.
            case 28: {
                OnboardingState state = (OnboardingState) input;
                if (state.shouldOpenSettings) {
                    Context context = (Context) histories;
                    // Opens the system settings screen of this app
                    Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                            .setData(Uri.fromParts("package", context.getPackageName(), null))
                            .setFlags(268435456);
                    // Any failure to start the settings screen is swallowed, so the action then
                    // does nothing.
                    try {
                        context.startActivity(intent);
                    } catch (Throwable ignored) {
                    }
                } else {
                    state.requestPermission.invoke();
                }
                return unit;
            }
            // Any kind not listed lands here. PlayInfoViewModel is kept in the store of the owner
            // held by the reference in histories. Its creation extras always come from the
            // fragment, unlike the cases above, which prefer the owner's extras.
            default: {
                Fragment fragment = (PlayInfoFragment) input;
                ViewModelStorage viewModelStore = ((OwnerReference) histories).owner.getViewModelStore();
                ViewModelExtras extras = fragment.getDefaultViewModelCreationExtras();
                ScopeContainer scopeContainer = AppUtils.getKoinScope(fragment);
                return ViewAlphaHelper.resolveViewModel(ReflectionUtils.createKotlinClass(PlayInfoViewModel.class),
                        viewModelStore, extras, null, scopeContainer, null);
            }
        }
    }
}
