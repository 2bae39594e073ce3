/*
 * Opens BoomingDatabase as a file under the app's database dir, with the app's file name and all
 * six migrations. It checks the playlist and song DAOs and an upgrade from schema 1. openDatabase
 * keeps the opened database in a field so the After method can close it; a test that opens none
 * leaves the field null. The migration test writes a version 1 file by hand before Room first
 * opens it, so Room has to upgrade it.
 */
package com.velmelio.booming.database

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import com.velmelio.booming.data.local.room.PlaylistEntity
import com.velmelio.booming.data.local.room.SongEntity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BoomingDatabaseTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private var database: BoomingDatabase? = null

    // Built the way the app's dependency module builds it: the app's file name and its migrations.
    private fun openDatabase(): BoomingDatabase =
        Room.databaseBuilder(context, BoomingDatabase::class.java, "music_database.db")
            .addMigrations(
                BoomingDatabase.FIRST_MIGRATION, BoomingDatabase.SECOND_MIGRATION,
                BoomingDatabase.THIRD_MIGRATION, BoomingDatabase.FOURTH_MIGRATION,
                BoomingDatabase.FIFTH_MIGRATION, BoomingDatabase.SIXTH_MIGRATION)
            .build().also { database = it }

    @After
    fun close() {
        // Null-safe: only a database this test opened is closed.
        database?.close()
    }

    /**
     * A key of 0 lets Room assign song_key on insert; the next two values tie the song to its
     * playlist and give its own id.
     */
    private fun song(playlistId: Long, id: Long, title: String) = SongEntity(
        0, playlistId, id, "/music/$title.mp3", title, 1, 2020, 1000, 180000, 0, 0, 7, "Album", 9,
        "Artist", null, null)

    @Test
    fun createsFillsRenamesAndDeletesAPlaylist() = runBlocking {
        val database = openDatabase()
        val playlists = database.getPlaylistDao()
        val songs = database.getSongDao()

        // The returned row id is the new playlist's id, used for its songs and for the later
        // update.
        val playlistId = playlists.insertPlaylist(PlaylistEntity(0, "Road", null, null))
        songs.insertSongsToPlaylist(listOf(song(playlistId, 11, "One"), song(playlistId, 12, "Two")))
        val stored = playlists.playlistsWithSongs().single()
        assertEquals("Road", stored.playlistEntity.name)
        // The relation returns both songs, 11 then 12.
        assertEquals(listOf(11L, 12L), stored.songs.map { it.id })
        assertTrue(songs.isSongExistsInPlaylist(12, playlistId))

        // The update matches by primary key, so the name and description change on the same row.
        playlists.updatePlaylist(PlaylistEntity(playlistId, "Night", null, "late"))
        songs.deleteSongsFromPlaylist(playlistId, listOf(11L))
        // The caller supplies the LIKE wildcard: "Nig%" matches Night.
        val renamed = playlists.searchPlaylists("Nig%").single()
        assertEquals("late", renamed.playlistEntity.description)
        assertEquals(listOf(12L), renamed.songs.map { it.id })
        // playlistSongs finds the playlist by its new name.
        assertEquals(listOf(12L), playlists.playlistSongs("Night").map { it.id })

        playlists.deletePlaylists(listOf(renamed.playlistEntity))
        assertTrue(playlists.playlistsWithSongs().isEmpty())
    }

    @Test
    fun migratesAVersionOneFileAndKeepsItsPlaylists() = runBlocking {
        // Same file name as openDatabase, so Room opens this file rather than making a new one.
        val file = context.getDatabasePath("music_database.db")
        // The databases directory may not exist yet in a fresh application.
        file.parentFile!!.mkdirs()
        // Writes the schema 1 tables with plain SQLite; use closes the file before Room touches
        // it.
        SQLiteDatabase.openOrCreateDatabase(file, null).use { old ->
            for (sql in VERSION_ONE_SCHEMA) {
                old.execSQL(sql)
            }
            // AUTOINCREMENT assigns playlist_id; schema 1 has only the id and name columns.
            old.execSQL("INSERT INTO PlaylistEntity (playlist_name) VALUES ('Kept')")
            // user_version 1 makes Room run the migrations from 1 upward, and opening fails if
            // they don't chain up to the current version.
            old.version = 1
        }

        // Room opens, and so migrates, on this first DAO call.
        val kept = openDatabase().getPlaylistDao().playlist("Kept").single()
        // The cover column did not exist in schema 1, so the row written before the upgrade holds
        // null there.
        assertNull(kept.customCoverUri)
    }

    /**
     * Schema 1 as SQL, run in order by the migration test, with each index created after the table
     * it covers.
     */
    private companion object {
        // The tables as the first released version, schema 1, created them.
        val VERSION_ONE_SCHEMA = listOf(
            "CREATE TABLE IF NOT EXISTS `PlaylistEntity` (`playlist_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `playlist_name` TEXT NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `SongEntity` (`song_key` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `playlist_creator_id` INTEGER NOT NULL, `id` INTEGER NOT NULL, `data` TEXT NOT NULL, `title` TEXT NOT NULL, `track_number` INTEGER NOT NULL, `year` INTEGER NOT NULL, `size` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `date_added` INTEGER NOT NULL, `date_modified` INTEGER NOT NULL, `album_id` INTEGER NOT NULL, `album_name` TEXT NOT NULL, `artist_id` INTEGER NOT NULL, `artist_name` TEXT NOT NULL, `album_artist` TEXT, `genre_name` TEXT)",
            "CREATE UNIQUE INDEX IF NOT EXISTS `index_SongEntity_playlist_creator_id_id` ON `SongEntity` (`playlist_creator_id`, `id`)",
            "CREATE TABLE IF NOT EXISTS `HistoryEntity` (`id` INTEGER NOT NULL, `data` TEXT NOT NULL, `title` TEXT NOT NULL, `track_number` INTEGER NOT NULL, `year` INTEGER NOT NULL, `size` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `date_added` INTEGER NOT NULL, `date_modified` INTEGER NOT NULL, `album_id` INTEGER NOT NULL, `album_name` TEXT NOT NULL, `artist_id` INTEGER NOT NULL, `artist_name` TEXT NOT NULL, `album_artist_name` TEXT, `genre_name` TEXT, `time_played` INTEGER NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `PlayCountEntity` (`id` INTEGER NOT NULL, `data` TEXT NOT NULL, `title` TEXT NOT NULL, `track_number` INTEGER NOT NULL, `year` INTEGER NOT NULL, `size` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `date_added` INTEGER NOT NULL, `date_modified` INTEGER NOT NULL, `album_id` INTEGER NOT NULL, `album_name` TEXT NOT NULL, `artist_id` INTEGER NOT NULL, `artist_name` TEXT NOT NULL, `album_artist_name` TEXT, `genre_name` TEXT, `time_played` INTEGER NOT NULL, `play_count` INTEGER NOT NULL, `skip_count` INTEGER NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `InclExclEntity` (`path` TEXT NOT NULL, `type` INTEGER NOT NULL, PRIMARY KEY(`path`))",
            "CREATE TABLE IF NOT EXISTS `LyricsEntity` (`id` INTEGER NOT NULL, `song_title` TEXT NOT NULL, `song_artist` TEXT NOT NULL, `synced_lyrics` TEXT NOT NULL, `auto_download` INTEGER NOT NULL, `user_cleared` INTEGER NOT NULL, PRIMARY KEY(`id`))",
            "CREATE UNIQUE INDEX IF NOT EXISTS `index_LyricsEntity_song_title_song_artist` ON `LyricsEntity` (`song_title`, `song_artist`)",
        )
    }
}
