package com.velmelio.booming.ui.screen.library.home;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.compose.foundation.lazy.LazyListState;

import com.velmelio.booming.core.model.LibraryMargin;
import com.velmelio.booming.extensions.PreferencesComposeKt;
import com.velmelio.booming.ui.component.views.TopAppBarLayout;
import com.velmelio.booming.ui.screen.library.LibraryViewModel;

import unnamed.ActivityLocals;
import unnamed.AndroidLocals;
import unnamed.AppBarBehaviors;
import unnamed.AppBarModeParser;
import unnamed.AppBarScrollBehavior;
import unnamed.CollectedState;
import unnamed.CommonKt;
import unnamed.ComponentActivity;
import unnamed.ComposableLambdas;
import unnamed.ComposeState;
import unnamed.Composer;
import unnamed.ComposerConstants;
import unnamed.ComposerImpl;
import unnamed.CompositionLocals;
import unnamed.CreationExtras;
import unnamed.CreationExtrasKt;
import unnamed.Density;
import unnamed.Effects;
import unnamed.EmptyMarker;
import unnamed.Errors;
import unnamed.FlowStates;
import unnamed.Function0;
import unnamed.Function1;
import unnamed.Function2;
import unnamed.HomeContentLambda;
import unnamed.HomeScreenRestarter;
import unnamed.InsetsPadding;
import unnamed.KoinScope;
import unnamed.KoinScopes;
import unnamed.KoinViewModels;
import unnamed.LazyListStates;
import unnamed.Modifiers;
import unnamed.PaddingLambda;
import unnamed.PreferenceNames;
import unnamed.RecomposeScope;
import unnamed.Reflection;
import unnamed.Scaffolds;
import unnamed.Snapshots;
import unnamed.TopBarLambda;
import unnamed.ViewModelLocals;
import unnamed.ViewModelStoreOwner;
import unnamed.WindowInsets;
import unnamed.WindowInsetsHolder;

