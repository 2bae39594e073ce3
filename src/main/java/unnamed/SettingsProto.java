package unnamed;

import androidx.glance.appwidget.protobuf.GeneratedMessageLite$MethodToInvoke;

public final class SettingsProto extends androidx.glance.appwidget.protobuf.h {
    private static final SettingsProto DEFAULT_INSTANCE;
    private static volatile ParserType PARSER;

    static {
        SettingsProto settingsProto = new SettingsProto();
        DEFAULT_INSTANCE = settingsProto;
        androidx.glance.appwidget.protobuf.h.j(SettingsProto.class, settingsProto);
    }

    public static SettingsProtoBuilder newBuilder() {
        return (SettingsProtoBuilder) DEFAULT_INSTANCE.b();
    }

    @Override
    public final Object c(GeneratedMessageLite$MethodToInvoke generatedMessageLite$MethodToInvoke) {
        switch (generatedMessageLite$MethodToInvoke) {
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            case NEW_MUTABLE_INSTANCE:
                return new SettingsProto();
            case BUILD_MESSAGE_INFO:
                return new MessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", (Object[]) null);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case NEW_BUILDER:
                return new SettingsProtoBuilder(DEFAULT_INSTANCE);
            case GET_PARSER:
                ParserType parserType = PARSER;
                if (parserType == null) {
                    synchronized (SettingsProto.class) {
                        parserType = PARSER;
                        if (parserType == null) {
                            parserType = new DefaultParser();
                            PARSER = parserType;
                        }
                    }
                }
                return parserType;
            default:
                Checks.unreachable();
                return null;
        }
    }
}
