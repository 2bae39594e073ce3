/*
 * Seven constants in declaration order; a when over this enum must cover each one.
 */
package com.velmelio.booming.data.model

/** Which list of songs, albums or artists a content list shows (the home screen's sections). */
enum class ContentType {
    Favorites,
    TopTracks,
    RecentAlbums,
    TopAlbums,
    RecentArtists,
    TopArtists,
    NotRecentlyPlayed
}
