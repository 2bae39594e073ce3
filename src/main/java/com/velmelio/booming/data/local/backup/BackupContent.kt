/*
 * BackupMetadata serializes these constant names, so renaming a constant stops older backups that
 * list it from decoding.
 */
package com.velmelio.booming.data.local.backup

import kotlinx.serialization.Serializable

/** What a backup can hold; the user picks any of these when creating or restoring one. */
@Serializable
enum class BackupContent {
    Settings, Lyrics, PlayInfo, ArtistImages, Playlists
}
