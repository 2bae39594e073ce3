/*
 * Builds Material3 color schemes from a flat array of packed colors followed by a 64-bit mask
 * split across two longs. Each value slot maps to a copy() parameter number. A set mask bit keeps
 * the base scheme's color for that parameter, and a clear bit takes the packed value. lightColors
 * and darkColors start from the library's default light or dark scheme and go through withColors,
 * while copy changes eight colors on an existing scheme.
 */
package unnamed

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.graphics.Color

/**
 * Material3's color scheme builders in the form the theme's Java code calls them: colors as packed
 * longs, then two masks of the parameters left at their defaults, numbered as the library numbers
 * them.
 */
object ThemeResolver {
    /** 44 colors (the library's order without the four error colors), then the two masks. */
    @JvmStatic
    fun lightColors(vararg values: Long): ColorScheme = withColors(lightColorScheme(), values)

    /**
     * Uses the same layout as lightColors, applied to the library's default dark scheme.
     */
    @JvmStatic
    fun darkColors(vararg values: Long): ColorScheme = withColors(darkColorScheme(), values)

    /**
     * A copy of [scheme] with primary, onPrimary, surface, onSurface, onSurfaceVariant,
     * surfaceContainer, surfaceContainerLow and surfaceContainerLowest, then the copy's two masks.
     * The surface value stands for the background too when the mask keeps the background.
     */
    @JvmStatic
    fun copy(scheme: ColorScheme, vararg values: Long): ColorScheme {
        // The mask's low 32 bits come from values[8] and its high 32 bits from values[9]. toInt
        // drops anything above 32 bits in each value before the halves are joined, so the array
        // needs at least ten entries.
        val mask = values[8].toInt().toLong() and 0xffffffffL or (values[9].toInt().toLong() shl 32)
        // A set bit means the parameter was left at its default, so the scheme's current color
        // stays. For example, a mask with bit 13 set keeps the background, while with bit 13 clear
        // the background also takes values[2].
        fun color(parameter: Int, index: Int, current: Color) =
            if (mask and (1L shl parameter) != 0L) current else Color(values[index].toULong())
        // The copy numbers surfaceDim before the containers: 30 is surfaceDim, 31 surfaceContainer.
        return scheme.copy(
            primary = color(0, 0, scheme.primary),
            onPrimary = color(1, 1, scheme.onPrimary),
            background = color(13, 2, scheme.background),
            surface = color(15, 2, scheme.surface),
            onSurface = color(16, 3, scheme.onSurface),
            onSurfaceVariant = color(18, 4, scheme.onSurfaceVariant),
            surfaceContainer = color(31, 5, scheme.surfaceContainer),
            surfaceContainerLow = color(34, 6, scheme.surfaceContainerLow),
            surfaceContainerLowest = color(35, 7, scheme.surfaceContainerLowest),
        )
    }

    /**
     * Reads values[0..43] as colors and values[44..45] as the mask, so the array needs at least 46
     * entries or indexing throws.
     */
    private fun withColors(base: ColorScheme, values: LongArray): ColorScheme {
        // The two mask slots follow the 44 colors, low half first and then high half, as in copy.
        val mask = values[44].toInt().toLong() and 0xffffffffL or (values[45].toInt().toLong() shl 32)
        // The four error colors (parameters 22 to 25) have no value, so parameter 26 is value 22.
        fun color(parameter: Int, current: Color): Color {
            if (mask and (1L shl parameter) != 0L) return current
            // For example, parameter 19 reads values[19], parameter 26 (outline) reads values[22],
            // and parameter 47 reads values[43], the last color slot.
            val index = if (parameter < 22) parameter else parameter - 4
            return Color(values[index].toULong())
        }
        // Parameters 22 to 25 are never requested, so the base scheme's error colors always pass
        // through unchanged.
        return base.copy(
            primary = color(0, base.primary),
            onPrimary = color(1, base.onPrimary),
            primaryContainer = color(2, base.primaryContainer),
            onPrimaryContainer = color(3, base.onPrimaryContainer),
            inversePrimary = color(4, base.inversePrimary),
            secondary = color(5, base.secondary),
            onSecondary = color(6, base.onSecondary),
            secondaryContainer = color(7, base.secondaryContainer),
            onSecondaryContainer = color(8, base.onSecondaryContainer),
            tertiary = color(9, base.tertiary),
            onTertiary = color(10, base.onTertiary),
            tertiaryContainer = color(11, base.tertiaryContainer),
            onTertiaryContainer = color(12, base.onTertiaryContainer),
            background = color(13, base.background),
            onBackground = color(14, base.onBackground),
            surface = color(15, base.surface),
            onSurface = color(16, base.onSurface),
            surfaceVariant = color(17, base.surfaceVariant),
            onSurfaceVariant = color(18, base.onSurfaceVariant),
            // A defaulted surface tint follows the primary color, as the library's builders do.
            surfaceTint = color(19, color(0, base.primary)),
            inverseSurface = color(20, base.inverseSurface),
            inverseOnSurface = color(21, base.inverseOnSurface),
            outline = color(26, base.outline),
            outlineVariant = color(27, base.outlineVariant),
            scrim = color(28, base.scrim),
            surfaceBright = color(29, base.surfaceBright),
            surfaceContainer = color(30, base.surfaceContainer),
            surfaceContainerHigh = color(31, base.surfaceContainerHigh),
            surfaceContainerHighest = color(32, base.surfaceContainerHighest),
            surfaceContainerLow = color(33, base.surfaceContainerLow),
            surfaceContainerLowest = color(34, base.surfaceContainerLowest),
            surfaceDim = color(35, base.surfaceDim),
            primaryFixed = color(36, base.primaryFixed),
            primaryFixedDim = color(37, base.primaryFixedDim),
            onPrimaryFixed = color(38, base.onPrimaryFixed),
            onPrimaryFixedVariant = color(39, base.onPrimaryFixedVariant),
            secondaryFixed = color(40, base.secondaryFixed),
            secondaryFixedDim = color(41, base.secondaryFixedDim),
            onSecondaryFixed = color(42, base.onSecondaryFixed),
            onSecondaryFixedVariant = color(43, base.onSecondaryFixedVariant),
            tertiaryFixed = color(44, base.tertiaryFixed),
            tertiaryFixedDim = color(45, base.tertiaryFixedDim),
            onTertiaryFixed = color(46, base.onTertiaryFixed),
            onTertiaryFixedVariant = color(47, base.onTertiaryFixedVariant),
        )
    }
}
