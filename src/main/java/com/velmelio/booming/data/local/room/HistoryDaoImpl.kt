/*
 * Keeps a play history table in Room, one row per song id holding the song's metadata and the time
 * it was last played. insertSongInHistory writes through the replacing insert adapter, so
 * replaying a song rewrites its row instead of adding another. historySongs reads the newest rows
 * after a cutoff. oldestHistoryIds returns ids from the other end, and those ids can be handed to
 * deleteSongInHistory. Writes run in a transaction and reads run read-only.
 */
package com.velmelio.booming.`data`.local.room

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import dao.HistoryDao
import kotlin.reflect.KClass

public class HistoryDaoImpl(
  __db: RoomDatabase,
) : HistoryDao {
  private val __db: RoomDatabase = __db

  /**
   * Binding order follows the column list in createQuery; positions 14 and 15 are the only
   * nullable ones and go through bindNullableText.
   */
  @JvmField
  public val insertAdapter: EntityInsertAdapter<HistoryEntity> = object : EntityInsertAdapter<HistoryEntity>() {
    // OR REPLACE means that when id is already stored, SQLite deletes that row and inserts this
    // one. A song written at time_played 100 and again at 250 ends as one row with 250.
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `HistoryEntity` (`id`,`data`,`title`,`track_number`,`year`,`size`,`duration`,`date_added`,`date_modified`,`album_id`,`album_name`,`artist_id`,`artist_name`,`album_artist_name`,`genre_name`,`time_played`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: HistoryEntity) {
      statement.bindLong(1, entity.id)
      statement.bindText(2, entity.data)
      statement.bindText(3, entity.title)
      statement.bindLong(4, entity.trackNumber.toLong())
      statement.bindLong(5, entity.year.toLong())
      statement.bindLong(6, entity.size)
      statement.bindLong(7, entity.duration)
      statement.bindLong(8, entity.dateAdded)
      statement.bindLong(9, entity.dateModified)
      statement.bindLong(10, entity.albumId)
      statement.bindText(11, entity.albumName)
      statement.bindLong(12, entity.artistId)
      statement.bindText(13, entity.artistName)
      bindNullableText(statement, 14, entity.albumArtistName)
      bindNullableText(statement, 15, entity.genreName)
      statement.bindLong(16, entity.timePlayed)
    }
  }

  public override suspend fun insertSongInHistory(historyEntity: HistoryEntity): Unit =
      performSuspending(__db, false, true) { _connection ->
    insertAdapter.insert(_connection, historyEntity)
  }

  /**
   * A song id with no row deletes nothing and raises no error.
   */
  public override suspend fun deleteSongInHistory(songId: Long) {
    val _sql = "DELETE FROM HistoryEntity WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _statement = _connection.prepare(_sql)
      try {
        _statement.bindLong(1, songId)
        _statement.step()
      } finally {
        _statement.close()
      }
      Unit
    }
  }

  public override suspend fun clearHistory() {
    val _sql = "DELETE FROM HistoryEntity"
    return performSuspending(__db, false, true) { _connection ->
      val _statement = _connection.prepare(_sql)
      try {
        _statement.step()
      } finally {
        _statement.close()
      }
      Unit
    }
  }

  /**
   * A cutoff of 0 turns the filter off. Any other value keeps only rows played strictly after it,
   * so cutoff 1000 drops a row at 1000 and keeps one at 1001. Rows come newest first, at most 100.
   */
  public override suspend fun historySongs(cutoff: Long): List<HistoryEntity> {
    val _sql = "\n    SELECT * FROM HistoryEntity\n    WHERE (? = 0 OR time_played > ?)\n    ORDER BY time_played DESC\n    LIMIT 100"
    return performSuspending(__db, true, false) { _connection ->
      val _statement = _connection.prepare(_sql)
      try {
        // Both placeholders take the same cutoff: the first tests for 0, the second is the bound.
        _statement.bindLong(1, cutoff)
        _statement.bindLong(2, cutoff)
        // Indexes are resolved once before stepping, and each lookup throws if the column is
        // missing from the result.
        val idIndex = getColumnIndexOrThrow(_statement, "id")
        val dataIndex = getColumnIndexOrThrow(_statement, "data")
        val titleIndex = getColumnIndexOrThrow(_statement, "title")
        val trackNumberIndex = getColumnIndexOrThrow(_statement, "track_number")
        val yearIndex = getColumnIndexOrThrow(_statement, "year")
        val sizeIndex = getColumnIndexOrThrow(_statement, "size")
        val durationIndex = getColumnIndexOrThrow(_statement, "duration")
        val dateAddedIndex = getColumnIndexOrThrow(_statement, "date_added")
        val dateModifiedIndex = getColumnIndexOrThrow(_statement, "date_modified")
        val albumIdIndex = getColumnIndexOrThrow(_statement, "album_id")
        val albumNameIndex = getColumnIndexOrThrow(_statement, "album_name")
        val artistIdIndex = getColumnIndexOrThrow(_statement, "artist_id")
        val artistNameIndex = getColumnIndexOrThrow(_statement, "artist_name")
        val albumArtistNameIndex = getColumnIndexOrThrow(_statement, "album_artist_name")
        val genreNameIndex = getColumnIndexOrThrow(_statement, "genre_name")
        val timePlayedIndex = getColumnIndexOrThrow(_statement, "time_played")
        val _result = ArrayList<HistoryEntity>()
        while (_statement.step()) {
          // Only album_artist_name and genre_name come back as null; every other text column goes
          // straight through getText, and track_number and year are read as longs and narrowed to
          // Int.
          _result.add(HistoryEntity(
              _statement.getLong(idIndex),
              _statement.getText(dataIndex),
              _statement.getText(titleIndex),
              _statement.getLong(trackNumberIndex).toInt(),
              _statement.getLong(yearIndex).toInt(),
              _statement.getLong(sizeIndex),
              _statement.getLong(durationIndex),
              _statement.getLong(dateAddedIndex),
              _statement.getLong(dateModifiedIndex),
              _statement.getLong(albumIdIndex),
              _statement.getText(albumNameIndex),
              _statement.getLong(artistIdIndex),
              _statement.getText(artistNameIndex),
              if (_statement.isNull(albumArtistNameIndex)) null else _statement.getText(albumArtistNameIndex),
              if (_statement.isNull(genreNameIndex)) null else _statement.getText(genreNameIndex),
              _statement.getLong(timePlayedIndex)))
        }
        _result
      } finally {
        _statement.close()
      }
    }
  }

  /**
   * Mirrors historySongs at the old end. Cutoff 0 selects every row; otherwise only rows played
   * strictly before cutoff are taken, oldest first, up to limit. SQLite treats a negative limit as
   * no limit.
   */
  public override suspend fun oldestHistoryIds(cutoff: Long, limit: Int): List<Long> {
    val _sql = "\n    SELECT id FROM HistoryEntity\n    WHERE (? = 0 OR time_played < ?)\n    ORDER BY time_played ASC\n    LIMIT ?"
    return performSuspending(__db, true, false) { _connection ->
      val _statement = _connection.prepare(_sql)
      try {
        _statement.bindLong(1, cutoff)
        _statement.bindLong(2, cutoff)
        _statement.bindLong(3, limit.toLong())
        val _result = ArrayList<Long>()
        while (_statement.step()) {
          // Only id is selected, so it sits at column 0.
          _result.add(_statement.getLong(0))
        }
        _result
      } finally {
        _statement.close()
      }
    }
  }

  /**
   * With no ORDER BY, rows come in whatever order SQLite yields.
   */
  public override suspend fun allHistory(): List<HistoryEntity> {
    val _sql = "SELECT * FROM HistoryEntity"
    return performSuspending(__db, true, false) { _connection ->
      val _statement = _connection.prepare(_sql)
      try {
        // _columns supplies the column indexes used below, resolved before the first step.
        val _columns = SongColumns(_statement)
        val _result = ArrayList<HistoryEntity>()
        while (_statement.step()) {
          _result.add(HistoryEntity(
              _statement.getLong(_columns.id), _statement.getText(_columns.data), _statement.getText(_columns.title),
              _statement.getLong(_columns.trackNumber).toInt(), _statement.getLong(_columns.year).toInt(),
              _statement.getLong(_columns.size), _statement.getLong(_columns.duration),
              _statement.getLong(_columns.dateAdded), _statement.getLong(_columns.dateModified),
              _statement.getLong(_columns.albumId), _statement.getText(_columns.albumName),
              _statement.getLong(_columns.artistId), _statement.getText(_columns.artistName),
              _columns.albumArtistName(_statement), _columns.genreName(_statement),
              _statement.getLong(_columns.timePlayed)))
        }
        _result
      } finally {
        _statement.close()
      }
    }
  }

  /**
   * The list is empty because no type converters are required.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
