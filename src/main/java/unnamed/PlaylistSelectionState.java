/*
 * Route whose member and selected lists are rebuilt from descriptor entries by updateEntries.
 * Entries whose descriptor id the provider cannot resolve are skipped. Found routes are listed and
 * indexed by uniqueId, and only those with selection state 2 or 3 are added to selectedRoutes. A
 * callback message is posted when the rebuild is done.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public final class PlaylistSelectionState extends MediaRoute {

   public final CompactHashMap entriesByKey;
    public final ArrayList selectedItems;


   public PlaylistSelectionState(RouteProvider playlistSelection, String playlistKey, String uniqueId) {
      super(playlistSelection, playlistKey, uniqueId, false);
       this.selectedItems = new ArrayList<>();
       this.entriesByKey = new CompactHashMap(0);
   }

   public final void updateEntries(Collection entries) {
      // All three collections are cleared first, so routes absent from entries drop out. A
      // repeated uniqueId overwrites its map entry but appears twice in selectedItems.
      this.selectedRoutes.clear();
       this.selectedItems.clear();
       this.entriesByKey.clear();
      Iterator iterator = entries.iterator();

      while(iterator.hasNext()) {
         RouteDescriptorEntry entry = (RouteDescriptorEntry)iterator.next();
         MediaRoute route = this.provider.findRoute(entry.descriptor.getId());
         if(route != null) {
             this.selectedItems.add(route);
             this.entriesByKey.put(route.uniqueId, entry);
            int state = entry.selectionState;
            if(state == 2 || state == 3) {
               this.selectedRoutes.add(route);
            }
         }
      }

      // Posted only after the rebuild, so the handler receives the finished state.
      RouterCore.getInstance().callbackHandler.post(259, this);
   }
}
