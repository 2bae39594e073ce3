/*
 * Composes the home screen. Unless the caller supplies them, it resolves a HomeViewModel through
 * Koin from the nearest ViewModelStoreOwner and a LibraryViewModel from the hosting activity's
 * store, then collects the home UI state and library margin as Compose state. From these it
 * remembers a derived padding state, the default shared preferences, the app bar mode read from
 * them and a matching scroll behavior. It also runs a keyed effect for scroll-to-top requests and
 * lays out a scaffold whose top bar and list content receive the click callbacks.
 */
package com.velmelio.booming.ui.screen.library.home;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.activity.ComponentActivity;
import androidx.activity.compose.LocalActivityKt;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsets_androidKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.LazyListStateKt;
import androidx.compose.material3.TopAppBarScrollBehavior;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.input.nestedscroll.NestedScrollModifierKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.unit.Density;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.compose.FlowExtKt;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;

import com.velmelio.booming.core.model.LibraryMargin;
import com.velmelio.booming.extensions.PreferencesComposeKt;
import com.velmelio.booming.ui.component.views.TopAppBarLayout;
import com.velmelio.booming.ui.screen.library.LibraryViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Reflection;

import org.koin.compose.KoinApplicationKt;
import org.koin.core.scope.Scope;
import org.koin.viewmodel.CreationExtrasExtKt;
import org.koin.viewmodel.GetViewModelKt;

import unnamed.AppBarBehaviors;
import unnamed.AppBarModeParser;
import unnamed.HomeContentLambda;
import unnamed.HomeScreenRestarter;
import unnamed.InsetsPadding;
import unnamed.PaddingLambda;
import unnamed.Scaffolds;
import unnamed.TopBarLambda;

