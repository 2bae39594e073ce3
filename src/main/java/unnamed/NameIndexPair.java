/*
 * An immutable pair of a name and an index that can serve as a hash key, because equality and
 * hashing both cover both fields.
 */
package unnamed;

public final class NameIndexPair {
    public final String name;
    public final int index;

    public NameIndexPair(String str, int i) {
        this.name = str;
        this.index = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NameIndexPair)) {
            return false;
        }
        NameIndexPair nameIndexPair = (NameIndexPair) obj;
        // The int comparison runs first and skips the string check when indexes differ. The name
        // must not be null here or in hashCode.
        if (this.index != nameIndexPair.index) {
            return false;
        }
        return this.name.equals(nameIndexPair.name);
    }

    @Override
    public final int hashCode() {
        // Example: name "a" (hash 97) with index 2 gives 97*31+2 = 3009.
        return (this.name.hashCode() * 31) + this.index;
    }
}
