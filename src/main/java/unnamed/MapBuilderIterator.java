/*
 * Iterates a Kotlin MapBuilder as entries, keys or values, depending on kind. The constructor
 * records the builder's modCount and calls initNext before the first next. Each next checks for
 * concurrent modification, moves index forward, records lastIndex and calls initNext again.
 */
package unnamed;

import java.util.Iterator;

import kotlin.collections.builders.MapBuilder;

public final class MapBuilderIterator extends MapBuilderBaseIterator implements Iterator, Indexable {
    public final byte kind;

    public MapBuilderIterator(MapBuilder mapBuilder, byte b) {
        super(0);
        this.kind = b;
        this.map = mapBuilder;
        this.lastIndex = -1;
        // Recording modCount here lets checkForComodification detect changes made to the map after
        // the iterator was created.
        this.expectedModCount = mapBuilder.modCount;
        initNext();
    }

    @Override
    public final Object next() {
        int i2;
        int i3 = this.kind;
        Object obj = null;
        MapBuilder mapBuilder = (MapBuilder) this.map;
        switch (i3) {
            case 0:
                checkForComodification();
                i2 = this.index;
                // Once index has reached the builder's length, no element is produced and
                // Errors.noSuchElement is called instead.
                if (i2 < mapBuilder.length) {
                    this.index = i2 + 1;
                    this.lastIndex = i2;
                    obj = new MapBuilderEntry(mapBuilder, i2);
                    initNext();
                } else {
                    Errors.noSuchElement();
                }
                return obj;
            case 1:
                checkForComodification();
                i2 = this.index;
                if (i2 < mapBuilder.length) {
                    this.index = i2 + 1;
                    this.lastIndex = i2;
                    obj = mapBuilder.keysArray[i2];
                    initNext();
                } else {
                    Errors.noSuchElement();
                }
                return obj;
            default:
                checkForComodification();
                i2 = this.index;
                MapBuilder mapBuilder2 = (MapBuilder) this.map;
                if (i2 < mapBuilder2.length) {
                    this.index = i2 + 1;
                    this.lastIndex = i2;
                    Object[] objArr = mapBuilder2.valuesArray;
                    objArr.getClass();
                    // The value is read through lastIndex, which was just set to the old index, so
                    // it comes from the same slot the key branch would read.
                    obj = objArr[this.lastIndex];
                    initNext();
                } else {
                    Errors.noSuchElement();
                }
                return obj;
        }
    }
}
