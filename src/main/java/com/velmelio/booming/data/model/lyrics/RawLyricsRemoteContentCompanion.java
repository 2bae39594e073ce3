package com.velmelio.booming.data.model.lyrics;

import unnamed.Converter;

public final class RawLyricsRemoteContentCompanion {
    public final Converter serializer() {
        // Returns the shared singleton so callers never build their own serializer.
        return RawLyricsRemoteContentSerializer.INSTANCE;
    }
}
