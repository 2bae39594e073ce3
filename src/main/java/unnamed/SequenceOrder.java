/*
 * Declares access to an indexed ordering: per-index offsets, sizes and values, bulk copies through
 * int arrays, counts, and the first, last, start and end bounds.
 */
package unnamed;

import java.util.List;

public interface SequenceOrder {
    int indexAt(int index);

    int offsetAt(int index);

    void fillOrder(int[] values);

    void writeOrder(int[] values);

    int count();

    void copyOrderInto(int[] values);

    List itemsAt(int index, ItemMapper mapper);

    Object valueAt(int index);

    int total();

    OrderInfo info();

    boolean hasOrder();

    int start();

    int sizeAt(int index);

    int end();

    void applyOrder(int[] values);

    int first();

    int last();
}
