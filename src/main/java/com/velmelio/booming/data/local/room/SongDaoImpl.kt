/*
 * Room data access for the songs stored in playlists, with every method running through
 * performSuspending. Writes use a writable connection inside a transaction, and reads use a
 * read-only connection outside one. Inserts bind through insertAdapter, and whole-row reads go
 * through readSongEntities, which is module-internal and also serves PlaylistDaoImpl. The
 * single-song lookups and the delete run as SongEntityLookup and SongQueryTask objects, where a
 * case number picks what each one does.
 */
package com.velmelio.booming.`data`.local.room

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import dao.SongDao
import kotlin.reflect.KClass
import unnamed.SongEntityLookup
import unnamed.SongQueryTask

public class SongDaoImpl(
  __db: RoomDatabase,
) : SongDao {
  private val __db: RoomDatabase = __db

  /**
   * Because of the unique (playlist_creator_id, id) index and OR ABORT, adding a song that is
   * already in that playlist fails with a constraint error instead of storing a second copy.
   */
  @JvmField
  public val insertAdapter: EntityInsertAdapter<SongEntity> = object : EntityInsertAdapter<SongEntity>() {
    // A song_key of 0 becomes NULL through nullif, so the database assigns the next key.
    protected override fun createQuery(): String =
        "INSERT OR ABORT INTO `SongEntity` (`song_key`,`playlist_creator_id`,`id`,`data`,`title`,`track_number`,`year`,`size`,`duration`,`date_added`,`date_modified`,`album_id`,`album_name`,`artist_id`,`artist_name`,`album_artist`,`genre_name`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: SongEntity) {
      statement.bindLong(1, entity.songKey)
      statement.bindLong(2, entity.playlistCreatorId)
      statement.bindLong(3, entity.id)
      statement.bindText(4, entity.data)
      statement.bindText(5, entity.title)
      statement.bindLong(6, entity.trackNumber.toLong())
      statement.bindLong(7, entity.year.toLong())
      statement.bindLong(8, entity.size)
      statement.bindLong(9, entity.duration)
      statement.bindLong(10, entity.dateAdded)
      statement.bindLong(11, entity.dateModified)
      statement.bindLong(12, entity.albumId)
      statement.bindText(13, entity.albumName)
      statement.bindLong(14, entity.artistId)
      statement.bindText(15, entity.artistName)
      // album_artist and genre_name may be null and bind as SQL NULL, while the other text columns
      // are bound as non-null.
      val albumArtist = entity.albumArtist
      if (albumArtist == null) statement.bindNull(16) else statement.bindText(16, albumArtist)
      val genreName = entity.genreName
      if (genreName == null) statement.bindNull(17) else statement.bindText(17, genreName)
    }
  }

  /**
   * insert runs once per entity inside one transaction, so a duplicate song raises, the
   * transaction rolls back, and none of the list is stored.
   */
  public override suspend fun insertSongsToPlaylist(songEntities: List<SongEntity>): Unit =
      performSuspending(__db, false, true) { _connection ->
    insertAdapter.insert(_connection, songEntities)
  }

  public override suspend fun songsFromPlaylist(playlistId: Long): List<SongEntity> {
    // Keys assigned by the database grow with each insert, so sorting on song_key returns the
    // songs in the order they were added.
    val _sql = "SELECT * FROM SongEntity WHERE playlist_creator_id = ? ORDER BY song_key asc"
    return performSuspending(__db, true, false) { _connection ->
      val _statement = _connection.prepare(_sql)
      try {
        _statement.bindLong(1, playlistId)
        readSongEntities(_statement)
      } finally {
        _statement.close()
      }
    }
  }

  // SongEntityLookup's case 0 reads the row of one song in one playlist.
  public override suspend fun songInPlaylist(playlistId: Long, songId: Long): SongEntity? =
      performSuspending(__db, true, false, SongEntityLookup(0, playlistId, songId)) as SongEntity?

  // Its other case only asks whether that row exists; this query binds the song id first.
  public override suspend fun isSongExistsInPlaylist(songId: Long, playlistId: Long): Boolean =
      performSuspending(__db, true, false, SongEntityLookup(1, songId, playlistId)) as Boolean

  /**
   * For playlist 5 and ids [10, 11], the SQL ends in id IN (?,?), with 5 bound at position 1 and
   * 10 and 11 at positions 2 and 3; songs in other playlists are left untouched.
   */
  public override suspend fun deleteSongsFromPlaylist(playlistId: Long, songIds: List<Long>) {
    // One placeholder per song id, after the playlist id.
    val _sql = "DELETE FROM SongEntity WHERE playlist_creator_id = ? AND id IN (" +
        songIds.joinToString(",") { "?" } + ")"
    // SongQueryTask's case 1 binds the playlist id and then each song id, and runs the statement.
    performSuspending(__db, false, true, SongQueryTask(_sql, playlistId, songIds, 1))
  }

  public companion object {
    /**
     * Empty because every column is a long or a text value, so no type converter is needed.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}

/**
 * Reads every row of a SongEntity query; columns are found by name, so any column order works.
 */
internal fun readSongEntities(statement: SQLiteStatement): MutableList<SongEntity> {
  // All indexes are looked up before stepping, so a query missing any of these seventeen columns
  // throws before any row is read.
  val songKeyIndex = getColumnIndexOrThrow(statement, "song_key")
  val playlistCreatorIdIndex = getColumnIndexOrThrow(statement, "playlist_creator_id")
  val idIndex = getColumnIndexOrThrow(statement, "id")
  val dataIndex = getColumnIndexOrThrow(statement, "data")
  val titleIndex = getColumnIndexOrThrow(statement, "title")
  val trackNumberIndex = getColumnIndexOrThrow(statement, "track_number")
  val yearIndex = getColumnIndexOrThrow(statement, "year")
  val sizeIndex = getColumnIndexOrThrow(statement, "size")
  val durationIndex = getColumnIndexOrThrow(statement, "duration")
  val dateAddedIndex = getColumnIndexOrThrow(statement, "date_added")
  val dateModifiedIndex = getColumnIndexOrThrow(statement, "date_modified")
  val albumIdIndex = getColumnIndexOrThrow(statement, "album_id")
  val albumNameIndex = getColumnIndexOrThrow(statement, "album_name")
  val artistIdIndex = getColumnIndexOrThrow(statement, "artist_id")
  val artistNameIndex = getColumnIndexOrThrow(statement, "artist_name")
  val albumArtistIndex = getColumnIndexOrThrow(statement, "album_artist")
  val genreNameIndex = getColumnIndexOrThrow(statement, "genre_name")
  val songs = ArrayList<SongEntity>()
  // The statement is stepped to its end but not closed; each caller closes it in its own finally
  // block.
  while (statement.step()) {
    // track_number and year come back as longs and are narrowed with toInt; data, title,
    // album_name and artist_name are read as non-null text.
    songs.add(SongEntity(
        statement.getLong(songKeyIndex),
        statement.getLong(playlistCreatorIdIndex),
        statement.getLong(idIndex),
        statement.getText(dataIndex),
        statement.getText(titleIndex),
        statement.getLong(trackNumberIndex).toInt(),
        statement.getLong(yearIndex).toInt(),
        statement.getLong(sizeIndex),
        statement.getLong(durationIndex),
        statement.getLong(dateAddedIndex),
        statement.getLong(dateModifiedIndex),
        statement.getLong(albumIdIndex),
        statement.getText(albumNameIndex),
        statement.getLong(artistIdIndex),
        statement.getText(artistNameIndex),
        if (statement.isNull(albumArtistIndex)) null else statement.getText(albumArtistIndex),
        if (statement.isNull(genreNameIndex)) null else statement.getText(genreNameIndex)))
  }
  return songs
}
