package com.velmelio.booming.core.palette

import android.content.Context
import android.graphics.Bitmap
import androidx.palette.graphics.Palette

/** A colour taken from a cover, to paint behind it. */
class PaletteColor(val backgroundColor: Int)

object PaletteExtractor {

    /**
     * The cover's vibrant colour, else its dominant one; null when the picture yields neither.
     */
    fun extractPaletteColor(context: Context, bitmap: Bitmap): PaletteColor? {
        val palette = Palette.from(bitmap).generate()
        val swatch = palette.vibrantSwatch ?: palette.dominantSwatch ?: return null
        return PaletteColor(swatch.rgb)
    }
}
