/*
 * Wrapper whose identity is its HashSet of entries: equals and hashCode both delegate to the set,
 * so two wrappers with the same entries compare equal.
 */
package unnamed;

import java.util.HashSet;

public final class DependencySet {
    public final HashSet entries = new HashSet();

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        } else if(other == null) {
            return false;
        } else {
            // An exact class match is required rather than instanceof; because the class is final,
            // this only rejects unrelated types.
            Class otherClass = other.getClass();
            Class ownClass = DependencySet.class;
            if(ownClass != otherClass) {
                return false;
            } else {
                HashSet ownEntries = this.entries;
                HashSet otherEntries = ((DependencySet)other).entries;
                return ownEntries.equals(otherEntries);
            }
        }
    }

    @Override
    public final int hashCode() {
        return this.entries.hashCode();
    }
}
