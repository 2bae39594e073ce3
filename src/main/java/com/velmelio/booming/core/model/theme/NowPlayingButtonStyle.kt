/*
 * Normal is its only value, so a when over it has one branch.
 */
package com.velmelio.booming.core.model.theme

/** How the player's play/pause button is drawn. */
enum class NowPlayingButtonStyle {
    Normal
}
