/*
 * Converts RawLyrics.Stored to and from kotlinx.serialization formats as three optional elements:
 * the nullable strings "lyrics" and "provider" and the boolean "instrumental". The static block
 * sets up the one shared instance and the descriptor whose element order (0 lyrics, 1 provider, 2
 * instrumental) every method relies on. Decoding gathers values and a presence bit mask until the
 * decoder reports the end. Encoding omits null strings and a false flag unless the encoder wants
 * defaults written.
 */
package com.velmelio.booming.data.model.lyrics;

import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.internal.BooleanSerializer;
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

public final class RawLyricsStoredSerializer implements GeneratedSerializer {
    public static final RawLyricsStoredSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        RawLyricsStoredSerializer lyricsStoredSerializer = new RawLyricsStoredSerializer();
        INSTANCE = lyricsStoredSerializer;
        // The count of 3 must match the addElement calls below.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.velmelio.booming.data.model.lyrics.RawLyrics.Stored", lyricsStoredSerializer, 3);
        pluginGeneratedSerialDescriptor.addElement("lyrics", true);
        pluginGeneratedSerialDescriptor.addElement("provider", true);
        pluginGeneratedSerialDescriptor.addElement("instrumental", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final Object deserialize(Decoder blob) {
        SerialDescriptor cursor2SerialDesc = descriptor;
        // beginStructure returns the reader used for every element call and for endStructure.
        CompositeDecoder reader = blob.beginStructure(cursor2SerialDesc);

        boolean reading = true;
        // Left false when the input has no instrumental key.
        boolean instrumental = false;
        Object lyricsObj = null;
        Object providerObj = null;
        // Presence mask with 1 for lyrics, 2 for provider and 4 for instrumental; input with all
        // three gives 7, and input with only provider gives 2.
        int i = 0;

        while (reading) {
            int elementIndex = reader.decodeElementIndex(cursor2SerialDesc);
            // -1 is the decoder's end signal.
            if (elementIndex == -1) {
                reading = false;
            } else if (elementIndex == 0) {
                // A repeated key is decoded again, with the earlier value passed as the previous
                // one.
                lyricsObj = reader.decodeNullableSerializableElement(cursor2SerialDesc, 0, StringSerializer.INSTANCE, lyricsObj);
                i |= 1;
            } else if (elementIndex == 1) {
                providerObj = reader.decodeNullableSerializableElement(cursor2SerialDesc, 1, StringSerializer.INSTANCE, providerObj);
                i |= 2;
            } else {
                // Index 2 is the only remaining valid case; anything else throws.
                if (elementIndex != 2) {
                    throw new UnknownFieldException(elementIndex);
                }
                instrumental = reader.decodeBooleanElement(cursor2SerialDesc, 2);
                i |= 4;
            }
        }
        reader.endStructure(cursor2SerialDesc);
        // The constructor order differs from the element order: mask, lyrics, instrumental, then
        // provider.
        return new RawLyrics.Stored(i, (String) lyricsObj, instrumental, (String) providerObj);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        RawLyrics.Stored value = (RawLyrics.Stored) obj;
        SerialDescriptor cursor2SerialDesc = descriptor;
        CompositeEncoder writer = encoder.beginStructure(cursor2SerialDesc);
        boolean shouldEncodeElementDefault = writer.shouldEncodeElementDefault(cursor2SerialDesc, 0);
        String str = value.lyrics;
        // A null lyrics is omitted unless defaults are requested, and provider follows the same
        // rule.
        if (shouldEncodeElementDefault || str != null) {
            writer.encodeNullableSerializableElement(cursor2SerialDesc, 0, StringSerializer.INSTANCE, str);
        }
        boolean shouldEncodeElementDefault2 = writer.shouldEncodeElementDefault(cursor2SerialDesc, 1);
        String str2 = value.provider;
        if (shouldEncodeElementDefault2 || str2 != null) {
            writer.encodeNullableSerializableElement(cursor2SerialDesc, 1, StringSerializer.INSTANCE, str2);
        }
        boolean shouldEncodeElementDefault3 = writer.shouldEncodeElementDefault(cursor2SerialDesc, 2);
        boolean z = value.instrumental;
        // A true flag is always written; false is written only when the encoder asks for defaults.
        if (shouldEncodeElementDefault3 || z) {
            writer.encodeBooleanElement(cursor2SerialDesc, 2, z);
        }
        writer.endStructure(cursor2SerialDesc);
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Serializers are listed in descriptor order: two nullable strings, then a boolean.
        return new KSerializer[]{BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BooleanSerializer.INSTANCE};
    }
}
