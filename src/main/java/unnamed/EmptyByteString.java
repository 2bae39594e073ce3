/*
 * A single shared CodedReader subclass instance that adds no members of its own.
 */
package unnamed;

public final class EmptyByteString extends CodedReader {

    public static final EmptyByteString INSTANCE = new EmptyByteString();
}
