/*
 * Lets a type supply its schema information on request.
 */
package unnamed;

public interface Descriptor {
    public abstract SchemaInfo getDescriptor();
}
