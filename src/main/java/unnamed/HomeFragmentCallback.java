/*
 * Turns the home screen's one-argument click callbacks into one class, with a kind byte telling
 * them apart, and casts the clicked value to the type that kind passes. Album clicks navigate with
 * a bundle built from the album id; every other kind starts playback.
 */
package unnamed;

import android.os.Bundle;

import androidx.navigation.fragment.NavHostFragment;

import com.velmelio.booming.R;
import com.velmelio.booming.core.model.shuffle.OpenShuffleMode;
import com.velmelio.booming.data.model.Song;
import com.velmelio.booming.ui.screen.library.home.HomeFragment;

import java.util.Collections;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The home screen's item clicks. Kinds 2 (a suggested song) and 4 (a song) play that song; kind 3
 * opens the album's detail screen.
 */
public final class HomeFragmentCallback implements Function1 {
    public final HomeFragment fragment;
    public final byte kind;

    public HomeFragmentCallback(HomeFragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 3:
                NavHostFragment.findNavController(fragment).navigate(R.id.nav_album_detail, NavArgs.albumBundle(((Album) value).id));
                break;
            default:
                // Any kind but 3 casts the value to Song and opens a one-song queue at index 0
                // with shuffle off.
                fragment.getPlayerViewModel().openQueue(Collections.singletonList((Song) value), 0, true,
                        OpenShuffleMode.Off);
                break;
        }
        return Unit.INSTANCE;
    }
}
