package com.velmelio.booming.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import dao.HistoryDao
import dao.InclExclDao
import dao.PlayCountDao
import dao.PlaylistDao
import dao.SongDao
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class BoomingDatabase_Impl : BoomingDatabase() {
  /**
   * Each DAO is built lazily on first access and then reused, so repeated getter calls on this
   * database return the same instance.
   */
  private val _songDao: Lazy<SongDao> = lazy {
    SongDaoImpl(this)
  }

  private val _historyDao: Lazy<HistoryDao> = lazy {
    HistoryDaoImpl(this)
  }

  private val _playlistDao: Lazy<PlaylistDao> = lazy {
    PlaylistDaoImpl(this)
  }

  private val _playCountDao: Lazy<PlayCountDao> = lazy {
    PlayCountDaoImpl(this)
  }

  private val _inclExclDao: Lazy<InclExclDao> = lazy {
    InclExclDaoImpl(this)
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // Version 1 with the schema's identity hash and legacy hash; createAllTables, onValidateSchema
    // and the table lists further down all describe the same six tables and must change together
    // when an entity changes.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(1,
        "38522078e66a2767cbcb80cf380e8710", "84e263ffadfcdde79c96d7b92ce68881") {
      public override fun createAllTables(connection: SQLiteConnection) {
        connection.execSQL("CREATE TABLE IF NOT EXISTS `PlaylistEntity` (`playlist_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `playlist_name` TEXT NOT NULL)")
        // song_key is the autoincrement row key; id is not unique here by itself, since the same
        // id may appear under several playlist_creator_id values.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `SongEntity` (`song_key` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `playlist_creator_id` INTEGER NOT NULL, `id` INTEGER NOT NULL, `data` TEXT NOT NULL, `title` TEXT NOT NULL, `track_number` INTEGER NOT NULL, `year` INTEGER NOT NULL, `size` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `date_added` INTEGER NOT NULL, `date_modified` INTEGER NOT NULL, `album_id` INTEGER NOT NULL, `album_name` TEXT NOT NULL, `artist_id` INTEGER NOT NULL, `artist_name` TEXT NOT NULL, `album_artist` TEXT, `genre_name` TEXT)")
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_SongEntity_playlist_creator_id_id` ON `SongEntity` (`playlist_creator_id`, `id`)")
        // HistoryEntity and PlayCountEntity are keyed on the song id with no autoincrement, so
        // writing the same id again hits the primary key constraint rather than adding a new row.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `HistoryEntity` (`id` INTEGER NOT NULL, `data` TEXT NOT NULL, `title` TEXT NOT NULL, `track_number` INTEGER NOT NULL, `year` INTEGER NOT NULL, `size` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `date_added` INTEGER NOT NULL, `date_modified` INTEGER NOT NULL, `album_id` INTEGER NOT NULL, `album_name` TEXT NOT NULL, `artist_id` INTEGER NOT NULL, `artist_name` TEXT NOT NULL, `album_artist_name` TEXT, `genre_name` TEXT, `time_played` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `PlayCountEntity` (`id` INTEGER NOT NULL, `data` TEXT NOT NULL, `title` TEXT NOT NULL, `track_number` INTEGER NOT NULL, `year` INTEGER NOT NULL, `size` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `date_added` INTEGER NOT NULL, `date_modified` INTEGER NOT NULL, `album_id` INTEGER NOT NULL, `album_name` TEXT NOT NULL, `artist_id` INTEGER NOT NULL, `artist_name` TEXT NOT NULL, `album_artist_name` TEXT, `genre_name` TEXT, `time_played` INTEGER NOT NULL, `play_count` INTEGER NOT NULL, `skip_count` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // Rows are keyed by path, so each path holds only one type value at a time.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `InclExclEntity` (`path` TEXT NOT NULL, `type` INTEGER NOT NULL, PRIMARY KEY(`path`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `LyricsEntity` (`id` INTEGER NOT NULL, `song_title` TEXT NOT NULL, `song_artist` TEXT NOT NULL, `synced_lyrics` TEXT NOT NULL, `auto_download` INTEGER NOT NULL, `user_cleared` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_LyricsEntity_song_title_song_artist` ON `LyricsEntity` (`song_title`, `song_artist`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // The hash written here must equal the identity hash passed to RoomOpenDelegate above; on
        // open Room compares the stored row against it, so editing one string without the other
        // makes every existing database fail the identity check.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '38522078e66a2767cbcb80cf380e8710')")
      }

      // Only the entity tables are dropped; room_master_table stays and is rewritten by
      // createAllTables when the tables are created again.
      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `PlaylistEntity`")
        connection.execSQL("DROP TABLE IF EXISTS `SongEntity`")
        connection.execSQL("DROP TABLE IF EXISTS `HistoryEntity`")
        connection.execSQL("DROP TABLE IF EXISTS `PlayCountEntity`")
        connection.execSQL("DROP TABLE IF EXISTS `InclExclEntity`")
        connection.execSQL("DROP TABLE IF EXISTS `LyricsEntity`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      // The invalidation tracker is set up on every open, not only on first creation, because it
      // needs the live connection to observe table changes.
      public override fun onOpen(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection): Unit {
      }

      // Runs after migrations to remove FTS synchronisation triggers; no shadow tables are
      // registered below, so this step changes nothing for the current schema.
      public override fun onPostMigrate(connection: SQLiteConnection): Unit {
        dropFtsSyncTriggers(connection)
      }

      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _columnsPlaylistEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // A primaryKeyPosition of 1 marks the single key column and 0 marks every other column;
        // for a composite key the positions would run 1, 2 and so on.
        _columnsPlaylistEntity.put("playlist_id", TableInfo.Column("playlist_id", "INTEGER", true,
            1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaylistEntity.put("playlist_name", TableInfo.Column("playlist_name", "TEXT", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPlaylistEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesPlaylistEntity: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoPlaylistEntity: TableInfo = TableInfo("PlaylistEntity", _columnsPlaylistEntity,
            _foreignKeysPlaylistEntity, _indicesPlaylistEntity)
        val _existingPlaylistEntity: TableInfo = read(connection, "PlaylistEntity")
        if (!_infoPlaylistEntity.equals(_existingPlaylistEntity)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |PlaylistEntity(com.velmelio.booming.database.PlaylistEntity).
              | Expected:
              |""".trimMargin() + _infoPlaylistEntity + """
              |
              | Found:
              |""".trimMargin() + _existingPlaylistEntity)
        }
        val _columnsSongEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsSongEntity.put("song_key", TableInfo.Column("song_key", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSongEntity.put("playlist_creator_id", TableInfo.Column("playlist_creator_id",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSongEntity.put("id", TableInfo.Column("id", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSongEntity.put("data", TableInfo.Column("data", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSongEntity.put("title", TableInfo.Column("title", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSongEntity.put("track_number", TableInfo.Column("track_number", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSongEntity.put("year", TableInfo.Column("year", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSongEntity.put("size", TableInfo.Column("size", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSongEntity.put("duration", TableInfo.Column("duration", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSongEntity.put("date_added", TableInfo.Column("date_added", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSongEntity.put("date_modified", TableInfo.Column("date_modified", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSongEntity.put("album_id", TableInfo.Column("album_id", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSongEntity.put("album_name", TableInfo.Column("album_name", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSongEntity.put("artist_id", TableInfo.Column("artist_id", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSongEntity.put("artist_name", TableInfo.Column("artist_name", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        // SongEntity calls this column album_artist, while HistoryEntity and PlayCountEntity call
        // it album_artist_name; the expected column names have to match each table's CREATE
        // statement exactly.
        _columnsSongEntity.put("album_artist", TableInfo.Column("album_artist", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSongEntity.put("genre_name", TableInfo.Column("genre_name", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSongEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesSongEntity: MutableSet<TableInfo.Index> = mutableSetOf()
        // This must match the unique index created on (playlist_creator_id, id), including its
        // name, uniqueness and column order, or validation rejects the table; that index allows
        // the same song id only once per playlist.
        _indicesSongEntity.add(TableInfo.Index("index_SongEntity_playlist_creator_id_id", true,
            listOf("playlist_creator_id", "id"), listOf("ASC", "ASC")))
        val _infoSongEntity: TableInfo = TableInfo("SongEntity", _columnsSongEntity,
            _foreignKeysSongEntity, _indicesSongEntity)
        val _existingSongEntity: TableInfo = read(connection, "SongEntity")
        if (!_infoSongEntity.equals(_existingSongEntity)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |SongEntity(com.velmelio.booming.database.SongEntity).
              | Expected:
              |""".trimMargin() + _infoSongEntity + """
              |
              | Found:
              |""".trimMargin() + _existingSongEntity)
        }
        val _columnsHistoryEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsHistoryEntity.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsHistoryEntity.put("data", TableInfo.Column("data", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsHistoryEntity.put("title", TableInfo.Column("title", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsHistoryEntity.put("track_number", TableInfo.Column("track_number", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsHistoryEntity.put("year", TableInfo.Column("year", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsHistoryEntity.put("size", TableInfo.Column("size", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsHistoryEntity.put("duration", TableInfo.Column("duration", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsHistoryEntity.put("date_added", TableInfo.Column("date_added", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsHistoryEntity.put("date_modified", TableInfo.Column("date_modified", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsHistoryEntity.put("album_id", TableInfo.Column("album_id", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsHistoryEntity.put("album_name", TableInfo.Column("album_name", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsHistoryEntity.put("artist_id", TableInfo.Column("artist_id", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsHistoryEntity.put("artist_name", TableInfo.Column("artist_name", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsHistoryEntity.put("album_artist_name", TableInfo.Column("album_artist_name", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsHistoryEntity.put("genre_name", TableInfo.Column("genre_name", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsHistoryEntity.put("time_played", TableInfo.Column("time_played", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysHistoryEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesHistoryEntity: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoHistoryEntity: TableInfo = TableInfo("HistoryEntity", _columnsHistoryEntity,
            _foreignKeysHistoryEntity, _indicesHistoryEntity)
        val _existingHistoryEntity: TableInfo = read(connection, "HistoryEntity")
        if (!_infoHistoryEntity.equals(_existingHistoryEntity)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |HistoryEntity(com.velmelio.booming.database.HistoryEntity).
              | Expected:
              |""".trimMargin() + _infoHistoryEntity + """
              |
              | Found:
              |""".trimMargin() + _existingHistoryEntity)
        }
        val _columnsPlayCountEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsPlayCountEntity.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPlayCountEntity.put("data", TableInfo.Column("data", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPlayCountEntity.put("title", TableInfo.Column("title", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPlayCountEntity.put("track_number", TableInfo.Column("track_number", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlayCountEntity.put("year", TableInfo.Column("year", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPlayCountEntity.put("size", TableInfo.Column("size", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPlayCountEntity.put("duration", TableInfo.Column("duration", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlayCountEntity.put("date_added", TableInfo.Column("date_added", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlayCountEntity.put("date_modified", TableInfo.Column("date_modified", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlayCountEntity.put("album_id", TableInfo.Column("album_id", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlayCountEntity.put("album_name", TableInfo.Column("album_name", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlayCountEntity.put("artist_id", TableInfo.Column("artist_id", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlayCountEntity.put("artist_name", TableInfo.Column("artist_name", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlayCountEntity.put("album_artist_name", TableInfo.Column("album_artist_name",
            "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlayCountEntity.put("genre_name", TableInfo.Column("genre_name", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlayCountEntity.put("time_played", TableInfo.Column("time_played", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlayCountEntity.put("play_count", TableInfo.Column("play_count", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlayCountEntity.put("skip_count", TableInfo.Column("skip_count", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPlayCountEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesPlayCountEntity: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoPlayCountEntity: TableInfo = TableInfo("PlayCountEntity", _columnsPlayCountEntity,
            _foreignKeysPlayCountEntity, _indicesPlayCountEntity)
        val _existingPlayCountEntity: TableInfo = read(connection, "PlayCountEntity")
        if (!_infoPlayCountEntity.equals(_existingPlayCountEntity)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |PlayCountEntity(com.velmelio.booming.database.PlayCountEntity).
              | Expected:
              |""".trimMargin() + _infoPlayCountEntity + """
              |
              | Found:
              |""".trimMargin() + _existingPlayCountEntity)
        }
        val _columnsInclExclEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsInclExclEntity.put("path", TableInfo.Column("path", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsInclExclEntity.put("type", TableInfo.Column("type", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysInclExclEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesInclExclEntity: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoInclExclEntity: TableInfo = TableInfo("InclExclEntity", _columnsInclExclEntity,
            _foreignKeysInclExclEntity, _indicesInclExclEntity)
        val _existingInclExclEntity: TableInfo = read(connection, "InclExclEntity")
        if (!_infoInclExclEntity.equals(_existingInclExclEntity)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |InclExclEntity(com.velmelio.booming.database.InclExclEntity).
              | Expected:
              |""".trimMargin() + _infoInclExclEntity + """
              |
              | Found:
              |""".trimMargin() + _existingInclExclEntity)
        }
        val _columnsLyricsEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsLyricsEntity.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLyricsEntity.put("song_title", TableInfo.Column("song_title", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLyricsEntity.put("song_artist", TableInfo.Column("song_artist", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLyricsEntity.put("synced_lyrics", TableInfo.Column("synced_lyrics", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLyricsEntity.put("auto_download", TableInfo.Column("auto_download", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLyricsEntity.put("user_cleared", TableInfo.Column("user_cleared", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysLyricsEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesLyricsEntity: MutableSet<TableInfo.Index> = mutableSetOf()
        // Mirrors the unique index on (song_title, song_artist), so a second lyrics row for the
        // same title and artist pair is refused by SQLite.
        _indicesLyricsEntity.add(TableInfo.Index("index_LyricsEntity_song_title_song_artist", true,
            listOf("song_title", "song_artist"), listOf("ASC", "ASC")))
        val _infoLyricsEntity: TableInfo = TableInfo("LyricsEntity", _columnsLyricsEntity,
            _foreignKeysLyricsEntity, _indicesLyricsEntity)
        val _existingLyricsEntity: TableInfo = read(connection, "LyricsEntity")
        if (!_infoLyricsEntity.equals(_existingLyricsEntity)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |LyricsEntity(com.velmelio.booming.database.LyricsEntity).
              | Expected:
              |""".trimMargin() + _infoLyricsEntity + """
              |
              | Found:
              |""".trimMargin() + _existingLyricsEntity)
        }
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  /**
   * The empty shadow-table and view maps match a schema without FTS tables or views; the table
   * names passed here must be the same six that are created above, so observers get change
   * notifications for every one of them.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "PlaylistEntity", "SongEntity",
        "HistoryEntity", "PlayCountEntity", "InclExclEntity", "LyricsEntity")
  }

  /**
   * Passing false tells performClear that no table uses foreign keys, so the clear runs without
   * deferring foreign key checks.
   */
  public override fun clearAllTables() {
    super.performClear(false, "PlaylistEntity", "SongEntity", "HistoryEntity", "PlayCountEntity",
        "InclExclEntity", "LyricsEntity")
  }

  /**
   * Maps each DAO interface to the converter classes its implementation requires, so Room can
   * check they were supplied when the database was built; LyricsEntity has no DAO and no entry
   * here.
   */
  protected override fun getRequiredTypeConverters():
      Map<KClass<out Any>, List<KClass<out Any>>> {
    val _typeConvertersMap: MutableMap<KClass<out Any>, List<KClass<out Any>>> = mutableMapOf()
    _typeConvertersMap.put(SongDao::class, SongDaoImpl.getRequiredConverters())
    _typeConvertersMap.put(HistoryDao::class, HistoryDaoImpl.getRequiredConverters())
    _typeConvertersMap.put(PlaylistDao::class, PlaylistDaoImpl.getRequiredConverters())
    _typeConvertersMap.put(PlayCountDao::class, PlayCountDaoImpl.getRequiredConverters())
    _typeConvertersMap.put(InclExclDao::class, InclExclDaoImpl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * An empty set and empty list, since a version 1 schema has no auto-migrations to carry out.
   */
  public override fun getRequiredAutoMigrationSpecs(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override
      fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Calling this forces the lazy and builds SongDaoImpl the first time; Kotlin's default lazy mode
   * is synchronized, so concurrent callers still get a single instance.
   */
  public override fun getSongDao(): SongDao = _songDao.value

  public override fun getHistoryDao(): HistoryDao = _historyDao.value

  public override fun getPlaylistDao(): PlaylistDao = _playlistDao.value

  public override fun getPlayCountDao(): PlayCountDao = _playCountDao.value

  public override fun getInclExclDao(): InclExclDao = _inclExclDao.value
}
