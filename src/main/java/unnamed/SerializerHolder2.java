/*
 * Returns the shared ConverterImpl instance as the serializer on every call.
 */
package unnamed;

public final class SerializerHolder2 {
    public final Converter serializer() {
        return ConverterImpl.INSTANCE;
    }
}
