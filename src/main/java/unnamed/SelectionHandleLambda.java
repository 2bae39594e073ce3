/*
 * A single ComposeFunction1 with two unrelated behaviors, chosen by the kind byte that each
 * constructor fixes. Kind 0 takes new text layout coordinates, stores them and refreshes selection
 * handle state. Any other kind (the second constructor sets 1) fills a lazy list with song panels.
 * Both behaviors share the five Object slots, which each constructor fills with different types,
 * so invoke casts them back according to kind.
 */
package unnamed;

import androidx.compose.foundation.text.HandleState;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import com.velmelio.booming.data.model.Song;

import java.util.List;

public final class SelectionHandleLambda implements ComposeFunction1 {
    /**
     * Set only by the constructors: 0 selects the text field branch of invoke, and anything else
     * selects the list branch.
     */
    public final byte kind;
    public final Object state;
    /**
     * In kind 0 it gates all handle work; in kind 1 it decides whether the song list section is
     * added.
     */
    public final boolean showHandles;
    public final Object selectionState;
    public final Object manager;
    public final Object layout;
    public final Object extra;

    /**
     * For kind 0, the slots hold the text field state, handle config, selection controller, text
     * value and selection scope.
     */
    public SelectionHandleLambda(TextFieldState textFieldState, boolean showHandles, HandleConfig handleConfig, androidx.compose.foundation.text.selection.f selectionController, TextFieldValue textFieldValue, SelectionScope selectionScope) {
        this.kind = (byte) 0;
        this.state = textFieldState;
        this.showHandles = showHandles;
        this.selectionState = handleConfig;
        this.manager = selectionController;
        this.layout = textFieldValue;
        this.extra = selectionScope;
    }

