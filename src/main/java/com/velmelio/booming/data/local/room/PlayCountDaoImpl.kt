/*
 * Tracks per-song play and skip counts in a Room table that also repeats the song's metadata.
 * upsertSongInPlayCount writes a full row through an insert-or-update pair that shares one binding
 * helper. findSongExistInPlayCount loads a single song, while topPlayedSongs and playCountSongs
 * read many. No count is changed in SQL here: the caller passes the whole entity with its new
 * counts, and the upsert stores it as given.
 */
package com.velmelio.booming.`data`.local.room

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import dao.PlayCountDao
import kotlin.reflect.KClass

public class PlayCountDaoImpl(
  __db: RoomDatabase,
) : PlayCountDao {
  private val __db: RoomDatabase = __db

  // Upsert tries the insert first and falls back to the update when the id is already stored.
  @JvmField
  public val upsertAdapter: EntityUpsertAdapter<PlayCountEntity> = EntityUpsertAdapter(
      object : EntityInsertAdapter<PlayCountEntity>() {
        // Positions 1 to 18 follow this column list, which bindPlayCount fills in the same order.
        protected override fun createQuery(): String =
            "INSERT INTO `PlayCountEntity` (`id`,`data`,`title`,`track_number`,`year`,`size`,`duration`,`date_added`,`date_modified`,`album_id`,`album_name`,`artist_id`,`artist_name`,`album_artist_name`,`genre_name`,`time_played`,`play_count`,`skip_count`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

        protected override fun bind(statement: SQLiteStatement, entity: PlayCountEntity) {
          bindPlayCount(statement, entity)
        }
      },
      object : EntityDeleteOrUpdateAdapter<PlayCountEntity>() {
        // SET lists the eighteen columns in the same order as the insert, so bindPlayCount can
        // fill both statements; WHERE id takes position 19.
        protected override fun createQuery(): String =
            "UPDATE `PlayCountEntity` SET `id` = ?,`data` = ?,`title` = ?,`track_number` = ?,`year` = ?,`size` = ?,`duration` = ?,`date_added` = ?,`date_modified` = ?,`album_id` = ?,`album_name` = ?,`artist_id` = ?,`artist_name` = ?,`album_artist_name` = ?,`genre_name` = ?,`time_played` = ?,`play_count` = ?,`skip_count` = ? WHERE `id` = ?"

        protected override fun bind(statement: SQLiteStatement, entity: PlayCountEntity) {
          bindPlayCount(statement, entity)
          // Binding id again at 19 targets the existing row, while SET id writes back the same
          // value.
          statement.bindLong(19, entity.id)
        }
      })

  /**
   * Stores the entity as given, so the row ends with exactly its counts. With play_count 3 stored,
   * passing playCount 4 gives 4, and passing 1 gives 1.
   */
  public override suspend fun upsertSongInPlayCount(playCountEntity: PlayCountEntity): Unit =
      performSuspending(__db, false, true) { _connection ->
    upsertAdapter.upsert(_connection, playCountEntity)
  }

  /**
   * Returns the song's row or null; LIMIT 1 caps the result at one row, and id, being the primary
   * key, matches at most one anyway.
   */
  public override suspend fun findSongExistInPlayCount(songId: Long): PlayCountEntity? {
    val _sql = "SELECT * FROM PlayCountEntity WHERE id =? LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      val _statement = _connection.prepare(_sql)
      try {
        _statement.bindLong(1, songId)
        // Indexes are resolved before the single step; album_artist_name and genre_name read back
        // as null when NULL.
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
        val playCountIndex = getColumnIndexOrThrow(_statement, "play_count")
        val skipCountIndex = getColumnIndexOrThrow(_statement, "skip_count")
        // A false step means no row for songId, which yields null.
        if (_statement.step()) {
          PlayCountEntity(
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
              _statement.getLong(timePlayedIndex),
              _statement.getLong(playCountIndex).toInt(),
              _statement.getLong(skipCountIndex).toInt())
        } else {
          null
        }
      } finally {
        _statement.close()
      }
    }
  }

  /**
   * Only songs played at least once are returned, highest play_count first, at most 100; songs
   * with equal counts come in no set order.
   */
  public override suspend fun topPlayedSongs(): List<PlayCountEntity> {
    val _sql = "SELECT * FROM PlayCountEntity WHERE play_count > 0 ORDER BY play_count DESC LIMIT 100"
    return performSuspending(__db, true, false) { _connection ->
      val _statement = _connection.prepare(_sql)
      try {
        val _result = ArrayList<PlayCountEntity>()
        // Each column index is looked up by name for every row, so a missing column throws on the
        // first row, while an empty result does no lookups at all.
        while (_statement.step()) {
          _result.add(PlayCountEntity(
              _statement.getLong(getColumnIndexOrThrow(_statement, "id")),
              _statement.getText(getColumnIndexOrThrow(_statement, "data")),
              _statement.getText(getColumnIndexOrThrow(_statement, "title")),
              _statement.getLong(getColumnIndexOrThrow(_statement, "track_number")).toInt(),
              _statement.getLong(getColumnIndexOrThrow(_statement, "year")).toInt(),
              _statement.getLong(getColumnIndexOrThrow(_statement, "size")),
              _statement.getLong(getColumnIndexOrThrow(_statement, "duration")),
              _statement.getLong(getColumnIndexOrThrow(_statement, "date_added")),
              _statement.getLong(getColumnIndexOrThrow(_statement, "date_modified")),
              _statement.getLong(getColumnIndexOrThrow(_statement, "album_id")),
              _statement.getText(getColumnIndexOrThrow(_statement, "album_name")),
              _statement.getLong(getColumnIndexOrThrow(_statement, "artist_id")),
              _statement.getText(getColumnIndexOrThrow(_statement, "artist_name")),
              nullableText(_statement, getColumnIndexOrThrow(_statement, "album_artist_name")),
              nullableText(_statement, getColumnIndexOrThrow(_statement, "genre_name")),
              _statement.getLong(getColumnIndexOrThrow(_statement, "time_played")),
              _statement.getLong(getColumnIndexOrThrow(_statement, "play_count")).toInt(),
              _statement.getLong(getColumnIndexOrThrow(_statement, "skip_count")).toInt()))
        }
        // The list is empty when no song has a positive play_count.
        _result
      } finally {
        _statement.close()
      }
    }
  }

  /**
   * Removes the row for songId; an unknown id deletes nothing.
   */
  public override suspend fun deleteSongInPlayCount(songId: Long) {
    val _sql = "DELETE FROM PlayCountEntity WHERE id = ?"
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

  /**
   * Reads every row in no set order, with every index resolved before the first step.
   */
  public override suspend fun playCountSongs(): List<PlayCountEntity> {
    val _sql = "SELECT * FROM PlayCountEntity"
    return performSuspending(__db, true, false) { _connection ->
      val _statement = _connection.prepare(_sql)
      try {
        val _columns = SongColumns(_statement)
        val playCountIndex = getColumnIndexOrThrow(_statement, "play_count")
        // play_count and skip_count are read through their own indexes rather than through
        // _columns.
        val skipCountIndex = getColumnIndexOrThrow(_statement, "skip_count")
        val _result = ArrayList<PlayCountEntity>()
        while (_statement.step()) {
          _result.add(PlayCountEntity(
              _statement.getLong(_columns.id), _statement.getText(_columns.data), _statement.getText(_columns.title),
              _statement.getLong(_columns.trackNumber).toInt(), _statement.getLong(_columns.year).toInt(),
              _statement.getLong(_columns.size), _statement.getLong(_columns.duration),
              _statement.getLong(_columns.dateAdded), _statement.getLong(_columns.dateModified),
              _statement.getLong(_columns.albumId), _statement.getText(_columns.albumName),
              _statement.getLong(_columns.artistId), _statement.getText(_columns.artistName),
              _columns.albumArtistName(_statement), _columns.genreName(_statement),
              _statement.getLong(_columns.timePlayed),
              _statement.getLong(playCountIndex).toInt(), _statement.getLong(skipCountIndex).toInt()))
        }
        _result
      } finally {
        _statement.close()
      }
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}

/**
 * Binds all eighteen columns for both the insert and the update, each position matching their
 * column lists, so reordering here means changing both statements. Int fields are widened to long,
 * and the two nullable names go through bindNullableText.
 */
private fun bindPlayCount(statement: SQLiteStatement, entity: PlayCountEntity) {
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
  // play_count and skip_count take the last two positions, 17 and 18, leaving 19 free for the
  // update's WHERE id.
  statement.bindLong(17, entity.playCount.toLong())
  statement.bindLong(18, entity.skipCount.toLong())
}

/**
 * Turns SQL NULL into Kotlin null and otherwise returns the column's text; topPlayedSongs uses it
 * for the two nullable names.
 */
private fun nullableText(statement: SQLiteStatement, index: Int): String? =
    if (statement.isNull(index)) null else statement.getText(index)
