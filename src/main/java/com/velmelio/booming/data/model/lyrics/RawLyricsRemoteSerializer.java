package com.velmelio.booming.data.model.lyrics;

import unnamed.Blob;
import unnamed.BooleanSerializer;
import unnamed.Converter;
import unnamed.CoroutineScopes;
import unnamed.Cursor2;
import unnamed.DescriptorBuilder;
import unnamed.Encoder;
import unnamed.Exceptions;
import unnamed.Serializer;
import unnamed.ValueReader;
import unnamed.ValueWriter;

/**
 * Serializer for RawLyrics.Remote with three optional elements, plain, synced and instrumental, in
 * that index order. Indexes 0, 1 and 2 must match between descriptor, deserialize, serialize and
 * childSerializers.
 */
public final class RawLyricsRemoteSerializer implements Serializer {
    public static final RawLyricsRemoteSerializer INSTANCE;
    private static final Cursor2 descriptor;

    static {
        RawLyricsRemoteSerializer lyricsRemoteSerializer = new RawLyricsRemoteSerializer();
        INSTANCE = lyricsRemoteSerializer;
        // The element count 3 must equal the number of addElement calls below. The true flag marks
        // each element as optional, so missing keys fall back to defaults.
        DescriptorBuilder pluginGeneratedSerialDescriptor = new DescriptorBuilder("com.velmelio.booming.data.model.lyrics.RawLyrics.Remote", lyricsRemoteSerializer, 3);
        pluginGeneratedSerialDescriptor.addElement("plain", true);
        pluginGeneratedSerialDescriptor.addElement("synced", true);
        pluginGeneratedSerialDescriptor.addElement("instrumental", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final Object deserialize(Blob blob) {
        Cursor2 cursor2SerialDesc = descriptor;
        ValueReader reader = blob.beginStructure(cursor2SerialDesc);

        RawLyrics.Remote.Content contentObj2;
        Object syncedObj = null;
        boolean reading = true;
        RawLyrics.Remote.Content contentObj = null;
        boolean booleanValue = false;
        int columnCount = 0;

        // Reads elements in whatever order the input gives them until the reader returns -1. A
        // repeated index passes the earlier value back in as the previous value.
        while (reading) {
            int columnIndex = reader.getColumnCount(cursor2SerialDesc);
            if (columnIndex == -1) {
                reading = false;
            } else {
                if (columnIndex != 0) {
                    contentObj2 = contentObj;
                    if (columnIndex == 1) {
                        syncedObj = reader.readObject(cursor2SerialDesc, 1, RawLyricsRemoteContentSerializer.INSTANCE, syncedObj);
                        // Each element sets one bit in the mask: plain 1, synced 2, instrumental
                        // 4. For example, input holding only synced and instrumental yields 6, and
                        // the constructor uses the mask to apply defaults for the absent plain.
                        columnCount |= 2;
                    } else if (columnIndex == 2) {
                        booleanValue = reader.readBoolean(cursor2SerialDesc, 2);
                        columnCount |= 4;
                    } else {
                        // An index outside 0..2 throws, so the null return after it is never
                        // reached normally.
                        Exceptions.throwUnknownIndex(columnIndex);
                        return null;
                    }
                } else {
                    contentObj2 = (RawLyrics.Remote.Content) reader.readObject(cursor2SerialDesc, 0, RawLyricsRemoteContentSerializer.INSTANCE, contentObj);
                    columnCount |= 1;
                }
                contentObj = contentObj2;
            }
        }
        reader.release(cursor2SerialDesc);
        // The presence mask is passed first so the constructor can tell an absent element from an
        // explicit null or false.
        return new RawLyrics.Remote(columnCount, contentObj, (RawLyrics.Remote.Content) syncedObj, booleanValue);
    }

    @Override
    public final Cursor2 getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        RawLyrics.Remote value = (RawLyrics.Remote) obj;
        Cursor2 cursor2SerialDesc = descriptor;
        ValueWriter writer = encoder.beginStructure(cursor2SerialDesc);
        boolean shouldEncodeElementDefault = writer.shouldEncodeElementDefault(cursor2SerialDesc);
        RawLyrics.Remote.Content contentObj = value.plain;
        // A null element is written only when the writer asks for defaults, so the default value
        // is left out of the output.
        if (shouldEncodeElementDefault || contentObj != null) {
            writer.encodeNullableSerializableElement(cursor2SerialDesc, 0, RawLyricsRemoteContentSerializer.INSTANCE, contentObj);
        }
        boolean shouldEncodeElementDefault2 = writer.shouldEncodeElementDefault(cursor2SerialDesc);
        RawLyrics.Remote.Content contentObj2 = value.synced;
        if (shouldEncodeElementDefault2 || contentObj2 != null) {
            writer.encodeNullableSerializableElement(cursor2SerialDesc, 1, RawLyricsRemoteContentSerializer.INSTANCE, contentObj2);
        }
        boolean shouldEncodeElementDefault3 = writer.shouldEncodeElementDefault(cursor2SerialDesc);
        boolean z = value.instrumental;
        // A false instrumental counts as the default and is omitted unless defaults are requested.
        if (shouldEncodeElementDefault3 || z) {
            writer.encodeBooleanElement(cursor2SerialDesc, 2, z);
        }
        writer.endStructure(cursor2SerialDesc);
    }

    @Override
    public final Converter[] childSerializers() {
        RawLyricsRemoteContentSerializer contentSerializer = RawLyricsRemoteContentSerializer.INSTANCE;
        // Order matches the element indexes. Both content slots are nullable and the flag is not.
        return new Converter[]{CoroutineScopes.nullable(contentSerializer), CoroutineScopes.nullable(contentSerializer), BooleanSerializer.INSTANCE};
    }
}
