/*
 * Builds lookup tables that turn the ordinals of LyricsFile.Format and LyricsSource into case
 * numbers starting at 1, the form switch statements on these enums use. Both tables are filled
 * once, when the class loads.
 */
package unnamed;

import com.velmelio.booming.data.model.lyrics.LyricsFile;
import com.velmelio.booming.data.model.lyrics.LyricsSource;

public abstract class LyricsSwitchMaps {
    public static final int[] $SwitchMap$com$velmelio$booming$data$model$lyrics$LyricsFile$Format;
    public static final int[] $SwitchMap$com$velmelio$booming$data$model$lyrics$LyricsSource;

    static {
        // Sized from the enum's values at run time so every ordinal is a valid index, and unset
        // entries stay 0, which no case uses.
        int[] formatMap = new int[LyricsFile.Format.values().length];
        // Each entry has its own try, so a missing constant throws NoSuchFieldError, which is
        // swallowed and leaves only that entry at 0.
        try {
            formatMap[LyricsFile.Format.LRC.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            formatMap[LyricsFile.Format.TTML.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$velmelio$booming$data$model$lyrics$LyricsFile$Format = formatMap;
        int[] sourceMap = new int[LyricsSource.values().length];
        try {
            sourceMap[LyricsSource.Embedded.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            sourceMap[LyricsSource.Downloaded.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$velmelio$booming$data$model$lyrics$LyricsSource = sourceMap;
    }
}
