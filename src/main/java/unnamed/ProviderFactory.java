/*
 * Singleton whose create method returns a new ct6 built from o81.a on every call.
 */
package unnamed;

public final class ProviderFactory {
    public static final ProviderFactory INSTANCE = new ProviderFactory();

    public static Modifier2 create() {
        return new ct6(o81.a);
    }
}
