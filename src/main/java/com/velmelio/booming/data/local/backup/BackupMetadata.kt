package com.velmelio.booming.data.local.backup

import kotlinx.serialization.Serializable

/** Stored in every backup: when it was made and which contents it holds. */
@Serializable
data class BackupMetadata(
    val createdAt: Long,
    val content: List<BackupContent>
)
