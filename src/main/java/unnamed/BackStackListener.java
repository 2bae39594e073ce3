/*
 * Reports back stack changes; the pre- and post-change hooks default to empty bodies.
 */
package unnamed;

public interface BackStackListener {
    void onBackStackChanged();

    default void onFragmentPreChanged(androidx.fragment.app.o fragment, boolean z) {
    }

    default void onFragmentPostChanged(androidx.fragment.app.o fragment, boolean z) {
    }
}
