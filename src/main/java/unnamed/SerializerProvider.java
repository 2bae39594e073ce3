/*
 * Returns the same SerializerObject.INSTANCE on every call, with no per-call state.
 */
package unnamed;

public final class SerializerProvider {
    public final Converter serializer() {
        return SerializerObject.INSTANCE;
    }
}
