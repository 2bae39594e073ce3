/*
 * Holds every argument of one HomeScreen call so Compose can rerun that call by itself when the
 * screen's recompose scope is invalidated. On a restart, HomeScreen gets the stored handlers, the
 * scroll flag and the same view model instances the last run used. Restarting therefore never
 * resolves new view models. The stored changed value holds the caller's original flags and is
 * reused on every restart.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.velmelio.booming.ui.screen.library.LibraryViewModel;
import com.velmelio.booming.ui.screen.library.home.HomeScreenKt;
import com.velmelio.booming.ui.screen.library.home.HomeViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Composes the home screen again on its own, with the arguments and view models of its last run. */
public final class HomeScreenRestarter implements Function2 {
    public final Function1 onSuggestionClick;
    public final Function0 onShuffleClick;
    public final Function2 onPlayClick;
    public final Function1 onAlbumClick;
    public final Function1 onArtistClick;
    public final Function1 onSongClick;
    public final Function0 onSearchClick;
    public final Function0 onSettingsClick;
    public final boolean scrollToTopRequested;
    public final Function0 onScrolledToTop;
    public final HomeViewModel viewModel;
    public final LibraryViewModel libraryViewModel;
    /**
     * The changed flags of the original call; bit 0 is forced on only at invoke time, and the
     * stored value stays as given.
     */
    public final int changed;

    public HomeScreenRestarter(Function1 onSuggestionClick, Function0 onShuffleClick, Function2 onPlayClick,
            Function1 onAlbumClick, Function1 onArtistClick, Function1 onSongClick, Function0 onSearchClick,
            Function0 onSettingsClick, boolean scrollToTopRequested, Function0 onScrolledToTop,
            HomeViewModel viewModel, LibraryViewModel libraryViewModel, int changed) {
        this.onSuggestionClick = onSuggestionClick;
        this.onShuffleClick = onShuffleClick;
        this.onPlayClick = onPlayClick;
        this.onAlbumClick = onAlbumClick;
        this.onArtistClick = onArtistClick;
        this.onSongClick = onSongClick;
        this.onSearchClick = onSearchClick;
        this.onSettingsClick = onSettingsClick;
        this.scrollToTopRequested = scrollToTopRequested;
        this.onScrolledToTop = onScrolledToTop;
        this.viewModel = viewModel;
        this.libraryViewModel = libraryViewModel;
        this.changed = changed;
    }

    /**
     * Compose calls this with the composer and its own flag value. That value is ignored; the
     * stored flags, passed through updateChangedFlags, reach HomeScreen instead.
     */
    @Override
    public final Object invoke(Object first, Object second) {
        // Bit 0 tells the screen its view models are already resolved.
        HomeScreenKt.HomeScreen(onSuggestionClick, onShuffleClick, onPlayClick, onAlbumClick, onArtistClick,
                onSongClick, onSearchClick, onSettingsClick, scrollToTopRequested, onScrolledToTop, viewModel,
                libraryViewModel, (Composer) first, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
