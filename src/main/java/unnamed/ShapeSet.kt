/*
 * Builds two Material3 typographies once, when the object is first used: the stock type scale, and
 * a copy of it whose fifteen text styles keep every size and weight but switch to the bundled
 * Inter font family.
 */
package unnamed

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import com.velmelio.booming.R

/**
 * The two typographies the player theme picks from by the "use_custom_font" setting: Material's
 * type scale in the system font, and the same scale in the app's Inter font (`res/font/inter.ttf`).
 */
object ShapeSet {
    @JvmField
    val standard = Typography()

    @JvmField
    val custom = standard.run {
        val inter = FontFamily(Font(R.font.inter))
        // Only the font family changes, so each role keeps the stock line height, weight and
        // letter spacing.
        fun TextStyle.inInter() = copy(fontFamily = inter)
        Typography(
            displayLarge.inInter(), displayMedium.inInter(), displaySmall.inInter(),
            headlineLarge.inInter(), headlineMedium.inInter(), headlineSmall.inInter(),
            titleLarge.inInter(), titleMedium.inInter(), titleSmall.inInter(),
            bodyLarge.inInter(), bodyMedium.inInter(), bodySmall.inInter(),
            labelLarge.inInter(), labelMedium.inInter(), labelSmall.inInter()
        )
    }
}
