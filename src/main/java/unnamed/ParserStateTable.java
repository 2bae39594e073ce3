/*
 * Parser state-machine model backed by three constant tables. Two of the tables store eight small
 * values in each int through PackedTable.pack. The constructor hands its state table, initial
 * state label, action table, lengths and name to StateMachineModel unchanged; the static arrays
 * are not referenced by this class's own code.
 */
package unnamed;

public final class ParserStateTable extends StateMachineModel {
    /**
     * Thirty-two packed rows of eight entries, 256 entries in all, each in the range 0 to 6.
     */
    public static final int[] STATE_TABLE = {PackedTable.pack(2, 2, 2, 2, 2, 2, 2, 2), PackedTable.pack(2, 2, 2, 2, 2, 2, 0, 0), PackedTable.pack(2, 2, 2, 2, 2, 2, 2, 2), PackedTable.pack(2, 2, 2, 0, 2, 2, 2, 2), PackedTable.pack(2, 2, 2, 2, 2, 2, 2, 2), PackedTable.pack(2, 2, 2, 2, 2, 2, 2, 2), PackedTable.pack(2, 2, 2, 2, 2, 2, 2, 2), PackedTable.pack(2, 2, 2, 2, 2, 2, 2, 2), PackedTable.pack(2, 2, 2, 2, 2, 2, 2, 2), PackedTable.pack(2, 2, 2, 2, 2, 2, 2, 2), PackedTable.pack(2, 2, 2, 2, 2, 2, 2, 2), PackedTable.pack(2, 2, 2, 2, 2, 2, 2, 2), PackedTable.pack(2, 2, 2, 2, 2, 2, 2, 2), PackedTable.pack(2, 2, 2, 2, 2, 2, 2, 2), PackedTable.pack(2, 2, 2, 2, 2, 2, 2, 2), PackedTable.pack(2, 2, 2, 2, 2, 2, 2, 2), PackedTable.pack(0, 0, 0, 0, 0, 0, 0, 0), PackedTable.pack(0, 0, 0, 0, 0, 0, 6, 0), PackedTable.pack(0, 0, 0, 0, 0, 0, 0, 0), PackedTable.pack(0, 0, 0, 0, 0, 0, 0, 0), PackedTable.pack(0, 3, 4, 4, 4, 4, 4, 4), PackedTable.pack(5, 5, 1, 1, 1, 1, 1, 1), PackedTable.pack(1, 1, 1, 1, 1, 1, 1, 1), PackedTable.pack(1, 1, 1, 1, 1, 1, 1, 1), PackedTable.pack(1, 1, 3, 1, 3, 3, 3, 3), PackedTable.pack(3, 3, 3, 3, 3, 3, 3, 3), PackedTable.pack(3, 3, 3, 3, 3, 3, 3, 3), PackedTable.pack(3, 3, 3, 3, 3, 3, 3, 3), PackedTable.pack(3, 3, 3, 3, 3, 3, 3, 3), PackedTable.pack(3, 3, 3, 3, 3, 3, 3, 3), PackedTable.pack(3, 3, 3, 3, 3, 3, 3, 3), PackedTable.pack(3, 3, 3, 3, 3, 3, 3, 0)};
    /**
     * Six packed rows of eight entries, 48 entries in all, each in the range 0 to 5.
     */
    public static final int[] ACTION_TABLE = {PackedTable.pack(1, 1, 0, 3, 3, 3, 4, 1), PackedTable.pack(1, 1, 1, 1, 1, 1, 2, 2), PackedTable.pack(2, 2, 2, 2, 2, 1, 0, 1), PackedTable.pack(0, 0, 0, 1, 1, 1, 1, 1), PackedTable.pack(5, 1, 1, 1, 0, 1, 0, 0), PackedTable.pack(0, 1, 0, 0, 0, 0, 0, 0)};
    /**
     * A plain, unpacked array of seven entries, in the range 0 to 3.
     */
    public static final int[] GROUP_TABLE = {0, 0, 1, 2, 2, 2, 3};

    public ParserStateTable(PackedTable state, int stateLabel0, PackedTable action, int[] lengths, String name) {
        super(state, stateLabel0, action, lengths, name);
    }
}
