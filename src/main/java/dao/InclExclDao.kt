package dao

import androidx.room.Dao

/** No query of the include/exclude table is left in the sources. */
@Dao
interface InclExclDao
