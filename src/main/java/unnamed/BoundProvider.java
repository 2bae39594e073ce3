/*
 * Final subclass that only passes a content source and a schema to ConverterContentType.
 */
package unnamed;

public final class BoundProvider extends ConverterContentType {
    public BoundProvider(ContentSource listArrayProp, Schema genericArrayType) {
        super(listArrayProp, genericArrayType);
    }
}
