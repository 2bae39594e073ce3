/*
 * Gives each now-playing style its button style and preview drawable, and every style listed uses
 * the Normal button. The settings store the constant's name, so renaming a constant changes what
 * is stored.
 */
package com.velmelio.booming.core.model.theme

import com.velmelio.booming.R

/**
 * The now-playing screen's styles, one for each player fragment; stored in the settings by name.
 * [drawableResId] is the style's preview in the style dialog (placeholder art, a colour each).
 */
enum class NowPlayingScreen(val buttonStyle: NowPlayingButtonStyle, val drawableResId: Int) {
    Default(NowPlayingButtonStyle.Normal, R.drawable.np_preview_default),
    Expressive(NowPlayingButtonStyle.Normal, R.drawable.np_preview_expressive),
    M3(NowPlayingButtonStyle.Normal, R.drawable.np_preview_m3),
    Peek(NowPlayingButtonStyle.Normal, R.drawable.np_preview_peek),
    Plain(NowPlayingButtonStyle.Normal, R.drawable.np_preview_plain)
}
