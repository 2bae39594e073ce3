/*
 * Lets Java call Material3 Text with plain numbers and nullable objects, turning each into its
 * Compose type. Packed colours and text units are unpacked, and zero values become Unspecified.
 * The overflow code picks a TextOverflow. A missing modifier or style falls back to the empty
 * Modifier and the ambient text style.
 */
package unnamed

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

/**
 * Material3's Text for the Java screens, which give its values as plain numbers (a colour or size
 * packed as Compose packs it): 0 leaves a colour, size or spacing to the style, overflow is 1 clip,
 * 2 ellipsis, 3 visible, and 0 lines leaves the line limits as they are.
 */
object TextDialog {
    @JvmStatic
    @Composable
    fun render(
        text: String,
        modifier: Modifier?,
        color: Long,
        fontSize: Long,
        // FontStyle boxed: a parameter of its own type would give the function a name Java can't call.
        fontStyle: Any?,
        fontWeight: FontWeight?,
        letterSpacing: Long,
        textDecoration: TextDecoration?,
        lineHeight: Long,
        overflow: Int,
        softWrap: Boolean,
        maxLines: Int,
        minLines: Int,
        style: TextStyle? = null
    ) {
        // A maxLines of 0 means no limit: it becomes Int.MAX_VALUE and soft wrapping is forced on.
        // A minLines of 0 becomes 1, the smallest value Text accepts.
        Text(
            text,
            modifier ?: Modifier,
            color = if (color != 0L) Color(color.toULong()) else Color.Unspecified,
            fontSize = textUnit(fontSize),
            fontStyle = fontStyle as? FontStyle,
            fontWeight = fontWeight,
            letterSpacing = textUnit(letterSpacing),
            textDecoration = textDecoration,
            lineHeight = textUnit(lineHeight),
            overflow = when (overflow) {
                2 -> TextOverflow.Ellipsis
                3 -> TextOverflow.Visible
                else -> TextOverflow.Clip
            },
            softWrap = softWrap || maxLines == 0,
            maxLines = if (maxLines > 0) maxLines else Int.MAX_VALUE,
            minLines = if (minLines > 0) minLines else 1,
            style = style ?: LocalTextStyle.current
        )
    }

    /** A size as Compose packs it: the unit in the high bits (1 sp, 2 em), the value's float bits in the low 32. */
    private fun textUnit(packed: Long): TextUnit = when (packed ushr 32) {
        // For example, 0x141600000 has unit 1 and float bits 0x41600000, which is 14.0, so it
        // gives 14.sp; a packed 0 has unit 0 and gives Unspecified.
        1L -> Float.fromBits(packed.toInt()).sp
        2L -> Float.fromBits(packed.toInt()).em
        else -> TextUnit.Unspecified
    }
}
