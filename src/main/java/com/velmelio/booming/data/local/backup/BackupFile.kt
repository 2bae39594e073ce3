package com.velmelio.booming.data.local.backup

import android.net.Uri

/** A backup file found in the backup folder. [lastModified] is in epoch milliseconds. */
data class BackupFile(
    val uri: Uri,
    val name: String,
    val lastModified: Long,
    val size: Long
)
