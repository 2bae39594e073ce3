/*
 * Stores and searches AutoEq entries in a Room table, preparing one statement per call. replaceAll
 * clears the table and inserts a new list inside one write transaction. search and count run
 * read-only on the same RoomDatabase given to the constructor. Each method opens, steps and closes
 * its own statement, so none outlives the call.
 */
package com.velmelio.booming.`data`.local.room

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import androidx.sqlite.execSQL
import dao.AutoEqDao
import kotlin.reflect.KClass
import unnamed.AutoEqEntity

public class AutoEqDaoImpl(
  __db: RoomDatabase,
) : AutoEqDao {
  private val __db: RoomDatabase = __db

  // An id of 0 lets SQLite hand out the next row id.
  private val insertAdapter: EntityInsertAdapter<AutoEqEntity> = object : EntityInsertAdapter<AutoEqEntity>() {
    // INSERT OR ABORT makes a second row with the same non-zero id fail. Inside replaceAll's
    // transaction, that failure undoes the whole replace, the delete included.
    protected override fun createQuery(): String =
        "INSERT OR ABORT INTO `AutoEqEntity` (`id`,`label`,`source`,`rig`,`form`,`model_name`,`path`) VALUES (nullif(?, 0),?,?,?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: AutoEqEntity) {
      statement.bindLong(1, entity.id)
      statement.bindText(2, entity.label)
      statement.bindText(3, entity.source)
      statement.bindText(4, entity.rig)
      statement.bindText(5, entity.form)
      statement.bindText(6, entity.modelName)
      statement.bindText(7, entity.path)
    }
  }

  /**
   * Matches query anywhere in model_name, label or source, then ranks by label: an exact match
   * first, a label starting with query next, everything else last, with ties ordered by label.
   * LIKE ignores ASCII case while = does not, so query "ABC" puts label "abc" in rank 1, not 0. An
   * empty query matches every row, and a % or _ in query acts as a LIKE wildcard.
   */
  public override suspend fun search(query: String, limit: Int): List<AutoEqEntity> {
    val _sql = "\n        SELECT * FROM AutoEqEntity \n        WHERE model_name LIKE '%' || ? || '%' \n        OR label LIKE '%' || ? || '%' \n        OR source LIKE '%' || ? || '%'\n        ORDER BY \n            CASE \n                WHEN label = ? THEN 0\n                WHEN label LIKE ? || '%' THEN 1\n                ELSE 2\n            END, label ASC\n        LIMIT ?\n    "
    return performSuspending(__db, true, false) { _connection ->
      val _statement = _connection.prepare(_sql)
      try {
        // Placeholders 1 to 5 all take query; the LIMIT placeholder is 6.
        for (index in 1..5) {
          _statement.bindText(index, query)
        }
        _statement.bindLong(6, limit.toLong())
        val idIndex = getColumnIndexOrThrow(_statement, "id")
        val labelIndex = getColumnIndexOrThrow(_statement, "label")
        val sourceIndex = getColumnIndexOrThrow(_statement, "source")
        val rigIndex = getColumnIndexOrThrow(_statement, "rig")
        val formIndex = getColumnIndexOrThrow(_statement, "form")
        val modelNameIndex = getColumnIndexOrThrow(_statement, "model_name")
        val pathIndex = getColumnIndexOrThrow(_statement, "path")
        val results = mutableListOf<AutoEqEntity>()
        while (_statement.step()) {
          results.add(AutoEqEntity(_statement.getLong(idIndex), _statement.getText(labelIndex),
              _statement.getText(sourceIndex), _statement.getText(rigIndex),
              _statement.getText(formIndex), _statement.getText(modelNameIndex),
              _statement.getText(pathIndex)))
        }
        results
      } finally {
        _statement.close()
      }
    }
  }

  /**
   * Delete and insert run in one transaction, so a failing insert keeps the old rows; an empty
   * list leaves the table empty.
   */
  public override suspend fun replaceAll(entities: List<AutoEqEntity>): Unit =
      performSuspending(__db, false, true) { _connection ->
    _connection.execSQL("DELETE FROM AutoEqEntity")
    insertAdapter.insert(_connection, entities)
  }

  public override suspend fun count(): Int {
    val _sql = "SELECT COUNT(*) FROM AutoEqEntity"
    return performSuspending(__db, true, false) { _connection ->
      val _statement = _connection.prepare(_sql)
      try {
        if (_statement.step()) _statement.getLong(0).toInt() else 0
      } finally {
        _statement.close()
      }
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
