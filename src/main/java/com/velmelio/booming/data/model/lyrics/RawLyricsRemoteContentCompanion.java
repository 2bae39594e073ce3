/*
 * Hands out the single shared serializer for RawLyrics.Remote.Content, which is held in
 * RawLyricsRemoteContentSerializer.INSTANCE.
 */
package com.velmelio.booming.data.model.lyrics;

import kotlinx.serialization.KSerializer;

public final class RawLyricsRemoteContentCompanion {
    public final KSerializer serializer() {
        return RawLyricsRemoteContentSerializer.INSTANCE;
    }
}
