/*
 * Lets Java code set a Compose height from a plain float read as dp, so 48f becomes 48.dp.
 */
package unnamed

import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Size modifiers for the Java screens, which give sizes as plain dp numbers. */
object SizeModifiers {
    @JvmStatic
    fun height(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)
}
