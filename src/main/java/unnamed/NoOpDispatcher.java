/*
 * A single shared BaseDispatcher instance that declares no members of its own.
 */
package unnamed;

public final class NoOpDispatcher extends BaseDispatcher {
    public static final NoOpDispatcher INSTANCE = new NoOpDispatcher();
}
