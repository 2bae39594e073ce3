/*
 * Saves and reads lyrics per song id in a Room table. Both insertLyrics overloads go through the
 * same replacing insert adapter. lyrics fetches one song's row, allLyrics reads every row and
 * clearLyrics empties the table. Writes run in a transaction on the shared RoomDatabase, and reads
 * run read-only.
 */
package com.velmelio.booming.`data`.local.room

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import dao.LyricsDao
import kotlin.reflect.KClass

public class LyricsDaoImpl(
  __db: RoomDatabase,
) : LyricsDao {
  private val __db: RoomDatabase = __db

  // Saving lyrics for a song id that already has some replaces the stored row.
  @JvmField
  public val insertAdapter: EntityInsertAdapter<LyricsEntity> = object : EntityInsertAdapter<LyricsEntity>() {
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `LyricsEntity` (`id`,`lyrics`,`provider`,`is_instrumental`) VALUES (?,?,?,?)"

    // is_instrumental is stored as 1 or 0, while lyrics and provider may be null.
    protected override fun bind(statement: SQLiteStatement, entity: LyricsEntity) {
      statement.bindLong(1, entity.id)
      bindNullableText(statement, 2, entity.lyrics)
      bindNullableText(statement, 3, entity.provider)
      statement.bindLong(4, if (entity.isInstrumental) 1L else 0L)
    }
  }

  public override suspend fun insertLyrics(lyricsEntity: LyricsEntity): Unit =
      performSuspending(__db, false, true) { _connection ->
    insertAdapter.insert(_connection, lyricsEntity)
  }

  /**
   * The whole list is written in one transaction, so a failing row leaves none of them stored.
   * When two entries share an id, the later one replaces the earlier.
   */
  public override suspend fun insertLyrics(lyricsEntities: List<LyricsEntity>): Unit =
      performSuspending(__db, false, true) { _connection ->
    insertAdapter.insert(_connection, lyricsEntities)
  }

  /**
   * Returns the row for songId, or null when there is none; id is the primary key, so at most one
   * row can match.
   */
  public override suspend fun lyrics(songId: Long): LyricsEntity? {
    val _sql = "SELECT * FROM LyricsEntity WHERE id = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _statement = _connection.prepare(_sql)
      try {
        _statement.bindLong(1, songId)
        val idIndex = getColumnIndexOrThrow(_statement, "id")
        val lyricsIndex = getColumnIndexOrThrow(_statement, "lyrics")
        val providerIndex = getColumnIndexOrThrow(_statement, "provider")
        val instrumentalIndex = getColumnIndexOrThrow(_statement, "is_instrumental")
        // Any nonzero is_instrumental reads as true, so a stored 2 gives true just as 1 does. A
        // NULL in lyrics or provider comes back as Kotlin null.
        if (_statement.step()) {
          LyricsEntity(
              _statement.getLong(idIndex),
              if (_statement.isNull(lyricsIndex)) null else _statement.getText(lyricsIndex),
              if (_statement.isNull(providerIndex)) null else _statement.getText(providerIndex),
              _statement.getLong(instrumentalIndex).toInt() != 0)
        } else {
          null
        }
      } finally {
        _statement.close()
      }
    }
  }

  /**
   * Deletes every row; on an empty table it does nothing.
   */
  public override suspend fun clearLyrics() {
    val _sql = "DELETE FROM LyricsEntity"
    return performSuspending(__db, false, true) { _connection ->
      val _statement = _connection.prepare(_sql)
      try {
        _statement.step()
      } finally {
        _statement.close()
      }
    }
  }

  /**
   * Reads every row in no set order, converting nullable and boolean columns the same way lyrics
   * does.
   */
  public override suspend fun allLyrics(): List<LyricsEntity> {
    val _sql = "SELECT * FROM LyricsEntity"
    return performSuspending(__db, true, false) { _connection ->
      val _statement = _connection.prepare(_sql)
      try {
        val idIndex = getColumnIndexOrThrow(_statement, "id")
        val lyricsIndex = getColumnIndexOrThrow(_statement, "lyrics")
        val providerIndex = getColumnIndexOrThrow(_statement, "provider")
        val instrumentalIndex = getColumnIndexOrThrow(_statement, "is_instrumental")
        val _result = ArrayList<LyricsEntity>()
        while (_statement.step()) {
          _result.add(LyricsEntity(
              _statement.getLong(idIndex),
              if (_statement.isNull(lyricsIndex)) null else _statement.getText(lyricsIndex),
              if (_statement.isNull(providerIndex)) null else _statement.getText(providerIndex),
              _statement.getLong(instrumentalIndex).toInt() != 0))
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
