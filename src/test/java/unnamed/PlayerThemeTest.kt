/*
 * Starts the whole program through ProgramStart and drives its Compose UI through semantics nodes
 * found under the activity window, clicking by label and waiting for texts. The tests check that
 * the black theme and custom font settings change the home screen as drawn. The background is one
 * pixel of the decor view drawn into a bitmap, and the font comes from the first text's layout
 * result. Each test calls stop in finally, so a failed assertion does not leave the program
 * running.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.font.FontFamily
import androidx.core.content.edit
import androidx.preference.PreferenceManager
import com.velmelio.booming.ProgramStart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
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
    @Test
    @Config(qualifiers = "night")
    fun theBlackThemeTurnedOnInTheSettingsDrawsTheHomeScreenOnBlack() {
        val program = ProgramStart()
        try {
            program.awaitTexts { "Settings" in it }
            click(program, "Settings")
            program.awaitTexts { "Black theme" in it }
            click(program, "Black theme")
            // Going back leaves the settings screen, and seeing Settings again shows that the home
            // screen is back.
            program.activity.get().onBackPressedDispatcher.onBackPressed()
            program.awaitTexts { "Settings" in it }
            assertEquals(0xFF000000.toInt(), homeScreenBackground(program))
        } finally {
            program.stop()
        }
    }

    @Test
    fun inLightModeTheBlackThemeLeavesTheFixedLightScheme() {
        // These are written before ProgramStart, so the very first composition already reads them.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit {
            putBoolean("black_theme", true)
            putBoolean("material_you", false)
        }
        val program = ProgramStart()
        try {
            program.awaitTexts { "Settings" in it }
            // Black surfaces are for dark mode only; this is the fixed light scheme's background.
            assertEquals(0xFFFAF8FF.toInt(), homeScreenBackground(program))
        } finally {
            program.stop()
        }
    }

    @Test
    fun theCustomFontIsTheInterTypefaceUntilTurnedOffInTheSettings() {
        val program = ProgramStart()
        try {
            program.awaitTexts { "Settings" in it }
            val inter = ShapeSet.custom.bodyLarge.fontFamily
            assertEquals(inter, homeScreenFont(program))
            click(program, "Settings")
            program.awaitTexts { "Custom font" in it }
            click(program, "Custom font")
            program.activity.get().onBackPressedDispatcher.onBackPressed()
            program.awaitTexts { "Settings" in it }
            assertNotEquals(inter, homeScreenFont(program))
        } finally {
            program.stop()
        }
    }

    /** The font family the home screen's first text is laid out in. */
    private fun homeScreenFont(program: ProgramStart): FontFamily? {
        val layouts = mutableListOf<TextLayoutResult>()
        nodes(program).first { SemanticsActions.GetTextLayoutResult in it.config }
            .config[SemanticsActions.GetTextLayoutResult].action!!(layouts)
        return layouts.single().layoutInput.style.fontFamily
    }

    private fun homeScreenBackground(program: ProgramStart): Int {
        val view = program.activity.get().window.decorView
        // The decor view must already be laid out, because createBitmap throws when the width or
        // height is zero.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // The pixel in the horizontal middle, 200 pixels down, stands for the background, so
        // nothing else may be drawn there on the home screen.
        return bitmap.getPixel(view.width / 2, 200)
    }

    /** Clicks the clickable node that shows [label] itself or through its children. */
    private fun click(program: ProgramStart, label: String) {
        // When no clickable node carries the label, first throws NoSuchElementException and the
        // test ends with that error.
        nodes(program).first { SemanticsActions.OnClick in it.config && label in labels(it) }
            .config[SemanticsActions.OnClick].action!!()
    }

    private fun nodes(program: ProgramStart): List<SemanticsNode> =
        roots(program.activity.get().window.decorView).flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }

    /**
     * The labels of the node and of its direct children count; deeper descendants are not looked
     * at.
     */
    private fun labels(node: SemanticsNode): List<String> = (listOf(node) + node.children).flatMap {
        it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() +
            it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { text -> text.text }
    }

    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }

    private fun roots(view: View): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
        else -> emptyList()
    }
}
