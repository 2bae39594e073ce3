package dao

import androidx.room.Dao

/** The saved queue table's DAO; the Koin module provides it, and no built code queries it yet. */
@Dao
interface QueueDao
