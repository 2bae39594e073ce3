/*
 * Implements the abstract BoomingDatabase for Room. It declares an eight-table schema, checks an
 * opened database against that schema, and hands out one object per DAO type. When Room opens the
 * file it gets a delegate from createOpenDelegate. That delegate creates the tables on a fresh
 * database, validates them after migrations, and starts the invalidation tracker on open.
 * createInvalidationTracker and clearAllTables repeat the same table list, and each getter builds
 * its DAO on first use and reuses it afterwards.
 */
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
import com.velmelio.booming.data.local.room.HistoryDaoImpl
import com.velmelio.booming.data.local.room.InclExclDaoImpl
import com.velmelio.booming.data.local.room.LyricsDaoImpl
import com.velmelio.booming.data.local.room.AutoEqDaoImpl
import com.velmelio.booming.data.local.room.PlayCountDaoImpl
import com.velmelio.booming.data.local.room.PlaylistDaoImpl
import com.velmelio.booming.data.local.room.SongDaoImpl
import dao.AlbumDao
import dao.ArtistDao
import dao.GenreDao
import dao.HistoryDao
import dao.InclExclDao
import dao.LyricsDao
import dao.AutoEqDao
import dao.PlayCountDao
import dao.PlaylistDao
import dao.QueueDao
import dao.SongDao
import kotlin.reflect.KClass

