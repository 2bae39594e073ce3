/*
 * Supplies one ImageFragment per song to a ViewPager, keeping per-position lists of live fragments
 * and saved states. Adds, removals and lifecycle caps are batched into one FragmentTransaction,
 * which onUpdateFinished commits. onUpdateStarted raises the shown page to RESUMED and caps the
 * previous one at STARTED. saveState and restoreState carry both lists across recreation.
 * commitPendingColor delivers a cover color request to the fragment at a position, parking the
 * request until that fragment exists and has its color.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager.widget.ViewPager;

import com.velmelio.booming.core.model.PaletteColor;
import com.velmelio.booming.data.model.Song;
import com.velmelio.booming.ui.screen.player.cover.CoverPagerFragment;
import com.velmelio.booming.ui.screen.player.cover.page.ImageFragment;

import java.util.ArrayList;
import java.util.List;

public final class CoverPagerAdapter extends NowPlayingPagerAdapter {

    public final FragmentManager fragmentManager;
    /**
     * Its size is the page count, and createPage casts each entry to Song.
     */
    public final List songs;
    /**
     * Shared by removePage, createPage and onUpdateStarted, and created lazily. onUpdateFinished
     * commits it and resets it to null, so all changes of one update pass go into a single commit.
     */
    public FragmentTransaction curTransaction = null;
    /**
     * Holds a Fragment.SavedState per position, or null. It is padded with nulls so that any index
     * can be set.
     */
    public final ArrayList savedStates = new ArrayList<>();
    /**
     * Live fragment per position, or null; createPage reuses a non-null entry instead of building
     * a new page.
     */
    public final ArrayList fragments = new ArrayList<>();
    public Fragment currentPrimary = null;
    public CoverColorRequest primaryPending;
    /**
     * -1 means no request is waiting, so createPage's equality test cannot match any real
     * position.
     */
    public int currentPosition;

    public CoverPagerAdapter(FragmentManager fragmentManager, List songs) {
        super();
        this.fragmentManager = fragmentManager;
        this.songs = songs;
        this.currentPosition = -1;
    }

    /**
     * Queues the fragment's removal and keeps its instance state, so a later createPage at the
     * same index starts from that state.
     */
    @Override
    public void removePage(ViewPager viewPager, int index, Object object) {
        Fragment fragment = (Fragment) object;
        if (curTransaction == null) {
            curTransaction = fragmentManager.beginTransaction();
        }

        Log.v("h9", "Removing item #" + index + ": f=" + object + " v=" + (fragment).getView());

        // Pads with nulls until index is valid. For example, size 2 and index 4 adds three nulls.
        while (savedStates.size() <= index) {
            savedStates.add(null);
        }

        // Only an added fragment has state the manager can save; otherwise any older state at this
        // index is replaced by null.
        savedStates.set(index, fragment.isAdded() ? fragmentManager.saveFragmentInstanceState(fragment) : null);
        fragments.set(index, null);

        curTransaction.remove(fragment);
        if (fragment == currentPrimary) {
            currentPrimary = null;
        }
    }


    /**
     * Commits everything queued since the last commit synchronously. Allowing state loss means a
     * commit after the host has saved its state does not throw.
     */
    @Override
    public final void onUpdateFinished() {
        if (this.curTransaction != null) {
            this.curTransaction.commitNowAllowingStateLoss();
            this.curTransaction = null;
        }
    }


    @Override
    public final int getPageCount() {
        return this.songs.size();
    }


    /**
     * Returns the cached fragment for position when there is one. Otherwise it builds an
     * ImageFragment for that song, applies any saved state and queues it on the pager's container.
     */
    @Override
    public Object createPage(ViewPager viewPager, int position) {
        Object fragmentObject;
        if (fragments.size() <= position || (fragmentObject = fragments.get(position)) == null) {
            if (this.curTransaction == null) {
                this.curTransaction = fragmentManager.beginTransaction();
            }

            Song song = (Song) songs.get(position);
            fragmentObject = new ImageFragment();
            Bundle args = new Bundle();
            args.putParcelable("extra_song", song);
            ((Fragment) fragmentObject).setArguments(args);

            Log.v("h9", "Adding item #" + position + ": f=" + fragmentObject);

            // The saved state is set before the fragment is added, so the fragment starts from it.
            if (savedStates.size() > position) {
                Object savedState = savedStates.get(position);
                if (savedState != null) {
                    Fragment.SavedState savedFragmentState = (Fragment.SavedState) savedState;
                    ((Fragment) fragmentObject).setInitialSavedState(savedFragmentState);
                }
            }

            while (fragments.size() <= position) {
                fragments.add(null);
            }

            ((Fragment) fragmentObject).setMenuVisibility(false);
            fragments.set(position, fragmentObject);

            curTransaction.add(viewPager.getId(), (Fragment) fragmentObject);
            // New pages stop at STARTED; only the page picked by onUpdateStarted may reach
            // RESUMED.
            curTransaction.setMaxLifecycle((Fragment) fragmentObject, Lifecycle.State.STARTED);
        }

        // A color request that arrived before this position had a fragment is retried here.
        if (primaryPending != null) {
            if (currentPosition == position) {
                commitPendingColor(primaryPending, currentPosition);
            }
        }

        return fragmentObject;
    }


    /**
     * Rebuilds both lists from a bundle made by saveState. The states array is read in order, then
     * every key starting with f is parsed as an index and looked up in the fragment manager. A
     * null state leaves both lists untouched.
     */
    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        if (state != null) {
            Bundle bundle = (Bundle) state;
            bundle.setClassLoader(loader);

            Parcelable[] savedStates = bundle.getParcelableArray("states");
            this.savedStates.clear();
            this.fragments.clear();

            if (savedStates != null) {
                for (Parcelable savedState : savedStates) {
                    this.savedStates.add((Fragment.SavedState) savedState);
                }
            }

            for (String keyString : bundle.keySet()) {
                if (keyString.startsWith("f")) {
                    int index = Integer.parseInt(keyString.substring(1));

                    // An IllegalStateException from getFragment is logged and that key is skipped,
                    // so the remaining fragments are still restored.
                    try {
                        Fragment fragment = this.fragmentManager.getFragment(bundle, keyString);

                        if (fragment != null) {
                            while (this.fragments.size() <= index) {
                                this.fragments.add(null);
                            }

                            fragment.setMenuVisibility(false);
                            this.fragments.set(index, fragment);
                        } else {
                            Log.w("h9", "Bad fragment at key " + keyString);
                        }
                    } catch (IllegalStateException exception) {
                        Log.w("h9", "FixMe: ", exception);
                    }
                }
            }
        }

    }



    /**
     * Returns null when there are no saved states and no added fragments. Otherwise the bundle
     * holds the states array, if any, plus each added fragment, stored by the fragment manager
     * under a key built from its index and f.
     */
    @Override
    public final Parcelable saveState() {
        Bundle state = null;
        if (!this.savedStates.isEmpty()) {
            state = new Bundle();
            Fragment.SavedState[] states = new Fragment.SavedState[this.savedStates.size()];
            this.savedStates.toArray(states);
            state.putParcelableArray("states", states);
        }

        for(int i = 0; i < this.fragments.size(); ++i) {
            Fragment fragment = (Fragment) this.fragments.get(i);
            if (fragment != null && fragment.isAdded()) {
                if (state == null) {
                    state = new Bundle();
                }

                String key = FormatUtils.withPrefix(i, "f");
                this.fragmentManager.putFragment(state, key, fragment);
            }
        }

        return state;
    }


    /**
     * A repeat call with the current primary does nothing. Otherwise the old primary loses its
     * menu and is capped at STARTED, and the new one gets its menu and may reach RESUMED, all on
     * the shared transaction.
     */
    @Override
    public void onUpdateStarted(Object object) {
        Fragment fragment = (Fragment) object;
        if (fragment != currentPrimary) {
            if (curTransaction == null) {
                curTransaction = fragmentManager.beginTransaction();
            }

            if (currentPrimary != null) {
                currentPrimary.setMenuVisibility(false);
                curTransaction.setMaxLifecycle(currentPrimary, Lifecycle.State.STARTED);
            }

            fragment.setMenuVisibility(true);
            curTransaction.setMaxLifecycle(fragment, Lifecycle.State.RESUMED);
            currentPrimary = fragment;
        }
    }

    /**
     * With no fragment at position (index out of range or a null slot), the request is kept in
     * primaryPending for createPage. With a fragment whose color is not ready, the request moves
     * onto that fragment. With a ready color, the color is sent to the cover fragment's listener.
     */
    public final void commitPendingColor(CoverColorRequest pendingAction, int position) {
        ArrayList fragmentsList = fragments;
        ImageFragment imageFragment;
        if (position < fragmentsList.size() && position >= 0) {
            Object candidate = fragmentsList.get(position);
            imageFragment = (ImageFragment) candidate;
        } else {
            imageFragment = null;
        }

        if (imageFragment != null) {
            primaryPending = null;
            currentPosition = -1;
            if (imageFragment.colorReady) {
                PaletteColor colors = (PaletteColor) imageFragment.color;
                if (colors != null) {
                    CoverPagerFragment coverFragment = (CoverPagerFragment) pendingAction.coverFragment;
                    // The cover fragment may have moved on, so a color for a position it no longer
                    // shows is dropped.
                    if (coverFragment.currentPosition == position) {
                        ColorChangeListener listener = coverFragment.colorListener;
                        if (listener != null) {
                            listener.onColorChanged(colors);
                        }
                    }
                } else {
                    // A ready flag with a null color is reported as an uninitialized color and
                    // ends in a throw.
                    AppUtils.throwLateinitError("color");
                    throw null;
                }
            } else {
                // The fragment keeps the request and position to act on once its color is ready.
                imageFragment.pendingRequest = pendingAction;
                imageFragment.pendingPosition = position;
            }
        } else {
            primaryPending = pendingAction;
            currentPosition = position;
        }
    }
}
