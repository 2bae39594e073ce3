/*
 * Immutable record of an artist's id, name, cover and album-artist flag, with sortability worked
 * out once from the name.
 */
package unnamed;

import android.net.Uri;

public final class ArtistImage {

    public final long artistId;
    public final String artistName;
    public final Uri coverUri;
    public final boolean isAlbumArtist;
    public final boolean isSortable;

    public ArtistImage(long artistId, String artistName, Uri coverUri, boolean isAlbumArtist) {
        this.artistId = artistId;
        this.artistName = artistName;
        this.coverUri = coverUri;
        this.isAlbumArtist = isAlbumArtist;
        // Computed once here so later reads of the flag never repeat the name check; it always
        // matches the name given at construction.
        this.isSortable = TextFormatter.isSortable(artistName);
    }

    @Override
    public String toString() {
        return "ArtistImage{" +
                "id=" + artistId + "," +
                "name='" + artistName + "'," +
                "coverUri=" + coverUri + "," +
                "isAlbumArtist=" + isAlbumArtist +
                "}";
    }
}
