/*
 * Returns the shared serializer instance used to encode and decode RawLyrics.Remote values.
 */
package com.velmelio.booming.data.model.lyrics;

import kotlinx.serialization.KSerializer;

public final class RawLyricsRemoteCompanion {
    public final KSerializer serializer() {
        return RawLyricsRemoteSerializer.INSTANCE;
    }
}
