/*
 * Stores path rules keyed by path, each with an integer type. insertPath goes through an upsert,
 * deletePath and clearPaths remove by path or by type, and paths lists the rows of one type. Each
 * call prepares, steps and closes its own statement on the shared RoomDatabase.
 */
package com.velmelio.booming.`data`.local.room

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import dao.InclExclDao
import kotlin.reflect.KClass

public class InclExclDaoImpl(
  __db: RoomDatabase,
) : InclExclDao {
  private val __db: RoomDatabase = __db

  // A path stands once: storing it again changes its type.
  private val upsertAdapter: EntityUpsertAdapter<InclExclEntity> = EntityUpsertAdapter(
      object : EntityInsertAdapter<InclExclEntity>() {
        // A path already stored makes this plain INSERT fail on the primary key, which sends the
        // upsert to the update below.
        protected override fun createQuery(): String = "INSERT INTO `InclExclEntity` (`path`,`type`) VALUES (?,?)"

        protected override fun bind(statement: SQLiteStatement, entity: InclExclEntity) {
          statement.bindText(1, entity.path)
          statement.bindLong(2, entity.type.toLong())
        }
      },
      object : EntityDeleteOrUpdateAdapter<InclExclEntity>() {
        protected override fun createQuery(): String = "UPDATE `InclExclEntity` SET `path` = ?,`type` = ? WHERE `path` = ?"

        // path is bound twice: position 1 rewrites the key with the same value, and position 3
        // picks the row. Storing "/music" as type 0 and then as type 1 leaves one row of type 1.
        protected override fun bind(statement: SQLiteStatement, entity: InclExclEntity) {
          statement.bindText(1, entity.path)
          statement.bindLong(2, entity.type.toLong())
          statement.bindText(3, entity.path)
        }
      })

  public override suspend fun insertPath(inclExclEntity: InclExclEntity): Unit =
      performSuspending(__db, false, true) { _connection ->
    upsertAdapter.upsert(_connection, inclExclEntity)
  }

  public override suspend fun deletePath(path: String): Unit =
      performSuspending(__db, false, true) { _connection ->
    val _statement = _connection.prepare("DELETE FROM InclExclEntity WHERE path = ?")
    try {
      _statement.bindText(1, path)
      _statement.step()
    } finally {
      _statement.close()
    }
  }

  /**
   * Removes every row of the given type and leaves other types alone; a type with no rows deletes
   * nothing.
   */
  public override suspend fun clearPaths(type: Int): Unit =
      performSuspending(__db, false, true) { _connection ->
    val _statement = _connection.prepare("DELETE FROM InclExclEntity WHERE type = ?")
    try {
      _statement.bindLong(1, type.toLong())
      _statement.step()
    } finally {
      _statement.close()
    }
  }

  /**
   * Rows come back in no set order, and a type with no rows gives an empty list.
   */
  public override suspend fun paths(type: Int): List<InclExclEntity> =
      performSuspending(__db, true, false) { _connection ->
    val _statement = _connection.prepare("SELECT * FROM InclExclEntity WHERE type = ?")
    try {
      _statement.bindLong(1, type.toLong())
      val pathIndex = getColumnIndexOrThrow(_statement, "path")
      val typeIndex = getColumnIndexOrThrow(_statement, "type")
      val _result = ArrayList<InclExclEntity>()
      while (_statement.step()) {
        _result.add(InclExclEntity(_statement.getText(pathIndex), _statement.getLong(typeIndex).toInt()))
      }
      _result
    } finally {
      _statement.close()
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
