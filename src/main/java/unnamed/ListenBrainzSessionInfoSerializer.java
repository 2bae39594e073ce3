package unnamed;

/**
 * Handles three string elements: user_name, token and url. Only url is added with the true flag,
 * so input without a url still decodes.
 */
public final class ListenBrainzSessionInfoSerializer implements Converter {
    public static final ListenBrainzSessionInfoSerializer INSTANCE;
    private static final Cursor2 descriptor;

    static {
        ListenBrainzSessionInfoSerializer listenBrainzSessionInfoSerializer = new ListenBrainzSessionInfoSerializer();
        INSTANCE = listenBrainzSessionInfoSerializer;
        ClassDescriptorBuilder descriptorBuilder = new ClassDescriptorBuilder("com.velmelio.booming.data.repository.NetworkRepositoryImpl.ListenBrainzSessionInfo", listenBrainzSessionInfoSerializer, 3);
        descriptorBuilder.addElement("user_name", false);
        descriptorBuilder.addElement("token", false);
        descriptorBuilder.addElement("url", true);
        descriptor = descriptorBuilder;
    }

    @Override // unnamed.Converter
    public final ElementSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        return new ElementSerializer[]{stringSerializer, stringSerializer, stringSerializer};
    }

    @Override // unnamed.Converter
    public final Object deserialize(Blob blob) {
        Cursor2 cursor2 = descriptor;
        ValueReader reader = blob.decodeStructure(cursor2);
        String str2 = null;
        boolean z = true;
        String str3 = null;
        String str4 = null;
        int i = 0;
        // Reads element indices until -1 marks the end. The mask records which fields were seen: 1
        // for user_name, 2 for token, 4 for url. For example, all three present gives 7. The mask
        // is passed to the constructor together with the values.
        while (z) {
            int getColumnCount = reader.getColumnCount(cursor2);
            if (getColumnCount == -1) {
                z = false;
            } else if (getColumnCount != 0) {
                if (getColumnCount != 1) {
                    if (getColumnCount != 2) {
                        // An index above 2 is reported as unknown. null is returned only if that
                        // call comes back.
                        SerializationErrors.unknownIndex(getColumnCount);
                        return null;
                    }
                    str2 = reader.readString(cursor2, 2);
                    i |= 4;
                } else {
                    str4 = reader.readString(cursor2, 1);
                    i |= 2;
                }
            } else {
                str3 = reader.readString(cursor2, 0);
                i |= 1;
            }
        }
        // The structure is released before the object is built, so the reader is closed even when
        // a field is missing.
        reader.release(cursor2);
        return new ListenBrainzSessionInfo(str3, i, str4, str2);
    }

    @Override // unnamed.Converter
    public final Cursor2 getDescriptor() {
        return descriptor;
    }

    @Override // unnamed.Converter
    public final void serialize(StructureEncoder encoder, Object obj) {
        ListenBrainzSessionInfo sessionInfo = (ListenBrainzSessionInfo) obj;
        Cursor2 cursor2 = descriptor;
        StructureWriter output = encoder.beginStructure(cursor2);
        output.writeString(cursor2, 0, sessionInfo.userName);
        output.writeString(cursor2, 1, sessionInfo.token);
        // When the output asks for defaults, url is written unconditionally. Otherwise the default
        // it is compared against is built from the user name with a trailing slash, so it changes
        // whenever userName changes.
        boolean objectsEqual = output.shouldWriteDefaults(cursor2);
        String str = sessionInfo.url;
        // The url is only written when it differs from the default profile url
        if (objectsEqual || !AppUtils.objectsEqual(str, "https://listenbrainz.org/user/" + sessionInfo.userName + "/")) {
            output.writeString(cursor2, 2, str);
        }
        output.endStructure(cursor2);
    }
}
