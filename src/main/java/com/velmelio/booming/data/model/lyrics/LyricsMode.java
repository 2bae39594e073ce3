/*
 * Two constants, so a switch over this enum has only Plain and Synced to handle.
 */
package com.velmelio.booming.data.model.lyrics;

/**
 * Which lyrics text is shown or edited: the plain text or the time-synced one.
 */
public enum LyricsMode {
    Plain,
    Synced
}
