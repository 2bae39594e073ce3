/*
 * Serializer for a type with no values: serialize and deserialize always throw
 * SerializationException, so only the descriptor is usable. INSTANCE is a shared singleton.
 */
package unnamed;

import kotlinx.serialization.SerializationException;

public final class NothingSerializer implements Converter {
    public static final NothingSerializer INSTANCE = new NothingSerializer();

    public static final NothingDescriptor descriptor = NothingDescriptor.INSTANCE;

    @Override
    public final Object deserialize(Blob decoder) {
        throw new SerializationException("'kotlin.Nothing' does not have instances");
    }

    @Override
    public final Cursor2 getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        throw new SerializationException("'kotlin.Nothing' cannot be serialized");
    }
}
