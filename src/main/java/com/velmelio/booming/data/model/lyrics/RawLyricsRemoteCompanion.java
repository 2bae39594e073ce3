package com.velmelio.booming.data.model.lyrics;

import unnamed.Converter;

public final class RawLyricsRemoteCompanion {
    /**
     * Returns the shared singleton so callers never build their own serializer.
     */
    public final Converter serializer() {
        return RawLyricsRemoteSerializer.INSTANCE;
    }
}
