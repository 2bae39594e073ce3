/*
 * Immutable value object for one audio item. It holds the album id, content uri, file path,
 * artist, album and title, along with the last-modified time and three flags. toString renders
 * every field for logging.
 */
package unnamed;

import android.net.Uri;

public final class AudioCover {
    public final boolean isAlbum;
    public final long albumId;
    public final Uri uri;
    public final String path;
    public final String artistName;
    public final String albumName;
    public final String title;
    public final long lastModified;
    public final boolean ignoreMediaStore;
    public final boolean useFolderArt;

    public AudioCover(long albumId, Uri uri, String path, String artistName, String albumName, String title, long lastModified, boolean ignoreMediaStore, boolean useFolderArt, boolean isAlbum) {
        // Each getClass call throws NullPointerException on a null argument, so no instance can be
        // built with a null uri, path, artist, album or title.
        uri.getClass();
        path.getClass();
        artistName.getClass();
        albumName.getClass();
        title.getClass();
        this.albumId = albumId;
        this.uri = uri;
        this.path = path;
        this.artistName = artistName;
        this.albumName = albumName;
        this.title = title;
        this.lastModified = lastModified;
        this.ignoreMediaStore = ignoreMediaStore;
        this.useFolderArt = useFolderArt;
        this.isAlbum = isAlbum;
    }

    @Override
    public final String toString() {
        String a = "albumId=" + this.albumId + "," ;
        String u = "uri=" + this.uri + "," ;
        String p = "path='" + this.path + "'," ;
        String an = "artistName='" + this.artistName + "'," ;
        String alb = "albumName='" + this.albumName + "'" ;
        String t = "title='" + this.title + "'," ;
        String lm = "lastModified=" + this.lastModified + "," ;
        String im = "isIgnoreMediaStore=" + this.ignoreMediaStore + ",";
        String uf = "isUseFolderArt=" + this.useFolderArt + ",";
        String alm = "isAlbum=" + this.isAlbum;
        return "AudioCover{" + a + u + p + an + alb + t + lm + im + uf + alm + "}";
    }
}
