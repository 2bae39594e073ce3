/*
 * A single shared instance of an action that adds nothing to BaseAction.
 */
package unnamed;

public final class NoOpAction extends BaseAction {
    public static final NoOpAction INSTANCE = new NoOpAction();
}
