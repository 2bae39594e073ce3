/*
 * Room DAO for playlist rows and their songs. It inserts, updates and deletes playlists, finds
 * them by name or id, and loads them with their songs. Songs belong to a playlist when their
 * playlist_creator_id equals its playlist_id.
 */
package dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.velmelio.booming.data.local.room.PlaylistEntity
import com.velmelio.booming.data.local.room.PlaylistWithSongs
import com.velmelio.booming.data.local.room.SongEntity

@Dao
interface PlaylistDao {
    /**
     * Returns the new row's id.
     */
    @Insert
    suspend fun insertPlaylist(playlistEntity: PlaylistEntity): Long

    @Update
    suspend fun updatePlaylist(playlistEntity: PlaylistEntity)

    @Delete
    suspend fun deletePlaylists(playlistEntities: List<PlaylistEntity>)

    /**
     * The name must match exactly, and names are not unique here, so several rows can come back.
     */
    @Query("SELECT * FROM PlaylistEntity WHERE playlist_name = :playlistName")
    suspend fun playlist(playlistName: String): List<PlaylistEntity>

    /**
     * EXISTS gives 0 or 1, which Room reads as false or true.
     */
    @Query("SELECT EXISTS(SELECT * FROM PlaylistEntity WHERE playlist_id = :playlistId)")
    suspend fun checkPlaylistExists(playlistId: Long): Boolean?

    @Transaction
    @Query("SELECT * FROM PlaylistEntity")
    suspend fun playlistsWithSongs(): List<PlaylistWithSongs>

    /**
     * The caller adds any % or _ wildcards itself; without them only the whole name matches,
     * ignoring the case of ASCII letters.
     */
    @Transaction
    @Query("SELECT * FROM PlaylistEntity WHERE playlist_name LIKE :searchQuery")
    suspend fun searchPlaylists(searchQuery: String): List<PlaylistWithSongs>

    /**
     * When several playlists share the name, LIMIT 1 picks one of them; when none has it, the list
     * is empty.
     */
    @Query("SELECT * FROM SongEntity, (SELECT playlist_id FROM PlaylistEntity WHERE playlist_name = :playlistName LIMIT 1) AS playlist WHERE playlist_creator_id = playlist.playlist_id")
    suspend fun playlistSongs(playlistName: String): List<SongEntity>
}
