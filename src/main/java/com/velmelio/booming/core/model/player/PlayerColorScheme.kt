/*
 * A plain class rather than a data class, so two schemes with the same mode and colours are
 * unequal unless they are the same object.
 */
package com.velmelio.booming.core.model.player

import androidx.compose.ui.graphics.Color

/**
 * The colors a player screen lays over the app's theme; in AppTheme mode the theme stays as it is.
 */
class PlayerColorScheme(
    val mode: Mode,
    @get:JvmName("getPrimary_0d7_KjU") val primary: Color,
    @get:JvmName("getOnPrimary_0d7_KjU") val onPrimary: Color,
    @get:JvmName("getSurface_0d7_KjU") val surface: Color,
    @get:JvmName("getOnSurface_0d7_KjU") val onSurface: Color,
    @get:JvmName("getOnSurfaceVariant_0d7_KjU") val onSurfaceVariant: Color,
) {
    enum class Mode { AppTheme, PlayerColors }
}
