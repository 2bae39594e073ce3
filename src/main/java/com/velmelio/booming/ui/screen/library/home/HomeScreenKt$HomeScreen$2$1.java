/*
 * A coroutine body holding one value of the scroll-to-top request, the list state and the done
 * callback, and delegating to scrollToTop. The continuation goes last because that is how Java
 * calls a Kotlin suspend function. The returned value is either Unit or the suspension marker
 * while the scroll animates.
 */
package com.velmelio.booming.ui.screen.library.home;

import androidx.compose.foundation.lazy.LazyListState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** HomeScreen's effect on a scroll-to-top request, started each time the request changes. */
final class HomeScreenKt$HomeScreen$2$1 implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final boolean scrollToTopRequested;
    public final LazyListState listState;
    public final Function0 onScrolledToTop;

    HomeScreenKt$HomeScreen$2$1(boolean scrollToTopRequested, LazyListState listState, Function0 onScrolledToTop,
            Continuation<?> completion) {
        this.scrollToTopRequested = scrollToTopRequested;
        this.listState = listState;
        this.onScrolledToTop = onScrolledToTop;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return HomeScreenPartsKt.scrollToTop(scrollToTopRequested, listState, onScrolledToTop, continuation);
    }
}
