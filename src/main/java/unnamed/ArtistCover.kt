package unnamed

import android.net.Uri

/** What Coil loads for an artist (MediaMapper kind 1): its picture, else its first album's art. */
data class ArtistCover(val id: Long, val name: String, val albumArtUri: Uri, val isAlbumArtist: Boolean)
