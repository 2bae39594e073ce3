/*
 * NoChanges means nothing was written; Failed means the write threw.
 */
package com.velmelio.booming.ui.screen.lyrics

/** What saving the lyrics editor's text came to; each has its own toast. */
enum class LyricsEditorResult {
    NoChanges,
    Failed,
    Success
}
