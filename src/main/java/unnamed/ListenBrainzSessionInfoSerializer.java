/*
 * kotlinx.serialization serializer for a ListenBrainz session record with three string elements.
 * user_name and token are required, and url is optional. Deserialization reads elements in
 * whatever order the decoder gives them and builds a presence bit mask that goes to the
 * constructor with the values. Serialization writes both required strings and may leave out the
 * url.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class ListenBrainzSessionInfoSerializer implements GeneratedSerializer {
    public static final ListenBrainzSessionInfoSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        // INSTANCE is created before the descriptor because the descriptor is built with a
        // reference to it.
        ListenBrainzSessionInfoSerializer listenBrainzSessionInfoSerializer = new ListenBrainzSessionInfoSerializer();
        INSTANCE = listenBrainzSessionInfoSerializer;
        // The element count of 3 must match the addElement calls that follow.
        PluginGeneratedSerialDescriptor descriptorBuilder = new PluginGeneratedSerialDescriptor("com.velmelio.booming.data.repository.NetworkRepositoryImpl.ListenBrainzSessionInfo", listenBrainzSessionInfoSerializer, 3);
        descriptorBuilder.addElement("user_name", false);
        descriptorBuilder.addElement("token", false);
        // The true flag marks url as optional, so input may leave it out.
        descriptorBuilder.addElement("url", true);
        descriptor = descriptorBuilder;
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer};
    }

    @Override
    public final Object deserialize(Decoder blob) {
        SerialDescriptor cursor2 = descriptor;
        CompositeDecoder reader = blob.beginStructure(cursor2);
        String str2 = null;
        boolean z = true;
        String str3 = null;
        String str4 = null;
        // Each element read sets a bit: user_name 1, token 2, url 4. Input holding only user_name
        // and token gives mask 3 and a null url.
        int i = 0;
        while (z) {
            // decodeElementIndex returns -1 when no elements are left, which ends the loop.
            int getColumnCount = reader.decodeElementIndex(cursor2);
            if (getColumnCount == -1) {
                z = false;
            } else if (getColumnCount != 0) {
                if (getColumnCount != 1) {
                    if (getColumnCount != 2) {
                        // An index outside 0..2 goes to unknownIndex, and the method returns null
                        // if that call returns.
                        SerializationErrors.unknownIndex(getColumnCount);
                        return null;
                    }
                    str2 = reader.decodeStringElement(cursor2, 2);
                    i |= 4;
                } else {
                    str4 = reader.decodeStringElement(cursor2, 1);
                    i |= 2;
                }
            } else {
                str3 = reader.decodeStringElement(cursor2, 0);
                i |= 1;
            }
        }
        // endStructure runs only after every element has been read.
        reader.endStructure(cursor2);
        // The constructor takes the user name, the mask, the token and the url, in that order.
        return new ListenBrainzSessionInfo(str3, i, str4, str2);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        ListenBrainzSessionInfo sessionInfo = (ListenBrainzSessionInfo) obj;
        SerialDescriptor cursor2 = descriptor;
        CompositeEncoder output = encoder.beginStructure(cursor2);
        output.encodeStringElement(cursor2, 0, sessionInfo.userName);
        output.encodeStringElement(cursor2, 1, sessionInfo.token);
        // When the encoder asks for defaults to be written, the url is written even if it equals
        // the profile url built from the user name and a trailing slash.
        boolean objectsEqual = output.shouldEncodeElementDefault(cursor2, 2);
        String str = sessionInfo.url;
        // The url is only written when it differs from the default profile url
        if (objectsEqual || !AppUtils.objectsEqual(str, "https://listenbrainz.org/user/" + sessionInfo.userName + "/")) {
            output.encodeStringElement(cursor2, 2, str);
        }
        output.endStructure(cursor2);
    }
}
