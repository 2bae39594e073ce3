/*
 * Aggregates play-count rows for a list of songs. Plays and skips are summed, the latest play time
 * is taken as the maximum, and one history entry is made per song in list order.
 */
package unnamed

import com.velmelio.booming.data.local.room.PlayCountEntity
import com.velmelio.booming.data.model.Song

/**
 * How often the songs of an album or artist were played and skipped, when last, and each song's
 * own count and last time, in the songs' order.
 */
class PlayInfoData(
    @JvmField val playCount: Int,
    @JvmField val skipCount: Int,
    @JvmField val lastPlayed: Long,
    @JvmField val history: List<PlayHistoryEntry>
) {
    class PlayHistoryEntry(@JvmField val title: String, @JvmField val count: Int, @JvmField val timestamp: Long)

    companion object {
        /** Songs that were never played have no row in [counts]: a count of 0 and no time. */
        @JvmStatic
        fun of(songs: List<Song>, counts: Map<Long, PlayCountEntity>): PlayInfoData {
            // There is one lookup per song, kept in song order, so rows[index] lines up with
            // songs[index] below. A song listed twice is counted twice.
            val rows = songs.map { counts[it.id] }
            return PlayInfoData(
                rows.sumOf { it?.playCount ?: 0 },
                rows.sumOf { it?.skipCount ?: 0 },
                rows.maxOfOrNull { it?.timePlayed ?: 0L } ?: 0L,
                songs.mapIndexed { index, song ->
                    PlayHistoryEntry(song.title, rows[index]?.playCount ?: 0, rows[index]?.timePlayed ?: 0L)
                }
            )
        }
    }
}
