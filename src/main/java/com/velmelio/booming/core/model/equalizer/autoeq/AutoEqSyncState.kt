/*
 * Sealed, so a when over these states needs no else branch; Failed may carry a null message, and a
 * Syncing with no progress reports itself as indeterminate.
 */
package com.velmelio.booming.core.model.equalizer.autoeq

/**
 * Where the AutoEq headphone listing stands: not fetched, being fetched, kept (with the number of
 * headphone entries), or failed.
 */
sealed interface AutoEqSyncState {
    data object Idle : AutoEqSyncState

    /** progress runs 0..1 once the size of the listing is known; null before. */
    data class Syncing(val progress: Float? = null) : AutoEqSyncState {
        val isIndeterminate: Boolean
            get() = progress == null
    }

    data class Success(val count: Int) : AutoEqSyncState

    data class Failed(val message: String?) : AutoEqSyncState
}
