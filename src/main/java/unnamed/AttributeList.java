/*
 * Stores string attributes as two parallel arrays, keys and values. Only the first size slots
 * count, and the arrays may be longer than size. indexOfKey scans those slots. clone gives a copy
 * whose arrays are cut to size. equals and hashCode use size plus both whole arrays, and iteration
 * is handed to AttributeIterator.
 */
package unnamed;

import java.util.Arrays;
import java.util.Iterator;

public final class AttributeList implements Iterable, Cloneable {
    public int size = 0;
    public static final String[] EMPTY_STRINGS;

    public String[] keys;

    public String[] values;

    static {
        EMPTY_STRINGS = new String[0];
    }

    public AttributeList() {
        super();
        this.keys = AttributeList.EMPTY_STRINGS;
        this.values = this.keys;
    }

    /**
     * Returns the index of the first slot below size whose key equals key, or -1. For example,
     * keys [a, b, a] with size 3 gives 0 for a, and any key with size 0 gives -1.
     */
    public final int indexOfKey(String key) {
        int i = 0;
        if (key != null) {
            while (i < this.size) {
                if (key.equals(this.keys[i])) {
                    return i;
                } else {
                    ++i;
                }
            }
            return -1;
        }
        // A null key is passed to Checks.validationFailed; the 0 below is returned only if that
        // call returns normally.
        Checks.validationFailed("Object must not be null");
        return 0;
    }

    @Override
    public final Object clone() {
        AttributeList attributeList;
        try {
            attributeList = (AttributeList) super.clone();
        } catch (CloneNotSupportedException e) {
            Errors.propagate(e);
            return null;
        }
        // The trimmed copies are assigned to the clone, so the clone does not share the
        // source's arrays.
        attributeList.size = this.size;
        final String[] oldKeys = this.keys;
        final int i = this.size;
        final String[] keys = new String[i];
        // Math.min leaves the copy's tail null when an array is shorter than size. For example,
        // keys of length 8 with size 3 give a length-3 copy of slots 0 to 2.
        System.arraycopy(oldKeys, 0, keys, 0, Math.min(oldKeys.length, i));
        attributeList.keys = keys;
        final String[] oldValues = this.values;
        final int i5 = this.size;
        final String[] values = new String[i5];
        System.arraycopy(oldValues, 0, values, 0, Math.min(oldValues.length, i5));
        attributeList.values = values;
        return attributeList;
    }

    @Override
    public final boolean equals(Object o) {
        boolean b = false;
        if (this == o) {
            return true;
        }
        if (o != null && o.getClass() == AttributeList.class) {
            AttributeList list;
            list = (AttributeList)o;
            // Arrays.equals compares whole arrays, including their length and the slots past size,
            // not just the first size entries.
            if (this.size == list.size && Arrays.equals(this.keys, list.keys) && Arrays.equals(this.values, list.values)) {
                b = true;
            }
        }
        return b;
    }

    @Override
    public final int hashCode() {
        return ((31 * this.size + Arrays.hashCode(this.keys)) * 31) + Arrays.hashCode(this.values);
    }

    @Override
    public final Iterator iterator() {
        return new AttributeIterator(this);
    }
}
