/*
 * Converts model objects and paths into the data Coil loads images from, with one conversion per
 * kind fixed at construction. Kinds 0, 2, 4, 6 and 7 build a Coil Uri from an Android Uri, a File,
 * an okio Path, a resource id or a string. Kinds 1, 3 and 5 and the default branch wrap an artist,
 * a genre, a playlist or a release year in a cover object. Each instance accepts only its own
 * input type; any other input fails with a cast error.
 */
package unnamed;

import android.content.ContentUris;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;

import com.velmelio.booming.data.local.room.PlaylistEntity;
import com.velmelio.booming.data.local.room.PlaylistWithSongs;
import com.velmelio.booming.data.model.Genre;
import com.velmelio.booming.data.model.ReleaseYear;

import java.io.File;
import java.util.ArrayList;

import coil3.UriKt;
import coil3.map.Mapper;
import coil3.request.Options;
import kotlin.collections.CollectionsKt;
import okio.Path;

public final class MediaMapper implements Mapper {
    public final byte kind;

    public MediaMapper(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object map(Object obj, Options options) {
        switch (this.kind) {
            case 0:
                return UriKt.toUri(((Uri) obj).toString());
            case 1: {
                ArtistItem artistItem = (ArtistItem) obj;
                artistItem.getClass();
                options.getClass();
                long id = artistItem.id;
                String name = artistItem.getName();
                // An artist's cover uses the album art of its first album; with no albums, the id
                // of Album.EMPTY is appended instead, so a Uri is still built.
                Album album = (Album) CollectionsKt.firstOrNull(artistItem.albums);
                long albumId = (album == null ? Album.EMPTY : album).id;
                Uri albumArtBase = Uri.parse("content://media/external/audio/albumart");
                Uri albumArtUri = ContentUris.withAppendedId(albumArtBase, albumId);
                return new ArtistCover(id, name, albumArtUri, artistItem.isAlbumArtist);
            }
            case 2:
                return UriKt.Uri("file", null, ((File) obj).getPath(), null, null, Path.DIRECTORY_SEPARATOR);
            case 3:
                Genre genre = (Genre) obj;
                genre.getClass();
                options.getClass();
                // Genre covers use type 1 and release-year covers type 2, each carrying its id or
                // year and its song count.
                return new GroupCover(genre.id, 1, genre.songCount);
            case 4:
                return UriKt.Uri("file", null, ((Path) obj).toString(), null, null, Path.DIRECTORY_SEPARATOR);
            case 5: {
                PlaylistWithSongs playlistWithSongs = (PlaylistWithSongs) obj;
                playlistWithSongs.getClass();
                options.getClass();
                PlaylistEntity playlistEntity = playlistWithSongs.playlistEntity;
                // The songs are copied into a new ArrayList, so the cover does not hold the
                // entity's own list.
                ArrayList songs = new ArrayList(playlistWithSongs.songs);
                return new PlaylistCover(playlistEntity, songs);
            }
            case 6: {
                int resId = ((Number) obj).intValue();
                Context context = options.getContext();
                try {
                    if (context.getResources().getResourceEntryName(resId) == null) {
                        return null;
                    }
                } catch (Resources.NotFoundException e) {
                    return null;
                }
                return UriKt.toUri("android.resource://" + options.getContext().getPackageName() + '/' + resId);
            }
            case 7:
                return UriKt.toUri((String) obj);
            default:
                ReleaseYear releaseYear = (ReleaseYear) obj;
                releaseYear.getClass();
                options.getClass();
                return new GroupCover(releaseYear.year, 2, releaseYear.songs.size());
        }
    }
}
