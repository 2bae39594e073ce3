/*
 * Converts RawLyrics.Remote to and from kotlinx.serialization formats as a structure of three
 * optional elements: "plain" and "synced", each a nullable Content handled by
 * RawLyricsRemoteContentSerializer, and the boolean "instrumental". Deserialize reads elements in
 * whatever order the decoder reports them, records each one in a bit mask, and passes the mask and
 * values to the constructor. Serialize writes each element only when it differs from null or
 * false, or when the encoder asks for defaults.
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
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

public final class RawLyricsRemoteSerializer implements GeneratedSerializer {
    public static final RawLyricsRemoteSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        RawLyricsRemoteSerializer lyricsRemoteSerializer = new RawLyricsRemoteSerializer();
        INSTANCE = lyricsRemoteSerializer;
        // The element count is 3, and the addElement order sets the indices: 0 plain, 1 synced, 2
        // instrumental.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.velmelio.booming.data.model.lyrics.RawLyrics.Remote", lyricsRemoteSerializer, 3);
        pluginGeneratedSerialDescriptor.addElement("plain", true);
        pluginGeneratedSerialDescriptor.addElement("synced", true);
        // All three are flagged optional, so absent keys are allowed on input.
        pluginGeneratedSerialDescriptor.addElement("instrumental", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final Object deserialize(Decoder blob) {
        SerialDescriptor cursor2SerialDesc = descriptor;
        CompositeDecoder reader = blob.beginStructure(cursor2SerialDesc);

        RawLyrics.Remote.Content contentObj2;
        Object syncedObj = null;
        boolean reading = true;
        RawLyrics.Remote.Content contentObj = null;
        // Stays false if instrumental never appears in the input.
        boolean booleanValue = false;
        // Bits 1, 2 and 4 mark plain, synced and instrumental as seen; input with only plain and
        // instrumental yields 1 | 4 = 5.
        int columnCount = 0;

        while (reading) {
            int columnIndex = reader.decodeElementIndex(cursor2SerialDesc);
            // -1 means the decoder has no more elements.
            if (columnIndex == -1) {
                reading = false;
            } else {
                if (columnIndex != 0) {
                    // For indices 1 and 2, contentObj2 takes the current plain value, so the
                    // assignment after this branch leaves plain unchanged.
                    contentObj2 = contentObj;
                    if (columnIndex == 1) {
                        syncedObj = reader.decodeNullableSerializableElement(cursor2SerialDesc, 1, RawLyricsRemoteContentSerializer.INSTANCE, syncedObj);
                        columnCount |= 2;
                    } else if (columnIndex == 2) {
                        booleanValue = reader.decodeBooleanElement(cursor2SerialDesc, 2);
                        columnCount |= 4;
                    } else {
                        // An index outside 0..2 throws.
                        throw new UnknownFieldException(columnIndex);
                    }
                } else {
                    // Only index 0 replaces plain, decoding with the prior value passed in.
                    contentObj2 = (RawLyrics.Remote.Content) reader.decodeNullableSerializableElement(cursor2SerialDesc, 0, RawLyricsRemoteContentSerializer.INSTANCE, contentObj);
                    columnCount |= 1;
                }
                contentObj = contentObj2;
            }
        }
        reader.endStructure(cursor2SerialDesc);
        // The constructor takes the mask first, then plain, synced and the flag.
        return new RawLyrics.Remote(columnCount, contentObj, (RawLyrics.Remote.Content) syncedObj, booleanValue);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        RawLyrics.Remote value = (RawLyrics.Remote) obj;
        SerialDescriptor cursor2SerialDesc = descriptor;
        CompositeEncoder writer = encoder.beginStructure(cursor2SerialDesc);
        boolean shouldEncodeElementDefault = writer.shouldEncodeElementDefault(cursor2SerialDesc, 0);
        RawLyrics.Remote.Content contentObj = value.plain;
        // A null plain is skipped unless the encoder wants defaults, and the same rule applies to
        // synced.
        if (shouldEncodeElementDefault || contentObj != null) {
            writer.encodeNullableSerializableElement(cursor2SerialDesc, 0, RawLyricsRemoteContentSerializer.INSTANCE, contentObj);
        }
        boolean shouldEncodeElementDefault2 = writer.shouldEncodeElementDefault(cursor2SerialDesc, 1);
        RawLyrics.Remote.Content contentObj2 = value.synced;
        if (shouldEncodeElementDefault2 || contentObj2 != null) {
            writer.encodeNullableSerializableElement(cursor2SerialDesc, 1, RawLyricsRemoteContentSerializer.INSTANCE, contentObj2);
        }
        boolean shouldEncodeElementDefault3 = writer.shouldEncodeElementDefault(cursor2SerialDesc, 2);
        boolean z = value.instrumental;
        // A false instrumental is written only if the encoder asks for defaults.
        if (shouldEncodeElementDefault3 || z) {
            writer.encodeBooleanElement(cursor2SerialDesc, 2, z);
        }
        writer.endStructure(cursor2SerialDesc);
    }

    @Override
    public final KSerializer[] childSerializers() {
        RawLyricsRemoteContentSerializer contentSerializer = RawLyricsRemoteContentSerializer.INSTANCE;
        // The element order plain, synced, instrumental must match the descriptor indices.
        return new KSerializer[]{BuiltinSerializersKt.getNullable(contentSerializer), BuiltinSerializersKt.getNullable(contentSerializer), BooleanSerializer.INSTANCE};
    }
}