public abstract class HomeScreenKt {
    /**
     * The changed argument carries the caller's change bits; each of the ten non-model parameters
     * owns a three-bit slot starting at bit 1, where the lower bit marks it unchanged and the next
     * bit marks it changed, and bit 0 is passed on to shouldExecute.
     */
    public static final void HomeScreen(Function1 onSuggestionClick, Function0 onShuffleClick, Function2 onPlayClick,
            Function1 onAlbumClick, Function1 onArtistClick, Function1 onSongClick, Function0 onSearchClick,
            Function0 onSettingsClick, boolean scrollToTopRequested, Function0 onScrolledToTop,
            HomeViewModel viewModel, LibraryViewModel libraryViewModel, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-525701487);
        // Bit flags recording which parameters changed since the last composition
        int dirty = changed | (composerImpl.changedInstance(onSuggestionClick) ? 4 : 2)
                | (composerImpl.changedInstance(onShuffleClick) ? 32 : 16)
                | (composerImpl.changedInstance(onPlayClick) ? 256 : 128)
                | (composerImpl.changedInstance(onAlbumClick) ? 2048 : 1024)
                | (composerImpl.changedInstance(onArtistClick) ? 16384 : 8192)
                | (composerImpl.changedInstance(onSongClick) ? 131072 : 65536)
                | (composerImpl.changedInstance(onSearchClick) ? 1048576 : 524288)
                | (composerImpl.changedInstance(onSettingsClick) ? 8388608 : 4194304)
                | (composerImpl.changed(scrollToTopRequested) ? 67108864 : 33554432)
                | (composerImpl.changedInstance(onScrolledToTop) ? 536870912 : 268435456);
        // Serves only as the true operand when deciding whether the onScrolledToTop callback
        // changed.
        boolean alwaysTrue = true;
        HomeViewModel resolvedViewModel;
        LibraryViewModel resolvedLibraryViewModel;
        // The mask keeps bit 0 and the unchanged bit of every slot, and the body may be skipped
        // only when the result equals the pattern with every unchanged bit set and bit 0 clear.
        // For example, if onSuggestionClick is a new instance, dirty gets 4 instead of 2, the
        // masked value loses bit 1, the comparison is true and the body runs. The two view models
        // have no slot, so they never force a run.
        if (composerImpl.shouldExecute((dirty & 0x12492493) != 306783378, dirty & 1)) {
            composerImpl.startDefaults();
            // With bit 0 of changed set and defaults still valid, the defaults group is skipped
            // and the view models passed in are kept rather than resolved again.
            if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                resolvedViewModel = viewModel;
                resolvedLibraryViewModel = libraryViewModel;
            } else {
                ViewModelStoreOwner storeOwner =
                        LocalViewModelStoreOwner.INSTANCE.getCurrent(composerImpl, 0);
                // The home view model lives in the nearest owner's store, so composing outside any
                // owner throws here.
                if (storeOwner == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                CreationExtras extras = CreationExtrasExtKt.defaultExtras(storeOwner);
                Scope koinScope = KoinApplicationKt.currentKoinScope(composerImpl, 0);
                // Koin resolves the model in that store, so later compositions under the same
                // owner get the instance already held there.
                resolvedViewModel = (HomeViewModel) GetViewModelKt.resolveViewModel(
                        Reflection.getOrCreateKotlinClass(HomeViewModel.class), storeOwner.getViewModelStore(), null, extras,
                        null, koinScope, null);
                Scope activityKoinScope = KoinApplicationKt.currentKoinScope(composerImpl, 0);
                Object activityValue = composerImpl.consume(LocalActivityKt.getLocalActivity());
                ViewModelStoreOwner activity;
                // The library view model is taken from the activity's own store, tying its
                // instance to the activity rather than to the nearest owner; a host that is not a
                // ComponentActivity throws.
                if (activityValue instanceof ComponentActivity) {
                    activity = (ComponentActivity) activityValue;
                } else {
                    activity = null;
                }
                if (activity == null) {
                    throw new IllegalStateException("LocalActivity is not a ComponentActivity");
                }
                CreationExtras activityExtras = CreationExtrasExtKt.defaultExtras(activity);
                resolvedLibraryViewModel = (LibraryViewModel) GetViewModelKt.resolveViewModel(
                        Reflection.getOrCreateKotlinClass(LibraryViewModel.class),
                        activity.getViewModelStore(), null, activityExtras, null, activityKoinScope, null);
            }
            composerImpl.endDefaults();
            Context context = (Context) composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            Density density = (Density) composerImpl.consume(CompositionLocalsKt.getLocalDensity());
            // Collection follows the current lifecycle owner, so updates from uiState stop
            // arriving while that lifecycle is below its default minimum state.
            State uiState = FlowExtKt.collectAsStateWithLifecycle(resolvedViewModel.uiState, (androidx.lifecycle.LifecycleOwner) null, null, null, composerImpl, 0, 7);
            // LibraryMargin(0) is the value shown until the flow delivers its first value.
            State margin = SnapshotStateKt.collectAsState(resolvedLibraryViewModel.libraryMargin,
                    new LibraryMargin(0), null, composerImpl, 0, 2);
            LazyListState listState = LazyListStateKt.rememberLazyListState(0, 0, composerImpl, 0, 3);
            Object paddingValue = composerImpl.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // On first composition the slot holds the Empty marker, so the derived state is built
            // once and stored, and later passes reuse it. The slot has no key, so the density
            // captured here stays the one from first composition.
            if (paddingValue == empty) {
                paddingValue = SnapshotStateKt.derivedStateOf(new PaddingLambda(density, margin, (byte) 26));
                composerImpl.updateRememberedValue(paddingValue);
            }
            State bottomPadding = (State) paddingValue;
            Object preferencesValue = composerImpl.rememberedValue();
            if (preferencesValue == empty) {
                // Mode 0 is private mode; the instance is remembered so recompositions reuse it
                // instead of looking it up again.
                preferencesValue = context.getSharedPreferences(android.preference.PreferenceManager.getDefaultSharedPreferencesName(context), 0);
                composerImpl.updateRememberedValue(preferencesValue);
            }
            SharedPreferences preferences = (SharedPreferences) preferencesValue;
            TopAppBarLayout.AppBarMode mode = TopAppBarLayout.AppBarMode.SIMPLE;
            boolean preferencesChanged = composerImpl.changedInstance(preferences);
            Object parserValue = composerImpl.rememberedValue();
            // The function captures the preferences instance, so it is rebuilt whenever that
            // instance differs from the one stored last time.
            if (preferencesChanged || parserValue == empty) {
                parserValue = new AppBarModeParser(preferences, (byte) 0);
                composerImpl.updateRememberedValue(parserValue);
            }
            // Reads the appbar_mode preference as observable state, with SIMPLE as the default and
            // the remembered function passed along with it.
            State appBarMode = PreferencesComposeKt.rememberPreferenceState(preferences, "appbar_mode", mode,
                    (Function1) parserValue, composerImpl, 432, 0);
            // The scroll behavior is requested again for whichever mode the preference currently
            // holds.
            TopAppBarScrollBehavior scrollBehavior =
                    AppBarBehaviors.rememberScrollBehavior((TopAppBarLayout.AppBarMode) appBarMode.getValue(), composerImpl, 0);
            Boolean effectKey = scrollToTopRequested;
            // Bits 25 to 27 form the slot of scrollToTopRequested, and 67108864 is its changed
            // bit; bits 28 to 30 and 536870912 play the same role for onScrolledToTop. The effect
            // lambda is rebuilt when the list state, the flag or that callback changes, so it
            // captures current values.
            boolean scrollRequestChanged = (dirty & 0xe000000) == 67108864;
            boolean effectChanged = composerImpl.changed(listState) | scrollRequestChanged
                    | ((dirty & 0x70000000) != 536870912 ? false : alwaysTrue);
            Object effect = composerImpl.rememberedValue();
            if (effectChanged || effect == empty) {
                effect = new HomeScreenKt$HomeScreen$2$1(scrollToTopRequested, listState, onScrolledToTop, null);
                composerImpl.updateRememberedValue(effect);
            }
            // LaunchedEffect restarts its coroutine only when scrollToTopRequested changes; a
            // rebuilt lambda under the same key does not replace the one already running.
            EffectsKt.LaunchedEffect(effectKey, (Function2) effect, composerImpl, 0);
            WindowInsets insets = WindowInsets_androidKt.getSystemBars(WindowInsets.Companion, composerImpl, 6);
            InsetsPadding insetsPadding = new InsetsPadding(insets, 53);
            // The nested-scroll modifier feeds list scroll events into the scroll behavior's
            // connection so the top bar can respond to the content. Both slot lambdas are
            // remembered under fixed keys, so the scaffold sees stable instances across
            // recompositions.
            Scaffolds.scaffold(
                    NestedScrollModifierKt.nestedScroll(Modifier.Companion, scrollBehavior.getNestedScrollConnection(), null),
                    (Function2) ComposableLambdaKt.rememberComposableLambda(1762892877, true,
                            new TopBarLambda(scrollBehavior, onSearchClick, onSettingsClick, appBarMode, (byte) 11),
                            composerImpl, 54),
                    null, null, null, 0, 0L, 0L, insetsPadding,
                    (Function3) ComposableLambdaKt.rememberComposableLambda(-579906974, true,
                            new HomeContentLambda(listState, onSuggestionClick, onPlayClick, onAlbumClick,
                                    onArtistClick, onShuffleClick, onSongClick, uiState, bottomPadding),
                            composerImpl, 54),
                    composerImpl, 805306416, 252);
        } else {
            // Nothing relevant changed, so the previous output is kept and the passed view models
            // are forwarded to the restart scope.
            composerImpl.skipToGroupEnd();
            resolvedViewModel = viewModel;
            resolvedLibraryViewModel = libraryViewModel;
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        // A scope is returned only when this group can be recomposed on its own; the registered
        // restarter calls HomeScreen again with the same arguments, the resolved view models and
        // the original changed bits.
        if (scope != null) {
            scope.updateScope(new HomeScreenRestarter(onSuggestionClick, onShuffleClick, onPlayClick, onAlbumClick,
                    onArtistClick, onSongClick, onSearchClick, onSettingsClick, scrollToTopRequested,
                    onScrolledToTop, resolvedViewModel, resolvedLibraryViewModel, changed));
        }
    }
}
