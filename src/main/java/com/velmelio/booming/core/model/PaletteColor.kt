package com.velmelio.booming.core.model

/** A colour taken from a cover, to paint behind it. */
class PaletteColor(val backgroundColor: Int)
