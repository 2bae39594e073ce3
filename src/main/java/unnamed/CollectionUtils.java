/*
 * Room column lookups and a size guess for building lists, passed on to library code or done
 * inline.
 */
package unnamed;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import java.util.Collection;

/**
 * Shared helpers; the statement lookups hand on to Room's statement helpers.
 */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    /** The index of the named column, or -1 when the query has no such column. */
    public static int getColumnIndex(SQLiteStatement statement, String name) {
        return SQLiteStatementUtil.getColumnIndex(statement, name);
    }

    /** The size of a collection, else the guess given, to size a list built from it. */
    public static int collectionSizeOrDefault(Iterable iterable, int guess) {
        // For example, a five-element list gives 5, while an iterable that is not a Collection
        // gives the guess.
        return iterable instanceof Collection ? ((Collection) iterable).size() : guess;
    }
}
