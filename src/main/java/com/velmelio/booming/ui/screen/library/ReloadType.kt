/*
 * forceReload(ReloadType) treats only Playlists differently; every other value reloads songs and
 * playlists together.
 */
package com.velmelio.booming.ui.screen.library

/**
 * Which library list a reload refreshes.
 */
enum class ReloadType {
    Songs,
    Albums,
    Artists,
    Playlists,
    Genres,
    Folders,
    Years
}
