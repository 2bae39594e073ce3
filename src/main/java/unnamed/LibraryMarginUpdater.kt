/*
 * Turns the Int passed in into a copy of the captured margin with that space and publishes it:
 * kind 0 sets primaryMargin, any other kind secondaryMargin. Every copy starts from the margin
 * captured at construction.
 */
package unnamed

import com.velmelio.booming.core.model.LibraryMargin
import com.velmelio.booming.ui.screen.library.LibraryViewModel

class LibraryMarginUpdater(
    val screen: LibraryViewModel,
    val margin: LibraryMargin,
    val kind: Byte
) : UnaryFunction {
    override fun invoke(p1: Any?): Any? {
        val space = p1 as Int
        if (kind == 0) {
            screen.primaryMargin.setValue(margin.copy(space))
        } else {
            screen.secondaryMargin.setValue(margin.copy(space))
        }
        return UnitValue.INSTANCE
    }
}
