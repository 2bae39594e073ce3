/*
 * Fetches info for one backup file and publishes it; a null uri keeps the previous info.
 */
package com.velmelio.booming.ui.screen.backup

import android.net.Uri

internal suspend fun BackupViewModel.loadBackupInfo(uri: Uri?) {
    if (uri == null) return
    val info = backupManager.getBackupFileInfo(uri)
    _backupInfo.value = info
}
