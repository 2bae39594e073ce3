/*
 * Reads a playlist's stored song rows through SongDao and maps each one into a Song. Because the
 * rows carry no mime type or favourite flag, those become null and false.
 */
package unnamed

import com.velmelio.booming.data.local.room.SongEntity
import com.velmelio.booming.data.model.Song
import dao.SongDao

/** The songs of the user's playlists, as the database stores them. */
class PlaylistRepository(private val songDao: SongDao) {

    /** The playlist's songs in the order they were added. */
    suspend fun playlistSongs(playlistId: Long): List<Song> = songDao.songsFromPlaylist(playlistId).map { it.toSong() }

    private fun SongEntity.toSong() = Song(
        id, title, data, trackNumber, year, size, duration, dateAdded, dateModified, albumId, albumName,
        artistId, artistName, albumArtist, genreName, null, false
    )
}
