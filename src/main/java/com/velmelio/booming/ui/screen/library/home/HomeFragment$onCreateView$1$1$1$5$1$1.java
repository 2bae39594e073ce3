package com.velmelio.booming.ui.screen.library.home;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import unnamed.Album;

/** The job HomeFragmentObserver starts for an album's artist, in the fragment's lifecycle scope. */
final class HomeFragment$onCreateView$1$1$1$5$1$1 implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final HomeFragment fragment;
    public final Album album;

    HomeFragment$onCreateView$1$1$1$5$1$1(HomeFragment fragment, Album album, Continuation<?> completion) {
        this.fragment = fragment;
        this.album = album;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return HomeScreenPartsKt.playArtistOf(fragment, album, continuation);
    }
}
