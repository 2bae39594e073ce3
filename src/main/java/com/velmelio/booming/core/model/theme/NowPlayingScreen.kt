package com.velmelio.booming.core.model.theme

/**
 * The now-playing screen's styles, one for each player fragment; stored in the settings by name.
 */
enum class NowPlayingScreen(val buttonStyle: NowPlayingButtonStyle) {
    Default(NowPlayingButtonStyle.Normal),
    Expressive(NowPlayingButtonStyle.Normal),
    M3(NowPlayingButtonStyle.Normal),
    Peek(NowPlayingButtonStyle.Normal),
    Plain(NowPlayingButtonStyle.Normal)
}
