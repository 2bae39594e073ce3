/*
 * Gets a shareable uri for a backup file while the loading flag is raised, then publishes it to
 * _shareResult.
 */
package com.velmelio.booming.ui.screen.backup

import com.velmelio.booming.data.local.backup.BackupFile

internal suspend fun BackupViewModel.shareBackup(backupFile: BackupFile) {
    setLoading(true)
    val shareUri = backupManager.createShareUriForBackup(backupFile.uri)
    _shareResult.value = shareUri
    setLoading(false)
}
