/*
 * Declares one accessor that returns an implementer's current TaskState.
 */
package unnamed;

public interface StateProvider {
    TaskState getState();
}
