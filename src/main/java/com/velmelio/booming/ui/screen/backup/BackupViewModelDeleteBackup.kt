/*
 * Deletes a backup by its uri, publishes the boolean result, and reloads the current directory's
 * list only on success.
 */
package com.velmelio.booming.ui.screen.backup

import androidx.lifecycle.viewModelScope
import com.velmelio.booming.data.local.backup.BackupFile
import kotlinx.coroutines.launch

internal suspend fun BackupViewModel.deleteBackup(backupFile: BackupFile) {
    setLoading(true)
    val result = backupManager.deleteBackup(backupFile.uri)
    if (result) {
        val directoryUri = directoryUri.value
        // This reload runs in its own coroutine, so the result and loading flag are set before it
        // ends.
        viewModelScope.launch {
            loadBackupsFromDirectory(directoryUri)
        }
    }
    _deleteResult.value = result
    setLoading(false)
}
