/*
 * Restores the selected content from a backup uri, with the loading flag raised during the call,
 * and publishes the manager's result.
 */
package com.velmelio.booming.ui.screen.backup

import com.velmelio.booming.data.local.backup.BackupContent
import android.net.Uri

internal suspend fun BackupViewModel.restoreBackup(
    backupUri: Uri,
    restoreContent: List<BackupContent>
) {
    setLoading(true)
    val result = backupManager.restoreBackup(backupUri, restoreContent)
    _restoreResult.value = result
    setLoading(false)
}
