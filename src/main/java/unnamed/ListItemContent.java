/*
 * Draws one filter chip for the item at a given index of a list, where kind picks whether the list
 * holds backup contents, equalizer profiles or lyrics providers. Each call receives a chip scope,
 * the index, a Composer and change flags. It works out which of the first two arguments changed
 * and lets the composer skip when nothing did. Otherwise it looks up the item, tests whether the
 * shared selected list contains it, and emits a FilterChip with a label and a remembered click
 * action built around that list. Every startReplaceableGroup is closed by a matching
 * composer.end(false).
 */
package unnamed;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import com.velmelio.booming.R;
import com.velmelio.booming.core.model.equalizer.EqProfile;
import com.velmelio.booming.data.local.backup.BackupContent;
import com.velmelio.booming.data.remote.lyrics.api.LyricsProvider;

import java.util.List;

public final class ListItemContent implements ComposableFunction4 {
    // 0 = backup contents, 1 = equalizer profiles, anything else = lyrics providers
    public final byte kind;
    /**
     * Indexed by the second invoke argument; its elements must be of the type that kind expects,
     * or the cast in invoke fails.
     */
    public final List items;
    /**
     * Shared selection: membership sets each chip's selected state, and the same list is handed to
     * the click actions.
     */
    public final SnapshotStateList selected;

    public ListItemContent(List list, SnapshotStateList snapshotStateList, byte b) {
        this.kind = b;
        this.items = list;
        this.selected = snapshotStateList;
    }

