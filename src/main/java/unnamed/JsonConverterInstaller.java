/*
 * Adds a kotlinx-based converter for one content type to a negotiation config; loading the class
 * also registers a RegistryEntry with ComponentRegistry once.
 */
package unnamed;

public abstract class JsonConverterInstaller {

    public static final int PRIORITY = 0;

    static {
        ComponentRegistry.register(new RegistryEntry((byte) 13));
    }

    public static final void install(NegotiationConfig config, DataFormat format, ContentTypeRef contentType) {
        io.ktor.serialization.kotlinx.a converter = new io.ktor.serialization.kotlinx.a(format);
        TypeMatcher matcher = new TypeMatcher(contentType);
        ConverterEntry registration = new ConverterEntry(converter, contentType, matcher);
        // Each call appends one more entry.
        config.registrations.add(registration);
    }
}
