/*
 * Placeholder open delegate whose create, open, pre- and post-migrate, drop-all-tables and
 * validate callbacks each throw IllegalStateException. Any database hook routed here therefore
 * fails immediately. The constructor only forwards its three arguments to OpenDelegate.
 */
package unnamed;

public final class NopDelegate extends OpenDelegate {
    /**
     * Adds no state of its own; all constructor arguments are kept by the superclass.
     */
    public NopDelegate(String str, int i, String attributeName) {
        super(str, i, attributeName);
    }

    @Override
    public final void onCreate(DbConnection attrs) {
        throw new IllegalStateException("NOP delegate should never be called");
    }

    @Override
    public final void onOpen(DbConnection attrs) {
        throw new IllegalStateException("NOP delegate should never be called");
    }

    @Override
    public final void onPreMigrate(DbConnection attrs) {
        throw new IllegalStateException("NOP delegate should never be called");
    }

    @Override
    public final void onPostMigrate(DbConnection attrs) {
        throw new IllegalStateException("NOP delegate should never be called");
    }

    @Override
    public final void dropAllTables(DbConnection attrs) {
        throw new IllegalStateException("NOP delegate should never be called");
    }

    @Override
    public final NamedFlag validate(DbConnection attrs) {
        // validate throws too, so it never yields a NamedFlag.
        throw new IllegalStateException("NOP delegate should never be called");
    }
}
