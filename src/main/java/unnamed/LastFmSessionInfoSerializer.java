/*
 * Serializes LastFmSessionInfo with kotlinx.serialization as a structure of two required elements:
 * the user at index 0 and the session string at index 1. One shared descriptor, built in the
 * static block, drives both directions. childSerializers lists the element serializers in the same
 * index order.
 */
package unnamed;

import com.velmelio.booming.data.remote.lastfm.model.LastFmUser;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class LastFmSessionInfoSerializer implements GeneratedSerializer {
    /**
     * INSTANCE is initialized before the static block runs, so the descriptor receives a non-null
     * serializer.
     */
    public static final LastFmSessionInfoSerializer INSTANCE = new LastFmSessionInfoSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor(
                "com.velmelio.booming.data.repository.NetworkRepositoryImpl.LastFmSessionInfo", INSTANCE, 2);
        // false marks each element as not optional.
        generatedDescriptor.addElement("user", false);
        generatedDescriptor.addElement("session", false);
        descriptor = generatedDescriptor;
    }

    @Override
    public KSerializer[] childSerializers() {
        return new KSerializer[]{LastFmUser.Companion.serializer(), StringSerializer.INSTANCE};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        int i11 = 0;
        boolean z10 = true;
        LastFmUser lastFmUser = null;
        String string = null;
        // Reads elements in whatever order the decoder reports them, until it returns -1, the
        // end-of-structure index.
        while (z10) {
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            switch (index) {
                case -1:
                    z10 = false;
                    break;
                case 0:
                    // The user decoded so far is passed as the previous value for this element.
                    lastFmUser = (LastFmUser) compositeDecoder.decodeSerializableElement(serialDescriptor, 0,
                            LastFmUser.Companion.serializer(), lastFmUser);
                    // i11 records which elements arrived: bit 1 for user and bit 2 for session.
                    // Both together give 3, a session alone gives 2, and the mask is handed to the
                    // constructor.
                    i11 |= 1;
                    break;
                case 1:
                    string = compositeDecoder.decodeStringElement(serialDescriptor, 1);
                    i11 |= 2;
                    break;
                default:
                    // An index outside 0..1 goes to SerializationErrors.unknownField, and the
                    // method returns null.
                    SerializationErrors.unknownField(index);
                    return null;
            }
        }
        compositeDecoder.endStructure(serialDescriptor);
        return new LastFmSessionInfo(i11, lastFmUser, string);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object obj) {
        LastFmSessionInfo value = (LastFmSessionInfo) obj;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        // Both elements are always written, in index order.
        compositeEncoder.encodeSerializableElement(serialDescriptor, 0, LastFmUser.Companion.serializer(), value.user);
        compositeEncoder.encodeStringElement(serialDescriptor, 1, value.session);
        compositeEncoder.endStructure(serialDescriptor);
    }
}
