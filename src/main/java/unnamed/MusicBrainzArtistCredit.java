/*
 * Immutable serializable pair of a credited name and its MusicBrainzArtist, with value-based
 * equality over both fields.
 */
package unnamed;

/**
 * Represents the data of an artist credit in a Music Brainz response.
 **/
@SerialModel
public final class MusicBrainzArtistCredit {
    public final String name;
    public final MusicBrainzArtist artist;

    public static final ArtistCreditCompanion Companion = new ArtistCreditCompanion();

    public MusicBrainzArtistCredit(int seen0, String name, MusicBrainzArtist artist) {
        // Both of the two low bits of seen0 must be set, so seen0 = 1 gives 1 & 3 = 1, which is
        // not 3, and a missing-field error is raised.
        if (3 != (seen0 & 3)) {
            PainterResources.throwMissingFieldException(seen0, 3, ArtistCreditSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.name = name;
        this.artist = artist;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MusicBrainzArtistCredit)) return false;
        MusicBrainzArtistCredit other = (MusicBrainzArtistCredit) o;
        return AppUtils.objectsEqual(this.name, other.name)
                && AppUtils.objectsEqual(this.artist, other.artist);
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals, so equal credits produce equal hashes.
        int $result = name.hashCode();
        $result = 31 * $result + artist.hashCode();
        return $result;
    }

    @Override
    public String toString() {
        return "MusicBrainzArtistCredit(name=" + this.name + ", artist=" + this.artist + ")";
    }

}
