/*
 * Pairs each library tab with its visibility; the stored list's order is the tabs' order.
 */
package com.velmelio.booming.core.model

import com.velmelio.booming.R
import kotlinx.serialization.Serializable

/**
 * One library category (tab) with whether the user shows it; the settings keep the list, order
 * included, under "library_categories".
 */
@Serializable
data class CategoryInfo(val category: Category, var visible: Boolean) {

    /**
     * Stored by constant name, so renaming a constant makes a saved list unreadable.
     */
    @Serializable
    enum class Category(val titleRes: Int) {
        Songs(R.string.songs),
        Albums(R.string.albums),
        Artists(R.string.artists),
        Genres(R.string.genres),
        Playlists(R.string.playlists),
        Folders(R.string.folders),
        Years(R.string.years)
    }
}
