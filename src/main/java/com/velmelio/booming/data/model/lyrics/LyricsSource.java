/*
 * Three fixed origins that a lyrics display can report.
 */
package com.velmelio.booming.data.model.lyrics;

/**
 * Where shown lyrics come from: the song file's own tags, a lyrics provider, or a lyrics file beside the song.
 */
public enum LyricsSource {
    Embedded,
    Downloaded,
    File
}
