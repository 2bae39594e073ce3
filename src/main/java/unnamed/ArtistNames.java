/*
 * Normalizes artist names by trimming them.
 */
package unnamed;

/**
 * Artist names as tags carry them, with the surrounding spaces that would split one artist in two.
 */
public final class ArtistNames {
    private ArtistNames() {
    }

    public static String normalize(String name) {
        // Strips leading and trailing spaces and control characters; a null name throws.
        return name.trim();
    }
}
