/*
 * Carries the home screen's list state, click handlers and state holders into the scaffold's
 * content slot. Compose calls that slot with the content padding and the composer. invoke passes
 * all of them on to HomeContent unchanged. As a result, the content reads uiState and
 * bottomPadding as live State objects, not as values fixed when this object was built.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import com.velmelio.booming.ui.screen.library.home.HomeScreenPartsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/** The home screen's content inside the scaffold's padding. */
public final class HomeContentLambda implements Function3 {
    public final LazyListState listState;
    public final Function1 onSuggestionClick;
    public final Function2 onPlayClick;
    public final Function1 onAlbumClick;
    public final Function1 onArtistClick;
    public final Function0 onShuffleClick;
    public final Function1 onSongClick;
    public final State uiState;
    public final State bottomPadding;

    public HomeContentLambda(LazyListState listState, Function1 onSuggestionClick, Function2 onPlayClick,
            Function1 onAlbumClick, Function1 onArtistClick, Function0 onShuffleClick, Function1 onSongClick,
            State uiState, State bottomPadding) {
        this.listState = listState;
        this.onSuggestionClick = onSuggestionClick;
        this.onPlayClick = onPlayClick;
        this.onAlbumClick = onAlbumClick;
        this.onArtistClick = onArtistClick;
        this.onShuffleClick = onShuffleClick;
        this.onSongClick = onSongClick;
        this.uiState = uiState;
        this.bottomPadding = bottomPadding;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        // The first argument is the padding and the second the composer. The third, the slot's
        // change flags, is dropped and 0 is passed instead, so HomeContent compares its parameters
        // itself rather than relying on the caller's flags.
        HomeScreenPartsKt.HomeContent((PaddingValues) first, listState, onSuggestionClick, onPlayClick, onAlbumClick,
                onArtistClick, onShuffleClick, onSongClick, uiState, bottomPadding, (Composer) second, 0);
        return Unit.INSTANCE;
    }
}
