/*
 * Room data access for playlists, with every method running its SQL through performSuspending.
 * Writes run on a writable connection inside a transaction. Single-statement reads run read-only
 * outside one, and the reads that also load songs run read-only inside one. Playlist rows are read
 * by PlaylistColumns and song rows by readSongEntities. readPlaylistsWithSongs builds a playlist
 * with its songs: it collects the ids, calls loadSongs, and then pairs each row with its list.
 * Inserts and updates go through PlaylistInsertTask, which is handed this DAO and uses its public
 * adapters, while deletes use playlistDeleteAdapter directly. Every prepared statement is closed
 * in a finally block.
 */
package com.velmelio.booming.`data`.local.room

import androidx.collection.LongSparseArray
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.room.util.recursiveFetchLongSparseArray
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import dao.PlaylistDao
import kotlin.reflect.KClass
import unnamed.PlaylistInsertTask

public class PlaylistDaoImpl(
  __db: RoomDatabase,
) : PlaylistDao {
  private val __db: RoomDatabase = __db

  /**
   * Public so that PlaylistInsertTask, which receives this DAO, can bind and run the insert
   * through it.
   */
  @JvmField
  public val playlistInsertAdapter: PlaylistInsertAdapter = PlaylistInsertAdapter()

  // Rewrites name, cover and description of the row with the entity's id.
  @JvmField
  public val playlistDeleteOrUpdateAdapter: EntityDeleteOrUpdateAdapter<PlaylistEntity> = object : EntityDeleteOrUpdateAdapter<PlaylistEntity>() {
    // The id is bound both as the new playlist_id and in the WHERE clause, so the key never
    // changes. An id with no row updates nothing, and OR ABORT backs out only this statement on a
    // constraint clash.
    protected override fun createQuery(): String =
        "UPDATE OR ABORT `PlaylistEntity` SET `playlist_id` = ?,`playlist_name` = ?,`custom_cover_uri` = ?,`description` = ? WHERE `playlist_id` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: PlaylistEntity) {
      statement.bindLong(1, entity.id)
      statement.bindText(2, entity.name)
      bindNullableText(statement, 3, entity.customCoverUri)
      bindNullableText(statement, 4, entity.description)
      statement.bindLong(5, entity.id)
    }
  }

  @JvmField
  public val playlistDeleteAdapter: EntityDeleteOrUpdateAdapter<PlaylistEntity> = object : EntityDeleteOrUpdateAdapter<PlaylistEntity>() {
    // Only the id is bound, so the entity's name, cover and description play no part in the
    // delete.
    protected override fun createQuery(): String = "DELETE FROM `PlaylistEntity` WHERE `playlist_id` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: PlaylistEntity) {
      statement.bindLong(1, entity.id)
    }
  }

  // PlaylistInsertTask's case 0 inserts the row and returns its id, -1 when nothing was inserted.
  public override suspend fun insertPlaylist(playlistEntity: PlaylistEntity): Long =
      performSuspending(__db, false, true, PlaylistInsertTask(this, playlistEntity, 0)) as Long

  // Its other case hands the entity to playlistDeleteOrUpdateAdapter, the update of the row.
  public override suspend fun updatePlaylist(playlistEntity: PlaylistEntity) {
    // The same writable, in-transaction setting as the insert; the task's return value is not used
    // here.
    performSuspending(__db, false, true, PlaylistInsertTask(this, playlistEntity, 1))
  }

  /**
   * handleMultiple runs the delete once for each entity inside one transaction, so an empty list
   * changes nothing and an id with no row deletes nothing without raising.
   */
  public override suspend fun deletePlaylists(playlistEntities: List<PlaylistEntity>): Unit =
      performSuspending(__db, false, true) { _connection ->
    playlistDeleteAdapter.handleMultiple(_connection, playlistEntities)
    Unit
  }

  public override suspend fun playlist(playlistName: String): List<PlaylistEntity> {
    // Names are not declared unique, so every playlist sharing this name is returned, in no stated
    // order; no match gives an empty list.
    val _sql = "SELECT * FROM PlaylistEntity WHERE playlist_name = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _statement = _connection.prepare(_sql)
      try {
        _statement.bindText(1, playlistName)
        val _result = ArrayList<PlaylistEntity>()
        val _columns = PlaylistColumns(_statement)
        while (_statement.step()) {
          _result.add(_columns.read(_statement))
        }
        _result
      } finally {
        _statement.close()
      }
    }
  }

  public override suspend fun checkPlaylistExists(playlistId: Long): Boolean? {
    val _sql = "SELECT EXISTS(SELECT * FROM PlaylistEntity WHERE playlist_id = ?)"
    return performSuspending(__db, true, false) { _connection ->
      val _statement = _connection.prepare(_sql)
      try {
        _statement.bindLong(1, playlistId)
        // SELECT EXISTS yields one row holding 0 or 1, so 1 maps to true and 0 to false; null
        // comes back only when no row or a NULL value is read.
        if (_statement.step() && !_statement.isNull(0)) _statement.getLong(0).toInt() != 0 else null
      } finally {
        _statement.close()
      }
    }
  }

  public override suspend fun playlistsWithSongs(): List<PlaylistWithSongs> {
    val _sql = "SELECT * FROM PlaylistEntity"
    // Read-only but inside a transaction, so the two passes over the playlist rows and the song
    // query in loadSongs all see the same data.
    return performSuspending(__db, true, true) { _connection ->
      val _statement = _connection.prepare(_sql)
      try {
        readPlaylistsWithSongs(_connection, _statement)
      } finally {
        _statement.close()
      }
    }
  }

  public override suspend fun searchPlaylists(searchQuery: String): List<PlaylistWithSongs> {
    // searchQuery is bound as it is, so any % or _ wildcards must already be in it; without them
    // LIKE matches the whole name, ignoring case for ASCII letters.
    val _sql = "SELECT * FROM PlaylistEntity WHERE playlist_name LIKE ?"
    return performSuspending(__db, true, true) { _connection ->
      val _statement = _connection.prepare(_sql)
      try {
        _statement.bindText(1, searchQuery)
        readPlaylistsWithSongs(_connection, _statement)
      } finally {
        _statement.close()
      }
    }
  }

  public override suspend fun playlistSongs(playlistName: String): List<SongEntity> {
    // The inner query takes the id of the first playlist with this name (LIMIT 1), and the cross
    // join keeps the songs owned by that playlist. When no playlist has the name, the join is
    // empty and so is the list. There is no ORDER BY, so song order is whatever SQLite yields. The
    // outer select names every SongEntity column so that readSongEntities finds each one.
    val _sql = "SELECT `song_key`, `playlist_creator_id`, `id`, `data`, `title`, `track_number`, `year`, `size`, `duration`, `date_added`, `date_modified`, `album_id`, `album_name`, `artist_id`, `artist_name`, `album_artist`, `genre_name` FROM (\n    SELECT * FROM SongEntity,\n    (SELECT playlist_id FROM PlaylistEntity WHERE playlist_name = ? LIMIT 1) AS playlist\n    WHERE playlist_creator_id = playlist.playlist_id)"
    return performSuspending(__db, true, false) { _connection ->
      val _statement = _connection.prepare(_sql)
      try {
        _statement.bindText(1, playlistName)
        readSongEntities(_statement)
      } finally {
        _statement.close()
      }
    }
  }

  /**
   * Two passes over the playlist rows: the first collects the ids, loadSongs fills their song
   * lists, and the second builds each PlaylistWithSongs.
   */
  private fun readPlaylistsWithSongs(connection: SQLiteConnection, statement: SQLiteStatement): List<PlaylistWithSongs> {
    val _columns = PlaylistColumns(statement)
    val _songsById = LongSparseArray<MutableList<SongEntity>>()
    // Playlist ids come from the primary key, and the containsKey check keeps exactly one list per
    // id in any case.
    while (statement.step()) {
      val _playlistId = statement.getLong(_columns.id)
      if (!_songsById.containsKey(_playlistId)) {
        _songsById.put(_playlistId, ArrayList())
      }
    }
    // reset rewinds the statement to before its first row and keeps its bound values, so the LIKE
    // pattern from searchPlaylists still applies on the second pass.
    statement.reset()
    loadSongs(connection, _songsById)
    val _result = ArrayList<PlaylistWithSongs>()
    while (statement.step()) {
      val _entity = _columns.read(statement)
      // Every id seen in the first pass got a list, and the caller's transaction keeps the rows
      // unchanged between passes, so checkNotNull finds one; a playlist with no songs keeps its
      // empty list.
      val _songs = checkNotNull(_songsById.get(_entity.id))
      _result.add(PlaylistWithSongs(_entity, _songs))
    }
    return _result
  }

  /**
   * Fills each list in the map with the SongEntity rows of that playlist id, in batches small
   * enough for SQLite's bind-parameter limit.
   */
  public fun loadSongs(connection: SQLiteConnection, songsById: LongSparseArray<MutableList<SongEntity>>) {
    // With no playlist ids there is nothing to fetch, and an IN clause with no placeholders is
    // never built.
    if (songsById.isEmpty()) {
      return
    }
    // Above 999 ids, recursiveFetchLongSparseArray splits the map into smaller batches and calls
    // loadSongs back on each one.
    if (songsById.size() > 999) {
      recursiveFetchLongSparseArray(songsById, true) { _batch -> loadSongs(connection, _batch) }
      return
    }
    // For ids 4, 7 and 9 this builds IN (?,?,?) and binds 4, 7 and 9 to positions 1 to 3; keyAt
    // walks LongSparseArray keys in ascending order.
    val _sql = "SELECT * FROM `SongEntity` WHERE `playlist_creator_id` IN (" +
        (0 until songsById.size()).joinToString(",") { "?" } + ")"
    val _statement = connection.prepare(_sql)
    try {
      for (i in 0 until songsById.size()) {
        _statement.bindLong(i + 1, songsById.keyAt(i))
      }
      for (song in readSongEntities(_statement)) {
        // Each song joins the list of its playlistCreatorId. The IN filter means every returned id
        // is a key, and ?.add would skip one that is not.
        songsById.get(song.playlistCreatorId)?.add(song)
      }
    } finally {
      _statement.close()
    }
  }

  /**
   * The insert of one playlist row. PlaylistInsertTask binds the entity itself and then reads the
   * new row id, so the binding is open to it through bindEntity.
   */
  public class PlaylistInsertAdapter : EntityInsertAdapter<PlaylistEntity>() {
    // nullif turns a playlist id of 0 into null so the database assigns a new id.
    protected override fun createQuery(): String =
        "INSERT OR ABORT INTO `PlaylistEntity` (`playlist_id`,`playlist_name`,`custom_cover_uri`,`description`) VALUES (nullif(?, 0),?,?,?)"

    /**
     * Positions 1 to 4 follow the column list of createQuery; a null cover or description is bound
     * as SQL NULL through bindNullableText.
     */
    protected override fun bind(statement: SQLiteStatement, entity: PlaylistEntity) {
      statement.bindLong(1, entity.id)
      statement.bindText(2, entity.name)
      bindNullableText(statement, 3, entity.customCoverUri)
      bindNullableText(statement, 4, entity.description)
    }

    public fun bindEntity(statement: SQLiteStatement, entity: PlaylistEntity) {
      bind(statement, entity)
    }
  }

  public companion object {
    /**
     * Empty because every column is a long or a text value that SQLite stores directly, so no type
     * converter is needed.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}

/** Column positions of a PlaylistEntity query, looked up by name once. */
private class PlaylistColumns(statement: SQLiteStatement) {
  /**
   * getColumnIndexOrThrow throws when the query lacks a column, so only queries that return all
   * four PlaylistEntity columns can use this class.
   */
  val id: Int = getColumnIndexOrThrow(statement, "playlist_id")
  val name: Int = getColumnIndexOrThrow(statement, "playlist_name")
  val cover: Int = getColumnIndexOrThrow(statement, "custom_cover_uri")
  val description: Int = getColumnIndexOrThrow(statement, "description")

  /**
   * name is read as non-null text, while cover and description turn SQL NULL into null.
   */
  fun read(statement: SQLiteStatement): PlaylistEntity = PlaylistEntity(
      statement.getLong(id),
      statement.getText(name),
      if (statement.isNull(cover)) null else statement.getText(cover),
      if (statement.isNull(description)) null else statement.getText(description))
}

/**
 * Used for the nullable text columns: a null value binds SQL NULL instead of text.
 */
internal fun bindNullableText(statement: SQLiteStatement, index: Int, value: String?) {
  if (value == null) statement.bindNull(index) else statement.bindText(index, value)
}
