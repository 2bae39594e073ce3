/*
 * Builds a thumbnail request for a given album; each implementation decides how.
 */
package unnamed;

public interface ThumbnailRequestFactory {
    ThumbnailRequest create(Album album);
}
