package com.velmelio.booming.data.model.lyrics;

import unnamed.Converter;

public final class RawLyricsStoredCompanion {
    public final Converter serializer() {
        // Returns the shared singleton so callers never build their own serializer.
        return RawLyricsStoredSerializer.INSTANCE;
    }
}
