/*
 * Declaration order sets ordinal and compareTo, so reordering the constants changes both.
 */
package com.velmelio.booming.core.model.sort

/**
 * What a library list is ordered by; the sort presets pair one of these with a descending flag.
 */
enum class SortKey {
    Name,
    Artist,
    Album,
    Duration,
    Year,
    DateAdded,
    DateModified,
    FileName,
    Track,
    SongCount,
    AlbumCount,
    Size
}
