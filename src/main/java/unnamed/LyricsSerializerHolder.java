package unnamed;

import com.velmelio.booming.data.model.lyrics.LyricsSerializers;

public final class LyricsSerializerHolder {
    /**
     * Always returns the single LyricsSerializers instance.
     */
    public final Converter serializer() {
        return LyricsSerializers.INSTANCE;
    }
}
