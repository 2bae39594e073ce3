/*
 * Optional callbacks for when a load request starts, succeeds or fails; each does nothing unless
 * overridden.
 */
package unnamed;

public interface RequestCallbacks {
    default void onError(LoadRequest request) {
    }

    default void onStart(LoadRequest request) {
    }

    default void onSuccess(LoadRequest request) {
    }
}
