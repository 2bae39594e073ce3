/*
 * Lets Java code resolve a result column's position by name on an androidx SQLiteStatement, so
 * reads can use that index instead of a fixed position.
 */
package unnamed;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

/**
 * Column lookups by name on a prepared statement, handed on to Room's statement helpers.
 */
public final class StatementColumns {
    private StatementColumns() {
    }

    /** The index of the named column; a column the query lacks is an error. */
    public static int columnIndex(SQLiteStatement statement, String name) {
        return SQLiteStatementUtil.getColumnIndexOrThrow(statement, name);
    }
}
