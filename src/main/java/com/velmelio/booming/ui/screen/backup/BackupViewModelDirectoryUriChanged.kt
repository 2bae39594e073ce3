/*
 * Reloads the backup list for a newly chosen directory in viewModelScope, so callers need not
 * suspend.
 */
package com.velmelio.booming.ui.screen.backup

import android.net.Uri
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal fun BackupViewModel.onDirectoryUriChanged(uri: Uri) {
    viewModelScope.launch {
        loadBackupsFromDirectory(uri)
    }
}
