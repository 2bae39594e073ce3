/*
 * Reads and writes MusicBrainzRelease through a six-element descriptor, in which id and title are
 * required and date, media, artist-credit and genres are optional. The descriptor is built once in
 * the static initializer and shared by childSerializers, deserialize and serialize, so element
 * indices 0 to 5 must stay in this order across all of them. The three list elements use
 * serializers taken lazily from MusicBrainzRelease.$childSerializers.
 */
package unnamed;

import java.util.List;

import kotlin.collections.EmptyList;

public final class MusicBrainzReleaseSerializer implements GeneratedSerializer {
    public static final MusicBrainzReleaseSerializer INSTANCE;
    /**
     * Element positions in this descriptor are the indices that deserialize switches on and
     * serialize writes to.
     */
    private static final Cursor2 descriptor;

    static {
        MusicBrainzReleaseSerializer musicBrainzReleaseSerializer = new MusicBrainzReleaseSerializer();
        INSTANCE = musicBrainzReleaseSerializer;
        // The final argument gives the element count; addElement's boolean marks the four optional
        // elements.
        GeneratedDescriptor generatedDescriptor = new GeneratedDescriptor("com.velmelio.booming.data.remote.musicbrainz.model.MusicBrainzRelease", musicBrainzReleaseSerializer, 6);
        generatedDescriptor.addElement("id", false);
        generatedDescriptor.addElement("title", false);
        generatedDescriptor.addElement("date", true);
        generatedDescriptor.addElement("media", true);
        generatedDescriptor.addElement("artist-credit", true);
        generatedDescriptor.addElement("genres", true);
        descriptor = generatedDescriptor;
    }

    @Override
    public final PreferenceStore[] childSerializers() {
        LazyValue[] lazySerializers = MusicBrainzRelease.$childSerializers;
        // Date is a nullable string. The three list serializers come lazily from
        // MusicBrainzRelease.$childSerializers at indices 3 to 5.
        return new PreferenceStore[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, CoroutineScopes.nullable(StringSerializer.INSTANCE), (PreferenceStore) lazySerializers[3].getValue(), (PreferenceStore) lazySerializers[4].getValue(), (PreferenceStore) lazySerializers[5].getValue()};
    }

    @Override
    public final Object deserialize(Blob blob) {
        int i;
        Cursor2 cursor2 = descriptor;
        // The structure opened here is released after the loop, once every element has been
        // consumed.
        ValueReader reader = blob.decodeStructure(cursor2);
        LazyValue[] lazySerializers = MusicBrainzRelease.$childSerializers;
        boolean reading = true;
        String id = null;
        String date = null;
        String title = null;
        List media = null;
        List artistCredits = null;
        List genres = null;
        int mask = 0;
        while (reading) {
            // getColumnCount yields the index of the next element present in the input, or -1 when
            // none remain, which ends the loop.
            int index = reader.getColumnCount(cursor2);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    id = reader.readString(cursor2, 0);
                    // Each case sets one bit of mask: bit 0 for id, bit 1 for title, and so on up
                    // to bit 5 for genres.
                    mask |= 1;
                    break;
                case 1:
                    title = reader.readString(cursor2, 1);
                    mask |= 2;
                    break;
                case 2:
                    // The previously read value is passed in with the read, so a repeated element
                    // is handled by the reader rather than simply overwritten here.
                    date = (String) reader.readObject(cursor2, 2, StringSerializer.INSTANCE, date);
                    i = mask | 4;
                    mask = i;
                    break;
                case 3:
                    media = (List) reader.readObjectWithConverter(cursor2, 3, (PreferenceStore) lazySerializers[3].getValue(), media);
                    i = mask | 8;
                    mask = i;
                    break;
                case 4:
                    artistCredits = (List) reader.readObjectWithConverter(cursor2, 4, (PreferenceStore) lazySerializers[4].getValue(), artistCredits);
                    i = mask | 16;
                    mask = i;
                    break;
                case 5:
                    genres = (List) reader.readObjectWithConverter(cursor2, 5, (PreferenceStore) lazySerializers[5].getValue(), genres);
                    i = mask | 32;
                    mask = i;
                    break;
                default:
                    // An index outside 0 to 5 is reported to Failures.unknownField, and no object
                    // is built.
                    Failures.unknownField(index);
                    return null;
            }
        }
        reader.release(cursor2);
        // mask tells the constructor which fields were read; reading id, title and genres gives 1
        // | 2 | 32 = 35.
        return new MusicBrainzRelease(mask, id, title, date, media, artistCredits, genres);
    }

    @Override
    public final Cursor2 getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(ValueEncoder encoder, Object value) {
        MusicBrainzRelease self = (MusicBrainzRelease) value;
        self.getClass();
        Cursor2 cursor2 = descriptor;
        // Every write goes through this structure writer, which is closed by endStructure after
        // the last element.
        StructureWriter writer = encoder.beginStructure(cursor2);
        LazyValue[] lazySerializers = MusicBrainzRelease.$childSerializers;
        // id and title are always written, so they are present in every encoded form.
        writer.writeString(cursor2, 0, self.id);
        writer.writeString(cursor2, 1, self.title);
        // date is written when the encoder asks for defaults or when it is non-null, so a null
        // date is normally omitted.
        if (writer.shouldEncodeDefaults(cursor2) || self.date != null) {
            writer.writeNullable(cursor2, 2, StringSerializer.INSTANCE, self.date);
        }
        // Each list is written when defaults are requested or when it differs from EmptyList.s;
        // equal lists are omitted.
        if (writer.shouldEncodeDefaults(cursor2) || !AppUtils.objectsEqual(self.media, EmptyList.s)) {
            writer.writeSerializable(cursor2, 3, (PreferenceStore) lazySerializers[3].getValue(), self.media);
        }
        if (writer.shouldEncodeDefaults(cursor2) || !AppUtils.objectsEqual(self.artistCredit, EmptyList.s)) {
            writer.writeSerializable(cursor2, 4, (PreferenceStore) lazySerializers[4].getValue(), self.artistCredit);
        }
        if (writer.shouldEncodeDefaults(cursor2) || !AppUtils.objectsEqual(self.genres, EmptyList.s)) {
            writer.writeSerializable(cursor2, 5, (PreferenceStore) lazySerializers[5].getValue(), self.genres);
        }
        writer.endStructure(cursor2);
    }
}
