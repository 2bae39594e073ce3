/*
 * kotlinx.serialization serializer for LyricsFile. Static initialisation creates the single
 * INSTANCE and a descriptor with two elements. serialize writes format through an enum serializer
 * and then content as a string. deserialize accepts the elements in any order, records each one in
 * a bit mask, and rejects unknown indices and missing elements.
 */
package com.velmelio.booming.data.model.lyrics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.EnumSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Serializer for LyricsFile: the format (index 0) and the content (index 1), both required.
 */
public final class LyricsSerializers implements GeneratedSerializer {
    public static final LyricsSerializers INSTANCE;
    private static final SerialDescriptor descriptor;
    /**
     * Encodes Format by its constant names, taken from values(), under the nested enum's serial
     * name.
     */
    private static final EnumSerializer formatSerializer =
            new EnumSerializer("com.velmelio.booming.data.model.lyrics.LyricsFile.Format", LyricsFile.Format.values());

    static {
        LyricsSerializers serializer = new LyricsSerializers();
        INSTANCE = serializer;
        // The 2 is the element count, and false in addElement marks an element as required rather
        // than optional.
        PluginGeneratedSerialDescriptor builder = new PluginGeneratedSerialDescriptor("com.velmelio.booming.data.model.lyrics.LyricsFile", serializer, 2);
        builder.addElement("format", false);
        builder.addElement("content", false);
        descriptor = builder;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        CompositeDecoder reader = decoder.beginStructure(descriptor);
        Object format = null;
        String content = null;
        // Bit 1 records format and bit 2 records content, so 3 means both were read; input with
        // only content leaves 2 and ends in a missing-field exception.
        int seen = 0;
        while (true) {
            int index = reader.decodeElementIndex(descriptor);
            if (index == CompositeDecoder.DECODE_DONE) {
                break;
            } else if (index == 0) {
                // The previous value is passed in, so a repeated format element replaces the
                // earlier one.
                format = reader.decodeSerializableElement(descriptor, 0, formatSerializer, format);
                seen |= 1;
            } else if (index == 1) {
                content = reader.decodeStringElement(descriptor, 1);
                seen |= 2;
            } else {
                // Only indices 0 and 1 exist, so any other index the decoder reports ends decoding
                // with an error.
                throw new UnknownFieldException(index);
            }
        }
        reader.endStructure(descriptor);
        if (seen != 3) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, descriptor);
        }
        // The enum serializer produced format, so the cast holds, and the seen check guarantees
        // that neither value is null.
        return new LyricsFile((LyricsFile.Format) format, content);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        LyricsFile value = (LyricsFile) obj;
        CompositeEncoder writer = encoder.beginStructure(descriptor);
        writer.encodeSerializableElement(descriptor, 0, formatSerializer, value.format);
        writer.encodeStringElement(descriptor, 1, value.content);
        writer.endStructure(descriptor);
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Order matches the element indices: the enum serializer for format at 0 and the string
        // serializer for content at 1.
        return new KSerializer[]{formatSerializer, StringSerializer.INSTANCE};
    }
}
