/*
 * A FrameLayout with no behavior of its own that nests the two-value AppBarMode enum.
 */
package com.velmelio.booming.ui.component.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The library screens' top app bar. */
class TopAppBarLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    /** The "appbar_mode" setting: a large bar that collapses as the list scrolls, or a plain one. */
    enum class AppBarMode {
        COLLAPSING,
        SIMPLE
    }
}
