/*
 * Abstract provider whose subclasses supply a JobHandle descriptor through getDescriptor.
 */
package unnamed;

public abstract class AbstractDescriptorProvider extends ProviderBase {
    public abstract JobHandle getDescriptor();
}
