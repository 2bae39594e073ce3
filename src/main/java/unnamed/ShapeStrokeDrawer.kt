/*
 * Configures a layer from captured values: sets its clip flag and shape, then shifts it by the
 * stroke width read from the shared FloatRef at call time. With scaled true the shift is vertical
 * and negate is ignored; otherwise it is horizontal and negate flips the sign, e.g. 4f becomes
 * -4f.
 */
package unnamed

import kotlin.jvm.internal.Ref

class ShapeStrokeDrawer(
    val filled: Boolean,
    val brush: OutlineShape,
    val scaled: Boolean,
    val strokeWidth: Ref.FloatRef,
    val negate: Boolean
) : UnaryFunction {
    override fun invoke(p1: Any?): Any? {
        val layer = p1 as LayerScope
        layer.setClip(filled)
        layer.setShape(brush)
        if (scaled) {
            layer.setTranslationY(strokeWidth.element)
        } else {
            layer.setTranslationX(if (negate) -strokeWidth.element else strokeWidth.element)
        }
        return UnitValue.INSTANCE
    }
}
