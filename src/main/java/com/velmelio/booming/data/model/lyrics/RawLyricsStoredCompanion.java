/*
 * Returns the shared serializer instance for RawLyrics.Stored values,
 * RawLyricsStoredSerializer.INSTANCE.
 */
package com.velmelio.booming.data.model.lyrics;

import kotlinx.serialization.KSerializer;

public final class RawLyricsStoredCompanion {
    public final KSerializer serializer() {
        return RawLyricsStoredSerializer.INSTANCE;
    }
}
