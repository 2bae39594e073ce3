/*
 * Keeps four growable lists of id and value pairs, one each for strings, booleans, ints and
 * floats, with ids stored in one array and values in a parallel array. Each add writes the id and
 * the value at the current count and then increments it. When the list is full, both arrays are
 * doubled first. The arrays are not allocated here, so each pair must be set, non-null and of
 * length at least 1 before its first add, because doubling a zero length stays 0. Ids are appended
 * without any lookup, so a repeated id is stored again.
 */
package unnamed;

import java.util.Arrays;

public final class TypedAttributeList {
    public int[] stringIds;
    public String[] stringValues;
    public int stringCount;
    public int[] boolIds;
    public boolean[] boolValues;
    public int boolCount;
    public int[] intIds;
    public int[] intValues;
    public int intCount;
    public int[] floatIds;
    public float[] floatValues;
    public int floatCount;

    public final void addString(int id, String value) {
        // For example, with length 4 and count 4, both arrays grow to 8, keeping entries 0 to 3,
        // and the new pair goes at index 4.
        if (this.stringCount >= this.stringIds.length) {
            // Both arrays are grown together so that index i still pairs an id with its value.
            this.stringIds = Arrays.copyOf(this.stringIds, this.stringIds.length * 2);
            this.stringValues = Arrays.copyOf(this.stringValues, this.stringValues.length * 2);
        }
        this.stringIds[this.stringCount] = id;
        // The post-increment stores the value at the same index as its id and only then advances
        // the count.
        this.stringValues[this.stringCount++] = value;
    }

    public final void addBoolean(int id, boolean value) {
        if (this.boolCount >= this.boolIds.length) {
            this.boolIds = Arrays.copyOf(this.boolIds, this.boolIds.length * 2);
            this.boolValues = Arrays.copyOf(this.boolValues, this.boolValues.length * 2);
        }
        this.boolIds[this.boolCount] = id;
        this.boolValues[this.boolCount++] = value;
    }

    public final void addInt(int id, int value) {
        if (this.intCount >= this.intIds.length) {
            this.intIds = Arrays.copyOf(this.intIds, this.intIds.length * 2);
            this.intValues = Arrays.copyOf(this.intValues, this.intValues.length * 2);
        }
        this.intIds[this.intCount] = id;
        this.intValues[this.intCount++] = value;
    }

    public final void addFloat(int id, float value) {
        if (this.floatCount >= this.floatIds.length) {
            this.floatIds = Arrays.copyOf(this.floatIds, this.floatIds.length * 2);
            this.floatValues = Arrays.copyOf(this.floatValues, this.floatValues.length * 2);
        }
        this.floatIds[this.floatCount] = id;
        this.floatValues[this.floatCount++] = value;
    }
}
