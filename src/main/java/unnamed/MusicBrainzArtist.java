/*
 * Serializable model that pairs an id with a name and is compared and hashed by both strings. The
 * constructor takes a mask of the fields seen while decoding and rejects partial input.
 */
package unnamed;

@SerializableModel
public final class MusicBrainzArtist {

    public final String id;

    public final String name;

    public MusicBrainzArtist(String id, int seenMask, String name) {
        // both fields are required
        if (3 != (seenMask & 3)) {
            // With seenMask 1 only the id was seen, and 1 & 3 is 1, so missingFields reports the
            // gap; if it returns, throw null raises a NullPointerException.
            SerializationChecks.missingFields(seenMask, 3, MusicBrainzArtistSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.id = id;
        this.name = name;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MusicBrainzArtist)) return false;
        MusicBrainzArtist that = (MusicBrainzArtist) o;
        if (!AppUtils.objectsEqual(this.id, that.id)) return false;
        if (!AppUtils.objectsEqual(this.name, that.name)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int result = id.hashCode() * 31;
        result = result + name.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return TextConcat.concat("MusicBrainzArtist(id=", this.id, ", name=", this.name, ")");
    }

    public static final MusicBrainzArtistCompanion Companion = new MusicBrainzArtistCompanion();
}
