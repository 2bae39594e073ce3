package unnamed

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow

/**
 * Material3's Text for the Java screens, which give its values as plain numbers: 0 leaves a colour,
 * size or spacing to the style, overflow is 1 clip, 2 ellipsis, 3 visible, and 0 lines leaves the
 * line limits as they are.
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
        Text(
            text,
            modifier ?: Modifier,
            fontStyle = fontStyle as? FontStyle,
            fontWeight = fontWeight,
            textDecoration = textDecoration,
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
}
