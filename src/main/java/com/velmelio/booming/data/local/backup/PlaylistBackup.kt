package com.velmelio.booming.data.local.backup

import kotlinx.serialization.Serializable

/** One playlist in a backup, with its songs in their order. */
@Serializable
class PlaylistBackup(
    val name: String,
    val customCoverUri: String?,
    val description: String?,
    val songs: List<SongBackup>
)
