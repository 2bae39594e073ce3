/*
 * A coroutine body that runs loadSuggestions for the held view model, passing its continuation
 * last as Java calls a Kotlin suspend function. It returns Unit, or the suspension marker while
 * the read is pending.
 */
package com.velmelio.booming.ui.screen.library.home;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** The view model's loadSuggestions job, started in its scope. */
final class HomeViewModel$loadSuggestions$1 implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final HomeViewModel viewModel;

    HomeViewModel$loadSuggestions$1(HomeViewModel viewModel, Continuation<?> completion) {
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return HomeViewModelJobsKt.loadSuggestions(viewModel, continuation);
    }
}
