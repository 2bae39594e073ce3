/*
 * Converts longs through one shared descriptor named kotlin.Long. Encoding unboxes any Number to a
 * long, so an Integer value is also accepted and widened.
 */
package unnamed;

public final class LongSerializer implements Converter {

    public static final PrimitiveDescriptor descriptor = new PrimitiveDescriptor("kotlin.Long", PrimitiveKinds.LONG);

    @Override
    public final Cursor2 getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(ValueEncoder encoder, Object value) {
        encoder.encodeLong(((Number) value).longValue());
    }

    @Override
    public final Object deserialize(Blob decoder) {
        return decoder.decodeLong();
    }

    public static final LongSerializer INSTANCE = new LongSerializer();
}
