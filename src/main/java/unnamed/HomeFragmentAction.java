/*
 * Turns the home fragment's no-argument callbacks into one class, with a kind byte telling them
 * apart. invoke acts through the fragment's flag state, view models and navigation controller, and
 * always returns Unit.
 */
package unnamed;

import androidx.navigation.fragment.NavHostFragment;

import com.velmelio.booming.R;
import com.velmelio.booming.ui.screen.library.home.HomeFragment;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The home screen's actions: kind 0 clears the scroll-to-top request once the list is at its top,
 * 1 plays the whole library shuffled, 2 opens the search screen and any other kind the settings.
 */
public final class HomeFragmentAction implements Function0 {
    public final HomeFragment fragment;
    public final byte kind;

    public HomeFragmentAction(HomeFragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                fragment.flagState.setValue(Boolean.FALSE);
                break;
            case 1:
                List songs = fragment.getLibraryViewModel().getSongs().getValue();
                // Until the library has been read there is nothing to play.
                fragment.getPlayerViewModel().openAndShuffleQueue(songs == null ? Collections.emptyList() : songs);
                break;
            case 2:
                // Navigation goes through the controller of the fragment's nearest NavHost; the
                // search destination is reached without arguments.
                NavHostFragment.findNavController(fragment).navigate(R.id.nav_search);
                break;
            // Any kind other than 0, 1 and 2 ends up here, so an unrecognised kind opens the
            // settings rather than failing.
            default:
                NavHostFragment.findNavController(fragment).navigate(R.id.nav_settings);
                break;
        }
        return Unit.INSTANCE;
    }
}
