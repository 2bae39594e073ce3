/*
 * Final MessageBuilder subclass that only passes a protobuf delegate upward.
 */
package unnamed;

public final class ProtoMessageWrapper extends MessageBuilder {

    public ProtoMessageWrapper(androidx.glance.appwidget.protobuf.h delegate) {
        super(delegate);
    }
}
