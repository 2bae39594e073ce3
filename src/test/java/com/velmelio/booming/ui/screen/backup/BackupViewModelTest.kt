package com.velmelio.booming.ui.screen.backup

import android.content.Context
import android.net.Uri
import android.os.Looper
import com.velmelio.booming.data.local.backup.BackupContent
import com.velmelio.booming.data.local.backup.BackupFile
import com.velmelio.booming.data.local.backup.BackupManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.BackupSuccess

@RunWith(RobolectricTestRunner::class)
class BackupViewModelTest {
    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun settingsComeBackFromABackup() {
        val context: Context = RuntimeEnvironment.getApplication()
        val preferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE)
        preferences.edit().putString("general_theme", "dark").putBoolean("black_theme", true).commit()
        val viewModel = BackupViewModel(context.contentResolver, preferences, BackupManager(context, preferences))
        viewModel.setDirectoryUri(Uri.fromFile(folder.root))

        runBlocking { viewModel.createBackup("settings", listOf(BackupContent.Settings)) }
        assertEquals(true, viewModel.createResult.value)
        // The listing is refreshed on the main thread once the folder has been read.
        val deadline = System.currentTimeMillis() + 10_000
        while ((viewModel.backups.value as? BackupSuccess)?.backups.isNullOrEmpty() &&
            System.currentTimeMillis() < deadline
        ) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        val backup = (viewModel.backups.value as BackupSuccess).backups.single() as BackupFile

        preferences.edit().putString("general_theme", "light").putBoolean("black_theme", false).commit()
        runBlocking { viewModel.restoreBackup(backup.uri, listOf(BackupContent.Settings)) }

        assertEquals(true, viewModel.restoreResult.value)
        assertEquals("dark", preferences.getString("general_theme", null))
        assertTrue(preferences.getBoolean("black_theme", false))
    }
}
