/*
 * Room DAO for the songs stored in playlists, keyed by playlist id (playlist_creator_id) and song
 * id: adding, listing, checking and removing them.
 */
package dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.velmelio.booming.data.local.room.SongEntity

@Dao
interface SongDao {
    // The unique index on (playlist_creator_id, id) makes a song already in the playlist abort the insert.
    @Insert
    suspend fun insertSongsToPlaylist(songEntities: List<SongEntity>)

    /**
     * Songs come back in ascending song_key order.
     */
    @Query("SELECT * FROM SongEntity WHERE playlist_creator_id = :playlistId ORDER BY song_key asc")
    suspend fun songsFromPlaylist(playlistId: Long): List<SongEntity>

    /**
     * Null when the song is not in that playlist.
     */
    @Query("SELECT * FROM SongEntity WHERE playlist_creator_id = :playlistId AND id = :songId LIMIT 1")
    suspend fun songInPlaylist(playlistId: Long, songId: Long): SongEntity?

    @Query("SELECT EXISTS(SELECT * FROM SongEntity WHERE id = :songId AND playlist_creator_id = :playlistId)")
    suspend fun isSongExistsInPlaylist(songId: Long, playlistId: Long): Boolean

    /**
     * Ids that are not in the playlist are passed over.
     */
    @Query("DELETE FROM SongEntity WHERE playlist_creator_id = :playlistId AND id IN (:songIds)")
    suspend fun deleteSongsFromPlaylist(playlistId: Long, songIds: List<Long>)
}
