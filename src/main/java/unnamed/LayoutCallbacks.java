/*
 * A pair of no-argument callbacks, onDismiss and onAccept, with no results.
 */
package unnamed;

public interface LayoutCallbacks {
    void onDismiss();
    void onAccept();
}
