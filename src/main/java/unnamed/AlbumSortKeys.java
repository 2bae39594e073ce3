/*
 * Picks the name an album is sorted and filed under.
 */
package unnamed;

import com.velmelio.booming.data.model.Song;

/**
 * The artist an album is filed under: its album artist, or the artist of its first song when the
 * files carry no album-artist tag.
 */
public final class AlbumSortKeys {
    private AlbumSortKeys() {
    }

    public static String sortKeyOf(Album album) {
        String albumArtistName = album.albumArtistName;
        if (albumArtistName != null && albumArtistName.length() != 0) {
            return albumArtistName;
        }
        // An album with neither an album artist nor songs sorts under the empty string.
        return album.songs.isEmpty() ? "" : ((Song) album.songs.get(0)).getArtistName();
    }
}
