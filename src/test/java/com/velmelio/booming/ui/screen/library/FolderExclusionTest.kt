/*
 * Checks that blacklisting a folder through the library view model stores the path and removes
 * that folder's songs everywhere. TwoFoldersProvider, registered as MediaStore, lists one song
 * directly in /music/kept and one in /music/kept/left-out. The test waits for the home screen and
 * blacklists the subfolder. It then checks the home texts, the view model's song list, the
 * InclExclDao blacklist rows and a fresh MediaRepository read, and each must leave only Song 1.
 */
package com.velmelio.booming.ui.screen.library

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.provider.MediaStore.Audio.AudioColumns
import com.velmelio.booming.MainActivity
import com.velmelio.booming.ProgramStart
import com.velmelio.booming.data.repository.MediaRepository
import com.velmelio.booming.database.BoomingDatabase
import dao.InclExclDao
import java.io.File
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FolderExclusionTest {

    /** MediaStore's audio table: a song in /music/kept and one in /music/kept/left-out. */
    class TwoFoldersProvider : ContentProvider() {
        override fun onCreate() = true

        override fun query(
            uri: Uri, projection: Array<String>?, selection: String?,
            selectionArgs: Array<String>?, sortOrder: String?
        ): Cursor = MatrixCursor(projection).apply {
            for ((id, path) in listOf(1L to "/music/kept/one.mp3", 2L to "/music/kept/left-out/two.mp3")) {
                val row = mapOf(AudioColumns._ID to id, AudioColumns.TITLE to "Song $id", AudioColumns.DATA to path)
                // Each row follows the caller's projection, so the column order matches what was
                // asked, and a column the map lacks comes back null.
                addRow(projection!!.map { row[it] })
            }
        }

        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?) = 0
    }

    @Test
    fun aBlacklistedFolderIsStoredAndItsSongsLeaveTheLibraryAndTheHomeScreen() {
        Robolectric.buildContentProvider(TwoFoldersProvider::class.java).create(MediaStore.AUTHORITY)
        val program = ProgramStart()
        try {
            program.awaitTexts { "Song 2" in it }
            val library = (program.activity.get() as MainActivity).libraryViewModel
            // Only the subfolder is blacklisted, so Song 1 in its parent /music/kept must stay
            // while Song 2 goes.
            library.blacklistFolder(File("/music/kept/left-out"))
            // The home screen's suggestions follow.
            program.awaitTexts { "Song 2" !in it && "Song 1" in it }
            var waits = 0
            // Polls for up to 500 rounds. Each round advances the main looper's clock by 20 ms to
            // run due tasks, then sleeps 5 ms of real time so work off the main thread can
            // progress. The loop ends early once exactly one song is listed.
            while (library.getSongs().value?.size != 1 && waits++ < 500) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
                Thread.sleep(5)
            }
            assertEquals(listOf("Song 1"), library.getSongs().value!!.map { it.title })
            // runBlocking lets the suspending DAO and repository calls run on the test's thread.
            runBlocking {
                val stored = GlobalContext.get().get<BoomingDatabase>().inclExclDao.paths(InclExclDao.BLACKLIST)
                assertEquals(listOf("/music/kept/left-out"), stored.map { it.path })
                assertEquals(listOf("Song 1"), GlobalContext.get().get<MediaRepository>().songs().map { it.title })
            }
        } finally {
            program.stop()
        }
    }
}
