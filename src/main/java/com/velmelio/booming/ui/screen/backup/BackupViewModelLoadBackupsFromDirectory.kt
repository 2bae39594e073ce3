/*
 * Publishes the backup list state for a directory: no directory, loading, loaded, or error.
 */
package com.velmelio.booming.ui.screen.backup

import android.net.Uri
import android.util.Log
import unnamed.BackupsError
import unnamed.BackupsLoaded
import unnamed.BackupsLoading
import unnamed.BackupsNoDirectory

internal suspend fun BackupViewModel.loadBackupsFromDirectory(uri: Uri) {
    // Uri.EMPTY is treated as no directory chosen, so backupManager is not asked for anything.
    if (uri == Uri.EMPTY) {
        _backups.value = BackupsNoDirectory
    } else {
        _backups.value = BackupsLoading
        try {
            _backups.value = BackupsLoaded(
                backupManager.getBackupsInDirectory(uri),
                false
            )
        } catch (e: Exception) {
            // Any exception is logged and becomes BackupsError with its message, which may be
            // null.
            Log.e("BackupViewModel", "loadBackupsFromDirectory: ${e.message}", e)
            _backups.value = BackupsError(e.message)
        }
    }
}
