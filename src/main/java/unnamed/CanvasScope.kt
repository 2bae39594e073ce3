/*
 * Passes Compose DrawScope drawing calls on for Java code, unpacking Long arguments into Color and
 * Offset values and packing results back. Colours travel as the raw bits of Color's ULong value;
 * toULong and toLong keep those bits unchanged. stroke indexes fixed lists, so an index outside 0
 * to 2 throws IndexOutOfBoundsException.
 */
package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke

/**
 * DrawScope's calls for the Java draw lambdas, which hold colours, sizes and points as their
 * packed Long values (Color's value, Size's and Offset's packed floats).
 */
object CanvasScope {
    /**
     * The draw area's width and height, packed into one Long.
     */
    @JvmStatic
    fun size(scope: DrawScope): Long = scope.size.packedValue

    @JvmStatic
    fun drawLine(scope: DrawScope, color: Long, start: Long, end: Long, strokeWidth: Float) =
        scope.drawLine(Color(color.toULong()), Offset(start), Offset(end), strokeWidth)

    @JvmStatic
    fun fillPath(scope: DrawScope, path: Path, brush: Brush) = scope.drawPath(path, brush)

    @JvmStatic
    fun strokePath(scope: DrawScope, path: Path, color: Long, stroke: Stroke) =
        scope.drawPath(path, Color(color.toULong()), style = stroke)

    @JvmStatic
    fun drawCircle(scope: DrawScope, color: Long, radius: Float, center: Long) =
        scope.drawCircle(Color(color.toULong()), radius, Offset(center))

    /**
     * Only the alpha changes: for example, 0.5 on opaque red gives red at half opacity, returned
     * as its packed bits.
     */
    @JvmStatic
    fun withAlpha(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()

    /**
     * The colours are spread evenly from startY to endY.
     */
    @JvmStatic
    fun verticalGradient(colors: List<Long>, startY: Float, endY: Float): Brush =
        Brush.verticalGradient(colors.map { Color(it.toULong()) }, startY, endY)

    /** Caps and joins by their index: butt, round, square; miter, round, bevel. */
    @JvmStatic
    fun stroke(width: Float, cap: Int, join: Int): Stroke = Stroke(
        width,
        cap = listOf(StrokeCap.Butt, StrokeCap.Round, StrokeCap.Square)[cap],
        join = listOf(StrokeJoin.Miter, StrokeJoin.Round, StrokeJoin.Bevel)[join]
    )
}
