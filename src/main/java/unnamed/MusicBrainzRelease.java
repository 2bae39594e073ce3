/*
 * Holds a release record built by the serialization framework. The constructor takes a presence
 * bitmask, rejects records lacking id or title, and fills absent optional fields with null for
 * date or an empty list for media, artistCredit and genres. equals compares all six fields,
 * hashCode folds them together with multiplier 31, and toString lists them.
 */
package unnamed;

import java.util.List;

import kotlin.LazyThreadSafetyMode;
import kotlin.collections.EmptyList;

@SerializableModel
public final class MusicBrainzRelease {
    public static final MusicBrainzReleaseCompanion Companion = new MusicBrainzReleaseCompanion();
    public static final LazyValue[] $childSerializers;
    public final String date;
    public final String id;
    public final List media;
    public final List artistCredit;
    public final List genres;
    public final String title;

    static {
        // With PUBLICATION mode, threads racing on first access may each build a serializer, but
        // all of them then see the one value published first.
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.PUBLICATION;
        // Slots 3 to 5 line up with the bits 8, 16 and 32 that mark the three list fields; the
        // first three slots are null.
        $childSerializers = new LazyValue[]{null, null, null, kotlin.a.b(mode, new ChildSerializerProvider((byte) 1)), kotlin.a.b(mode, new ChildSerializerProvider((byte) 2)), kotlin.a.b(mode, new ChildSerializerProvider((byte) 3))};
    }

    public MusicBrainzRelease(int i, String id, String title, String date, List media, List artistCredit, List genres) {
        // id and title (the two lowest bits) are required
        if (3 != (i & 3)) {
            // For example, i = 5 (binary 101) has i & 3 = 1, so title counts as missing and
            // construction stops here. If throwMissingFields returns, throw null raises a
            // NullPointerException, so no object is built either way.
            FormatUtils.throwMissingFields(i, 3, MusicBrainzReleaseSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.id = id;
        this.title = title;
        // With i = 7, id, title and date are taken from the arguments and all three lists become
        // EmptyList.INSTANCE.
        if ((i & 4) == 0) {
            this.date = null;
        } else {
            this.date = date;
        }
        if ((i & 8) == 0) {
            this.media = EmptyList.INSTANCE;
        } else {
            this.media = media;
        }
        if ((i & 16) == 0) {
            this.artistCredit = EmptyList.INSTANCE;
        } else {
            this.artistCredit = artistCredit;
        }
        if ((i & 32) == 0) {
            this.genres = EmptyList.INSTANCE;
        } else {
            this.genres = genres;
        }
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MusicBrainzRelease)) {
            return false;
        }
        MusicBrainzRelease musicBrainzRelease = (MusicBrainzRelease) obj;
        if (!AppUtils.areEqual(this.id, musicBrainzRelease.id)) {
            return false;
        }
        if (!AppUtils.areEqual(this.title, musicBrainzRelease.title)) {
            return false;
        }
        if (!AppUtils.areEqual(this.date, musicBrainzRelease.date)) {
            return false;
        }
        if (!AppUtils.areEqual(this.media, musicBrainzRelease.media)) {
            return false;
        }
        if (!AppUtils.areEqual(this.artistCredit, musicBrainzRelease.artistCredit)) {
            return false;
        }
        if (!AppUtils.areEqual(this.genres, musicBrainzRelease.genres)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Fields are folded in the order id, title, date, media, artistCredit, genres, multiplying
        // by 31 between steps. id is dereferenced directly, while a null date contributes 0.
        int result = HashCombiner.hashString(this.title, this.id.hashCode() * 31, 31);
        String date = this.date;
        return this.genres.hashCode() + HashUtils.hashList(HashUtils.hashList((result + (date == null ? 0 : date.hashCode())) * 31, 31, this.media), 31, this.artistCredit);
    }

    public final String toString() {
        String id = this.id;
        String title = this.title;
        String date = this.date;
        List media = this.media;
        List artistCredit = this.artistCredit;
        List genres = this.genres;
        StringBuilder builder = MathUtil.builderOf("MusicBrainzRelease(id=", id, ", title=", title, ", date=");
        builder.append(date);
        builder.append(", media=");
        builder.append(media);
        builder.append(", artistCredit=");
        builder.append(artistCredit);
        builder.append(", genres=");
        builder.append(genres);
        builder.append(")");
        return builder.toString();
    }
}
