/*
 * Runs the block inside withTransaction with the database passed in. The block's result is
 * returned, and an exception from it rolls the transaction back and propagates.
 */
package unnamed

import androidx.room.withTransaction
import com.velmelio.booming.database.BoomingDatabase

/** Runs a group of database steps as one Room transaction, so a failed step leaves no half change. */
class RoomTransactionRunner(private val database: BoomingDatabase) {
    suspend fun <R> run(block: suspend (BoomingDatabase) -> R): R = database.withTransaction { block(database) }
}
