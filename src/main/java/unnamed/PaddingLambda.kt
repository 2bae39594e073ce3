/*
 * Each invoke reads the margin state's current value and converts its pixel value with space into
 * dp through the held density. For example, 32 px at density 2 gives 16 dp.
 */
package unnamed

import androidx.compose.runtime.State
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import com.velmelio.booming.core.model.LibraryMargin

/**
 * Kind 26: the home list's bottom padding, the library margin with its space, in dp. The other
 * kinds of this merged lambda belong to files not yet in the build.
 */
class PaddingLambda(
    @JvmField val density: Density,
    @JvmField val margin: State<LibraryMargin>,
    @JvmField val kind: Byte
) : () -> Dp {
    override fun invoke(): Dp = with(density) { margin.value.getWithSpace().toDp() }
}
