/*
 * Holds one genre name with an optional count, built by the serializer constructor and compared,
 * hashed and printed by value over both fields. A name is required: input without one is reported
 * through throwMissingFields before any field is set.
 */
package unnamed;

@SerializableModel
public final class MusicBrainzGenre {
    public final String name;
    public final Integer count;

    public static final MusicBrainzGenreCompanion Companion = new MusicBrainzGenreCompanion();

    // Bit 0 of seenFields marks a present name, bit 1 a present count
    public MusicBrainzGenre(int seenFields, String name, Integer count) {
        // Example: seenFields 2 fails here; 1 leaves count null even if a value was passed; 3
        // keeps both.
        if (1 != (seenFields & 1)) {
            PainterResources.throwMissingFields(seenFields, 1, MusicBrainzGenreSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.name = name;
        if ((seenFields & 2) == 0) {
            this.count = null;
        } else {
            this.count = count;
        }
    }

    @Override 
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MusicBrainzGenre)) {
            return false;
        }
        MusicBrainzGenre that = (MusicBrainzGenre) obj;
        if (!AppUtils.objectsEqual(this.name, that.name)) {
            return false;
        }
        return AppUtils.objectsEqual(this.count, that.count);
    }

    @Override 
    public final int hashCode() {
        // A missing count adds 0, so a genre with count null hashes as name.hashCode() * 31.
        int hash = this.name.hashCode() * 31;
        Integer num = this.count;
        return hash + (num == null ? 0 : num.hashCode());
    }

    @Override 
    public final String toString() {
        return "MusicBrainzGenre(name=" + this.name + ", count=" + this.count + ")";
    }
}
