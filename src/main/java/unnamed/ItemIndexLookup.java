/*
 * Gives per-index values for a list, chosen by a kind byte fixed at construction.
 */
package unnamed;

import java.util.List;

// Looks up the item at the given index; only kind 11 yields a key, all others yield null.
public final class ItemIndexLookup implements d32 {
    public final byte kind;
    public final List items;

    public ItemIndexLookup(byte kind, List items) {
        this.kind = kind;
        this.items = items;
    }

    @Override
    public final Object invoke(Object index) {
        // Throws ClassCastException if the index is not a Number.
        int i = ((Number) index).intValue();

        switch (this.kind) {
            case 0:
                // The item is read even though it is discarded, so an index out of range still
                // throws, as List.get does.
                this.items.get(i);
                return null;

            case 1:
                this.items.get(i);
                return null;

            case 2:
                this.items.get(i);
                return null;

            case 3:
                this.items.get(i);
                return null;

            case 4:
                this.items.get(i);
                return null;

            case 5:
                this.items.get(i);
                return null;

            case 6:
                this.items.get(i);
                return null;

            case 7:
                this.items.get(i);
                return null;

            case 8:
                this.items.get(i);
                return null;

            case 9:
                this.items.get(i);
                return null;

            case 10:
                this.items.get(i);
                return null;

            case 11:
                // The cast checks that the item is a LibraryEntry. Every such index then returns
                // the same constant "library".
                LibraryEntry entry = (LibraryEntry) this.items.get(i);
                return "library";

            case 12:
                this.items.get(i);
                return null;

            case 13:
                this.items.get(i);
                return null;

            case 14:
                this.items.get(i);
                return null;

            // Any kind above 14 behaves like kinds 0–10.
            default:
                this.items.get(i);
                return null;
        }
    }
}
