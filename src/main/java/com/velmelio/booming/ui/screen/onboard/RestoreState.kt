/*
 * Only one state exists, so whatever holds one can only be Idle.
 */
package com.velmelio.booming.ui.screen.onboard

/** Where restoring a backup during onboarding stands. */
enum class RestoreState {
    Idle
}
