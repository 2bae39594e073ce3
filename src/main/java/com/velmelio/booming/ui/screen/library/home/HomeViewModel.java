package com.velmelio.booming.ui.screen.library.home;

import kotlinx.coroutines.flow.MutableStateFlow;

import unnamed.CommonKt;
import unnamed.HomeUiState;
import unnamed.MediaEventSource;
import unnamed.ReadOnlyFlow;
import unnamed.Repository;
import unnamed.StateFlows;
import unnamed.ViewModel;
import unnamed.ViewModels;

public final class HomeViewModel extends ViewModel {
    public final Repository repository;
    public final MediaEventSource mediaEvents;
    public final MutableStateFlow mutableUiState;
    public final ReadOnlyFlow uiState;

    public HomeViewModel(Repository repository, MediaEventSource mediaEvents) {
        this.repository = repository;
        this.mediaEvents = mediaEvents;
        // Starts from the initial state so collectors get a value before suggestions load.
        mutableUiState = StateFlows.mutableStateFlow(HomeUiState.INITIAL);
        uiState = kotlinx.coroutines.flow.d.a(mutableUiState);
        // Both jobs run in the view model scope and end when the view model is cleared; loading
        // suggestions and observing media events run concurrently.
        CommonKt.launch(ViewModels.viewModelScope(this), null, null, new HomeViewModel$loadSuggestions$1(this, null), 3);
        CommonKt.launch(ViewModels.viewModelScope(this), null, null, new HomeViewModel$observeMediaEvents$1(this, null), 3);
    }
}
