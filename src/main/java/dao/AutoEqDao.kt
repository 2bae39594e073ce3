/*
 * Room queries over the stored AutoEq rows.
 */
package dao

import androidx.room.Dao
import androidx.room.Query
import unnamed.AutoEqEntity

/**
 * In search, a query of "HD" ranks a label "HD" 0 and a label "HD 600" 1. A match found only in
 * model_name or source ranks 2, and ties go by label. LIKE ignores ASCII case, while = does not.
 */
@Dao
interface AutoEqDao {
    // Ranks an exact label first, then a label prefix, then the other matches.
    @Query("SELECT * FROM AutoEqEntity WHERE model_name LIKE '%' || :query || '%' OR label LIKE '%' || :query || '%' OR source LIKE '%' || :query || '%' ORDER BY CASE WHEN label = :query THEN 0 WHEN label LIKE :query || '%' THEN 1 ELSE 2 END, label ASC LIMIT :limit")
    suspend fun search(query: String, limit: Int): List<AutoEqEntity>

    /** The synced listing takes the place of the one kept before, in one transaction. */
    suspend fun replaceAll(entities: List<AutoEqEntity>)

    @Query("SELECT COUNT(*) FROM AutoEqEntity")
    suspend fun count(): Int
}
