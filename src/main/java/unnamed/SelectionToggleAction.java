/*
 * Toggles one item's membership in a SnapshotStateList. When selected is true the item is removed,
 * otherwise it is added, and Unit is returned.
 */
package unnamed;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import com.velmelio.booming.core.model.equalizer.EqProfile;
import com.velmelio.booming.data.local.backup.BackupContent;
import com.velmelio.booming.data.local.room.PlaylistEntity;
import com.velmelio.booming.data.local.room.PlaylistWithSongs;

public final class SelectionToggleAction implements Function0 {

    /**
     * 0 means the item is a PlaylistWithSongs tracked by its playlist id, 1 a BackupContent, and
     * any other value an EqProfile.
     */
    public final byte kind;
    /**
     * Captured at construction, so every invoke repeats the same add or remove.
     */
    public final boolean selected;
    public final SnapshotStateList selectionList;
    public final Object item;

    public SelectionToggleAction(boolean selected, SnapshotStateList selectionList, Object item, byte kind) {
        this.kind = kind;
        this.selected = selected;
        this.selectionList = selectionList;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        switch (this.kind & 0xFF) {
            case 0:
                // The list holds boxed Long ids in this case, so entries match by id value, not by
                // playlist object.
                PlaylistEntity playlist = ((PlaylistWithSongs) this.item).playlistEntity;
                if (this.selected) {
                    this.selectionList.remove(Long.valueOf(playlist.id));
                } else {
                    this.selectionList.add(Long.valueOf(playlist.id));
                }
                return Unit.INSTANCE;
            case 1:
                BackupContent content = (BackupContent) this.item;
                if (this.selected) {
                    this.selectionList.remove(content);
                } else {
                    this.selectionList.add(content);
                }
                return Unit.INSTANCE;
            default:
                EqProfile profile = (EqProfile) this.item;
                if (this.selected) {
                    this.selectionList.remove(profile);
                } else {
                    this.selectionList.add(profile);
                }
                return Unit.INSTANCE;
        }
    }
}
