/*
 * A serializable recording record with two required strings, two optional strings and four lists.
 * Its constructor takes a bitmask of which fields were present and rejects input missing either of
 * the first two. Absent optional fields are filled with null or an empty list. equals, hashCode
 * and toString cover all eight fields.
 */
package unnamed;

import java.util.List;

import kotlin.LazyThreadSafetyMode;
import kotlin.collections.EmptyList;

@SerializableType
public final class MusicBrainzRecording {
    public static final MusicBrainzRecordingCompanion Companion = new MusicBrainzRecordingCompanion();
    public final String recordingId;
    public final String title;
    public final String disambiguation;
    public final List artistCredit;
    public final List releases;
    public final String firstReleaseDate;
    public final List genres;
    public final List relations;
    /**
     * Lazily built element serializers indexed by field position. The string fields at positions
     * 0, 1, 2 and 5 have null slots, and each of the four list fields has a provider.
     */
    public static final PreferenceStore[] childSerializers;

    static {
        // PUBLICATION mode lets several threads race to build a serializer, with a single result
        // kept for all of them.
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.PUBLICATION;
        childSerializers = new PreferenceStore[]{
            null, null, null,
            kotlin.a.b(mode, new SerializerProvider((byte) 27)),
            kotlin.a.b(mode, new SerializerProvider((byte) 28)),
            null,
            kotlin.a.b(mode, new SerializerProvider((byte) 29)),
            kotlin.a.b(mode, new ListSerializerProvider((byte) 0))
        };
    }

    /**
     * seen has one bit per field in declaration order, from bit 0 for recordingId up to bit 7 for
     * relations.
     */
    public MusicBrainzRecording(int seen, String recordingId, String title, String disambiguation, List artistCredit, List releases, String firstReleaseDate, List genres, List relations) {
        // Bits 0 and 1 must both be set. For example, seen 5 (binary 101) lacks title, so 5 & 3 is
        // 1 and construction fails with a missing-fields error.
        if (3 != (seen & 3)) {
            Assertions.throwMissingFields(seen, 3, MusicBrainzRecordingSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.recordingId = recordingId;
        this.title = title;
        // Each clear bit from here on selects a default: null for strings and EmptyList.s for
        // lists. For example, seen 0x23 keeps recordingId, title and firstReleaseDate, sets
        // disambiguation to null, and empties all four lists.
        if ((seen & 4) == 0) {
            this.disambiguation = null;
        } else {
            this.disambiguation = disambiguation;
        }
        if ((seen & 8) == 0) {
            this.artistCredit = EmptyList.s;
        } else {
            this.artistCredit = artistCredit;
        }
        if ((seen & 0x10) == 0) {
            this.releases = EmptyList.s;
        } else {
            this.releases = releases;
        }
        if ((seen & 0x20) == 0) {
            this.firstReleaseDate = null;
        } else {
            this.firstReleaseDate = firstReleaseDate;
        }
        if ((seen & 0x40) == 0) {
            this.genres = EmptyList.s;
        } else {
            this.genres = genres;
        }
        if ((seen & 0x80) == 0) {
            this.relations = EmptyList.s;
        } else {
            this.relations = relations;
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MusicBrainzRecording)) return false;
        MusicBrainzRecording other = (MusicBrainzRecording) o;
        if (!AppUtils.objectsEqual(recordingId, other.recordingId)) return false;
        if (!AppUtils.objectsEqual(title, other.title)) return false;
        if (!AppUtils.objectsEqual(disambiguation, other.disambiguation)) return false;
        if (!AppUtils.objectsEqual(artistCredit, other.artistCredit)) return false;
        if (!AppUtils.objectsEqual(releases, other.releases)) return false;
        if (!AppUtils.objectsEqual(firstReleaseDate, other.firstReleaseDate)) return false;
        if (!AppUtils.objectsEqual(genres, other.genres)) return false;
        return AppUtils.objectsEqual(relations, other.relations);
    }

    @Override
    public final int hashCode() {
        // Folds the fields in order, multiplying by 31 before adding each next hash, with 0 for
        // null strings. recordingId is dereferenced directly, so it must be non-null.
        int result = recordingId.hashCode() * 31;
        String title = this.title;
        int result2 = FormatUtils.combineHash(title, result, 31);
        String disambiguation = this.disambiguation;
        int result3 = HashUtils.combineHash(
            HashUtils.combineHash((result2 + (disambiguation == null ? 0 : disambiguation.hashCode())) * 31, 31, this.artistCredit),
            31,
            this.releases
        );
        String firstReleaseDate = this.firstReleaseDate;
        int result4 = HashUtils.combineHash((result3 + (firstReleaseDate != null ? firstReleaseDate.hashCode() : 0)) * 31, 31, this.genres);
        return relations.hashCode() + result4;
    }

    @Override
    public final String toString() {
        // The recordingId field is printed under the label id.
        return MathUtil.builderOf("MusicBrainzRecording(id=", recordingId, ", title=", title, ", disambiguation=")
            + disambiguation + ", artistCredit=" + artistCredit + ", releases=" + releases +
            ", firstReleaseDate=" + firstReleaseDate + ", genres=" + genres + ", relations=" + relations + ")";
    }
}
