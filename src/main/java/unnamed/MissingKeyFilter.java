/*
 * Predicate over RegistryNode items that returns true when the node's info.key is absent from the
 * owner's entries map; both kinds compute the same result.
 */
package unnamed;

public final class MissingKeyFilter implements ComposeFunction1 {
    public final byte kind;
    public final KeyedRegistry owner;

    public MissingKeyFilter(KeyedRegistry owner, byte kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object item) {
        byte kind = this.kind;
        KeyedRegistry owner = this.owner;
        RegistryNode node = (RegistryNode) item;
        switch (kind) {
            case 0:
                // A null item fails here with NullPointerException before the map lookup.
                node.getClass();
                return Boolean.valueOf(!owner.entries.containsKey(node.info.key));
            default:
                node.getClass();
                return Boolean.valueOf(!owner.entries.containsKey(node.info.key));
        }
    }
}
