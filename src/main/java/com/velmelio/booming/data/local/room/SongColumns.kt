/*
 * Resolves once per statement the index of each song column such a query returns, so row readers
 * can call getLong or getText by index on every row. The constructor throws when any listed column
 * is missing from the result. The two nullable text columns stay private and are read through
 * albumArtistName and genreName, which turn SQL NULL into null; callers read every other index
 * directly. The album artist column here is album_artist_name, not the album_artist that
 * SongEntity uses.
 */
package com.velmelio.booming.`data`.local.room

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteStatement

/**
 * Column positions of the song fields that the play count and history tables share, looked up by
 * name once.
 */
internal class SongColumns(statement: SQLiteStatement) {
  val id: Int = getColumnIndexOrThrow(statement, "id")
  val data: Int = getColumnIndexOrThrow(statement, "data")
  val title: Int = getColumnIndexOrThrow(statement, "title")
  val trackNumber: Int = getColumnIndexOrThrow(statement, "track_number")
  val year: Int = getColumnIndexOrThrow(statement, "year")
  val size: Int = getColumnIndexOrThrow(statement, "size")
  val duration: Int = getColumnIndexOrThrow(statement, "duration")
  val dateAdded: Int = getColumnIndexOrThrow(statement, "date_added")
  val dateModified: Int = getColumnIndexOrThrow(statement, "date_modified")
  val albumId: Int = getColumnIndexOrThrow(statement, "album_id")
  val albumName: Int = getColumnIndexOrThrow(statement, "album_name")
  val artistId: Int = getColumnIndexOrThrow(statement, "artist_id")
  val artistName: Int = getColumnIndexOrThrow(statement, "artist_name")
  private val albumArtistName: Int = getColumnIndexOrThrow(statement, "album_artist_name")
  private val genreName: Int = getColumnIndexOrThrow(statement, "genre_name")
  val timePlayed: Int = getColumnIndexOrThrow(statement, "time_played")

  fun albumArtistName(statement: SQLiteStatement): String? =
      if (statement.isNull(albumArtistName)) null else statement.getText(albumArtistName)

  fun genreName(statement: SQLiteStatement): String? =
      if (statement.isNull(genreName)) null else statement.getText(genreName)
}
