/*
 * Converts RawLyrics.Remote.Content to and from kotlinx.serialization formats as a structure of
 * two optional nullable strings, "source" and "lyrics". The static block builds one shared
 * instance and its descriptor. Deserialize, serialize and childSerializers all index fields by the
 * positions set there: 0 for source, 1 for lyrics. Reading loops until the decoder signals the end
 * and keeps a bit mask of which fields appeared. Writing skips null fields unless the encoder asks
 * for defaults.
 */
package com.velmelio.booming.data.model.lyrics;

import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

public final class RawLyricsRemoteContentSerializer implements GeneratedSerializer {
    public static final RawLyricsRemoteContentSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        RawLyricsRemoteContentSerializer contentSerializer = new RawLyricsRemoteContentSerializer();
        INSTANCE = contentSerializer;
        // The descriptor is created with this serializer and an element count of 2, and the
        // element order here fixes the indices used everywhere else.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.velmelio.booming.data.model.lyrics.RawLyrics.Remote.Content", contentSerializer, 2);
        // The true flag marks the element optional, so input may omit it.
        pluginGeneratedSerialDescriptor.addElement("source", true);
        pluginGeneratedSerialDescriptor.addElement("lyrics", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final Object deserialize(Decoder blob) {
        SerialDescriptor cursor2SerialDesc = descriptor;
        CompositeDecoder reader = blob.beginStructure(cursor2SerialDesc);

        boolean reading = true;
        Object sourceObj = null;
        Object lyricsObj = null;
        // Bit mask of elements seen, with 1 for source and 2 for lyrics; for input holding only
        // lyrics it ends as 2.
        int columnCount = 0;

        while (reading) {
            int columnIndex = reader.decodeElementIndex(cursor2SerialDesc);
            // -1 is the decoder's done marker and ends the loop.
            if (columnIndex == -1) {
                reading = false;
            } else if (columnIndex == 0) {
                // The current value is passed as the previous one, so a repeated key is decoded
                // again over the earlier result.
                sourceObj = reader.decodeNullableSerializableElement(cursor2SerialDesc, 0, StringSerializer.INSTANCE, sourceObj);
                columnCount |= 1;
            } else if (columnIndex == 1) {
                lyricsObj = reader.decodeNullableSerializableElement(cursor2SerialDesc, 1, StringSerializer.INSTANCE, lyricsObj);
                columnCount |= 2;
            } else {
                // Any index other than 0 or 1 throws.
                throw new UnknownFieldException(columnIndex);
            }
        }
        reader.endStructure(cursor2SerialDesc);
        // The mask goes to the constructor between source and lyrics.
        return new RawLyrics.Remote.Content((String) sourceObj, columnCount, (String) lyricsObj);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        RawLyrics.Remote.Content value = (RawLyrics.Remote.Content) obj;
        SerialDescriptor cursor2SerialDesc = descriptor;
        CompositeEncoder writer = encoder.beginStructure(cursor2SerialDesc);
        boolean shouldEncodeElementDefault = writer.shouldEncodeElementDefault(cursor2SerialDesc, 0);
        String str = value.source;
        // A null source is left out unless the encoder wants default values written, and lyrics
        // below follows the same rule.
        if (shouldEncodeElementDefault || str != null) {
            writer.encodeNullableSerializableElement(cursor2SerialDesc, 0, StringSerializer.INSTANCE, str);
        }
        boolean shouldEncodeElementDefault2 = writer.shouldEncodeElementDefault(cursor2SerialDesc, 1);
        String str2 = value.lyrics;
        if (shouldEncodeElementDefault2 || str2 != null) {
            writer.encodeNullableSerializableElement(cursor2SerialDesc, 1, StringSerializer.INSTANCE, str2);
        }
        writer.endStructure(cursor2SerialDesc);
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Both elements use the nullable form of the string serializer, matching the decode calls.
        return new KSerializer[]{BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer)};
    }
}
