/*
 * Collects a flow of change events and keeps four lists in step with them. After each event it
 * publishes whether each list is non-empty to its state holder. Every event type is routed to one
 * list: add-style events append the event object itself, and remove-style events remove the object
 * the event refers to. Any list or holder may be null, and its updates are then skipped.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ListChangeHandler implements FlowCollector {
    public final List albumList;
    public final List artistList;
    public final List playlistList;
    public final List songList;
    public final StateFlowHolder hasAlbumsState;
    public final StateFlowHolder hasArtistsState;
    public final StateFlowHolder hasPlaylistsState;
    public final StateFlowHolder hasSongsState;

    /**
     * The constructor order differs from the field order. The first list is songs, then albums,
     * artists and playlists, and the holders follow the same order.
     */
    public ListChangeHandler(ArrayList arrayList, ArrayList arrayList2, ArrayList arrayList3, ArrayList arrayList4, StateFlowHolder stateFlowHolder, StateFlowHolder stateFlowHolder2, StateFlowHolder stateFlowHolder3, StateFlowHolder stateFlowHolder4) {
        this.songList = arrayList;
        this.albumList = arrayList2;
        this.artistList = arrayList3;
        this.playlistList = arrayList4;
        this.hasSongsState = stateFlowHolder;
        this.hasAlbumsState = stateFlowHolder2;
        this.hasArtistsState = stateFlowHolder3;
        this.hasPlaylistsState = stateFlowHolder4;
    }

    @Override // unnamed.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        ComposeDelegateInterface composeDelegateInterface = (ComposeDelegateInterface) obj;
        // The instanceof chain stops at the first match. An event matching several types only
        // affects the list of the earliest test.
        boolean z = composeDelegateInterface instanceof AddEvent;
        List list = this.artistList;
        List list2 = this.albumList;
        List list3 = this.playlistList;
        List list4 = this.songList;
        if (z) {
            if (list4 != null) {
                // The event object is stored, so a later removal has to name an object equal to
                // it.
                list4.add(composeDelegateInterface);
            }
        } else if (composeDelegateInterface instanceof ReferenceHolder) {
            if (list4 != null) {
                // List.remove(Object) drops the first equal element and does nothing when none
                // matches.
                list4.remove(((ReferenceHolder) composeDelegateInterface).source);
            }
        } else if (composeDelegateInterface instanceof RemoveEvent) {
            if (list4 != null) {
                list4.remove(((RemoveEvent) composeDelegateInterface).target);
            }
        } else if (composeDelegateInterface instanceof AttachEvent) {
            // AttachEvent and DetachEvent go to the album list, EmptyMarker and ExitEvent to the
            // artist list, and the rest to the playlist list.
            if (list2 != null) {
                list2.add(composeDelegateInterface);
            }
        } else if (composeDelegateInterface instanceof DetachEvent) {
            if (list2 != null) {
                list2.remove(((DetachEvent) composeDelegateInterface).target);
            }
        } else if (composeDelegateInterface instanceof EmptyMarker) {
            if (list != null) {
                list.add(composeDelegateInterface);
            }
        } else if (composeDelegateInterface instanceof ExitEvent) {
            if (list != null) {
                list.remove(((ExitEvent) composeDelegateInterface).target);
            }
        } else if (composeDelegateInterface instanceof EmptyHandler) {
            if (list3 != null) {
                list3.add(composeDelegateInterface);
            }
        } else if (composeDelegateInterface instanceof ComposeDelegate) {
            if (list3 != null) {
                list3.remove(((ComposeDelegate) composeDelegateInterface).delegate);
            }
        } else if (composeDelegateInterface instanceof CancelEvent) {
            if (list3 != null) {
                list3.remove(((CancelEvent) composeDelegateInterface).target);
            }
        }
        // All four flags are recomputed after every event, not only the one for the list that
        // changed. Removing the only song, for example, sets hasSongsState to false.
        StateFlowHolder stateFlowHolder5 = this.hasSongsState;
        if (stateFlowHolder5 != null && list4 != null) {
            stateFlowHolder5.setValue(!list4.isEmpty());
        }
        StateFlowHolder stateFlowHolder6 = this.hasAlbumsState;
        if (stateFlowHolder6 != null && list2 != null) {
            stateFlowHolder6.setValue(!list2.isEmpty());
        }
        StateFlowHolder stateFlowHolder7 = this.hasArtistsState;
        if (stateFlowHolder7 != null && list != null) {
            stateFlowHolder7.setValue(!list.isEmpty());
        }
        StateFlowHolder stateFlowHolder8 = this.hasPlaylistsState;
        if (stateFlowHolder8 != null && list3 != null) {
            stateFlowHolder8.setValue(!list3.isEmpty());
        }
        // The collector finishes without suspending and returns Unit at once.
        return Unit.INSTANCE;
    }
}
