/*
 * Each entry carries the string resource the sheet shows as that list's label.
 */
package com.velmelio.booming.ui.screen.equalizer

import com.velmelio.booming.R

/**
 * The two lists of the profiles sheet: saved equalizer profiles and AutoEq headphone profiles.
 */
enum class ProfilesMode(val nameRes: Int) {
    EQ(R.string.eq),
    AutoEq(R.string.autoeq)
}
