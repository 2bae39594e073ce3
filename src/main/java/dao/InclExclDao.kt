/*
 * Room access to the included and excluded folder paths, kept in one table and told apart by type.
 */
package dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import com.velmelio.booming.data.local.room.InclExclEntity

/**
 * The folders the library keeps to (type [WHITELIST]) or leaves out (type [BLACKLIST]), as the
 * paths dialog's "type" argument and its clear message tell them apart.
 */
@Dao
interface InclExclDao {
    /**
     * Upsert: a row whose key already exists is updated rather than added twice.
     */
    @Upsert
    suspend fun insertPath(inclExclEntity: InclExclEntity)

    /**
     * Deletes the path whatever its type.
     */
    @Query("DELETE FROM InclExclEntity WHERE path = :path")
    suspend fun deletePath(path: String)

    @Query("DELETE FROM InclExclEntity WHERE type = :type")
    suspend fun clearPaths(type: Int)

    @Query("SELECT * FROM InclExclEntity WHERE type = :type")
    suspend fun paths(type: Int): List<InclExclEntity>

    companion object {
        const val WHITELIST = 0
        const val BLACKLIST = 1
    }
}
