package com.velmelio.booming.core.model.theme

import com.velmelio.booming.R

/**
 * The now-playing screen's styles, one for each player fragment; stored in the settings by name.
 */
enum class NowPlayingScreen(val buttonStyle: NowPlayingButtonStyle) {
    Default(NowPlayingButtonStyle.Normal),
    Expressive(NowPlayingButtonStyle.Normal),
    M3(NowPlayingButtonStyle.Normal),
    Peek(NowPlayingButtonStyle.Normal),
    Plain(NowPlayingButtonStyle.Normal);

    /** The style's preview in the style dialog; the placeholder art stands for each. */
    val drawableResId: Int
        get() = R.drawable.ic_music_note_24dp
}