/**
 * Seven DAOs get real implementations that take this database as their argument, and four get
 * empty anonymous objects near the end of the class. The suppression only silences unchecked-cast
 * and deprecation warnings inside the class body.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class BoomingDatabase_Impl : BoomingDatabase() {
  /**
   * Kotlin's lazy is synchronized by default, so two threads calling getSongDao for the first time
   * still build a single SongDaoImpl. The same holds for every Lazy field below, and no DAO object
   * exists until a caller asks for it.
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

  private val _lyricsDao: Lazy<LyricsDao> = lazy {
    LyricsDaoImpl(this)
  }

  /**
   * Read only by getAutoEqDao, which sits at the end of the class apart from the other Lazy-backed
   * getters.
   */
  private val _autoEqDao: Lazy<AutoEqDao> = lazy {
    AutoEqDaoImpl(this)
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // Version 7, the schema that BoomingDatabase's six migrations lead to, with its identity hash;
    // createAllTables, onValidateSchema and the table lists further down all describe the same
    // eight tables and must change together when an entity changes.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(7,
        "ec4e001bf8a758478fdc95bd95df111b", "ec4e001bf8a758478fdc95bd95df111b") {
      // Room calls this for a database that has no schema yet and after a destructive rebuild,
      // instead of running migrations. Every statement uses IF NOT EXISTS, so a table or index
      // that is already there is left alone rather than raising an error.
      public override fun createAllTables(connection: SQLiteConnection) {
        // AUTOINCREMENT makes SQLite issue playlist_id values above any ever used, so the ids of
        // deleted playlists are not handed out again. The cover and description columns accept
        // NULL.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `PlaylistEntity` (`playlist_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `playlist_name` TEXT NOT NULL, `custom_cover_uri` TEXT, `description` TEXT)")
        // song_key is the row key, while playlist_creator_id and id carry the pair checked by the
        // unique index below. The nullable column here is named album_artist, whereas
        // HistoryEntity and PlayCountEntity call theirs album_artist_name, so any query that
        // copies rows between these tables must map the name.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `SongEntity` (`song_key` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `playlist_creator_id` INTEGER NOT NULL, `id` INTEGER NOT NULL, `data` TEXT NOT NULL, `title` TEXT NOT NULL, `track_number` INTEGER NOT NULL, `year` INTEGER NOT NULL, `size` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `date_added` INTEGER NOT NULL, `date_modified` INTEGER NOT NULL, `album_id` INTEGER NOT NULL, `album_name` TEXT NOT NULL, `artist_id` INTEGER NOT NULL, `artist_name` TEXT NOT NULL, `album_artist` TEXT, `genre_name` TEXT)")
        // Allows a given id only once per playlist_creator_id. Inserting (3, 17) twice violates
        // the index, while (3, 17) and (4, 17) can both exist. The validator expects this exact
        // name, the unique flag and this column order.
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_SongEntity_playlist_creator_id_id` ON `SongEntity` (`playlist_creator_id`, `id`)")
        // Unlike SongEntity, the primary key is the id column itself with no AUTOINCREMENT, so the
        // table holds at most one row per id and the caller must supply the value.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `HistoryEntity` (`id` INTEGER NOT NULL, `data` TEXT NOT NULL, `title` TEXT NOT NULL, `track_number` INTEGER NOT NULL, `year` INTEGER NOT NULL, `size` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `date_added` INTEGER NOT NULL, `date_modified` INTEGER NOT NULL, `album_id` INTEGER NOT NULL, `album_name` TEXT NOT NULL, `artist_id` INTEGER NOT NULL, `artist_name` TEXT NOT NULL, `album_artist_name` TEXT, `genre_name` TEXT, `time_played` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // Holds the same sixteen columns as HistoryEntity in the same order, plus play_count and
        // skip_count. Both extra columns are NOT NULL, so every row must carry numbers for them.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `PlayCountEntity` (`id` INTEGER NOT NULL, `data` TEXT NOT NULL, `title` TEXT NOT NULL, `track_number` INTEGER NOT NULL, `year` INTEGER NOT NULL, `size` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `date_added` INTEGER NOT NULL, `date_modified` INTEGER NOT NULL, `album_id` INTEGER NOT NULL, `album_name` TEXT NOT NULL, `artist_id` INTEGER NOT NULL, `artist_name` TEXT NOT NULL, `album_artist_name` TEXT, `genre_name` TEXT, `time_played` INTEGER NOT NULL, `play_count` INTEGER NOT NULL, `skip_count` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // order is an SQL keyword, so the backticks are required here and in any query that names
        // this column. Unlike the integer ids elsewhere, this id is TEXT.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `QueueEntity` (`id` TEXT NOT NULL, `order` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // path alone is the primary key, so there is one row per path, and a second row with the
        // same path but another type collides with the existing one.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `InclExclEntity` (`path` TEXT NOT NULL, `type` INTEGER NOT NULL, PRIMARY KEY(`path`))")
        // lyrics and provider may be NULL but is_instrumental may not, so a row can mark a track
        // as instrumental while storing no lyric text.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `LyricsEntity` (`id` INTEGER NOT NULL, `lyrics` TEXT, `provider` TEXT, `is_instrumental` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // All six descriptive columns are NOT NULL text, and only id is generated by SQLite.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `AutoEqEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `label` TEXT NOT NULL, `source` TEXT NOT NULL, `rig` TEXT NOT NULL, `form` TEXT NOT NULL, `model_name` TEXT NOT NULL, `path` TEXT NOT NULL)")
        // The three indexes are not unique, so several rows may share a label, a source or a
        // model_name. The columns rig, form and path have no index.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_AutoEqEntity_label` ON `AutoEqEntity` (`label`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_AutoEqEntity_source` ON `AutoEqEntity` (`source`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_AutoEqEntity_model_name` ON `AutoEqEntity` (`model_name`)")
        // Room's bookkeeping table is created here alongside the entities, but it is absent from
        // dropAllTables, clearAllTables and the tracker list.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE on a fixed id keeps exactly one row. The stored hash must equal the
        // two strings given to RoomOpenDelegate above, because Room compares them when it opens
        // the file and refuses a mismatch.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ec4e001bf8a758478fdc95bd95df111b')")
      }

      // Drops the eight entity tables, and SQLite removes their indexes along with them.
      // room_master_table is kept, so the INSERT OR REPLACE in createAllTables rewrites the hash
      // when the tables are rebuilt.
      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `PlaylistEntity`")
        connection.execSQL("DROP TABLE IF EXISTS `SongEntity`")
        connection.execSQL("DROP TABLE IF EXISTS `HistoryEntity`")
        connection.execSQL("DROP TABLE IF EXISTS `PlayCountEntity`")
        connection.execSQL("DROP TABLE IF EXISTS `QueueEntity`")
        connection.execSQL("DROP TABLE IF EXISTS `InclExclEntity`")
        connection.execSQL("DROP TABLE IF EXISTS `LyricsEntity`")
        connection.execSQL("DROP TABLE IF EXISTS `AutoEqEntity`")
      }

      // Nothing extra happens on first creation, since all setup lives in createAllTables.
      public override fun onCreate(connection: SQLiteConnection) {
      }

      // Starts change tracking on the opened connection. Without this step, writes to the tables
      // listed in createInvalidationTracker would not reach observers.
      public override fun onOpen(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
      }

      // No work is needed before migrations run.
      public override fun onPreMigrate(connection: SQLiteConnection): Unit {
      }

      // After migrations, removes any triggers Room keeps for syncing FTS tables. The shadow-table
      // map given to the tracker is empty, so this schema declares no FTS table for such triggers
      // to serve.
      public override fun onPostMigrate(connection: SQLiteConnection): Unit {
        dropFtsSyncTriggers(connection)
      }

      // Compares each expected table with what read finds in the open database. Tables are checked
      // one at a time in the order of createAllTables, and the first mismatch returns false with
      // an Expected/Found message that Room reports when it fails the open. Only when all eight
      // tables match does the method return true.
      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _columnsPlaylistEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // Each Column gives the name, the declared type, whether it is NOT NULL, its position in
        // the primary key (1 for the first key column, 0 for none), and no default value. Map
        // equality ignores insertion order, so the order of these put calls does not matter.
        _columnsPlaylistEntity.put("playlist_id", TableInfo.Column("playlist_id", "INTEGER", true,
            1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaylistEntity.put("playlist_name", TableInfo.Column("playlist_name", "TEXT", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaylistEntity.put("custom_cover_uri", TableInfo.Column("custom_cover_uri", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaylistEntity.put("description", TableInfo.Column("description", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        // No foreign keys or indexes are expected for PlaylistEntity, which matches its CREATE
        // statement.
        val _foreignKeysPlaylistEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesPlaylistEntity: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoPlaylistEntity: TableInfo = TableInfo("PlaylistEntity", _columnsPlaylistEntity,
            _foreignKeysPlaylistEntity, _indicesPlaylistEntity)
        // read describes the table as it actually exists in the connection's database, for
        // comparison with the expected description built above.
        val _existingPlaylistEntity: TableInfo = read(connection, "PlaylistEntity")
        // A wrong type, nullability, key position or index on the database side makes the two
        // descriptions unequal, and validation stops here.
        if (!_infoPlaylistEntity.equals(_existingPlaylistEntity)) {
          // The message names the table and its entity class, then prints both descriptions so
          // that whoever writes the migration can see which column or index differs.
          return RoomOpenDelegate.ValidationResult(false, """
              |PlaylistEntity(com.velmelio.booming.data.local.room.PlaylistEntity).
              | Expected:
              |""".trimMargin() + _infoPlaylistEntity + """
              |
              | Found:
              |""".trimMargin() + _existingPlaylistEntity)
        }
        val _columnsSongEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // song_key is the sole primary key column at position 1. Here id is an ordinary NOT NULL
        // column, unlike the later tables where id is the key.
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
        _columnsSongEntity.put("album_artist", TableInfo.Column("album_artist", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSongEntity.put("genre_name", TableInfo.Column("genre_name", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSongEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesSongEntity: MutableSet<TableInfo.Index> = mutableSetOf()
        // The unique flag and the column list (playlist_creator_id, id) in this order must match
        // the CREATE UNIQUE INDEX statement. Swapping the columns or dropping UNIQUE on either
        // side fails validation.
        _indicesSongEntity.add(TableInfo.Index("index_SongEntity_playlist_creator_id_id", true,
            listOf("playlist_creator_id", "id"), listOf("ASC", "ASC")))
        val _infoSongEntity: TableInfo = TableInfo("SongEntity", _columnsSongEntity,
            _foreignKeysSongEntity, _indicesSongEntity)
        val _existingSongEntity: TableInfo = read(connection, "SongEntity")
        if (!_infoSongEntity.equals(_existingSongEntity)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |SongEntity(com.velmelio.booming.data.local.room.SongEntity).
              | Expected:
              |""".trimMargin() + _infoSongEntity + """
              |
              | Found:
              |""".trimMargin() + _existingSongEntity)
        }
        val _columnsHistoryEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // In this table id is the whole primary key, at position 1.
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
        // This column is album_artist_name, not the album_artist used by SongEntity, and it is
        // nullable like the genre column that follows.
        _columnsHistoryEntity.put("album_artist_name", TableInfo.Column("album_artist_name", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsHistoryEntity.put("genre_name", TableInfo.Column("genre_name", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        // time_played is NOT NULL, so every history row must carry a value for it.
        _columnsHistoryEntity.put("time_played", TableInfo.Column("time_played", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysHistoryEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesHistoryEntity: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoHistoryEntity: TableInfo = TableInfo("HistoryEntity", _columnsHistoryEntity,
            _foreignKeysHistoryEntity, _indicesHistoryEntity)
        val _existingHistoryEntity: TableInfo = read(connection, "HistoryEntity")
        if (!_infoHistoryEntity.equals(_existingHistoryEntity)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |HistoryEntity(com.velmelio.booming.data.local.room.HistoryEntity).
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
        // play_count and skip_count are the only columns PlayCountEntity has beyond
        // HistoryEntity's set, and both must be non-null.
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
              |PlayCountEntity(com.velmelio.booming.data.local.room.PlayCountEntity).
              | Expected:
              |""".trimMargin() + _infoPlayCountEntity + """
              |
              | Found:
              |""".trimMargin() + _existingPlayCountEntity)
        }
        val _columnsQueueEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // The primary key is the TEXT column id. Declaring it INTEGER here would no longer match
        // the CREATE statement.
        _columnsQueueEntity.put("id", TableInfo.Column("id", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsQueueEntity.put("order", TableInfo.Column("order", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // The foreign-key and index sets are passed inline as empty sets, which amounts to the
        // same thing as the separate empty variables used for the other tables.
        val _infoQueueEntity: TableInfo = TableInfo("QueueEntity", _columnsQueueEntity,
            mutableSetOf(), mutableSetOf())
        val _existingQueueEntity: TableInfo = read(connection, "QueueEntity")
        if (!_infoQueueEntity.equals(_existingQueueEntity)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |QueueEntity(com.velmelio.booming.data.local.room.QueueEntity).
              | Expected:
              |""".trimMargin() + _infoQueueEntity + """
              |
              | Found:
              |""".trimMargin() + _existingQueueEntity)
        }
        val _columnsInclExclEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // path alone forms the primary key, matching PRIMARY KEY(`path`) in the CREATE statement.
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
              |InclExclEntity(com.velmelio.booming.data.local.room.InclExclEntity).
              | Expected:
              |""".trimMargin() + _infoInclExclEntity + """
              |
              | Found:
              |""".trimMargin() + _existingInclExclEntity)
        }
        val _columnsLyricsEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsLyricsEntity.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLyricsEntity.put("lyrics", TableInfo.Column("lyrics", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLyricsEntity.put("provider", TableInfo.Column("provider", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // is_instrumental is NOT NULL while lyrics and provider are not, mirroring the CREATE
        // statement.
        _columnsLyricsEntity.put("is_instrumental", TableInfo.Column("is_instrumental", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysLyricsEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesLyricsEntity: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoLyricsEntity: TableInfo = TableInfo("LyricsEntity", _columnsLyricsEntity,
            _foreignKeysLyricsEntity, _indicesLyricsEntity)
        val _existingLyricsEntity: TableInfo = read(connection, "LyricsEntity")
        if (!_infoLyricsEntity.equals(_existingLyricsEntity)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |LyricsEntity(com.velmelio.booming.data.local.room.LyricsEntity).
              | Expected:
              |""".trimMargin() + _infoLyricsEntity + """
              |
              | Found:
              |""".trimMargin() + _existingLyricsEntity)
        }
        val _columnsAutoEqEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsAutoEqEntity.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        // The loop adds the six NOT NULL TEXT columns at once. A new column with a different type
        // or nullability needs its own put call rather than an entry in this list.
        for (_name in listOf("label", "source", "rig", "form", "model_name", "path")) {
          _columnsAutoEqEntity.put(_name, TableInfo.Column(_name, "TEXT", true, 0, null,
              TableInfo.CREATED_FROM_ENTITY))
        }
        // Three single-column indexes that are not unique, one per searched column.
        val _indicesAutoEqEntity: MutableSet<TableInfo.Index> = mutableSetOf()
        for (_column in listOf("label", "source", "model_name")) {
          // The index name is built by appending the column name, so "model_name" gives
          // "index_AutoEqEntity_model_name". That is the exact name used by the CREATE INDEX
          // statements, and a different name on either side fails validation.
          _indicesAutoEqEntity.add(TableInfo.Index("index_AutoEqEntity_" + _column, false,
              listOf(_column), listOf("ASC")))
        }
        val _infoAutoEqEntity: TableInfo = TableInfo("AutoEqEntity", _columnsAutoEqEntity,
            mutableSetOf(), _indicesAutoEqEntity)
        val _existingAutoEqEntity: TableInfo = read(connection, "AutoEqEntity")
        if (!_infoAutoEqEntity.equals(_existingAutoEqEntity)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |AutoEqEntity(com.velmelio.booming.data.local.room.AutoEqEntity).
              | Expected:
              |""".trimMargin() + _infoAutoEqEntity + """
              |
              | Found:
              |""".trimMargin() + _existingAutoEqEntity)
        }
        // Reached only when none of the eight comparisons returned early.
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    // Each call builds a new delegate object, and that object keeps no state of its own between
    // callbacks.
    return _openDelegate
  }

  /**
   * The empty shadow-table and view maps match a schema without FTS tables or views; the table
   * names passed here must be the same eight that are created above, so observers get change
   * notifications for every one of them.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker {
    // Both maps stay empty because no table has shadow tables and no view depends on any table.
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "PlaylistEntity", "SongEntity",
        "HistoryEntity", "PlayCountEntity", "QueueEntity", "InclExclEntity", "LyricsEntity",
        "AutoEqEntity")
  }

  /**
   * Deletes every row from the eight tables but keeps the tables themselves and room_master_table,
   * so the identity hash survives. The false argument states that no foreign keys exist, which
   * agrees with the empty foreign-key sets in onValidateSchema.
   */
  public override fun clearAllTables() {
    super.performClear(false, "PlaylistEntity", "SongEntity", "HistoryEntity", "PlayCountEntity",
        "QueueEntity", "InclExclEntity", "LyricsEntity", "AutoEqEntity")
  }

  /**
   * Maps each DAO interface to the converter classes its implementation requires, so Room can
   * check they were supplied when the database was built; the queue and AutoEq tables have no
   * DAO here and no entry.
   */
  protected override fun getRequiredTypeConverterClasses():
      Map<KClass<out Any>, List<KClass<out Any>>> {
    // Each DAO implementation reports its own converter list through getRequiredConverters. The
    // four empty DAOs returned near the end of the class add no entries.
    val _typeConvertersMap: MutableMap<KClass<out Any>, List<KClass<out Any>>> = mutableMapOf()
    _typeConvertersMap.put(SongDao::class, SongDaoImpl.getRequiredConverters())
    _typeConvertersMap.put(HistoryDao::class, HistoryDaoImpl.getRequiredConverters())
    _typeConvertersMap.put(PlaylistDao::class, PlaylistDaoImpl.getRequiredConverters())
    _typeConvertersMap.put(PlayCountDao::class, PlayCountDaoImpl.getRequiredConverters())
    _typeConvertersMap.put(InclExclDao::class, InclExclDaoImpl.getRequiredConverters())
    _typeConvertersMap.put(LyricsDao::class, LyricsDaoImpl.getRequiredConverters())
    _typeConvertersMap.put(AutoEqDao::class, AutoEqDaoImpl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * An empty set and empty list: every schema step is a manual migration on BoomingDatabase.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override
      fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    // The autoMigrationSpecs argument is never read, because the list it would feed stays empty.
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Each of these getters returns the one instance its Lazy field creates on the first call, so
   * all callers share the same DAO object.
   */
  public override fun getSongDao(): SongDao = _songDao.value

  public override fun getHistoryDao(): HistoryDao = _historyDao.value

  public override fun getPlaylistDao(): PlaylistDao = _playlistDao.value

  public override fun getPlayCountDao(): PlayCountDao = _playCountDao.value

  public override fun getInclExclDao(): InclExclDao = _inclExclDao.value

  public override fun getLyricsDao(): LyricsDao = _lyricsDao.value

  // These DAOs have no queries, so one object each serves.
  private val _albumDao: AlbumDao by lazy { object : AlbumDao {} }

  private val _artistDao: ArtistDao by lazy { object : ArtistDao {} }

  private val _genreDao: GenreDao by lazy { object : GenreDao {} }

  private val _queueDao: QueueDao by lazy { object : QueueDao {} }

  /**
   * These return the delegated properties directly, and the by lazy delegate creates each empty
   * object on its first read.
   */
  public override fun getAlbumDao(): AlbumDao = _albumDao

  public override fun getArtistDao(): ArtistDao = _artistDao

  public override fun getGenreDao(): GenreDao = _genreDao

  public override fun getQueueDao(): QueueDao = _queueDao

  /**
   * Like the other Lazy-backed getters, the first call builds AutoEqDaoImpl with this database,
   * and later calls return that same object.
   */
  public override fun getAutoEqDao(): AutoEqDao = _autoEqDao.value
}
