package com.velmelio.booming.ui.component.views

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager

/** The now-playing panel's pager of covers, one page a queued song. */
class AlbumCoverViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewPager(context, attrs)
