package unnamed;

public interface Modifier2 {
    boolean any(RegistryEntry registryEntry);

    boolean all(ComposeFunction1 armListener);

    Object foldIn(ComposeLambda operation, Object initial);

    // Chaining with the empty modifier returns this modifier unchanged.
    default Modifier2 then(Modifier2 m) {
        return m == EmptyModifier.INSTANCE ? this : new ChainedModifier(this, m);
    }
}
