/*
 * Always returns the shared GeneratedModelSerializer instance.
 */
package unnamed;

public final class SerializerProvider2 {
    public final Converter serializer() {
        return GeneratedModelSerializer.INSTANCE;
    }
}
