/*
 * Lazily runs one of two static setup calls on a fragment and returns what that call produces.
 */
package unnamed;

import com.velmelio.booming.ui.component.base.AbsRecyclerViewFragment;

public final class FragmentEmptyLambda implements ComposeFunction0 {
    public final byte kind;
    /**
     * Passed to the static helper on each invoke; nothing is cached, so every invoke repeats the
     * call.
     */
    public final AbsRecyclerViewFragment fragment;

    public FragmentEmptyLambda(AbsRecyclerViewFragment absRecyclerViewFragment, byte b) {
        this.kind = b;
        this.fragment = absRecyclerViewFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Kind 0 builds the layout manager; any other kind value builds the adapter.
                return AbsRecyclerViewFragment.initLayoutManager(this.fragment);
            default:
                return AbsRecyclerViewFragment.initAdapter(this.fragment);
        }
    }
}
