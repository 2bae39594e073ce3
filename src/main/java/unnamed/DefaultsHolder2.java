/*
 * Exposes the DefaultsCompanion singleton as a constant to every type that implements this
 * interface.
 */
package unnamed;

public interface DefaultsHolder2 {
    public static final DefaultsCompanion defaults = DefaultsCompanion.INSTANCE;
}