public abstract class HomeScreenKt {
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
                | (composerImpl.changedFlag(scrollToTopRequested) ? 67108864 : 33554432)
                | (composerImpl.changedInstance(onScrolledToTop) ? 536870912 : 268435456);
        boolean alwaysTrue = true;
        HomeViewModel resolvedViewModel;
        LibraryViewModel resolvedLibraryViewModel;
        // Runs the body only when a parameter changed or the skip bit asks for it; otherwise the
        // previous output is kept and the group is skipped.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x12492493) != 306783378)) {
            composerImpl.startDefaults();
            // On a recomposition where defaults were already resolved, the passed-in view models
            // are reused instead of being looked up again.
            if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                resolvedViewModel = viewModel;
                resolvedLibraryViewModel = libraryViewModel;
            } else {
                ViewModelStoreOwner storeOwner =
                        (ViewModelStoreOwner) composerImpl.consume(ViewModelLocals.LOCAL_VIEW_MODEL_STORE_OWNER);
                // Composition stops here without registering a restart scope, so a missing owner
                // ends this call rather than yielding a partial screen.
                if (storeOwner == null) {
                    Errors.illegalState("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return;
                }
                CreationExtras extras = CreationExtrasKt.defaultExtras(storeOwner);
                KoinScope koinScope = KoinScopes.currentScope(composerImpl);
                // The home view model lives in the nearest store owner, so it is scoped to the
                // screen and not shared with other destinations.
                resolvedViewModel = (HomeViewModel) KoinViewModels.resolveViewModel(
                        Reflection.getOrCreateKotlinClass(HomeViewModel.class), storeOwner.getViewModelStore(), extras,
                        null, koinScope, null);
                // The library view model is resolved from the activity's store, so every screen
                // under the same activity sees one shared instance and its margin.
                KoinScope activityKoinScope = KoinScopes.currentScope(composerImpl);
                Object activityValue = composerImpl.consume(ActivityLocals.LOCAL_ACTIVITY);
                ViewModelStoreOwner activity;
                if (activityValue instanceof ComponentActivity) {
                    activity = (ComponentActivity) activityValue;
                } else {
                    activity = null;
                }
                // Any LocalActivity that is not a ComponentActivity is rejected, because only that
                // type supplies the view model store needed here.
                if (activity == null) {
                    Errors.illegalState("LocalActivity is not a ComponentActivity");
                    return;
                }
                CreationExtras activityExtras = CreationExtrasKt.defaultExtras(activity);
                resolvedLibraryViewModel = (LibraryViewModel) KoinViewModels.resolveViewModel(
                        Reflection.getOrCreateKotlinClass(LibraryViewModel.class),
                        activity.getViewModelStore(), activityExtras, null, activityKoinScope, null);
            }
            composerImpl.endDefaults();
            Context context = (Context) composerImpl.consume(AndroidLocals.LOCAL_CONTEXT);
            Density density = (Density) composerImpl.consume(CompositionLocals.LOCAL_DENSITY);
            CollectedState uiState = androidx.lifecycle.compose.a.a(resolvedViewModel.uiState, composerImpl);
            // Until the library view model emits, a default margin is used, so bottom padding is
            // computed from it on the first frame.
            CollectedState margin = FlowStates.collectAsState(resolvedLibraryViewModel.libraryMargin,
                    new LibraryMargin(0, 0, 0, 6, null), composerImpl, 0);
            LazyListState listState = LazyListStates.rememberLazyListState(0, composerImpl, 3);
            Object paddingValue = composerImpl.rememberedValue();
            EmptyMarker empty = ComposerConstants.EMPTY;
            // Derived once per composition slot; it recomputes from density and margin reads
            // without a new state object on each recomposition.
            if (paddingValue == empty) {
                paddingValue = Snapshots.derivedStateOf(new PaddingLambda(density, margin, (byte) 26));
                composerImpl.updateRememberedValue(paddingValue);
            }
            ComposeState bottomPadding = (ComposeState) paddingValue;
            Object preferencesValue = composerImpl.rememberedValue();
            // The preferences handle is fetched only on first composition and cached in the slot
            // table.
            if (preferencesValue == empty) {
                preferencesValue = context.getSharedPreferences(PreferenceNames.defaultName(context), 0);
                composerImpl.updateRememberedValue(preferencesValue);
            }
            SharedPreferences preferences = (SharedPreferences) preferencesValue;
            TopAppBarLayout.AppBarMode mode = TopAppBarLayout.AppBarMode.SIMPLE;
            boolean preferencesChanged = composerImpl.changedInstance(preferences);
            Object parserValue = composerImpl.rememberedValue();
            // The parser is rebuilt when the preferences instance changes, keeping it bound to the
            // same store the preference state reads.
            if (preferencesChanged || parserValue == empty) {
                parserValue = new AppBarModeParser(preferences, (byte) 0);
                composerImpl.updateRememberedValue(parserValue);
            }
            // SIMPLE is the app bar mode used when "appbar_mode" has no stored value.
            ComposeState appBarMode = PreferencesComposeKt.rememberPreferenceState(preferences, "appbar_mode", mode,
                    (Function1) parserValue, composerImpl, 432, 0);
            AppBarScrollBehavior scrollBehavior =
                    AppBarBehaviors.rememberScrollBehavior((TopAppBarLayout.AppBarMode) appBarMode.getValue(), composerImpl);
            Boolean effectKey = scrollToTopRequested;
            // Masks the scroll-request bits; a value of 67108864 means the flag differs from the
            // last composition.
            boolean scrollRequestChanged = (dirty & 0xe000000) == 67108864;
            boolean effectChanged = composerImpl.changed(listState) | scrollRequestChanged
                    | ((dirty & 0x70000000) != 536870912 ? false : alwaysTrue);
            Object effect = composerImpl.rememberedValue();
            // The effect block is recreated when the list state, the scroll request or the
            // completion callback changes, so it never runs with stale ones.
            if (effectChanged || effect == empty) {
                effect = new HomeScreenKt$HomeScreen$2$1(scrollToTopRequested, listState, onScrolledToTop, null);
                composerImpl.updateRememberedValue(effect);
            }
            // Keyed on the request flag: toggling it cancels any running effect and starts a new
            // one.
            Effects.launchedEffect(composerImpl, (Function2) effect, effectKey);
            WindowInsets insets = WindowInsetsHolder.systemBars(composerImpl);
            InsetsPadding insetsPadding = new InsetsPadding(insets, 53);
            // The nested scroll connection lets list scrolling drive the top bar's collapse
            // behavior.
            Scaffolds.scaffold(
                    CommonKt.nestedScroll(Modifiers.EMPTY, scrollBehavior.getNestedScrollConnection(), null),
                    ComposableLambdas.rememberLambda(1762892877,
                            new TopBarLambda(scrollBehavior, onSearchClick, onSettingsClick, appBarMode, (byte) 11),
                            composerImpl),
                    null, null, null, 0, 0L, 0L, insetsPadding,
                    ComposableLambdas.rememberLambda(-579906974,
                            new HomeContentLambda(listState, onSuggestionClick, onPlayClick, onAlbumClick,
                                    onArtistClick, onShuffleClick, onSongClick, uiState, bottomPadding),
                            composerImpl),
                    composerImpl, 805306416, 252);
        } else {
            composerImpl.skipToGroupEnd();
            resolvedViewModel = viewModel;
            resolvedLibraryViewModel = libraryViewModel;
        }
        RecomposeScope scope = composerImpl.endRestartGroup();
        // The restarter lets this screen recompose alone, using the view models already resolved
        // so no new lookup happens.
        if (scope != null) {
            scope.block = new HomeScreenRestarter(onSuggestionClick, onShuffleClick, onPlayClick, onAlbumClick,
                    onArtistClick, onSongClick, onSearchClick, onSettingsClick, scrollToTopRequested,
                    onScrolledToTop, resolvedViewModel, resolvedLibraryViewModel, changed);
        }
    }
}
