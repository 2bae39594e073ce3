/*
 * Copies the caller's entries into its own map, so later changes to the caller's map don't reach
 * it.
 */
package unnamed;

import java.util.HashMap;

/** The argument of a one-song screen (details, lyrics editor): the song, under "extraSong". */
public final class SongArgs {
    public final HashMap arguments = new HashMap();

    public SongArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }
}
