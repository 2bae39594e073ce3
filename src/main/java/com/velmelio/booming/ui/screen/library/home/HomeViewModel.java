/*
 * Holds the home screen state in a mutable state flow exposed only as a read-only StateFlow. On
 * construction it starts two coroutines in the view-model scope, each given this instance, and
 * that scope cancels them when the view model is cleared.
 */
package com.velmelio.booming.ui.screen.library.home;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.velmelio.booming.data.repository.MediaRepository;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import unnamed.HomeUiState;
import unnamed.MediaEventSource;

public final class HomeViewModel extends ViewModel {
    public final MediaRepository repository;
    public final MediaEventSource mediaEvents;
    public final MutableStateFlow mutableUiState;
    public final StateFlow uiState;

    public HomeViewModel(MediaRepository repository, MediaEventSource mediaEvents) {
        this.repository = repository;
        this.mediaEvents = mediaEvents;
        // Collectors see HomeUiState.INITIAL until a coroutine publishes a new state.
        mutableUiState = StateFlowKt.MutableStateFlow(HomeUiState.INITIAL);
        uiState = FlowKt.asStateFlow(mutableUiState);
        // Both launches come after every field is assigned, because the coroutines receive this
        // and may read those fields at once.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new HomeViewModel$loadSuggestions$1(this, null));
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new HomeViewModel$observeMediaEvents$1(this, null));
    }
}