    /**
     * The four arguments are the chip scope, the item index, the Composer and an int of change
     * flags; the result is Unit.INSTANCE once the chip is drawn or skipped.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.kind) {
            case 0: {
                ChipScope scope = (ChipScope) obj;
                int index = ((Number) obj2).intValue();
                Composer composer = (Composer) obj3;
                int changedFlags = ((Number) obj4).intValue();
                int flags;
                // Bits 2 and 4 (mask 6) describe the scope argument. When neither is set the
                // caller did not know whether it changed, so the composer is asked and 4 (changed)
                // or 2 (unchanged) is recorded.
                if ((changedFlags & 6) == 0) {
                    flags = (composer.changed(scope) ? 4 : 2) | changedFlags;
                } else {
                    flags = changedFlags;
                }
                // Bits 16 and 32 (mask 48) do the same for the index.
                if ((changedFlags & 48) == 0) {
                    flags |= composer.changed(index) ? 32 : 16;
                }
                // 0x93 picks bits 1, 2, 16 and 128, so the second argument is false only when
                // scope and index are both marked unchanged, bit 128 is set and bit 1 is clear.
                // For example, flags 2|16|128 = 146 gives false, while 4|16|128 = 148 gives true
                // because the scope changed.
                if (!composer.shouldExecute(flags & 1, (flags & 0x93) != 146)) {
                    composer.skipToGroupEnd();
                } else {
                    BackupContent backupContent = (BackupContent) this.items.get(index);
                    composer.startReplaceableGroup(-1315031970);
                    boolean isSelected = this.selected.contains(backupContent);
                    int labelRes;
                    // Maps each backup content to its string resource; a constant outside these
                    // five goes to MatchErrors.noBranchMatched.
                    switch (backupContent) {
                        case Settings:
                            labelRes = R.string.backup_content_settings;
                            break;
                        case Lyrics:
                            labelRes = R.string.backup_content_lyrics;
                            break;
                        case PlayInfo:
                            labelRes = R.string.backup_content_play_info;
                            break;
                        case ArtistImages:
                            labelRes = R.string.backup_content_artist_images;
                            break;
                        case Playlists:
                            labelRes = R.string.backup_content_playlists;
                            break;
                        default:
                            MatchErrors.noBranchMatched();
                            return null;
                    }
                    String label = StringResources.stringResource(composer, labelRes);
                    ChipPadding chipPadding = new ChipPadding(8.0f, 12.0f, 8.0f, 12.0f);
                    ChipModifier chipModifier = ShuffleChip.padding(ComposeSpacing.DEFAULT, DpFactory.of(8.0f));
                    // The click action captures isSelected, so it is rebuilt when the selection or
                    // the item changes, and also when the slot still holds EmptyMarker.INSTANCE;
                    // otherwise the stored action is reused. Example: after the chip turns
                    // selected, changed(isSelected) is true and a new action holding true replaces
                    // the old one.
                    boolean changed = composer.changed(isSelected) | composer.changed(backupContent.ordinal());
                    Object remembered = composer.rememberedValue();
                    if (changed || remembered == EmptyMarker.INSTANCE) {
                        remembered = new ToggleLambda(isSelected, this.selected, backupContent, (byte) 1);
                        composer.updateRememberedValue(remembered);
                    }
                    FilterChipKt.FilterChip(label, (Action) remembered, chipModifier, isSelected, chipPadding, composer, 196608);
                    composer.end(false);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                ChipScope scope = (ChipScope) obj;
                int index = ((Number) obj2).intValue();
                Composer composer = (Composer) obj3;
                int changedFlags = ((Number) obj4).intValue();
                int flags;
                if ((changedFlags & 6) == 0) {
                    flags = changedFlags | (composer.changed(scope) ? 4 : 2);
                } else {
                    flags = changedFlags;
                }
                if ((changedFlags & 48) == 0) {
                    flags |= composer.changed(index) ? 32 : 16;
                }
                if (!composer.shouldExecute(flags & 1, (flags & 0x93) != 146)) {
                    composer.skipToGroupEnd();
                } else {
                    EqProfile eqProfile = (EqProfile) this.items.get(index);
                    composer.startReplaceableGroup(-1470740079);
                    // Profiles whose isCustom() is true get an empty group with its own key and no
                    // chip; the distinct keys let the composer tell the two branches apart.
                    if (eqProfile.isCustom()) {
                        composer.startReplaceableGroup(-1469902088);
                        composer.end(false);
                    } else {
                        composer.startReplaceableGroup(-1470713172);
                        boolean isSelected = this.selected.contains(eqProfile);
                        String name = eqProfile.getName();
                        final ChipPadding chipPadding = new ChipPadding(8.0f, 12.0f, 8.0f, 12.0f);
                        ChipModifier chipModifier = ShuffleChip.padding(ComposeSpacing.DEFAULT, DpFactory.of(8.0f));
                        // The profile is compared by instance here, where the backup branch
                        // compares by ordinal.
                        boolean changed = composer.changed(isSelected) | composer.changedInstance(eqProfile);
                        Object remembered = composer.rememberedValue();
                        if (changed || remembered == EmptyMarker.INSTANCE) {
                            remembered = new ToggleLambda(isSelected, this.selected, eqProfile, (byte) 2);
                            composer.updateRememberedValue(remembered);
                        }
                        FilterChipKt.FilterChip(name, (Action) remembered, chipModifier, isSelected, chipPadding, composer, 196608);
                        composer.end(false);
                    }
                    composer.end(false);
                }
                return Unit.INSTANCE;
            }
            default: {
                ChipScope scope = (ChipScope) obj;
                int index = ((Number) obj2).intValue();
                Composer composer = (Composer) obj3;
                // This branch updates the caller's flags in place, which yields the same bits as
                // the copies used in the other two branches.
                int flags = ((Number) obj4).intValue();
                if ((flags & 6) == 0) {
                    flags |= composer.changed(scope) ? 4 : 2;
                }
                if ((flags & 48) == 0) {
                    flags |= composer.changed(index) ? 32 : 16;
                }
                if (!composer.shouldExecute(flags & 1, (flags & 0x93) != 146)) {
                    composer.skipToGroupEnd();
                } else {
                    LyricsProvider lyricsProvider = (LyricsProvider) this.items.get(index);
                    composer.startReplaceableGroup(1307458199);
                    String displayName = lyricsProvider.getDisplayName();
                    boolean isSelected = this.selected.contains(lyricsProvider);
                    ChipPadding chipPadding = new ChipPadding(8.0f, 12.0f, 8.0f, 12.0f);
                    ChipModifier chipModifier = ShuffleChip.padding(ComposeSpacing.DEFAULT, DpFactory.of(8.0f));
                    // ProviderLambda is not given isSelected, so only the provider's ordinal keys
                    // the remembered action, and a change in selection does not rebuild it.
                    boolean changed = composer.changed(lyricsProvider.ordinal());
                    Object remembered = composer.rememberedValue();
                    if (changed || remembered == EmptyMarker.INSTANCE) {
                        remembered = new ProviderLambda(this.selected, lyricsProvider, (byte) 25);
                        composer.updateRememberedValue(remembered);
                    }
                    FilterChipKt.FilterChip(displayName, (Action) remembered, chipModifier, isSelected, chipPadding, composer, 196608);
                    composer.end(false);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
