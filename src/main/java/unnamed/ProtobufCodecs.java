/*
 * Holds one shared FieldCodec built from the STRING and MESSAGE wire types and CodecFactory's
 * default instance.
 */
package unnamed;

import androidx.datastore.preferences.protobuf.WireFormat;

public abstract class ProtobufCodecs {
    public static final FieldCodec STRING_MESSAGE_CODEC = new FieldCodec(WireFormat.FieldType.STRING,
            WireFormat.FieldType.MESSAGE, CodecFactory.getDefaultInstance());
}
