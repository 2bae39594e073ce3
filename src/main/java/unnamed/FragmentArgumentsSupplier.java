package unnamed;

import android.os.Bundle;

import com.velmelio.booming.ui.screen.library.playlists.PlaylistDetailFragment;

public final class FragmentArgumentsSupplier implements ComposeFunction0 {
    public final byte kind;
    public final PlaylistDetailFragment fragment;

    public FragmentArgumentsSupplier(PlaylistDetailFragment fragment, byte kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    /**
     * Kind 0 yields the fragment's arguments Bundle, or null after a warning when none were set.
     * Every other kind yields the fragment itself.
     */
    @Override // unnamed.ComposeFunction0
    public final Object invoke() {
        PlaylistDetailFragment fragment = this.fragment;
        switch (this.kind) {
            case 0:
                Bundle arguments = fragment.getArguments();
                if (arguments == null) {
                    FragmentErrors.logWarning(fragment, " has null arguments", "Fragment ");
                    return null;
                }
                return arguments;
            default:
                return fragment;
        }
    }
}
