/*
 * Holds three static int tables and a constructor that forwards its five arguments to
 * IndexedEntry. stateTable has 32 entries and trailingTable has 3, each an int produced by
 * MessengerHolder.pack from eight small arguments. lengthTable holds six plain ints.
 */
package unnamed;

public final class TrellisTables extends IndexedEntry {
    /**
     * The packed values are computed once, when the class loads. By argument, the rows run as
     * eight mostly of 1, eight mostly of 2, four of 3, eight of 2, and four mixing 3, 4 and 0.
     */
    public static final int[] stateTable = {
            MessengerHolder.pack(1, 1, 1, 1, 1, 1, 1, 1),
            MessengerHolder.pack(1, 1, 1, 1, 1, 1, 0, 0),
            MessengerHolder.pack(1, 1, 1, 1, 1, 1, 1, 1),
            MessengerHolder.pack(1, 1, 1, 0, 1, 1, 1, 1),
            MessengerHolder.pack(1, 1, 1, 1, 1, 1, 1, 1),
            MessengerHolder.pack(1, 1, 1, 1, 1, 1, 1, 1),
            MessengerHolder.pack(1, 1, 1, 1, 1, 1, 1, 1),
            MessengerHolder.pack(1, 1, 1, 1, 1, 1, 1, 1),
            MessengerHolder.pack(2, 2, 2, 2, 2, 2, 2, 2),
            MessengerHolder.pack(2, 2, 2, 2, 2, 2, 2, 2),
            MessengerHolder.pack(2, 2, 2, 2, 2, 2, 2, 2),
            MessengerHolder.pack(2, 2, 2, 2, 2, 2, 2, 2),
            MessengerHolder.pack(2, 2, 2, 2, 2, 2, 2, 2),
            MessengerHolder.pack(2, 2, 2, 2, 2, 2, 2, 2),
            MessengerHolder.pack(2, 2, 2, 2, 2, 2, 2, 2),
            MessengerHolder.pack(2, 2, 2, 2, 2, 2, 2, 1),
            MessengerHolder.pack(3, 3, 3, 3, 3, 3, 3, 3),
            MessengerHolder.pack(3, 3, 3, 3, 3, 3, 3, 3),
            MessengerHolder.pack(3, 3, 3, 3, 3, 3, 3, 3),
            MessengerHolder.pack(3, 3, 3, 3, 3, 3, 3, 3),
            MessengerHolder.pack(2, 2, 2, 2, 2, 2, 2, 2),
            MessengerHolder.pack(2, 2, 2, 2, 2, 2, 2, 2),
            MessengerHolder.pack(2, 2, 2, 2, 2, 2, 2, 2),
            MessengerHolder.pack(2, 2, 2, 2, 2, 2, 2, 2),
            MessengerHolder.pack(2, 2, 2, 2, 2, 2, 2, 2),
            MessengerHolder.pack(2, 2, 2, 2, 2, 2, 2, 2),
            MessengerHolder.pack(2, 2, 2, 2, 2, 2, 2, 2),
            MessengerHolder.pack(2, 2, 2, 2, 2, 2, 2, 2),
            MessengerHolder.pack(3, 3, 3, 3, 3, 3, 3, 3),
            MessengerHolder.pack(3, 3, 3, 3, 3, 4, 4, 4),
            MessengerHolder.pack(4, 4, 4, 4, 4, 4, 4, 4),
            MessengerHolder.pack(4, 4, 4, 4, 4, 0, 0, 0),
    };

    /**
     * Three packed rows, built the same way as stateTable's.
     */
    public static final int[] trailingTable = {
            MessengerHolder.pack(1, 0, 0, 3, 1, 1, 1, 1),
            MessengerHolder.pack(1, 1, 1, 1, 2, 2, 2, 2),
            MessengerHolder.pack(2, 2, 1, 1, 0, 0, 0, 0),
    };

    /**
     * Unlike the other two tables, these six values are stored as they are rather than packed.
     */
    public static final int[] lengthTable = {0, 1, 1, 2, 0, 0};

    /**
     * Adds no state of its own: all five arguments, including the int table and the label, go
     * straight to IndexedEntry.
     */
    public TrellisTables(MessengerHolder first, int index, MessengerHolder second, int[] table, String label) {
        super(first, index, second, table, label);
    }
}
