/*
 * Draws one row of a lazy list, for one of three lists chosen by kind: playlists in the
 * add-to-playlist dialog, AutoEq profiles, or selectable options. Each call gets the item scope,
 * the index, the composer and the changed flags. It works out which of those inputs changed, then
 * either skips the group or takes the item at that index from items and renders it. Click actions
 * are kept in the composer's remembered slots and rebuilt only when their inputs change. What
 * state, callback and callbackState hold depends on kind.
 */
package unnamed;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import com.velmelio.booming.core.model.equalizer.autoeq.AutoEqProfile;
import com.velmelio.booming.data.local.room.PlaylistWithSongs;
import com.velmelio.booming.ui.dialogs.playlists.AddToPlaylistDialog;

import java.util.List;

public final class ComposeItemAdapter implements ComposableFunction4 {
    public final byte kind;
    public final List items;
    /**
     * For kind 0, state is the selection list, callback is the dialog and callbackState is the
     * dialog state. For kind 1, state is the list used for position shapes, and callback and
     * callbackState are two click functions. For other kinds, state is the selected key, callback
     * is the click function and callbackState is the modifier.
     */
    public final Object state;
    public final Object callback;
    public final Object callbackState;

    public ComposeItemAdapter(List list, Object obj, Object obj2, Object obj3, byte b) {
        this.kind = b;
        this.items = list;
        this.state = obj;
        this.callback = obj2;
        this.callbackState = obj3;
    }

