/*
 * Supplies a value for an album detail fragment, chosen by the kind byte. Kind 0 yields the
 * fragment's arguments Bundle, and any other kind yields the fragment itself.
 */
package unnamed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.velmelio.booming.ui.screen.library.albums.AlbumDetailFragment;

import kotlin.jvm.functions.Function0;

public final class FragmentArgumentProvider implements Function0 {
    public final byte kind;
    public final AlbumDetailFragment fragment;

    public FragmentArgumentProvider(AlbumDetailFragment fragment, byte kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        Fragment fragment = this.fragment;
        switch (kind) {
            case 0:
                Bundle arguments = fragment.getArguments();
                // Missing arguments throw here instead of returning null, so a kind 0 caller
                // always gets a Bundle.
                if (arguments == null) {
                    throw new IllegalStateException("Fragment " + fragment + " has null arguments");
                }
                return arguments;
            default:
                return fragment;
        }
    }
}
