/*
 * Room access to per-song play counts, looked up and deleted by song id and written through
 * upsert.
 */
package dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import com.velmelio.booming.data.local.room.PlayCountEntity

@Dao
interface PlayCountDao {
    @Upsert
    suspend fun upsertSongInPlayCount(playCountEntity: PlayCountEntity)

    /**
     * Null when the song has no play count row.
     */
    @Query("SELECT * FROM PlayCountEntity WHERE id = :songId LIMIT 1")
    suspend fun findSongExistInPlayCount(songId: Long): PlayCountEntity?

    /** The most played songs first, at most 100; songs never played to the end stay out. */
    @Query("SELECT * FROM PlayCountEntity WHERE play_count > 0 ORDER BY play_count DESC LIMIT 100")
    suspend fun topPlayedSongs(): List<PlayCountEntity>

    @Query("DELETE FROM PlayCountEntity WHERE id = :songId")
    suspend fun deleteSongInPlayCount(songId: Long)

    /**
     * Every row, zero counts included, unlike topPlayedSongs.
     */
    @Query("SELECT * FROM PlayCountEntity")
    suspend fun playCountSongs(): List<PlayCountEntity>
}
