/*
 * Lifecycle listener whose six callbacks do nothing by default, so an implementer overrides only
 * the events it needs; each callback receives the ViewLifecycleOwner passed to it.
 */
package unnamed;

public interface DefaultLifecycleObserver extends LifecycleListener {
    default void onCreate(ViewLifecycleOwner viewLifecycleOwner) {
    }

    default void onDestroy(ViewLifecycleOwner viewLifecycleOwner) {
    }

    default void onPause(ViewLifecycleOwner viewLifecycleOwner) {
    }

    default void onResume(ViewLifecycleOwner viewLifecycleOwner) {
    }

    default void onStart(ViewLifecycleOwner viewLifecycleOwner) {
    }

    default void onStop(ViewLifecycleOwner viewLifecycleOwner) {
    }
}
