package unnamed;

import com.velmelio.booming.data.model.lyrics.LyricsMode;
import com.velmelio.booming.data.model.lyrics.LyricsSource;

/**
 * Many small callbacks over one state holder, chosen by mode. What the held value must be depends
 * on the mode.
 */
public final class LyricsSettingsAction implements Action {
    public final StateFlowHolder $overridden;
    public final byte mode;

    public LyricsSettingsAction(StateFlowHolder $overridden, byte b) {
        this.mode = b;
        this.$overridden = $overridden;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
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
                // Modes 3 to 5 cast the held value to a function or action, so the holder must
                // hold that type or the cast throws.
                return new CallbackHolder((Function1) this.$overridden.getValue());
            case 4:
                return (ContentState) ((Action) this.$overridden.getValue()).invoke();
            case 5:
                return new LazyListScope((Function1) this.$overridden.getValue());
            case 6:
                this.$overridden.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 7:
                // Compares by reference and returns a boxed Boolean. A null value gives false.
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
                // Modes 14 and 15 choose plain or synced lyrics.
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
                // Toggles the flag. The held value must be a non-null Boolean or unboxing throws.
                // Modes 21 and 24 to 26 do the same.
                this.$overridden.setValue(!((Boolean)this.$overridden.getValue()).booleanValue());
                return Unit.INSTANCE;
            case 21:
                this.$overridden.setValue(!((Boolean)this.$overridden.getValue()).booleanValue());
                return Unit.INSTANCE;
            case 22:
                this.$overridden.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 23:
                // Mode 23 requires a value. A null value goes to fail with "Required value was
                // null.", and the return after it is not meant to be reached. Mode 27 returns null
                // as is.
                Lyrics lyrics = (Lyrics)this.$overridden.getValue();
                if (lyrics != null) {
                    return lyrics;
                }
                Preconditions2.fail("Required value was null.");
                ErrorHelper.unreachable();
                return null;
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
                return (Lyrics)this.$overridden.getValue();
        }
        // Any mode outside 0 to 27 clears the value to null.
        this.$overridden.setValue(null);
        return Unit.INSTANCE;
    }
}
