/*
 * A no-argument callback bound to one shared MutableState, with the mode byte choosing what a call
 * does. Most modes write a fixed value into the state (TRUE, FALSE, null or a lyrics mode) and
 * return Unit. Some modes flip the Boolean it holds. Others read the held value and return it, or
 * something built from it. Any mode not listed falls through to writing null.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListIntervalContent;
import androidx.compose.foundation.lazy.grid.LazyGridIntervalContent;
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider;
import androidx.compose.runtime.MutableState;

import com.velmelio.booming.data.model.lyrics.LyricsMode;
import com.velmelio.booming.data.model.lyrics.LyricsSource;
import com.velmelio.booming.ui.screen.lyrics.LyricsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LyricsSettingsAction implements Function0 {
    public final MutableState $overridden;
    /**
     * Fixed at construction and read on every invoke. It is the only thing that picks the
     * behaviour, so editing a case changes every instance built with that number.
     */
    public final byte mode;

    public LyricsSettingsAction(MutableState $overridden, byte b) {
        this.mode = b;
        this.$overridden = $overridden;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            // Several modes do the same thing (for example 1, 2 and 8 all clear the state), but
            // each number stays its own case.
            case 0:
                this.$overridden.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 1:
                this.$overridden.setValue(null);
                return Unit.INSTANCE;
            case 2:
                this.$overridden.setValue(null);
                return Unit.INSTANCE;
            case 3:
                // Modes 3 to 5 are the lazy layouts' own: they cast the held value to a function or
                // action, so the holder must hold that type or the cast throws.
                return new LazyGridIntervalContent((Function1) this.$overridden.getValue());
            case 4:
                return (LazyLayoutItemProvider) ((Function0) this.$overridden.getValue()).invoke();
            case 5:
                return new LazyListIntervalContent((Function1) this.$overridden.getValue());
            case 6:
                this.$overridden.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 7:
                // Returns a Boolean: true only when the held source is File. A null held value
                // gives false.
                return (LyricsSource) this.$overridden.getValue() == LyricsSource.File;
            case 8:
                this.$overridden.setValue(null);
                return Unit.INSTANCE;
            case 9:
                this.$overridden.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 10:
                this.$overridden.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 11:
                this.$overridden.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 12:
                this.$overridden.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 13:
                this.$overridden.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 14:
                // Modes 14 and 15 store a lyrics display mode instead of a Boolean, so the state
                // must accept that type.
                this.$overridden.setValue(LyricsMode.Plain);
                return Unit.INSTANCE;
            case 15:
                this.$overridden.setValue(LyricsMode.Synced);
                return Unit.INSTANCE;
            case 16:
                this.$overridden.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 17:
                this.$overridden.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 18:
                this.$overridden.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 19:
                this.$overridden.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 20:
                // Toggles the held Boolean, e.g. TRUE becomes FALSE. Modes 21, 24, 25 and 26 do
                // the same. A null value throws NullPointerException on unboxing, and a
                // non-Boolean value throws ClassCastException.
                this.$overridden.setValue(!((Boolean)this.$overridden.getValue()).booleanValue());
                return Unit.INSTANCE;
            case 21:
                this.$overridden.setValue(!((Boolean)this.$overridden.getValue()).booleanValue());
                return Unit.INSTANCE;
            case 22:
                this.$overridden.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 23:
                // Mode 23 requires a value: a null value throws "Required value was null.". Mode 27
                // returns null as is.
                LyricsViewModel.SongLyrics lyrics = (LyricsViewModel.SongLyrics)this.$overridden.getValue();
                if (lyrics != null) {
                    return lyrics;
                }
                throw new IllegalArgumentException("Required value was null.");
            case 24:
                this.$overridden.setValue(!((Boolean)this.$overridden.getValue()).booleanValue());
                return Unit.INSTANCE;
            case 25:
                this.$overridden.setValue(!((Boolean)this.$overridden.getValue()).booleanValue());
                return Unit.INSTANCE;
            case 26:
                this.$overridden.setValue(!((Boolean)this.$overridden.getValue()).booleanValue());
                return Unit.INSTANCE;
            case 27:
                return (LyricsViewModel.SongLyrics)this.$overridden.getValue();
        }
        // The default for any other mode byte, negative ones included: clear the state and return
        // Unit.
        this.$overridden.setValue(null);
        return Unit.INSTANCE;
    }
}
