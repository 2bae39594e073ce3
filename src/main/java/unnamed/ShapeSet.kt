package unnamed

import androidx.compose.material3.Typography

/**
 * The two typographies the player theme picks from by the "use_custom_font" setting. No font file
 * comes with the first commit, so the custom one holds Material's type scale until one is added.
 */
object ShapeSet {
    @JvmField
    val standard = Typography()

    @JvmField
    val custom = Typography()
}
