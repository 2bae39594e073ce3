/*
 * Base converter for collection values: readCollection streams elements into a mutable builder
 * through the subclass's readElement, then build turns that builder into the result. The builder
 * hooks can be overridden, and collectionIterator and collectionSize read an existing Collection.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public abstract class CollectionSerializer implements Converter {
    public abstract void readElement(ValueReader valueReader, int i, Object obj);

    public Object createBuilder() {
        return new ArrayList();
    }

    public int builderSize(Object obj) {
        return ((ArrayBuilder) obj).size();
    }

    public Iterator collectionIterator(Object obj) {
        return ((Collection) obj).iterator();
    }

    public int collectionSize(Object obj) {
        return ((Collection) obj).size();
    }

    @Override
    public Object deserialize(Blob blob) {
        return readCollection(blob);
    }

    public final Object readCollection(Blob blob) {
        Object builder = createBuilder();
        // New elements land after any the builder already holds: with 3 present, the element at
        // index 0 goes to slot 3.
        int builderSize = builderSize(builder);
        ValueReader valueReader = blob.beginStructure(getDescriptor());
        while (true) {
            int columnCount = valueReader.getColumnCount(getDescriptor());
            // A return of -1 from getColumnCount ends the structure; any other value is an element
            // index.
            if (columnCount == -1) {
                break;
            }
            readElement(valueReader, columnCount + builderSize, builder);
        }
        valueReader.release(getDescriptor());
        return build(builder);
    }

    public Object toBuilder(Object obj) {
        boolean[] values = (boolean[]) obj;
        BooleanArrayBuilder builder = new BooleanArrayBuilder();
        builder.buffer = values;
        // The position is set to the array length so later elements are appended after the
        // existing booleans.
        builder.position = values.length;
        builder.ensureCapacity(10);
        return builder;
    }

    public Object build(Object obj) {
        ArrayBuilder builder = (ArrayBuilder) obj;
        return builder.build();
    }
}
