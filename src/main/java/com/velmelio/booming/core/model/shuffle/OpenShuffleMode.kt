/*
 * Only Off is declared, so a when over it has one branch.
 */
package com.velmelio.booming.core.model.shuffle

/** How a queue that is opened is ordered; Off keeps the songs' own order. */
enum class OpenShuffleMode {
    Off
}
