/*
 * Acts as a one-argument callback: each value it receives is cast to an Album and passed, together
 * with the held fragment, to a coroutine started in that fragment's lifecycle scope.
 */
package com.velmelio.booming.ui.screen.library.home;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import unnamed.Album;

public final class HomeFragmentObserver implements Function1 {
    public final HomeFragment fragment;

    public HomeFragmentObserver(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        Album album = (Album) value;
        HomeFragment fragment = this.fragment;
        // The lifecycle scope cancels this coroutine once the fragment's lifecycle is destroyed,
        // so the work does not outlive the fragment.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new HomeFragment$onCreateView$1$1$1$5$1$1(fragment, album, null));
        return Unit.INSTANCE;
    }
}
