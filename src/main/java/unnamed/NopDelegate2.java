/*
 * Subclass of AlignmentHelper with one shared INSTANCE, built by passing 19 to the inherited
 * constructor.
 */
package unnamed;

public final class NopDelegate2 extends AlignmentHelper {
    public static final NopDelegate2 INSTANCE;

    public NopDelegate2(byte kind) {
        super(kind);
    }

    static {
        NopDelegate2 instance = new NopDelegate2((byte) 19);
        INSTANCE = instance;
    }

}
