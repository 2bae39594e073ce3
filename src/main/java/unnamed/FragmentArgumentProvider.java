package unnamed;

import android.os.Bundle;

import com.velmelio.booming.ui.screen.library.albums.AlbumDetailFragment;

public final class FragmentArgumentProvider implements ValueFactory {
    public final byte kind;
    public final AlbumDetailFragment fragment;

    /**
     * A kind of 0 returns the arguments. Any other kind returns the fragment itself.
     */
    public FragmentArgumentProvider(AlbumDetailFragment fragment, byte kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        androidx.fragment.app.o fragment = this.fragment;
        switch (kind) {
            case 0:
                Bundle arguments = fragment.getArguments();
                if (arguments == null) {
                    // Null is returned only if fail does not throw.
                    StateErrors.fail(fragment, " has null arguments", "Fragment ");
                    arguments = null;
                }
                return arguments;
            default:
                return fragment;
        }
    }
}
