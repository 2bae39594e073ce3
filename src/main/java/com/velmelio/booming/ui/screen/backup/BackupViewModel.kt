/*
 * Holds the backup screen's state as flows, and one-off outcomes as LiveData. The chosen folder's
 * URI is kept in SharedPreferences under one key. Picking a folder stores it, publishes it and
 * then hands it to onDirectoryUriChanged, the same handler init runs with the stored value, so
 * startup and a later pick take one path. The underscored holders are internal so the sibling
 * files can write results, while screens only see the read-only views.
 */
package com.velmelio.booming.ui.screen.backup

import android.content.ContentResolver
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import androidx.core.content.edit
import androidx.core.net.toUri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velmelio.booming.data.local.backup.BackupFileWithMetadata
import com.velmelio.booming.data.local.backup.BackupManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import unnamed.BackupScreenState
import unnamed.BackupSuccess
import unnamed.BackupsNoDirectory

/**
 * The backup screen's state: the chosen folder and its backups, the opened backup's info, and
 * the outcome of each create, delete, restore and share. The work itself is in the
 * BackupViewModel*.kt files beside this one.
 */
class BackupViewModel(
    private val contentResolver: ContentResolver,
    private val preferences: SharedPreferences,
    internal val backupManager: BackupManager
) : ViewModel() {

    /**
     * Starts from the saved folder, or Uri.EMPTY when none has been saved yet.
     */
    private val _directoryUri = MutableStateFlow(
        preferences.getString(BACKUP_DIRECTORY, null)?.toUri() ?: Uri.EMPTY
    )
    val directoryUri: StateFlow<Uri> = _directoryUri.asStateFlow()

    /**
     * Starts as BackupsNoDirectory before init runs the directory handling.
     */
    internal val _backups = MutableStateFlow<BackupScreenState>(BackupsNoDirectory)
    val backups: StateFlow<BackupScreenState> = _backups.asStateFlow()

    internal val _backupInfo = MutableStateFlow<BackupFileWithMetadata?>(null)
    val backupInfo: StateFlow<BackupFileWithMetadata?> = _backupInfo.asStateFlow()

    // Outcomes are one-off: each is shown once as it arrives, and none before the first.
    internal val _createResult = MutableLiveData<Boolean>()
    val createResult: LiveData<Boolean> = _createResult
    internal val _deleteResult = MutableLiveData<Boolean>()
    val deleteResult: LiveData<Boolean> = _deleteResult
    internal val _restoreResult = MutableLiveData<Boolean>()
    val restoreResult: LiveData<Boolean> = _restoreResult
    internal val _shareResult = MutableLiveData<Uri?>()
    val shareResult: LiveData<Uri?> = _shareResult

    init {
        onDirectoryUriChanged(directoryUri.value)
    }

    /** Remembers the folder the user picked, keeping access to it across restarts. */
    fun setDirectoryUri(uri: Uri) {
        // Only content URIs get a persistable read and write grant; other schemes are saved as
        // they are.
        if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
            contentResolver.takePersistableUriPermission(
                uri, Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
            )
        }
        // Saved before the flow changes and the handler runs, so the stored folder matches what is
        // shown.
        preferences.edit { putString(BACKUP_DIRECTORY, uri.toString()) }
        _directoryUri.value = uri
        onDirectoryUriChanged(uri)
    }

    fun openBackup(uri: Uri?) {
        // Runs in viewModelScope, so loading stops once the view model is cleared; a null URI is
        // passed on as it is.
        viewModelScope.launch {
            loadBackupInfo(uri)
        }
    }

    /** Marks a listed folder as busy while a backup operation runs on it. */
    internal fun setLoading(loading: Boolean) {
        // Only a BackupSuccess listing is copied with the new flag; in any other state the call
        // changes nothing.
        val state = _backups.value
        if (state is BackupSuccess) {
            _backups.value = BackupSuccess(state.backups, loading)
        }
    }

    private companion object {
        const val BACKUP_DIRECTORY = "backup_directory"
    }
}
