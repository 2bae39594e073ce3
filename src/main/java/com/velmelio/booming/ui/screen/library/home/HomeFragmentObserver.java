package com.velmelio.booming.ui.screen.library.home;

import androidx.lifecycle.LifecycleOwnerKt;

import unnamed.Album;
import unnamed.CommonKt;
import unnamed.Function1;
import unnamed.Unit;

/**
 * Callback that receives an album and starts work in the fragment's lifecycle scope, so that work
 * is cancelled when the fragment's lifecycle ends.
 */
public final class HomeFragmentObserver implements Function1 {
    public final HomeFragment fragment;

    public HomeFragmentObserver(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        // The value passed in must be an Album; any other type throws ClassCastException.
        Album album = (Album) value;
        HomeFragment fragment = this.fragment;
        CommonKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), null, null,
                new HomeFragment$onCreateView$1$1$1$5$1$1(fragment, album, null), 3);
        return Unit.INSTANCE;
    }
}
