/*
 * Reads a count from an ArtistItem for ordering: kind 9 returns its song count, and every other
 * kind returns its album count.
 */
package unnamed;

import java.util.function.Function;

/**
 * Count selectors for ordering artists: kind 9 gives the song count, kind 10 the album count.
 */
public final class SortSelector implements Function<Object, Integer> {
    public final byte kind;

    public SortSelector(byte kind) {
        this.kind = kind;
    }

    @Override
    public Integer apply(Object item) {
        ArtistItem artist = (ArtistItem) item;
        if (this.kind == 9) {
            return artist.getSongs().size();
        }
        return artist.albums.size();
    }
}
