package com.velmelio.booming.core.model

/**
 * The room a library screen leaves free at its bottom, in pixels: [space] is what the player panel
 * and the bars below the list take, [margin] and [extraSpace] are added to it.
 */
data class LibraryMargin @JvmOverloads constructor(
    val space: Int,
    val margin: Int = 0,
    val extraSpace: Int = 0
) {
    /** The whole bottom room, plus [additional] pixels. */
    @JvmOverloads
    fun getWithSpace(additional: Int = 0): Int = space + margin + extraSpace + additional
}
