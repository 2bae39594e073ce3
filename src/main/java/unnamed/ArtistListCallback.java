/*
 * Acts as a one-argument callback for an artist list fragment, with its behaviour fixed by the
 * kind byte given at construction. Kind 0 expects a Boolean and shows the shuffle toast only when
 * it is true. Any other kind expects a List and installs it as the data set of the fragment's
 * adapter. Every path returns Unit.INSTANCE.
 */
package unnamed;

import com.velmelio.booming.R;
import com.velmelio.booming.extensions.FragmentExtensions;
import com.velmelio.booming.ui.screen.library.artists.ArtistListFragment;

import java.util.List;
import java.util.Objects;

public final class ArtistListCallback
    implements Function1 {
   
    public final byte kind;
    public final ArtistListFragment fragment;
    

    public ArtistListCallback(ArtistListFragment fragment, byte kind) {
        super();
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        var kind = this.kind;
        Unit unit = Unit.INSTANCE;
        var fragment = this.fragment;
        switch (kind) {
            case 0: {
                if (((Boolean)value).booleanValue()) {
                    FragmentExtensions.showToast(fragment, R.string.artists_shuffle);
                }
                return unit;
            }

            default: {
                List dataSet = (List)value;
                MediaSelectionAdapter adapter = (MediaSelectionAdapter)fragment.getAdapter();
                // With no adapter attached, the list is dropped, and a null list only throws here
                // when an adapter exists.
                if (adapter != null) {
                    Objects.requireNonNull(dataSet);
                    adapter.dataSetDelegate.setValue(MediaSelectionAdapter.dataSetPropertyRefs[0], dataSet);
                }
                return unit;
            }
        }
    }
}
