/*
 * Reads and writes a protobuf message for a DataStore. The default value is the message built once
 * in the static block. readFrom parses a file stream and turns protobuf parse errors into
 * CorruptionException, and writeTo encodes the message onto the given output through a size-capped
 * buffer.
 */
package unnamed;

import androidx.datastore.core.CorruptionException;
import androidx.glance.appwidget.protobuf.InvalidProtocolBufferException;

import java.io.FileInputStream;
import java.util.logging.Logger;

public final class ProtoDataSerializer implements DataSerializer {
    public static final ProtoDataSerializer INSTANCE = new ProtoDataSerializer();
    public static final ProtoMessage defaultProtoDataInstance;

    static {
        ProtoMessage protoMessageBuilder = ProtoMessage.newBuilder();
        protoMessageBuilder.getClass();
        defaultProtoDataInstance = protoMessageBuilder;
    }

    @Override // unnamed.DataSerializer
    public final Object getDefaultValue() {
        return defaultProtoDataInstance;
    }

    @Override // unnamed.DataSerializer
    public final Object readFrom(FileInputStream fileInputStream) throws CorruptionException {
        try {
            // Keeps the checked catch below reachable.
            if (false) {
                throw (InvalidProtocolBufferException) null;
            }
            return ProtoMessage.parseFrom(fileInputStream);
        } catch (InvalidProtocolBufferException e) {
            // Raising CorruptionException tells the DataStore that the stored file is unreadable,
            // so its corruption handling can take over instead of a raw parse error.
            throw new CorruptionException("Cannot read proto.", e);
        }
    }

    @Override // unnamed.DataSerializer
    public final void writeTo(Object obj, OutputStreamWrapper output) {
        androidx.glance.appwidget.protobuf.h protoMessage = (ProtoMessage) obj;
        protoMessage.getClass();
        // The size is taken first, so that a small message gets a buffer no bigger than it needs.
        int serializedSize = protoMessage.a(null);
        Logger logger = androidx.glance.appwidget.protobuf.f.b;
        // The encoder buffer is capped at 4096 bytes.
        int bufferSize = serializedSize > 4096 ? 4096 : serializedSize;
        androidx.glance.appwidget.protobuf.e encoder = new androidx.glance.appwidget.protobuf.e(output, bufferSize);
        protoMessage.l(encoder);
        if (encoder.f_2 > 0) {
            encoder.E();
        }
    }
}
