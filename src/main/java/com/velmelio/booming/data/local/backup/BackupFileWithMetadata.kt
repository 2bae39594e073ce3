package com.velmelio.booming.data.local.backup

/** A backup file together with the metadata read from inside it. */
data class BackupFileWithMetadata(
    val file: BackupFile,
    val metadata: BackupMetadata
)
