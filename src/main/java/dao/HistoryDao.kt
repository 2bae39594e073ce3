/*
 * Room access to play history rows keyed by song id, read back newest first and picked for
 * trimming oldest first, both by time_played.
 */
package dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.velmelio.booming.data.local.room.HistoryEntity

/**
 * For oldestHistoryIds, a cutoff of 5000 and a limit of 10 give the ids of at most 10 rows played
 * before 5000, oldest first. Rows played at exactly 5000 fall in neither cutoff query.
 */
@Dao
interface HistoryDao {
    /**
     * An entry that clashes with an existing row replaces it instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSongInHistory(historyEntity: HistoryEntity)

    @Query("DELETE FROM HistoryEntity WHERE id = :songId")
    suspend fun deleteSongInHistory(songId: Long)

    @Query("DELETE FROM HistoryEntity")
    suspend fun clearHistory()

    /** A cutoff of 0 returns the whole history, newest first. */
    @Query("SELECT * FROM HistoryEntity WHERE (:cutoff = 0 OR time_played > :cutoff) ORDER BY time_played DESC LIMIT 100")
    suspend fun historySongs(cutoff: Long): List<HistoryEntity>

    /** Ids of the oldest entries played before the cutoff (all entries for 0), oldest first. */
    @Query("SELECT id FROM HistoryEntity WHERE (:cutoff = 0 OR time_played < :cutoff) ORDER BY time_played ASC LIMIT :limit")
    suspend fun oldestHistoryIds(cutoff: Long, limit: Int): List<Long>

    /** The whole history, unlike historySongs, which stops at 100 rows. */
    @Query("SELECT * FROM HistoryEntity")
    suspend fun allHistory(): List<HistoryEntity>
}
