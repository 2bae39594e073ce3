/*
 * Carries the two kinds of play info rows through a backup. Each kind puts itself back into its
 * own table, so restoreBackup calls restoreInto without checking the type. The SerialName values
 * are stored in every backup to tell the kinds apart, so renaming one stops older backups from
 * decoding.
 */
package com.velmelio.booming.data.local.backup

import com.velmelio.booming.database.BoomingDatabase
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One row of the play info as it is backed up: a song's play and skip counts, or its place in the
 * history. Each kind has its own subclass, so a restored row goes back to the table it came from.
 */
@Serializable
sealed class PlayInfoBackup {
    abstract val song: SongBackup
    abstract val timePlayed: Long

    /**
     * Called inside restoreBackup's play info transaction; each row is rebuilt from its song as
     * the entity of the table it came from.
     */
    abstract suspend fun restoreInto(database: BoomingDatabase)

    @Serializable
    @SerialName("play_count")
    class PlayCount(
        override val song: SongBackup,
        override val timePlayed: Long,
        val playCount: Int,
        val skipCount: Int
    ) : PlayInfoBackup() {
        override suspend fun restoreInto(database: BoomingDatabase) {
            database.playCountDao.upsertSongInPlayCount(song.toPlayCountEntity(timePlayed, playCount, skipCount))
        }
    }

    @Serializable
    @SerialName("history")
    class History(override val song: SongBackup, override val timePlayed: Long) : PlayInfoBackup() {
        override suspend fun restoreInto(database: BoomingDatabase) {
            database.historyDao.insertSongInHistory(song.toHistoryEntity(timePlayed))
        }
    }
}
