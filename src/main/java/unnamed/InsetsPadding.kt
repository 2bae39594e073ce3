/*
 * Limits the insets to the sides a bit mask names and delegates every inset value to the narrowed
 * insets.
 */
package unnamed

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.only

/**
 * The insets limited to the sides whose WindowInsetsSides bits [sides] holds: top 16, bottom 32,
 * and the horizontal sides left 10, right 5, start 9, end 6.
 */
class InsetsPadding(insets: WindowInsets, sides: Int) : WindowInsets by insets.only(sidesOf(sides))

private val NAMED_SIDES = listOf(
    16 to WindowInsetsSides.Top, 32 to WindowInsetsSides.Bottom, 10 to WindowInsetsSides.Left,
    5 to WindowInsetsSides.Right, 9 to WindowInsetsSides.Start, 6 to WindowInsetsSides.End
)

/**
 * A side counts only when all of its bits are set, e.g. 48 gives top plus bottom. At least one
 * side must match, because reduce needs a non-empty list.
 */
private fun sidesOf(bits: Int): WindowInsetsSides =
    NAMED_SIDES.filter { (sideBits, _) -> bits and sideBits == sideBits }.map { it.second }.reduce { all, side -> all + side }
