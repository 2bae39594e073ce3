/*
 * Reads typed column values by index, some from a Cursor2 and others from a Row, and reports the
 * column count and a Schema. The two object readers also take a Converter and an extra object.
 * release takes the cursor being finished with.
 */
package unnamed;

public interface ValueReader {
    void release(Cursor2 cursor2);

    int getColumnCount(Cursor2 cursor2);

    char readChar(Row row, int i);

    String readString(Cursor2 cursor2, int i);

    float readFloat(Cursor2 cursor2, int i);

    double readDouble(Row row, int i);

    long readLong(Cursor2 cursor2, int i);

    int readInt(Cursor2 cursor2, int i);

    short readShort(Row row, int i);

    byte readByte(Row row, int i);

    Blob readBlob(Row row, int i);

    boolean readBoolean(Cursor2 cursor2, int i);

    Object readObject(Cursor2 cursor2, int i, Converter converter, Object obj);

    Object readObjectWithConverter(Cursor2 cursor2, int i, Converter converter, Object obj);

    Schema getSchema();
}
