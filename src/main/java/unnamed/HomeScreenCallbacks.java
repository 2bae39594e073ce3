/*
 * Bundles the home fragment's four UI callbacks into one no-argument function chosen by kind. Kind
 * 0 hides the home content, kind 1 starts observing library counts, kind 2 opens search, and any
 * other kind opens settings. Every branch returns the shared unit value.
 */
package unnamed;

import com.velmelio.booming.R;
import com.velmelio.booming.ui.screen.library.home.HomeFragment;

public final class HomeScreenCallbacks implements ComposeFunction0 {

    public final byte kind;
    public final HomeFragment fragment;

    public HomeScreenCallbacks(HomeFragment homeFragment, byte b) {
        this.kind = b;
        this.fragment = homeFragment;
    }

    @Override // unnamed.ComposeFunction0
    public final Object invoke() {
        UnitValue obj = UnitValue.INSTANCE;
        HomeFragment homeFragment = this.fragment;
        switch (this.kind) {
            case 0:
                // Writes false to the fragment's visibility state; anything reading that state
                // sees the change on its next read.
                StateFlowHolder state = homeFragment.visibilityState;
                ((MutableValueState) state).setValue(Boolean.FALSE);
                return obj;
            case 1:
                CounterGroup counts = homeFragment.getLibraryViewModel().getCounts();
                // Observing with the view lifecycle owner ties the subscription to the fragment's
                // view, so it ends when the view is destroyed. Each call of kind 1 adds a new
                // observer.
                Event2 lifecycleOwner = homeFragment.getViewLifecycleOwner();
                LibraryCallback callback = new LibraryCallback(homeFragment, (byte) 1);
                counts.observe(lifecycleOwner, new CallbackObserver(callback, (byte) 10));
                return obj;
            case 2:
                // Both navigation branches resolve the fragment's NavController on each call and
                // pass null for the remaining navigate arguments.
                NavigationDelegate.navControllerOf(homeFragment).navigate(R.id.nav_search, null, null, null);
                return obj;
            default:
                NavigationDelegate.navControllerOf(homeFragment).navigate(R.id.nav_settings, null, null, null);
                return obj;
        }
    }
}
