package com.velmelio.booming.core.appwidgets

/** The parts of a widget's data that cost a load, which each widget asks for only when it shows them. */
enum class WidgetData {
    /** The seed colour taken from the cover. */
    Palette,

    /** Whether the current song is a favourite. */
    Favourite,

    /** The song lists of the song sources. */
    Songs
}
