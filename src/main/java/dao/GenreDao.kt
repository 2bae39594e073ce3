package dao

import androidx.room.Dao

/** The Koin module provides it; no query of it is left in the sources, and schema 7 has no genre table. */
@Dao
interface GenreDao
