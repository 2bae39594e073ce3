/*
 * Draws EqualizerCurveRenderer into a 100 by 100 bitmap with Robolectric's native graphics, then
 * reads pixels back to check where the curve's line and fill land.
 */
package unnamed

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.graphics.toPixelMap
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EqualizerCurveRendererTest {

    @Test
    fun theCurveFallsFromTheTopBandToTheBottomOneWithNothingAboveIt() {
        val image = ImageBitmap(100, 100)
        val red = Color.Red.value.toLong()
        // Two bands at the top and the bottom of -15..15 dB: a straight fall across the picture.
        val curve = EqualizerCurveRenderer(-15f..15f, -15f, 30f, red, listOf(15f, -15f), red, 2f, .2f)
        // A density of 1 makes drawing units equal to pixels, so the assertions can name pixel
        // coordinates directly.
        CanvasDrawScope().draw(Density(1f), LayoutDirection.Ltr, Canvas(image), Size(100f, 100f)) { curve.invoke(this) }

        val pixels = image.toPixelMap()
        // A straight line from the top-left corner to the bottom-right corner passes the centre
        // pixel. Point (90, 10) lies above that line and must stay fully transparent, and (10, 60)
        // lies below it.
        assertEquals(Color.Red, pixels[50, 50])
        assertEquals(0f, pixels[90, 10].alpha)
        // Under the curve the fill fades towards the bottom.
        assertTrue(pixels[10, 60].alpha > 0f)
    }
}
