/*
 * Reads and writes field blocks in a Parcel, each starting with an int size followed by an int
 * key. readField walks these headers forward from position until it meets the wanted key or
 * reaches endPosition, and setOutputField writes a header whose size is back-patched by the next
 * call. createSubParcel opens a nested reader over the current block, indenting the prefix by two
 * spaces and sharing the three method caches.
 */
package unnamed;

import android.os.Parcel;
import android.util.SparseIntArray;

public final class ParcelReader extends VersionedData {
    public final int endPosition;
    public final Parcel parcel;
    public int position;
    public final String prefix;
    public final int startPosition;
    /**
     * -1 means no header has been read yet; openBlock uses -1 for no block open yet.
     */
    public int currentKey = -1;
    /**
     * Maps each written field id to the parcel offset where its header starts.
     */
    public final SparseIntArray offsets = new SparseIntArray();
    public int openBlock = -1;

    public ParcelReader(Parcel parcel, int i, int i2, String str, SortedCollection sortedCollection, SortedCollection sortedCollection2, SortedCollection sortedCollection3) {
        super(sortedCollection, sortedCollection2, sortedCollection3);
        this.parcel = parcel;
        this.startPosition = i;
        this.endPosition = i2;
        this.position = i;
        this.prefix = str;
    }

    @Override
    public final ParcelReader createSubParcel() {
        Parcel parcel = this.parcel;
        int dataPosition = parcel.dataPosition();
        int i = this.position;
        // The sub-reader starts at the payload just after the last header read and ends where that
        // block ends; before any header is read, it reuses this reader's end. E.g. payload at 108
        // in a block ending at 120 gives the range 108 to 120.
        return new ParcelReader(parcel, dataPosition, i == this.startPosition ? this.endPosition : i, MathUtil.concat(new StringBuilder(), this.prefix, "  "), this.readMethodCache, this.writeMethodCache, this.parcelizerCache);
    }

    @Override
    public final boolean readField(int i) {
        // Each pass reads the header at position and jumps by its size, which covers the header
        // too, so position always lands on the next header: a block at 100 with size 20 moves
        // position to 120.
        while (true) {
            int i2 = this.position;
            int i3 = this.endPosition;
            int i4 = this.currentKey;
            if (i2 < i3) {
                if (i4 == i) {
                    return true;
                }
                if (String.valueOf(i4).compareTo(String.valueOf(i)) > 0) {
                    return false;
                }
                Parcel parcel = this.parcel;
                parcel.setDataPosition(this.position);
                int size = parcel.readInt();
                this.currentKey = parcel.readInt();
                this.position += size;
            } else {
                // At the end bound, only the key of the last header read can still match.
                return i4 == i;
            }
        }
    }

    @Override
    public final void setOutputField(int i) {
        int i2 = this.openBlock;
        SparseIntArray sparseIntArray = this.offsets;
        Parcel parcel = this.parcel;
        if (i2 >= 0) {
            // Write the size of the previously opened block at its start.
            int i3 = sparseIntArray.get(i2);
            int dataPosition = parcel.dataPosition();
            parcel.setDataPosition(i3);
            parcel.writeInt(dataPosition - i3);
            // Restores the write position so output continues after the previous block.
            parcel.setDataPosition(dataPosition);
        }
        this.openBlock = i;
        sparseIntArray.put(i, parcel.dataPosition());
        // Size placeholder of 0, patched when the next setOutputField call runs.
        parcel.writeInt(0);
        parcel.writeInt(i);
    }

    public ParcelReader(Parcel parcel) {
        // Covers the parcel from its current data position to its data size, with an empty prefix
        // and fresh caches.
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new SortedCollection(0), new SortedCollection(0), new SortedCollection(0));
    }
}
