package com.velmelio.booming.core.appwidgets

import com.velmelio.booming.core.appwidgets.config.SongSource
import com.velmelio.booming.data.model.Song

/**
 * What a home-screen widget shows: the current song ([songId], null when nothing plays) with its
 * title, artist text, cover seed colour and favourite flag, and the songs of each source.
 */
data class WidgetState(
    val songId: Long? = null,
    val title: String? = null,
    val text: String? = null,
    val seedColor: Int? = null,
    val isFavorite: Boolean = false,
    val songs: Map<SongSource, List<Song>> = emptyMap()
)
