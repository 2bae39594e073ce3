/*
 * Merges several MessageFactory instances into one, answering each query from the first factory,
 * in array order, that supports the message type.
 */
package unnamed;

public final class FactoryRegistry implements MessageFactory {
    /**
     * Must be assigned before either method runs. Earlier entries win when several support the
     * same type.
     */
    public MessageFactory[] factories;

    @Override
    public final boolean isSupported(Class messageType) {
        for (MessageFactory factory : this.factories) {
            if (factory.isSupported(messageType)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final MessageSchema schemaFor(Class messageType) {
        for (MessageFactory factory : this.factories) {
            if (factory.isSupported(messageType)) {
                return factory.schemaFor(messageType);
            }
        }
        // Reached only when no factory supports the type, and the message names the class.
        TransitionHelper.throwUnsupported("No factory is available for message type: ".concat(messageType.getName()));
        return null;
    }
}
