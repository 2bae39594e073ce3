/*
 * Turns library songs and browse-tree nodes into Media3 MediaItems for a media-library client.
 * Songs become playable items whose uri is the MediaStore audio row of their own id, with artwork
 * from artworkUri. Tree nodes carry only an id, a title, a subtitle and a picture, and are
 * browsable but not playable. toSongs maps stored playlist rows back into Song values. artworkUri
 * is the one place that builds cover uris here, and it gives a cover only for an album id that
 * parses as a number.
 */
package unnamed

import android.content.ContentUris
import android.net.Uri
import android.provider.MediaStore
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import com.velmelio.booming.data.local.room.SongEntity
import com.velmelio.booming.data.model.Song

/** Where MediaStore serves each album's cover. */
private val ALBUM_ART: Uri = Uri.parse("content://media/external/audio/albumart")

/**
 * A playable item for the song: its MediaStore content uri, and the tags a browsing client shows.
 * [mediaId] defaults to the plain song id; browsed lists pass their path-style id.
 */
fun Song.toMediaItem(mediaId: String = id.toString()): MediaItem {
    // Artwork is always requested as the album's cover, built from albumId, so every song shows
    // its album's picture.
    val metadata = MediaMetadata.Builder()
        .setTitle(title)
        .setArtist(artistName)
        .setAlbumTitle(albumName)
        .setAlbumArtist(albumArtistName)
        .setGenre(genreName)
        .setTrackNumber(trackNumber)
        .setRecordingYear(year)
        .setDurationMs(duration)
        .setArtworkUri(artworkUri("album", albumId.toString(), null))
        .setIsBrowsable(false)
        .setIsPlayable(true)
        .setMediaType(MediaMetadata.MEDIA_TYPE_MUSIC)
        .build()
    // The uri comes from the song's own id, not from mediaId, so a path-style id such as
    // "ALBUMS:3:12" still plays MediaStore row 12. For example, id 12 gives EXTERNAL_CONTENT_URI
    // with 12 appended.
    return MediaItem.Builder()
        .setMediaId(mediaId)
        .setUri(ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id))
        .setMimeType(mimeType)
        .setMediaMetadata(metadata)
        .build()
}

/** A playlist's stored rows as library songs; the rows keep no mime type or favourite flag. */
fun List<SongEntity>.toSongs(): List<Song> = map { entity ->
    Song(
        entity.id, entity.title, entity.data, entity.trackNumber, entity.year, entity.size, entity.duration,
        entity.dateAdded, entity.dateModified, entity.albumId, entity.albumName, entity.artistId,
        entity.artistName, entity.albumArtist, entity.genreName, null, false
    )
}

/**
 * A browsable, not playable node of the library tree; [mediaType] is one of MediaMetadata's
 * MEDIA_TYPE_ codes (20 a mixed folder, 21 albums, 10 an album, ...).
 */
fun buildMediaItem(
    mediaType: Int,
    mediaId: String,
    title: String,
    subtitle: String? = null,
    artworkUri: Uri? = null
): MediaItem {
    // No uri is set, so the item only names a node through its mediaId and carries nothing to
    // play.
    val metadata = MediaMetadata.Builder()
        .setTitle(title)
        .setSubtitle(subtitle)
        .setArtworkUri(artworkUri)
        .setIsBrowsable(true)
        .setIsPlayable(false)
        .setMediaType(mediaType)
        .build()
    return MediaItem.Builder()
        .setMediaId(mediaId)
        .setMediaMetadata(metadata)
        .build()
}

/**
 * The picture of a library entry of [kind] ("album", "artist", "genre", ...). MediaStore holds
 * covers for albums only; the other kinds get [fallback].
 */
fun artworkUri(kind: String, id: String, fallback: Uri?): Uri? {
    if (kind == "album") {
        // An id that is not a whole number, such as "x3", gets fallback. The id "3" gives
        // ALBUM_ART with 3 appended.
        val albumId = id.toLongOrNull() ?: return fallback
        return ContentUris.withAppendedId(ALBUM_ART, albumId)
    }
    // Every kind other than "album" returns fallback as given, even when it is null.
    return fallback
}
