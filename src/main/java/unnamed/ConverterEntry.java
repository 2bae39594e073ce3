/*
 * Bundles a kotlinx converter, the content type it serves and a matcher built from that type, in
 * the form that JsonConverterInstaller.install appends to the registrations.
 */
package unnamed;

public final class ConverterEntry {
    public final io.ktor.serialization.kotlinx.a converter;
    public final ContentTypeRef contentType;
    public final TypeMatcher matcher;

    public ConverterEntry(io.ktor.serialization.kotlinx.a converter, ContentTypeRef contentType, TypeMatcher matcher) {
        this.converter = converter;
        this.contentType = contentType;
        this.matcher = matcher;
    }
}
