/*
 * Bundles three zero-argument actions on an album detail fragment into one class. The kind byte
 * given at construction picks the action each time the function is invoked.
 */
package unnamed;

import com.velmelio.booming.ui.screen.library.albums.AlbumDetailFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.koin.core.parameter.ParametersHolderKt;

public final class AlbumDetailAction implements Function0 {
    public final byte kind;
    public final AlbumDetailFragment fragment;

    public AlbumDetailAction(AlbumDetailFragment albumDetailFragment, byte b) {
        this.kind = b;
        this.fragment = albumDetailFragment;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        AlbumDetailFragment albumDetailFragment = this.fragment;
        // Kind 0 shows the fragment's current album again. Kind 1 builds a Koin parameter holder
        // from the album id in the fragment's args. Any other kind asks the view model to refresh.
        // Only kind 1 returns something other than Unit.
        switch (this.kind) {
            case 0:
                albumDetailFragment.showAlbum(albumDetailFragment.getAlbum());
                return unit;
            case 1:
                return ParametersHolderKt.parametersOf(((AlbumDetailArgs) albumDetailFragment.args.getValue()).getAlbumId());
            default:
                albumDetailFragment.getViewModel().refresh();
                return unit;
        }
    }
}
