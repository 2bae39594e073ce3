/*
 * Hosts the home screen in a ComposeView whose content is a HomeFragmentContent bound to this
 * fragment, and hands that content the activity's player and library view models. The
 * scroll-to-top flag is public snapshot state, so a write to it from anywhere recomposes whatever
 * reads it.
 */
package com.velmelio.booming.ui.screen.library.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.ComposeView;
import androidx.fragment.app.Fragment;

import com.velmelio.booming.MainActivity;
import com.velmelio.booming.ui.component.base.AbsSlidingMusicPanelActivity;
import com.velmelio.booming.ui.screen.library.LibraryViewModel;
import com.velmelio.booming.ui.screen.player.PlayerViewModel;

import kotlin.jvm.functions.Function2;

import unnamed.HomeFragmentContent;

/** The first screen: HomeScreen in the app's theme, its actions played through the activity's view models. */
public final class HomeFragment extends Fragment {
    /** Set to have the list scroll back to its top; the screen clears it once it has. */
    public final MutableState flagState = SnapshotStateKt.mutableStateOf(Boolean.FALSE,
            SnapshotStateKt.structuralEqualityPolicy());

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ComposeView view = new ComposeView(requireContext(), null, 0);
        view.setContent((Function2) ComposableLambdaKt.composableLambdaInstance(-1000963386, true,
                new HomeFragmentContent(this, (byte) 0)));
        return view;
    }

    /**
     * Fetched from the activity on each call, never stored. The player needs an
     * AbsSlidingMusicPanelActivity host and the library a MainActivity, else the cast throws;
     * requireActivity throws when the fragment is detached.
     */
    public PlayerViewModel getPlayerViewModel() {
        return ((AbsSlidingMusicPanelActivity) requireActivity()).getPlayerViewModel();
    }

    public LibraryViewModel getLibraryViewModel() {
        return ((MainActivity) requireActivity()).getLibraryViewModel();
    }
}
