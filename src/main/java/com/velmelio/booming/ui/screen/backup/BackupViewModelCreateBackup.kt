/*
 * Asks backupManager to write the chosen content into the current directory, then publishes its
 * boolean result and refreshes the backup list only on success.
 */
package com.velmelio.booming.ui.screen.backup

import com.velmelio.booming.data.local.backup.BackupContent
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal suspend fun BackupViewModel.createBackup(
    backupName: String,
    backupContent: List<BackupContent>
) {
    setLoading(true)
    val result = backupManager.createBackup(
        directoryUri.value,
        backupName, backupContent
    )
    if (result) {
        val directoryUri = directoryUri.value
        // This reload runs in its own coroutine, so the result and loading flag are set before it
        // finishes.
        viewModelScope.launch {
            loadBackupsFromDirectory(directoryUri)
        }
    }
    _createResult.value = result
    setLoading(false)
}
