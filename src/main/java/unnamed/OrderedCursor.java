/*
 * Shows the rows of another cursor in the order given by a list of ids. The constructor maps each
 * _id to its row, then lists the rows to visit. onMove looks each requested position up in that
 * list, and every getter reads the wrapped cursor at its current row. Closing this cursor closes
 * the wrapped one too.
 */
package unnamed;

import android.database.AbstractCursor;
import android.database.Cursor;

import androidx.collection.LongSparseArray;

import java.util.ArrayList;

public final class OrderedCursor extends AbstractCursor {

    public final Cursor cursor;
    public final ArrayList<Integer> positions;

    public OrderedCursor(Cursor cursor, long[] orderedIds) {
        this.cursor = cursor;

        ArrayList<Long> notFound = new ArrayList<>();
        this.positions = new ArrayList<>(cursor.getCount());

        // Keyed by _id; if the cursor repeats an id, its later row wins.
        final LongSparseArray map = new LongSparseArray(cursor.getCount());
        final int index = cursor.getColumnIndex("_id");
        if (cursor.moveToFirst()) {
            do {
                final long id = cursor.getLong(index);
                map.put(id, cursor.getPosition());
            } while (cursor.moveToNext());

            for (int i = 0; i < orderedIds.length; i++) {
                final long id = orderedIds[i];
                // Unknown ids are skipped and each match is removed, so ids [5, 9, 5, 7] against
                // rows holding 5 and 9 give two rows.
                if (map.containsKey(id)) {
                    final Integer position = (Integer) map.get(id);
                    positions.add(position);

                    map.remove(id);
                } else {
                    notFound.add(id);
                }
            }
            // Leaves the wrapped cursor on its first row; an empty cursor skips all of this and
            // yields zero rows.
            cursor.moveToFirst();
        }
    }

    @Override
    public void close() {
        cursor.close();
        super.close();
    }

    @Override
    public boolean onMove(int oldPosition, int newPosition) {
        // Out-of-range positions fail without moving the wrapped cursor.
        if (newPosition >= 0 && newPosition < positions.size()) {
            final int position = positions.get(newPosition);
            cursor.moveToPosition(position);
            return true;
        }
        return false;
    }

    @Override
    public String[] getColumnNames() {
        return cursor.getColumnNames();
    }

    @Override
    public int getCount() {
        return positions.size();
    }

    @Override
    public double getDouble(int column) {
        return cursor.getDouble(column);
    }

    @Override
    public float getFloat(int column) {
        return cursor.getFloat(column);
    }

    @Override
    public int getInt(int column) {
        return cursor.getInt(column);
    }

    @Override
    public long getLong(int column) {
        return cursor.getLong(column);
    }

    @Override
    public short getShort(int column) {
        return cursor.getShort(column);
    }

    @Override
    public String getString(int column) {
        return cursor.getString(column);
    }

    @Override
    public boolean isNull(int column) {
        return cursor.isNull(column);
    }
}
