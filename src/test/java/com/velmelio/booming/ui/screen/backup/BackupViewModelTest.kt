/*
 * Checks that a backup made through BackupViewModel brings settings and database rows back. Both
 * tests take the view model, preferences and database from the Koin graph the app starts. They
 * write some state, back it up with backUp, change or clear that state, restore it and compare.
 * backUp makes the backup in the test's TemporaryFolder and returns the one entry the listing then
 * shows, so each test must create exactly one backup.
 */
package com.velmelio.booming.ui.screen.backup

import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import android.os.Looper
import com.velmelio.booming.data.local.backup.BackupContent
import com.velmelio.booming.data.local.backup.BackupFile
import com.velmelio.booming.data.local.room.LyricsEntity
import com.velmelio.booming.data.local.room.PlaylistEntity
import com.velmelio.booming.data.local.room.SongEntity
import com.velmelio.booming.database.BoomingDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.BackupSuccess

@RunWith(RobolectricTestRunner::class)
class BackupViewModelTest {
    @get:Rule
    val folder = TemporaryFolder()

    // The app's start declares the view model with its backup manager, settings and database.
    private val koin = GlobalContext.get()
    private val viewModel = koin.get<BackupViewModel>()

    /** Creates a backup of [content] in the test folder and gives it once the listing shows it. */
    private fun backUp(content: List<BackupContent>): BackupFile {
        // The rule's folder is new for each test, so the listing holds only this test's backup.
        viewModel.setDirectoryUri(Uri.fromFile(folder.root))
        runBlocking { viewModel.createBackup("backup", content) }
        // createBackup reports through createResult; anything but true fails the test here, before
        // any polling starts.
        assertEquals(true, viewModel.createResult.value)
        // The listing is refreshed on the main thread once the folder has been read.
        val deadline = System.currentTimeMillis() + 10_000
        // Polls for up to ten seconds and runs posted main-looper work each round; if the list is
        // still empty at the deadline, the cast or single() below throws.
        while ((viewModel.backups.value as? BackupSuccess)?.backups.isNullOrEmpty() &&
            System.currentTimeMillis() < deadline
        ) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // single() fails on zero entries or on several, and the cast fails if the entry is not a
        // BackupFile.
        return (viewModel.backups.value as BackupSuccess).backups.single() as BackupFile
    }

    @Test
    fun settingsComeBackFromABackup() {
        val preferences = koin.get<SharedPreferences>()
        // commit() writes at once, so the backup taken next reads dark and true.
        preferences.edit().putString("general_theme", "dark").putBoolean("black_theme", true).commit()
        val backup = backUp(listOf(BackupContent.Settings))

        // Both values are flipped before the restore, so the assertions can only pass if the
        // values came from the backup.
        preferences.edit().putString("general_theme", "light").putBoolean("black_theme", false).commit()
        // Only the Settings part is restored, which matches what was backed up.
        runBlocking { viewModel.restoreBackup(backup.uri, listOf(BackupContent.Settings)) }

        assertEquals(true, viewModel.restoreResult.value)
        assertEquals("dark", preferences.getString("general_theme", null))
        assertTrue(preferences.getBoolean("black_theme", false))
    }

    @Test
    fun playlistsAndLyricsComeBackFromABackup() {
        val database = koin.get<BoomingDatabase>()
        runBlocking {
            val playlistId = database.playlistDao.insertPlaylist(PlaylistEntity(0, "Road", null, "long drives"))
            // The songs go in as 12 and then 11, against id order, so the later check can tell the
            // playlist's own order from a sort by id.
            database.songDao.insertSongsToPlaylist(listOf(12L, 11L).map {
                SongEntity(0, playlistId, it, "/music/$it.mp3", "Song $it", 1, 2020, 1000, 180000, 0, 0, 7,
                    "Album", 9, "Artist", null, null)
            })
            // The lyrics are keyed by song id 11, which lyrics(11) reads back after the restore.
            database.lyricsDao.insertLyrics(LyricsEntity(11, "[00:02.00]Hi", "lrclib", false))
        }
        val backup = backUp(listOf(BackupContent.Playlists, BackupContent.Lyrics))

        // Room refuses to clear the tables on the main thread.
        runBlocking(Dispatchers.IO) { database.clearAllTables() }
        runBlocking { viewModel.restoreBackup(backup.uri, listOf(BackupContent.Playlists, BackupContent.Lyrics)) }

        assertEquals(true, viewModel.restoreResult.value)
        runBlocking {
            // single() holds because clearAllTables left no other playlist, so this one can only
            // have come from the backup.
            val playlist = database.playlistDao.playlistsWithSongs().single().playlistEntity
            assertEquals("long drives", playlist.description)
            // In the playlist's own order
            assertEquals(listOf(12L, 11L), database.songDao.songsFromPlaylist(playlist.id).map { it.id })
            assertEquals("[00:02.00]Hi", database.lyricsDao.lyrics(11)!!.lyrics)
        }
    }
}
