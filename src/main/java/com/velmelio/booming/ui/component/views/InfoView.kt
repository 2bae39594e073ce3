/*
 * Builds a vertical pair of text views: a label read once from the layout's android:title
 * attribute, and a value view that callers set and read.
 */
package com.velmelio.booming.ui.component.views

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

/** A label (the layout's android:title) over its value, which [setText] sets. */
class InfoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    private val valueView = TextView(context)

    init {
        orientation = VERTICAL
        // android.R.attr.title is the only attribute requested, so it sits at index 0. The
        // TypedArray is recycled as soon as it has been read.
        val attributes = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.title))
        addView(TextView(context).apply { text = attributes.getText(0) })
        attributes.recycle()
        addView(valueView)
    }

    fun setText(text: CharSequence?) {
        valueView.text = text
    }

    fun getText(): CharSequence = valueView.text
}
