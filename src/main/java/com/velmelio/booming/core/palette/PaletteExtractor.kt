/*
 * Runs Palette's synchronous generate over the whole bitmap on the calling thread, then wraps the
 * rgb int of the first swatch found, vibrant before dominant, in a PaletteColor.
 */
package com.velmelio.booming.core.palette

import android.content.Context
import android.graphics.Bitmap
import androidx.palette.graphics.Palette
import com.velmelio.booming.core.model.PaletteColor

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
