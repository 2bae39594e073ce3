/*
 * Declares a source that yields primitives, strings, enum ordinals and nested structures one read
 * at a time. decodeWith hands the whole source to a Converter, which pulls its values through
 * these read methods.
 */
package unnamed;

public interface Blob
{
    byte readByte();
    
    short readShort();
    
    float readFloat();
    
    double readDouble();
    
    ValueReader decodeStructure(final Cursor2 p0);
    
    boolean readNotNull();
    
    char readChar();
    
    int readInt();
    
    Blob decodeInline(final Cursor2 p0);
    
    String readString();
    
    int readEnumOrdinal(final Cursor2 p0);
    
    long readLong();
    
    boolean readBoolean();
    
    default Object decodeWith(final Converter converter) {
        // getClass() works as a null check: a null converter throws NullPointerException before
        // deserialize runs.
        converter.getClass();
        return converter.deserialize(this);
    }
}
