/*
 * Names the song lists a widget can offer. Every source needs WidgetData.Songs, so a widget
 * showing any of them must request that data.
 */
package com.velmelio.booming.core.appwidgets.config

import com.velmelio.booming.R
import com.velmelio.booming.core.appwidgets.WidgetData

/**
 * A list of songs a widget can show, by the media-library id of the list ([mediaId]) and the
 * widget data it needs.
 */
enum class SongSource(val label: Int, val mediaId: String, val requires: WidgetData) {
    Favorites(R.string.favorites, "FAVORITES", WidgetData.Songs),
    History(R.string.history, "HISTORY", WidgetData.Songs),
    TopTracks(R.string.top_tracks_label, "TOP_TRACKS", WidgetData.Songs),
    LastAdded(R.string.last_added, "LAST_ADDED", WidgetData.Songs)
}
