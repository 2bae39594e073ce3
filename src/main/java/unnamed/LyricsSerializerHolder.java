/*
 * Supplies the kotlinx.serialization serializer for lyrics by returning the shared
 * LyricsSerializers instance.
 */
package unnamed;

import com.velmelio.booming.data.model.lyrics.LyricsSerializers;

import kotlinx.serialization.KSerializer;

public final class LyricsSerializerHolder {
    public final KSerializer serializer() {
        return LyricsSerializers.INSTANCE;
    }
}
