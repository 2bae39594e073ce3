/*
 * Table from ReloadType ordinals to switch labels: 1 to 7 for Songs, Albums, Artists, Playlists,
 * Genres, Folders and Years, and 0 for any other constant.
 */
package unnamed;

import com.velmelio.booming.ui.screen.library.ReloadType;

public abstract class ReloadTypeSwitchMap {
    public static final int[] $SwitchMap$com$velmelio$booming$ui$screen$library$ReloadType;

    static {
        int[] mapping = new int[ReloadType.values().length];
        // Each store has its own NoSuchFieldError catch, so a missing constant leaves only its own
        // slot at 0 and the others are still filled.
        try {
            mapping[ReloadType.Songs.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ReloadType.Albums.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ReloadType.Artists.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ReloadType.Playlists.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ReloadType.Genres.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ReloadType.Folders.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ReloadType.Years.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$velmelio$booming$ui$screen$library$ReloadType = mapping;
    }
}
