package com.velmelio.booming.`data`.local.room

import androidx.room.RoomDatabase
import dao.InclExclDao
import kotlin.reflect.KClass

public class InclExclDaoImpl(
  __db: RoomDatabase,
) : InclExclDao {
  private val __db: RoomDatabase = __db

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
