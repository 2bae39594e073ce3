/*
 * Serves three jobs through one invoke, switching on caseId and giving the same four fields a
 * different meaning in each. In cases 0 and 1 the argument is a database connection. A statement
 * is prepared from query, id is bound first and then each list element in order, and the statement
 * is closed whatever happens. Case 2 takes one ByteBuffer per call and keeps a running total in a
 * shared LongRef, so repeated calls stop at the byte limit.
 */
package unnamed

import androidx.sqlite.SQLiteConnection as SupportDb
import com.velmelio.booming.data.local.room.SongEntity
import java.io.Serializable
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.channels.WritableByteChannel
import kotlin.jvm.internal.Ref

/**
 * Depending on [caseId], reads songs with a bound query, runs a bound statement,
 * or writes a buffer to a channel without going past a byte limit.
 */
class SongQueryTask : Function1<Any?, Any?> {
    val caseId: Byte
    /**
     * First bound parameter in cases 0 and 1; the total byte limit in case 2.
     */
    val id: Long
    /**
     * SQL text in cases 0 and 1; the LongRef byte counter in case 2.
     */
    val query: Serializable
    /**
     * List of numeric ids in cases 0 and 1; the WritableByteChannel in case 2.
     */
    val list: Any?

    constructor(limit: Long, written: Ref.LongRef, channel: WritableByteChannel) {
        // The caller's LongRef is updated in place, so it holds the total written across all
        // buffers passed to this instance.
        caseId = 2
        id = limit
        query = written
        list = channel
    }

    constructor(query: String, id: Long, list: List<*>, caseId: Byte) {
        // Callers pass 0 to read rows or 1 to run the statement, and any other value selects the
        // channel branch.
        this.caseId = caseId
        this.query = query
        this.id = id
        this.list = list
    }

    override fun invoke(p: Any?): Any? {
        return when (caseId) {
            0.toByte() -> {
                val db = p as SupportDb
                val statement = db.prepare(query as String)
                val songs = try {
                    // Indices start at 1: id takes 1 and the list elements follow. For example,
                    // list [7, 9] binds 7 at 2 and 9 at 3, so the SQL needs 1 + list.size
                    // placeholders.
                    var index = 1
                    statement.bindLong(index++, id)
                    (list as List<Number>).forEach { songId ->
                        statement.bindLong(index++, songId.toLong())
                    }
                    // Indexes are looked up by name once before the row loop, so the column order
                    // in the SQL does not matter.
                    val songKeyColumn = StatementColumns.columnIndex(statement, "song_key")
                    val creatorIdColumn = StatementColumns.columnIndex(statement, "playlist_creator_id")
                    val idColumn = StatementColumns.columnIndex(statement, "id")
                    val dataColumn = StatementColumns.columnIndex(statement, "data")
                    val titleColumn = StatementColumns.columnIndex(statement, "title")
                    val trackNumberColumn = StatementColumns.columnIndex(statement, "track_number")
                    val yearColumn = StatementColumns.columnIndex(statement, "year")
                    val sizeColumn = StatementColumns.columnIndex(statement, "size")
                    val durationColumn = StatementColumns.columnIndex(statement, "duration")
                    val dateAddedColumn = StatementColumns.columnIndex(statement, "date_added")
                    val dateModifiedColumn = StatementColumns.columnIndex(statement, "date_modified")
                    val albumIdColumn = StatementColumns.columnIndex(statement, "album_id")
                    val albumNameColumn = StatementColumns.columnIndex(statement, "album_name")
                    val artistIdColumn = StatementColumns.columnIndex(statement, "artist_id")
                    val artistNameColumn = StatementColumns.columnIndex(statement, "artist_name")
                    val albumArtistColumn = StatementColumns.columnIndex(statement, "album_artist")
                    val genreNameColumn = StatementColumns.columnIndex(statement, "genre_name")
                    val entities = ArrayList<SongEntity>()
                    // An empty result leaves the list empty.
                    while (statement.step()) {
                        val songKey = statement.getLong(songKeyColumn)
                        val creatorId = statement.getLong(creatorIdColumn)
                        val songId = statement.getLong(idColumn)
                        val data = statement.getText(dataColumn)
                        val title = statement.getText(titleColumn)
                        val trackNumber = statement.getLong(trackNumberColumn).toInt()
                        val year = statement.getLong(yearColumn).toInt()
                        val size = statement.getLong(sizeColumn)
                        val duration = statement.getLong(durationColumn)
                        val dateAdded = statement.getLong(dateAddedColumn)
                        val dateModified = statement.getLong(dateModifiedColumn)
                        val albumId = statement.getLong(albumIdColumn)
                        val albumName = statement.getText(albumNameColumn)
                        val artistId = statement.getLong(artistIdColumn)
                        val artistName = statement.getText(artistNameColumn)
                        // Only album_artist and genre_name are checked for NULL and kept as null.
                        // The other columns are read directly.
                        val albumArtist =
                            if (statement.isNull(albumArtistColumn)) null else statement.getText(albumArtistColumn)
                        val genreName =
                            if (statement.isNull(genreNameColumn)) null else statement.getText(genreNameColumn)
                        entities.add(
                            SongEntity(
                                songKey, creatorId, songId, data, title, trackNumber, year, size, duration,
                                dateAdded, dateModified, albumId, albumName, artistId, artistName,
                                albumArtist, genreName
                            )
                        )
                    }
                    entities
                } finally {
                    statement.close()
                }
                songs
            }

            1.toByte() -> {
                val db = p as SupportDb
                val statement = db.prepare(query as String)
                try {
                    var index = 1
                    statement.bindLong(index++, id)
                    (list as List<Number>).forEach { songId ->
                        statement.bindLong(index++, songId.toLong())
                    }
                    // One step runs the statement. No rows are read and the step's return value is
                    // ignored.
                    statement.step()
                } finally {
                    statement.close()
                }
                Unit
            }

            else -> {
                val written = query as Ref.LongRef
                val channel = list as WritableByteChannel
                val buffer = p as ByteBuffer
                // Example: limit 100, written 90 and a buffer holding 25 bytes give remainingBytes
                // 10. That is below 25, so only 10 bytes are sent.
                val remainingBytes = id - written.element
                if (remainingBytes < buffer.remaining()) {
                    val limit = buffer.limit()
                    (buffer as Buffer).limit(buffer.position() + remainingBytes.toInt())
                    // write may send fewer bytes than remain, so it loops until the cut region is
                    // empty.
                    while (buffer.hasRemaining()) {
                        channel.write(buffer)
                    }
                    (buffer as Buffer).limit(limit)
                    written.element += remainingBytes
                } else {
                    // The whole buffer fits, so the total adds up what each write call reports.
                    var total = 0L
                    while (buffer.hasRemaining()) {
                        total += channel.write(buffer).toLong()
                    }
                    written.element += total
                }
                Unit
            }
        }
    }
}