    @Override
    public final Object invoke(Object obj) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Object extra = this.extra;
        Object layout = this.layout;
        Object manager = this.manager;
        Object selectionState = this.selectionState;
        Object state = this.state;
        boolean showHandles = this.showHandles;
        switch (kind) {
            case 0: {
                TextFieldState textFieldState = (TextFieldState) state;
                StateFlowHolder cursorHandleState = textFieldState.cursorHandleVisible;
                HandleConfig handleConfig = (HandleConfig) selectionState;
                androidx.compose.foundation.text.selection.f selectionController = (androidx.compose.foundation.text.selection.f) manager;
                TextFieldValue textFieldValue = (TextFieldValue) layout;
                SelectionScope overlayContainerScope = (SelectionScope) extra;
                // The argument is cast to TextLayout and stored on the text field state before
                // anything else, and the handle layout, when present, gets the same coordinates.
                TextLayout coordinates = textFieldState.layoutCoordinates = (TextLayout) obj;
                HandleLayout handleLayout = textFieldState.getHandleLayout();
                if (handleLayout != null) {
                    handleLayout.coordinates = coordinates;
                }

                if (showHandles) {
                    // In selection mode, one of two controller calls runs, depending on whether a
                    // toolbar was requested and the handle config reports focus. Then start and
                    // end handle visibility are recomputed, and the cursor handle is shown only
                    // when the selection is collapsed. In cursor mode, only the cursor handle's
                    // visibility is updated.
                    if (textFieldState.getHandleState() == HandleState.Selection) {
                        if (((Boolean) ((ObservableState) textFieldState.toolbarRequested).getValue()).booleanValue() && ((FocusState) handleConfig).isFocused()) {
                            selectionController.t();
                        } else {
                            selectionController.n();
                        }
                        ((ObservableState) textFieldState.startHandleVisible).setValue(Boolean.valueOf(HandleVisibility.isHandleVisible(selectionController, true)));
                        ((ObservableState) textFieldState.endHandleVisible).setValue(Boolean.valueOf(HandleVisibility.isHandleVisible(selectionController, false)));
                        ((ObservableState) cursorHandleState).setValue(Boolean.valueOf(TextRanges.isCollapsed(textFieldValue.selection)));
                    } else if (textFieldState.getHandleState() == HandleState.Cursor) {
                        ((ObservableState) cursorHandleState).setValue(Boolean.valueOf(HandleVisibility.isHandleVisible(selectionController, true)));
                    }
                    androidx.compose.foundation.text.a.i(textFieldState, textFieldValue, overlayContainerScope);
                    // The dragger update needs all of these: a handle layout, a dragger, a valid
                    // layout, attached outer coordinates and inner coordinates. If any is missing,
                    // the update is skipped.
                    HandleLayout currentLayout = textFieldState.getHandleLayout();
                    if (currentLayout != null) {
                        HandleDragger dragger = textFieldState.handleDragger;
                        if (dragger != null && textFieldState.isLayoutValid()) {
                            TextLayout outer = currentLayout.coordinates;
                            if (outer != null && outer.isAttached()) {
                                TextLayout inner = currentLayout.innerCoordinates;
                                if (inner != null) {
                                    HandleBounds bounds = currentLayout.handleBounds;
                                    SuspendStateLambda positionProvider = new SuspendStateLambda(outer, (byte) 10);
                                    Rect2 outerBounds = Assert.boundsOf(outer);
                                    Rect2 rect = outer.boundsIn(inner, false);
                                    // only the dragger currently registered with its owner gets the update
                                    if (AppUtils.objectsEqual((HandleDragger) dragger.owner.current.get(), dragger)) {
                                        dragger.callback.update(textFieldValue, overlayContainerScope, bounds, positionProvider, outerBounds, rect);
                                    }
                                }
                            }
                        }
                    }
                }
                return unit;
            }

            // For kind 1, the argument is the LazyListScope being filled, and the slots hold the
            // song list, the two state holders, the current song and the snapshot list.
            default: {
                List songs = (List) state;
                StateFlowHolder firstState = (StateFlowHolder) selectionState;
                Song song = (Song) manager;
                StateFlowHolder secondState = (StateFlowHolder) layout;
                SnapshotStateList<Song> songList = (SnapshotStateList) extra;
                LazyListScope lazyListScope = (LazyListScope) obj;
                // Items are always added in this order: a head panel built from the first state, a
                // separator, and a footer panel built from the second state, both tied to the same
                // song.
                SongPanelContent head = new SongPanelContent(firstState, song, (byte) 0);

                LazyListScope.itemDefault(lazyListScope,
                        new androidx.compose.runtime.internal.a(-1311096333, true, head), 3);

                LazyListScope.itemDefault(lazyListScope, NodeApplier.separatorItem, 3);

                SongPanelContent footer = new SongPanelContent(secondState, song, (byte) 1);

                LazyListScope.itemDefault(lazyListScope, new androidx.compose.runtime.internal.a(-560402501, true, footer), 3);

                // Only when the flag is set: a spacer, a header, then one item per entry of songs,
                // counted from songs.size() at this call.
                if (showHandles) {
                    LazyListScope.itemDefault(lazyListScope, NodeApplier.listSpacerItem, 3);
                    LazyListScope.itemDefault(lazyListScope, NodeApplier.listHeaderItem, 3);

                    ItemKeySelector keySelector = new ItemKeySelector((byte) 13);
                    int size = songs.size();
                    ItemContentFactory itemFactory = new ItemContentFactory(keySelector, songs, (byte) 13);
                    ItemProvider itemProvider = new ItemProvider((byte) 12, songs);
                    ListItemContent listItemContent = new ListItemContent(songs, songList, (byte) 2);
                    lazyListScope.items(
                            size,
                            itemFactory,
                            itemProvider,
                            new androidx.compose.runtime.internal.a(802480018, true, listItemContent)
                    );
                }

                return unit;
            }
        }
    }

    /**
     * For kind 1, the parameters go into the slots in a different order from their declaration,
     * and invoke's default branch reads them back with the matching casts.
     */
    public SelectionHandleLambda(StateFlowHolder firstState, StateFlowHolder secondState, SnapshotStateList snapshotStateList, Song song, List list, boolean showHandles) {
        this.kind = (byte) 1;
        this.showHandles = showHandles;
        this.state = list;
        this.selectionState = firstState;
        this.manager = song;
        this.layout = secondState;
        this.extra = snapshotStateList;
    }
}
