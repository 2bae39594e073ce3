/*
 * Routes many unrelated clicks through one View.OnClickListener: the type byte fixed at
 * construction picks a switch branch, and target is cast to the class that branch expects.
 * Branches forward to player click handlers, start playback through a PlayerViewModel resolved
 * from the hosting FragmentActivity, clear or mask text fields, open confirmation dialogs, pickers
 * and popups, or reload preference state. Type and target must agree, because a mismatch only
 * shows up as a ClassCastException on click; any type outside 0 to 27 reaches the default branch,
 * which expects a SwitchWithButtonPreference.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.button.MaterialButtonGroup;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.velmelio.booming.R;
import com.velmelio.booming.core.model.shuffle.OpenShuffleMode;
import com.velmelio.booming.data.local.room.PlaylistWithSongs;
import com.velmelio.booming.data.model.Song;
import com.velmelio.booming.ui.component.base.AbsPlayerFragment;
import com.velmelio.booming.ui.component.base.AbsSlidingMusicPanelActivity;
import com.velmelio.booming.ui.component.base.AbsTagEditorActivity;
import com.velmelio.booming.ui.component.preferences.SwitchWithButtonPreference;
import com.velmelio.booming.ui.component.preferences.dialog.CategoriesPreferenceDialog;
import com.velmelio.booming.ui.dialogs.MultiCheckDialog;
import com.velmelio.booming.ui.dialogs.SAFDialog;
import com.velmelio.booming.ui.dialogs.library.BlacklistWhitelistDialog;
import com.velmelio.booming.ui.dialogs.library.ClearPathsListener;
import com.velmelio.booming.ui.dialogs.playlists.EditPlaylistDialog;
import com.velmelio.booming.ui.dialogs.songs.DeleteSongsDialog;
import com.velmelio.booming.ui.screen.player.PlayerViewModel;
import com.velmelio.booming.ui.screen.player.styles.defaultstyle.DefaultPlayerFragment;
import com.velmelio.booming.ui.screen.player.styles.expressivestyle.ExpressivePlayerFragment;
import com.velmelio.booming.ui.screen.player.styles.m3style.M3PlayerFragment;
import com.velmelio.booming.ui.screen.player.styles.peekplayerstyle.PeekPlayerFragment;
import com.velmelio.booming.ui.screen.player.styles.plainstyle.PlainPlayerFragment;
import com.velmelio.booming.ui.screen.settings.SettingsFragment;
import com.velmelio.booming.ui.screen.tageditor.AlbumTagEditorActivity;
import com.velmelio.booming.ui.screen.tageditor.ArtistTagEditorActivity;
import com.velmelio.booming.ui.screen.tageditor.SongTagEditorActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ClickHandler implements View.OnClickListener {
    /**
     * Object the click acts on; its class depends on type, and each branch casts it before use.
     */
    public final Object target;
    /**
     * Branch selector read on every click; the MultiCheckDialog constructor fixes it at 19.
     */
    public final byte type;

    public ClickHandler(Object target, byte type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                // Types 0, 1, 9, 13, 15, 21 and 22 only forward the target and the clicked view to
                // a static click handler.
                AbsPlayerFragment.onControlsClick((PlayerControlsHost) this.target, view);
                return;
            case 1:
                AbsSlidingMusicPanelActivity.onPanelClick((AbsSlidingMusicPanelActivity) this.target, view);
                return;
            case 2: {
                AlbumSongViewHolder holder = (AlbumSongViewHolder) this.target;
                // Sorts the songs of the album entry at the holder's current binding position with
                // the album song order, so playback follows that order rather than the entry's
                // stored one.
                List songs = AlbumSongSortOrder.ALBUM_SONGS.sort(((AlbumEntry) holder.adapter.getItems().get(holder.getBindingAdapterPosition())).songs);
                Context context = holder.itemView.getContext();
                ViewModelHostActivity host = context instanceof FragmentActivity ? (FragmentActivity) context : null;
                // The player view model is only available when the item is hosted by an activity
                ViewModelBase viewModel = null;
                if (host != null) {
                    ModelStore viewModelStore = host.getViewModelStore();
                    ModelCreationExtras creationExtras = host.getDefaultViewModelCreationExtras();
                    DiScope scope = AppUtils.scopeOf(host);
                    // Resolves PlayerViewModel from the host's own view model store, default
                    // creation extras and scope; the artist and playlist branches repeat this
                    // lookup unchanged.
                    viewModel = ViewModelResolver.resolve(ClassRefs.of(PlayerViewModel.class), viewModelStore, creationExtras, null, scope, null);
                }
                PlayerViewModel playerViewModel = (PlayerViewModel) viewModel;
                if (playerViewModel != null) {
                    // Queues the sorted album songs with shuffle explicitly off; nothing plays
                    // when no view model was found.
                    PlayerViewModel.openQueue(playerViewModel, songs, 0, false, OpenShuffleMode.Off, 6);
                }
                return;
            }
            case 3:
                // Types 3, 5 and 27 differ only in which tag editor class target is cast to; all
                // three end in the shared selectDefaultGenre.
                AbsTagEditorActivity activity = (AlbumTagEditorActivity) this.target;
                int classState = AlbumTagEditorActivity.classState;
                activity.selectDefaultGenre();
                return;
            case 4: {
                ArtistSongViewHolder holder = (ArtistSongViewHolder) this.target;
                // Same flow as the album branch, but sorted with the artist song order and queued
                // with null instead of a shuffle mode and 14 as the last argument.
                List songs = ArtistSongSort.ARTIST_SONG_SORT.sort(((ArtistEntry) holder.owner.getItems().get(holder.getBindingAdapterPosition())).getSongs());
                Context context = holder.itemView.getContext();
                ViewModelHostActivity host = context instanceof FragmentActivity ? (FragmentActivity) context : null;
                ViewModelBase viewModel = null;
                if (host != null) {
                    ModelStore viewModelStore = host.getViewModelStore();
                    ModelCreationExtras creationExtras = host.getDefaultViewModelCreationExtras();
                    DiScope scope = AppUtils.scopeOf(host);
                    viewModel = ViewModelResolver.resolve(ClassRefs.of(PlayerViewModel.class), viewModelStore, creationExtras, null, scope, null);
                }
                PlayerViewModel playerViewModel = (PlayerViewModel) viewModel;
                if (playerViewModel != null) {
                    PlayerViewModel.openQueue(playerViewModel, songs, 0, false, null, 14);
                }
                return;
            }
            case 5:
                AbsTagEditorActivity activity2 = (ArtistTagEditorActivity) this.target;
                int classState2 = ArtistTagEditorActivity.classState;
                activity2.selectDefaultGenre();
                return;
            case 6:
                BlacklistWhitelistDialog pathsDialog = (BlacklistWhitelistDialog) this.target;
                // With no paths there is nothing to clear, so the click is ignored without showing
                // a dialog.
                if (!pathsDialog.paths.isEmpty()) {
                    ClearPathsListener clearListener = new ClearPathsListener(pathsDialog);
                    ConfirmDialogBuilder materialDialog = new ConfirmDialogBuilder(pathsDialog.requireContext());
                    // List type 1 asks about the blacklist and every other value about the
                    // whitelist; ClearPathsListener does the clearing only after the positive
                    // button is pressed.
                    materialDialog.setMessage(pathsDialog.getListType() == 1 ? R.string.do_you_want_to_clear_the_blacklist : R.string.do_you_want_to_clear_the_whitelist);
                    materialDialog.setPositiveButton(R.string.clear_action, clearListener);
                    materialDialog.setNegativeButton(android.R.string.cancel);
                    materialDialog.show();
                    return;
                }
                return;
            case 7:
                CategoriesPreferenceDialog categoriesDialog = (CategoriesPreferenceDialog) this.target;
                DraggableItemAdapter draggableItemAdapter = categoriesDialog.adapter;
                // An unset adapter is reported through the lateinit error rather than used.
                if (draggableItemAdapter == null) {
                    AppUtils.throwLateinitError("adapter");
                    throw null;
                }
                PreferenceStore store = AppPreferences.store;
                ArrayList categories = AppPreferences.getCategories();
                // Replaces the adapter's items with a new ArrayList copy of the stored categories,
                // so the adapter never shares the list object that getCategories returned.
                draggableItemAdapter.itemsHolder.setValue(DraggableItemAdapter.itemsProperties[0], new ArrayList(categories));
                return;
            case 8:
                ClearTextIconDelegate clearTextDelegate = (ClearTextIconDelegate) this.target;
                EditText editText = clearTextDelegate.editText;
                if (editText != null) {
                    Editable text = editText.getText();
                    // Focus moves to the field only when the clicked icon itself holds focus, so
                    // clearing does not pull focus away from some other view.
                    if (view.hasFocus()) {
                        clearTextDelegate.editText.requestFocus();
                    }
                    if (text != null) {
                        text.clear();
                    }
                    // Runs last, after both focus and text have changed.
                    clearTextDelegate.refreshIconState();
                    return;
                }
                return;
            case 9:
                DefaultPlayerFragment.onViewClick((DefaultPlayerFragment) this.target, view);
                return;
            case 10:
                DeleteSongsDialog deleteDialog = (DeleteSongsDialog) this.target;
                ArrayList<Song> arrayList = deleteDialog.songs;
                if (arrayList == null) {
                    AppUtils.throwLateinitError("songs");
                    throw null;
                }
                // Snapshot of every song passed in, kept on the dialog before the permission check
                // decides whether deletion happens now.
                deleteDialog.songsToDelete = new ArrayList<>(arrayList);
                List<Song> list = arrayList;
                // Scans for the first song whose file cannot be written; the first hit ends the
                // loop either way, and with none found, or an empty list, all songs are deleted
                // directly.
                if (!list.isEmpty()) {
                    Iterator<Song> it = list.iterator();
                    while (it.hasNext()) {
                        String path = ((Song) it.next()).getFilePath();
                        if (!new File(path).canWrite()) {
                            Context requireContext = deleteDialog.requireContext();
                            // Without any stored storage grant the SAF dialog is shown instead of
                            // deleting. Example: three songs, the second read-only, no grants: the
                            // SAF dialog opens and deleteSongs is not called; with a grant, all
                            // three go to deleteSongs.
                            if (WidgetRenderer.getStorageGrants(requireContext).isEmpty()) {
                                new SAFDialog().show(deleteDialog.getChildFragmentManager(), "SAFDialog");
                                return;
                            } else {
                                deleteDialog.deleteSongs(arrayList);
                                return;
                            }
                        }
                    }
                    deleteDialog.deleteSongs(arrayList);
                    return;
                }
                deleteDialog.deleteSongs(arrayList);
                return;
            case 11:
                ((DropdownIconDelegate) this.target).toggleDropdown();
                return;
            // Each click launches the playlist dialog's picker with a fresh request from
            // MediaRequests.
            case 12:
                ((EditPlaylistDialog) this.target).pickerLauncher.launch(MediaRequests.createRequest());
                return;
            case 13:
                ExpressivePlayerFragment.onViewClick((ExpressivePlayerFragment) this.target, view);
                return;
            case 14:
                SingleArgFunction clickCallback = ((ClickListenerHolder) this.target).clickHandler;
                // Types 14 and 25 forward the click to an optional callback on the holder; a null
                // callback makes the click a no-op.
                if (clickCallback != null) {
                    clickCallback.invoke(view);
                    return;
                }
                return;
            case 15:
                M3PlayerFragment.onViewClick((M3PlayerFragment) this.target, view);
                return;
            case 16:
                MaterialButtonGroup buttonGroup = (MaterialButtonGroup) this.target;
                Object staticRef = MaterialButtonGroup.L;
                buttonGroup.m();
                AnchoredPopupHelper viewPopupHelper = buttonGroup.F.b;
                // Opens the popup only when it is not already showing; without an anchor view it
                // reports an illegal state instead of opening.
                if (!viewPopupHelper.isShowing()) {
                    if (viewPopupHelper.anchorView != null) {
                        viewPopupHelper.showPopup(0, 0, false, false);
                        return;
                    } else {
                        Checks.illegalState("MenuPopupHelper cannot be used without an anchor");
                        return;
                    }
                }
                return;
            case 17:
                ((MaterialDatePicker) this.target).y();
                throw null;
            case 18:
                ((SheetDialog) this.target).dismiss();
                return;
            case 19:
                final MultiCheckDialog checkDialog = (MultiCheckDialog) this.target;
                CheckItemsAdapter checkAdapter = checkDialog.adapter;
                ArrayList<Integer> checkedPositions = checkDialog.checkedPositions;
                Iterable<String> iterable = checkAdapter.items;
                ArrayList checkedItems = new ArrayList();
                int i = 0;
                // Walks the adapter items with a running index and keeps those whose index appears
                // in checkedPositions; a negative index means the counter overflowed past
                // Integer.MAX_VALUE. Example: items A, B, C with checked positions [0, 2] collect
                // A and C.
                for (Object item : iterable) {
                    int next = i + 1;
                    if (i < 0) {
                        ListFactory.throwIndexOverflow();
                        throw null;
                    }
                    String label = (String) item;
                    if (checkedPositions.contains(Integer.valueOf(i))) {
                        checkedItems.add(item);
                    }
                    i = next;
                }
                return;
            case 20:
                PasswordToggleIconDelegate passwordToggle = (PasswordToggleIconDelegate) this.target;
                TextView textView2 = passwordToggle.textField;
                if (textView2 != null) {
                    // The caret position is read before the swap so it can be restored afterwards;
                    // getSelectionEnd returns -1 when there is no selection, which the
                    // non-negative check skips.
                    int selectionEnd = textView2.getSelectionEnd();
                    TextView textView3 = passwordToggle.textField;
                    boolean masked = false;
                    if (textView3 != null && (textView3.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                        masked = true;
                    }
                    // A field masked by PasswordTransformationMethod is unmasked; any other
                    // method, including none, is replaced by the password mask.
                    if (masked) {
                        passwordToggle.textField.setTransformationMethod(null);
                    } else {
                        passwordToggle.textField.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (selectionEnd >= 0) {
                        passwordToggle.textField.setSelection(selectionEnd);
                    }
                    // The icon is refreshed last, once the new masking is in place.
                    passwordToggle.refreshIconState();
                    return;
                }
                return;
            case 21:
                PeekPlayerFragment.onViewClick((PeekPlayerFragment) this.target, view);
                return;
            case 22:
                PlainPlayerFragment.onViewClick((PlainPlayerFragment) this.target, view);
                return;
            case 23: {
                PlaylistViewHolder holder = (PlaylistViewHolder) this.target;
                Context context = holder.itemView.getContext();
                ViewModelHostActivity host = context instanceof FragmentActivity ? (FragmentActivity) context : null;
                ViewModelBase viewModel = null;
                if (host != null) {
                    ModelStore viewModelStore = host.getViewModelStore();
                    ModelCreationExtras creationExtras = host.getDefaultViewModelCreationExtras();
                    DiScope scope = AppUtils.scopeOf(host);
                    viewModel = ViewModelResolver.resolve(ClassRefs.of(PlayerViewModel.class), viewModelStore, creationExtras, null, scope, null);
                }
                PlayerViewModel playerViewModel = (PlayerViewModel) viewModel;
                if (playerViewModel != null) {
                    // Opens the songs of the playlist at the holder's current binding position
                    // through openPlaylist, using the same activity-scoped view model lookup as
                    // the album branch.
                    PlayerViewModel.openPlaylist(playerViewModel, ((PlaylistWithSongs) holder.adapter.getItems().get(holder.getBindingAdapterPosition())).songs);
                }
                return;
            }
            case 24:
                SAFDialog safDialog = (SAFDialog) this.target;
                ResultLauncher documentTreeLauncher = safDialog.documentTreeLauncher;
                // An unregistered launcher raises the lateinit error; otherwise the document tree
                // launcher starts with a null input.
                if (documentTreeLauncher == null) {
                    AppUtils.throwLateinitError("documentTreeLauncher");
                    throw null;
                }
                documentTreeLauncher.launch(null);
                return;
            case 25:
                SingleArgFunction viewCallback = ((ClickCallbackView) this.target).clickHandler;
                if (viewCallback != null) {
                    viewCallback.invoke(view);
                    return;
                }
                return;
            case 26:
                ((SettingsFragment) this.target).requireActivity().getOnBackPressedDispatcher().c();
                return;
            case 27:
                AbsTagEditorActivity activity3 = (SongTagEditorActivity) this.target;
                int classState3 = SongTagEditorActivity.classState;
                activity3.selectDefaultGenre();
                return;
            default:
                LibraryPathsAction pathsAction = ((SwitchWithButtonPreference) this.target).buttonAction;
                // Does nothing when the preference has no button action.
                if (pathsAction != null) {
                    int kind = pathsAction.kind;
                    // Kind 1 opens the paths dialog with argument type 0 and every other kind with
                    // type 1; both use the action fragment's child fragment manager and the same
                    // tag.
                    if (kind == 1) {
                        androidx.fragment.app.o hostFragment = pathsAction.fragment;
                        BlacklistWhitelistDialog blacklistWhitelistDialog = new BlacklistWhitelistDialog();
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", 0);
                        blacklistWhitelistDialog.setArguments(bundle);
                        blacklistWhitelistDialog.show(hostFragment.getChildFragmentManager(), "LIBRARY_PATHS_PREFERENCE");
                        return;
                    }
                    androidx.fragment.app.o hostFragment2 = pathsAction.fragment;
                    BlacklistWhitelistDialog blacklistWhitelistDialog2 = new BlacklistWhitelistDialog();
                    Bundle bundle2 = new Bundle();
                    bundle2.putInt("type", 1);
                    blacklistWhitelistDialog2.setArguments(bundle2);
                    blacklistWhitelistDialog2.show(hostFragment2.getChildFragmentManager(), "LIBRARY_PATHS_PREFERENCE");
                    return;
                }
                return;
        }
    }

    /**
     * Fixes type to 19 for a MultiCheckDialog; the tag argument only picks this overload and is
     * not stored.
     */
    public ClickHandler(MultiCheckDialog target, CheckListenerTag unused) {
        this.target = target;
        this.type = 19;
    }
}
