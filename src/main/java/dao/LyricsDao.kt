/*
 * Room storage of lyrics per song id, with single and bulk inserts that replace on clash.
 */
package dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.velmelio.booming.data.local.room.LyricsEntity

@Dao
interface LyricsDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertLyrics(lyricsEntity: LyricsEntity)

    /**
     * The list goes in as one transaction, and each clash replaces the stored row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertLyrics(lyricsEntities: List<LyricsEntity>)

    /**
     * Null when the song has no stored lyrics.
     */
    @Query("SELECT * FROM LyricsEntity WHERE id = :songId")
    suspend fun lyrics(songId: Long): LyricsEntity?

    @Query("DELETE FROM LyricsEntity")
    suspend fun clearLyrics()

    @Query("SELECT * FROM LyricsEntity")
    suspend fun allLyrics(): List<LyricsEntity>
}
