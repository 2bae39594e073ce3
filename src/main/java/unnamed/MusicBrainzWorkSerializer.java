/*
 * Encodes and decodes MusicBrainzWork as a three-element structure, with id at index 0, title at 1
 * and relations at 2. deserialize accepts the fields in any order and records each one in a
 * bitmask handed to the MusicBrainzWork constructor. serialize writes them back in index order.
 */
package unnamed;

import java.util.List;

import kotlin.collections.EmptyList;

public final class MusicBrainzWorkSerializer implements GeneratedConverter {
    public static final MusicBrainzWorkSerializer INSTANCE = new MusicBrainzWorkSerializer();
    private static final Cursor2 descriptor;

    static {
        // The element order here fixes the indexes that deserialize, serialize and
        // childSerializers rely on; relations is the only element added with true.
        GeneratedDescriptor generated = new GeneratedDescriptor("com.velmelio.booming.data.remote.musicbrainz.model.MusicBrainzWork", INSTANCE, 3);
        generated.addElement("id", false);
        generated.addElement("title", false);
        generated.addElement("relations", true);
        descriptor = generated;
    }

    @Override
    public final Converter[] childSerializers() {
        LazyValue[] lazyArr = MusicBrainzWork.CHILD_SERIALIZERS;
        // The relations serializer is taken lazily from slot 2 of
        // MusicBrainzWork.CHILD_SERIALIZERS, which matches its descriptor index.
        return new Converter[]{StringConverter.INSTANCE, StringConverter.INSTANCE, (Converter) lazyArr[2].getValue()};
    }

    @Override
    public final Object deserialize(Blob decoder) {
        int i;
        int c;
        Cursor2 descriptor2 = MusicBrainzWorkSerializer.descriptor;
        ValueReader valueReaderC = decoder.beginStructure(descriptor2);
        LazyValue[] lazyArr = MusicBrainzWork.CHILD_SERIALIZERS;
        int reading = 1;
        String id = null;
        String stringElement = null;
        List list = null;
        i = 0;
        // getColumnCount gives the next element index, or -1 at the end of the structure.
        while (reading != 0 && (c = valueReaderC.getColumnCount(descriptor2)) != -1) {
            if (c != 0) {
                if (c != 1) {
                    if (c == 2) {
                        list = (List) valueReaderC.readObjectWithConverter(descriptor2, 2, (Converter) lazyArr[2].getValue(), list);
                        // The mask bits are 1 for id, 2 for title and 4 for relations, so input
                        // holding only id and title yields 3.
                        i |= 4;
                    } else {
                        // Any index outside 0 to 2 is reported through unknownField, and
                        // deserialize then returns null.
                        SerializationErrors.unknownField(c);
                        return null;
                    }
                } else {
                    stringElement = valueReaderC.readString(descriptor2, 1);
                    i |= 2;
                }
            } else {
                id = valueReaderC.readString(descriptor2, 0);
                i |= 1;
            }
        }
        valueReaderC.release(descriptor2);
        return new MusicBrainzWork(i, id, stringElement, list);
    }

    @Override
    public Cursor2 getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        MusicBrainzWork musicBrainzWork = (MusicBrainzWork) value;
        Cursor2 serialDesc = descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDesc);
        LazyValue[] lazyArr = MusicBrainzWork.CHILD_SERIALIZERS;
        String str = musicBrainzWork.id;
        List list = musicBrainzWork.relations;
        output.writeString(serialDesc, 0, str);
        output.writeString(serialDesc, 1, musicBrainzWork.title);
        // relations are written only when not the default empty list
        if (output.shouldEncodeDefaults(serialDesc) || !AppUtils.objectsEqual(list, EmptyList.s)) {
            output.writeObjectWithConverter(serialDesc, 2, (Converter) lazyArr[2].getValue(), list);
        }
        output.release(serialDesc);
    }
}
