/*
 * Serializes and deserializes JSON element trees through one shared instance. Decoding reads a
 * whole element from the decoder, and encoding hands the node to the serializer for its kind.
 */
package unnamed;

public final class JsonElementSerializer implements Converter {
    public static final JsonElementSerializer INSTANCE = new JsonElementSerializer();
    public static final SerialDescriptorImpl descriptor = Assertions.buildSerialDescriptor("kotlinx.serialization.json.JsonElement", DescriptorKinds.SEALED, new Cursor2[0], new RegistryEntry((byte)11));

    @Override
    public final Object deserialize(Blob decoder) {
        return kotlin.collections.b.m(decoder).decodeJsonElement();
    }

    @Override
    public final Cursor2 getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(ValueEncoder encoder, Object value) {
        JsonNode element = (JsonNode) value;
        element.getClass();
        kotlin.collections.b.n(encoder);
        if (element instanceof JsonScalarNode) {
            encoder.encodeSerializableValue(JsonScalarSerializer.INSTANCE, element);
        } else if (element instanceof JsonMapNode) {
            encoder.encodeSerializableValue(WrappedMapSerializer.INSTANCE, element);
        } else if (element instanceof JsonListNode) {
            encoder.encodeSerializableValue(JsonListSerializer.INSTANCE, element);
        } else {
            ModeDispatcher.throwNoWhenBranch();
        }
    }
}
