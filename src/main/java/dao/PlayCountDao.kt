package dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import com.velmelio.booming.data.local.room.PlayCountEntity

@Dao
interface PlayCountDao {
    @Upsert
    suspend fun upsertSongInPlayCount(playCountEntity: PlayCountEntity)

    @Query("SELECT * FROM PlayCountEntity WHERE id = :songId LIMIT 1")
    suspend fun findSongExistInPlayCount(songId: Long): PlayCountEntity?

    @Query("DELETE FROM PlayCountEntity WHERE id = :songId")
    suspend fun deleteSongInPlayCount(songId: Long)

    @Query("SELECT * FROM PlayCountEntity")
    suspend fun playCountSongs(): List<PlayCountEntity>
}
