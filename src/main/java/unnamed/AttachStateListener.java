/*
 * Contract for being told of attach and detach, and for requesting invalidation.
 */
package unnamed;

public interface AttachStateListener {
    void onAttach();

    void onDetach();

    void invalidate();
}
