/*
 * A single shared Idle placeholder with no state of its own.
 */
package unnamed;

public final class Idle extends Placeholder {
    public static final Idle INSTANCE = new Idle();
}
