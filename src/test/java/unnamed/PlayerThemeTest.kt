package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.core.content.edit
import androidx.preference.PreferenceManager
import com.velmelio.booming.ProgramStart
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The home screen as PlayerTheme colors it, drawn by Robolectric's native graphics. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PlayerThemeTest {
    private fun homeScreenBackground(blackTheme: Boolean): Int {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit {
            putBoolean("black_theme", blackTheme)
            putBoolean("material_you", false)
        }
        val program = ProgramStart()
        try {
            program.awaitTexts { "Settings" in it }
            val view = program.activity.get().window.decorView
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            return bitmap.getPixel(view.width / 2, 200)
        } finally {
            program.stop()
        }
    }

    @Test
    @Config(qualifiers = "night")
    fun theBlackThemeDrawsTheHomeScreenOnBlackInDarkMode() {
        assertEquals(0xFF000000.toInt(), homeScreenBackground(blackTheme = true))
    }

    @Test
    fun inLightModeTheBlackThemeLeavesTheFixedLightScheme() {
        // Black surfaces are for dark mode only; this is the fixed light scheme's background.
        assertEquals(0xFFFAF8FF.toInt(), homeScreenBackground(blackTheme = true))
    }
}
