package unnamed;

import com.velmelio.booming.core.model.shuffle.OpenShuffleMode;
import com.velmelio.booming.data.model.Song;
import com.velmelio.booming.ui.screen.library.home.HomeFragment;

import java.util.Collections;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The home screen's item clicks. Kinds 2 (a suggested song) and 4 (a song) play that song; kind 3
 * plays the album from its first song.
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
                fragment.getPlayerViewModel().openQueue(((Album) value).songs, 0, true, OpenShuffleMode.Off);
                break;
            default:
                fragment.getPlayerViewModel().openQueue(Collections.singletonList((Song) value), 0, true,
                        OpenShuffleMode.Off);
                break;
        }
        return Unit.INSTANCE;
    }
}