    @Override // unnamed.ComposableFunction4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        Unit unit = Unit.INSTANCE;
        Object obj5 = this.callbackState;
        // EMPTY marks a remembered slot that holds nothing yet, so the first composition always
        // builds the action.
        EmptyValue emptyValue = ComposerDefaults.EMPTY;
        int i = 2;
        List list = this.items;
        Object obj6 = this.callback;
        Object obj7 = this.state;
        switch (this.kind) {
            case 0:
                ItemScope itemScope = (ItemScope) obj;
                int intValue = ((Number) obj2).intValue();
                ComposeScope composeScope = (ComposeScope) obj3;
                int intValue2 = ((Number) obj4).intValue();
                AddToPlaylistState playlistState = (AddToPlaylistState) obj5;
                SnapshotStateList snapshotStateList = (SnapshotStateList) obj7;
                // Bits 1-2 (mask 6) describe the item scope. When the caller left them unset, they
                // are filled in: 4 if the scope changed, 2 if it did not.
                if ((intValue2 & 6) == 0) {
                    intValue2 |= !((Composer) composeScope).changed(itemScope) ? 2 : 4;
                }
                // Bits 4-5 (mask 48) describe the index in the same way: 32 if it changed, 16 if
                // it did not.
                if ((intValue2 & 48) == 0) {
                    intValue2 |= ((Composer) composeScope).changedInt(intValue) ? 32 : 16;
                }
                // The second argument is false only when the masked flags equal 146 (128 | 16 |
                // 2), meaning both inputs are recorded as unchanged, bit 128 is set and bit 0 is
                // clear. When shouldExecute returns false, skipToGroupEnd keeps the previous
                // output.
                if (((Composer) composeScope).shouldExecute(intValue2 & 1, (intValue2 & 147) != 146)) {
                    PlaylistWithSongs playlistWithSongs = (PlaylistWithSongs) list.get(intValue);
                    ((Composer) composeScope).startReplaceGroup(-387350229);
                    // A row counts as selected when the selection list holds the playlist's id,
                    // not the playlist object itself.
                    boolean contains = snapshotStateList.contains(playlistWithSongs.playlist.id);
                    // The toggle is rebuilt when the membership, the list or the playlist instance
                    // changes. The row is then handed the index, the entry count, the membership,
                    // an enabled flag that is true while the state is not busy, and only the
                    // index's flag bits (mask 112).
                    boolean changed = ((Composer) composeScope).changedBoolean(contains) | ((Composer) composeScope).changed(snapshotStateList) | ((Composer) composeScope).changedInstance(playlistWithSongs);
                    Object remembered = ((Composer) composeScope).rememberedValue();
                    if (changed || remembered == emptyValue) {
                        remembered = new SelectionToggleAction(contains, snapshotStateList, playlistWithSongs, (byte) 0);
                        ((Composer) composeScope).updateRememberedValue(remembered);
                    }
                    ((AddToPlaylistDialog) obj6).playlistItem((ComposeFunction0) remembered, intValue, playlistState.entries.size(), contains, !playlistState.busy, playlistWithSongs, null, (Composer) composeScope, intValue2 & 112);
                    ((Composer) composeScope).endGroup(false);
                } else {
                    ((Composer) composeScope).skipToGroupEnd();
                }
                return unit;
            case 1:
                ItemScope itemScope2 = (ItemScope) obj;
                int intValue3 = ((Number) obj2).intValue();
                ComposeScope composeScope2 = (ComposeScope) obj3;
                int intValue4 = ((Number) obj4).intValue();
                ComposeFunction1 composeFunction1 = (ComposeFunction1) obj5;
                ComposeFunction1 composeFunction12 = (ComposeFunction1) obj6;
                if ((intValue4 & 6) == 0) {
                    intValue4 |= !((Composer) composeScope2).changed(itemScope2) ? 2 : 4;
                }
                if ((intValue4 & 48) == 0) {
                    intValue4 |= ((Composer) composeScope2).changedInt(intValue3) ? 32 : 16;
                }
                if (((Composer) composeScope2).shouldExecute(intValue4 & 1, (intValue4 & 147) != 146)) {
                    AutoEqProfile autoEqProfile = (AutoEqProfile) list.get(intValue3);
                    ((Composer) composeScope2).startReplaceGroup(1367740186);
                    ShapeStyle defaultShape = ListItemShapes.DEFAULT;
                    // Shifting right by 3 moves the index's bits (16 or 32) into the 2 or 4 slot
                    // the callee expects for its first argument. For example, 32 >> 3 = 4, and 4 &
                    // 14 = 4.
                    PositionShape shape = ListItemShapes.forPosition(intValue3, ((List) obj7).size(), (Composer) composeScope2, (intValue4 >> 3) & 14);
                    // Each rememberedValue call reads the next slot in turn, so the two actions
                    // must always be remembered in this order. Kind 0 of ProfileAction wraps
                    // callback and kind 1 wraps callbackState.
                    boolean changedFirst = ((Composer) composeScope2).changed(composeFunction12) | ((Composer) composeScope2).changedInstance(autoEqProfile);
                    Object rememberedFirst = ((Composer) composeScope2).rememberedValue();
                    if (changedFirst || rememberedFirst == emptyValue) {
                        rememberedFirst = new ProfileAction(composeFunction12, autoEqProfile, (byte) 0);
                        ((Composer) composeScope2).updateRememberedValue(rememberedFirst);
                    }
                    ComposeFunction0 function0 = (ComposeFunction0) rememberedFirst;
                    boolean changedSecond = ((Composer) composeScope2).changed(composeFunction1) | ((Composer) composeScope2).changedInstance(autoEqProfile);
                    Object rememberedSecond = ((Composer) composeScope2).rememberedValue();
                    if (changedSecond || rememberedSecond == emptyValue) {
                        rememberedSecond = new ProfileAction(composeFunction1, autoEqProfile, (byte) 1);
                        ((Composer) composeScope2).updateRememberedValue(rememberedSecond);
                    }
                    com.velmelio.booming.ui.screen.equalizer.ProfileItems.profileItem(autoEqProfile, shape, function0, (ComposeFunction0) rememberedSecond, null, (Composer) composeScope2, 0);
                    ((Composer) composeScope2).endGroup(false);
                } else {
                    ((Composer) composeScope2).skipToGroupEnd();
                }
                return unit;
            default:
                ItemScope itemScope3 = (ItemScope) obj;
                int intValue5 = ((Number) obj2).intValue();
                ComposeScope composeScope3 = (ComposeScope) obj3;
                int intValue6 = ((Number) obj4).intValue();
                ComposeFunction1 composeFunction13 = (ComposeFunction1) obj6;
                if ((intValue6 & 6) == 0) {
                    intValue6 |= ((Composer) composeScope3).changed(itemScope3) ? 4 : i;
                }
                if ((intValue6 & 48) == 0) {
                    intValue6 |= ((Composer) composeScope3).changedInt(intValue5) ? 32 : 16;
                }
                if (((Composer) composeScope3).shouldExecute(intValue6 & 1, (intValue6 & 147) != 146)) {
                    SelectableOption option = (SelectableOption) list.get(intValue5);
                    ((Composer) composeScope3).startReplaceGroup(-895293062);
                    String str = option.title;
                    String str2 = option.subtitle;
                    // An option is shown as selected when its key equals the state string.
                    boolean equals = option.key.equals((String) obj7);
                    boolean changedOption = ((Composer) composeScope3).changed(composeFunction13) | ((Composer) composeScope3).changed(option);
                    Object rememberedOption = ((Composer) composeScope3).rememberedValue();
                    if (changedOption || rememberedOption == emptyValue) {
                        // The click action wraps the callback and the option. It is rebuilt when
                        // either one changes.
                        rememberedOption = new SwitchLambda2(composeFunction13, option, (byte) 24);
                        ((Composer) composeScope3).updateRememberedValue(rememberedOption);
                    }
                    // The option's title and subtitle, the click action, the selected flag, the
                    // modifier from callbackState and a composable content lambda built from the
                    // option are passed to the button.
                    MediaUiUtils.showTextButtonWithIcon(str, (ComposeFunction0) rememberedOption, null, equals, str2, (LayoutModifier) obj5, ComposableLambdaFactory.create(-985878156, new OptionContent(option, (byte) 1), (Composer) composeScope3), (Composer) composeScope3, 1572864, 4);
                    ((Composer) composeScope3).endGroup(false);
                } else {
                    ((Composer) composeScope3).skipToGroupEnd();
                }
                return unit;
        }
    }
}
