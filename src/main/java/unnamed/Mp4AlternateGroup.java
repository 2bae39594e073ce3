/*
 * Metadata entry holding one integer group id. Equality, hash code and text form all come from
 * that id alone, so two entries with the same id are equal.
 */
package unnamed;

public final class Mp4AlternateGroup implements MetadataEntry {
    public final int groupId;
    
    public Mp4AlternateGroup(final int groupId) {
        super();
        this.groupId = groupId;
    }
    
    @Override
    public final boolean equals(final Object o) {
        return this == o || (o instanceof Mp4AlternateGroup && this.groupId == ((Mp4AlternateGroup)o).groupId);
    }
    
    @Override
    public final int hashCode() {
        return this.groupId;
    }
    
    @Override
    public final String toString() {
        return "Mp4AlternateGroup: " + this.groupId;
    }
}
