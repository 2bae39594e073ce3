/*
 * Reacts to a layout change of p0 in one of four ways chosen by the kind byte: throwing, updating
 * a preference header fragment, recording a popup anchor, or clearing an image view's horizontal
 * margins. Kind 1 and the default branch unregister themselves first, so they act on one layout
 * pass only; kind 2 stays registered and refreshes its values on every layout.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.preference.PreferenceHeaderFragmentCompat

class LayoutChangeListener(
    val target: Any,
    val kind: Byte
) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        p0: View,
        p1: Int,
        p2: Int,
        p3: Int,
        p4: Int,
        p5: Int,
        p6: Int,
        p7: Int,
        p8: Int
    ) {
        when (kind) {
            0 -> throw NullPointerException()

            1 -> {
                p0.removeOnLayoutChangeListener(this)
                val fragment = target as PreferenceHeaderFragmentCompat
                // The root view is cast on each read, so it must be of that sliding pane type or
                // this line throws.
                fragment.s!!.isEnabled =
                    (fragment.requireView() as androidx.slidingpanelayout.widget.b).w &&
                            (fragment.requireView() as androidx.slidingpanelayout.widget.b).d()
            }

            2 -> {
                val viewPager = target as AnchoredPopup
                // getLocationOnScreen fills the array with x then y; only x is kept, and the
                // visible frame is written into the popup's existing rect.
                val position = IntArray(2)
                p0.getLocationOnScreen(position)
                viewPager.anchorX = position[0]
                p0.getWindowVisibleDisplayFrame(viewPager.visibleFrame)
            }

            else -> {
                p0.removeOnLayoutChangeListener(this)
                val imageView = target as ImageView
                val params = imageView.layoutParams

                // Null params go to the null-cast exception helper; non-null params that are not
                // MarginLayoutParams make the cast throw.
                if (params != null) {
                    val marginParams =
                        params as ViewGroup.MarginLayoutParams

                    marginParams.setMarginStart(0)
                    marginParams.setMarginEnd(0)

                    // Assigning layoutParams again makes the view apply the cleared margins and
                    // request a new layout.
                    imageView.layoutParams = marginParams
                } else {
                    ExceptionThrower.throwNullCast(
                        "null cannot be cast to non-null type android.view.ViewGroup.MarginLayoutParams"
                    )
                }
            }
        }
    }
}
