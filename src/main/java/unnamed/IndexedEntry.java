/*
 * Immutable record of a key, value, kind, label and index array. The kind is narrowed to a byte,
 * and the indices are cloned from the caller's array.
 */
package unnamed;

public abstract class IndexedEntry {
    public final MessengerHolder key;
    public final byte kind;
    public final MessengerHolder value;
    public final int[] indices;
    public final String label;

    public IndexedEntry(MessengerHolder key, int kind, MessengerHolder value, int[] indices, String label) {
        this.key = key;
        this.kind = (byte) kind;
        this.value = value;
        this.indices = indices.clone();
        this.label = label;
    }
}
