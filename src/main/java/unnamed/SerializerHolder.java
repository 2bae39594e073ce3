/*
 * Returns the shared LastFmSessionInfoSerializer instance as a KSerializer.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder {
    public final KSerializer serializer() {
        return LastFmSessionInfoSerializer.INSTANCE;
    }
}
