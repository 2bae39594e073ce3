/*
 * Returns the shared ObjectSerializer instance on every call to serializer.
 */
package unnamed;

public final class SerializerProvider4 {
    public final DataSerializer serializer() {
        return ObjectSerializer.INSTANCE;
    }
}
