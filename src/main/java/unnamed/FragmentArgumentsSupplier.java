/*
 * Function0 that yields, on each call, either a playlist detail fragment's arguments or the
 * fragment itself, depending on the kind fixed at construction.
 */
package unnamed;

import android.os.Bundle;

import com.velmelio.booming.ui.screen.library.playlists.PlaylistDetailFragment;

import kotlin.jvm.functions.Function0;

public final class FragmentArgumentsSupplier implements Function0 {
    /**
     * Selects what invoke returns: 0 for the arguments, any other value for the fragment.
     */
    public final byte kind;
    public final PlaylistDetailFragment fragment;

    public FragmentArgumentsSupplier(PlaylistDetailFragment fragment, byte kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    /**
     * Kind 0 yields the fragment's arguments Bundle, and fails when none were set.
     * Every other kind yields the fragment itself.
     */
    @Override
    public final Object invoke() {
        PlaylistDetailFragment fragment = this.fragment;
        switch (this.kind) {
            case 0:
                Bundle arguments = fragment.getArguments();
                // getArguments is null when no Bundle was set, and failing here gives an error
                // naming the fragment instead of a later NullPointerException.
                if (arguments == null) {
                    throw new IllegalStateException("Fragment " + fragment + " has null arguments");
                }
                return arguments;
            default:
                return fragment;
        }
    }
}
