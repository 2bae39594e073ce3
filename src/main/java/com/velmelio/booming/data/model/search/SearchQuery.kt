/*
 * Carries one search request. A null filterMode searches every kind, and a set one restricts the
 * search to that kind.
 */
package com.velmelio.booming.data.model.search

/**
 * A library search: the text to look for and, when set, the one kind of item to look in.
 */
data class SearchQuery(val filterMode: FilterMode?, val text: String) {

    enum class FilterMode {
        Albums,
        Artists,
        Genres,
        Playlists
    }
}
