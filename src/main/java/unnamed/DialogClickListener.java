/*
 * A single DialogInterface click listener serving eleven dialogs and screens. It chooses the
 * handler by the kind byte given at construction and casts the stored target to the type that kind
 * expects. Some branches pass the click to the target's own handler. Others save dialog state to
 * shared preferences, update playlists through the library view model, copy crash details to the
 * clipboard, or start a media scan and observe its result. A target whose type does not match its
 * kind fails with ClassCastException on the first click.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Environment;
import android.text.Editable;
import android.widget.Toast;

import cat.ereza.customactivityoncrash.activity.DefaultErrorActivity;

import com.google.android.material.textfield.TextInputEditText;
import com.velmelio.booming.MainActivity;
import com.velmelio.booming.R;
import com.velmelio.booming.core.model.CategoryInfo;
import com.velmelio.booming.core.model.filesystem.StorageDevice;
import com.velmelio.booming.core.model.player.MetadataField;
import com.velmelio.booming.core.model.theme.NowPlayingScreen;
import com.velmelio.booming.data.local.room.PlaylistEntity;
import com.velmelio.booming.extensions.ToastExtensions;
import com.velmelio.booming.ui.component.base.AbsSlidingMusicPanelActivity;
import com.velmelio.booming.ui.component.base.AbsTagEditorActivity;
import com.velmelio.booming.ui.component.preferences.dialog.CategoriesPreferenceDialog;
import com.velmelio.booming.ui.component.preferences.dialog.ExtraInfoPreferenceDialog;
import com.velmelio.booming.ui.component.preferences.dialog.NowPlayingScreenPreferenceDialog;
import com.velmelio.booming.ui.dialogs.playlists.DeletePlaylistDialog;
import com.velmelio.booming.ui.dialogs.playlists.EditPlaylistDialog;
import com.velmelio.booming.ui.dialogs.playlists.RemoveFromPlaylistDialog;
import com.velmelio.booming.ui.screen.library.LibraryViewModel;
import com.velmelio.booming.ui.screen.library.ReloadType;
import com.velmelio.booming.ui.screen.tageditor.ArtistTagEditorActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Values 0 to 9 each have their own case. Any other value is handled as the
     * remove-from-playlist dialog.
     */
    public final byte kind;
    /**
     * The object the click acts on; its required runtime type depends on kind.
     */
    public final Object target;

    public DialogClickListener(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        byte kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                AbsSlidingMusicPanelActivity.handleDialogClick((AbsSlidingMusicPanelActivity) target, dialogInterface, which);
                return;
            case 1:
                AbsTagEditorActivity.handleDialogClick((AbsTagEditorActivity) target, dialogInterface, which);
                return;
            case 2:
                ArtistTagEditorActivity activity = (ArtistTagEditorActivity) target;
                int x = ArtistTagEditorActivity.STABLE;
                dialogInterface.getClass();
                // The which index is the clicked item's position. 0 starts the image picker, 1
                // searches online, 2 deletes the image, and any other index does nothing.
                if (which != 0) {
                    if (which == 1) {
                        activity.searchOnlineImage();
                    } else if (which == 2) {
                        activity.deleteImage();
                    }
                } else {
                    activity.startImagePicker();
                }
                return;
            case 3:
                CategoriesPreferenceDialog dialog = (CategoriesPreferenceDialog) target;
                dialogInterface.getClass();
                ListItemAdapter adapter = dialog.adapter;
                // The adapter is assigned after construction. If it is still null, the lateinit
                // error is raised, and throw null ends the branch either way.
                if (adapter == null) {
                    AppUtils.throwLateinitError("adapter");
                    throw null;
                }
                java.util.List list = adapter.getItems();
                boolean hasVisibleCategory = false;
                // The loop stops at the first visible category. An empty list leaves
                // hasVisibleCategory false, so nothing is saved.
                if (list == null || !list.isEmpty()) {
                    Iterator iterator = list.iterator();
                    while (iterator.hasNext()) {
                        if (((CategoryInfo) iterator.next()).getVisible()) {
                            hasVisibleCategory = true;
                            break;
                        }
                    }
                }

                // Categories are only saved while at least one stays visible
                if (hasVisibleCategory) {
                    PreferenceStore categoryPreferenceStore = AppPreferences.preferenceStore;
                    SharedPreferences.Editor categoryEditor = AppPreferences.getPreferences().edit();
                    categoryEditor.getClass();
                    // The whole category list is serialized under library_categories, including
                    // hidden entries, so their order and visibility are kept.
                    categoryEditor.putString("library_categories", ConverterContentType.Default.encodeToString(new CollectionSerializer(CategoryInfo.Companion.serializer(), (byte) 0), list));
                    categoryEditor.apply();
                }
                return;
            case 4:
                DefaultErrorActivity activity2 = (DefaultErrorActivity) target;
                int errorActivityId = DefaultErrorActivity.s;
                // The error details text is built from this activity's launch intent.
                String stackTrace = CrashReporter.getErrorDetails(activity2, activity2.getIntent());
                ClipboardManager clipboardManager = (ClipboardManager) activity2.getSystemService("clipboard");
                // When no clipboard service is available, nothing is copied and no toast is shown.
                if (clipboardManager != null) {
                    ClipData clip = ClipData.newPlainText(
                        activity2.getString(R.string.customactivityoncrash_error_activity_error_details_clipboard_label),
                        stackTrace
                    );
                    clipboardManager.setPrimaryClip(clip);
                    Toast.makeText(
                        activity2,
                        R.string.customactivityoncrash_error_activity_error_details_copied,
                        Toast.LENGTH_SHORT
                    ).show();
                }
                return;
            case 5:
                // Deletes the playlists held by the dialog through its lazily supplied library
                // view model.
                DeletePlaylistDialog dialog2 = (DeletePlaylistDialog) target;
                dialogInterface.getClass();
                ((LibraryViewModel) dialog2.libraryViewModel.getValue()).deletePlaylists((java.util.List) dialog2.playlists.getValue());
                return;
            case 6:
                EditPlaylistDialog dialog3 = (EditPlaylistDialog) target;
                PreferenceStore viewModelLazy = dialog3.libraryViewModel;
                EditPlaylistBinding binding = dialog3.binding;
                binding.getClass();
                Editable editable = ((TextInputEditText) binding.nameInput).getText();
                // A null Editable gives a null title, which is rejected below just like an empty
                // one.
                String title = editable == null ? null : editable.toString();
                String trimmedTitle = null;
                if (title != null) {
                    trimmedTitle = StringUtils.trim(title).toString();
                }
                binding = dialog3.binding;
                binding.getClass();
                editable = ((TextInputEditText) binding.descriptionInput).getText();
                String description = editable == null ? null : editable.toString();
                String trimmedDescription = null;
                if (description != null) {
                    trimmedDescription = StringUtils.trim(description).toString();
                }
                // The title is checked after trimming, so a title of two spaces becomes "" and is
                // rejected with a toast. The description is passed as null when it trims to
                // nothing. After a successful update, the playlists are force-reloaded and a
                // confirmation toast is shown.
                if (trimmedTitle == null || trimmedTitle.length() == 0) {
                    ToastExtensions.showToast(dialog3, R.string.playlist_name_cannot_be_empty);
                    return;
                }
                ((LibraryViewModel) viewModelLazy.getValue()).updatePlaylist(
                    (PlaylistEntity) dialog3.playlist.getValue(),
                    trimmedTitle,
                    dialog3.customImage,
                    (trimmedDescription == null || trimmedDescription.length() == 0) ? null : trimmedDescription
                );
                ((LibraryViewModel) viewModelLazy.getValue()).forceReload(ReloadType.Playlists);
                ToastExtensions.showToast(dialog3, R.string.playlist_updated);
                return;
            case 7:
                ExtraInfoPreferenceDialog dialog4 = (ExtraInfoPreferenceDialog) target;
                dialogInterface.getClass();
                PreferenceStore preferenceStore = AppPreferences.preferenceStore;
                ListItemAdapter adapter2 = dialog4.adapter;
                if (adapter2 == null) {
                    AppUtils.throwLateinitError("adapter");
                    throw null;
                }
                java.util.List list2 = adapter2.getItems();
                // Unlike the categories dialog, this list is saved with no visibility check, even
                // when it is empty.
                list2.getClass();
                SharedPreferences.Editor editor = AppPreferences.getPreferences().edit();
                editor.getClass();
                editor.putString("now_playing_extra_info", ConverterContentType.Default.encodeToString(new CollectionSerializer(MetadataField.SerialCompanion.serializer(), (byte) 0), list2));
                editor.apply();
                return;
            case 8:
                MainActivity activity3 = (MainActivity) target;
                java.util.List activityList = MainActivity.items;
                activity3.getLibraryViewModel().getClass();
                Iterable storageDevices = StorageUtil.INSTANCE.getStorageDevices();
                // collectionSizeOrDefault sizes the list from the device collection, or uses 10
                // when the iterable has no known size.
                ArrayList devicePaths = new ArrayList(IterableUtils.collectionSizeOrDefault(storageDevices, 10));
                Iterator deviceIterator = storageDevices.iterator();
                while (deviceIterator.hasNext()) {
                    devicePaths.add(((StorageDevice) deviceIterator.next()).getFilePath());
                }
                List sanitizedPaths = kotlin.collections.a.c1(
                    kotlin.collections.a.g1(
                        kotlin.collections.a.P0(
                            Environment.getExternalStorageDirectory().getPath(),
                            devicePaths
                        )
                    )
                );
                // The primary external storage path and the device paths, after the chained list
                // helpers, are scanned as one String array. The activity then observes the
                // returned result through a ScanCallback.
                LiveResult result = LibraryViewModel.scanPaths(
                    activity3,
                    (String[]) sanitizedPaths.toArray(new String[0])
                );
                ScanCallback callback = new ScanCallback(activity3, (byte) 1);
                result.observe(activity3, new CallbackObserver(callback, (byte) 12));
                return;
            case 9:
                NowPlayingScreenPreferenceDialog dialog5 = (NowPlayingScreenPreferenceDialog) target;
                dialogInterface.getClass();
                PreferenceStore preferenceStore2 = AppPreferences.preferenceStore;
                // selectedIndex must be a valid index into the NowPlayingScreen entries or get
                // throws. Only the enum constant's name is stored.
                NowPlayingScreen screen = (NowPlayingScreen) NowPlayingScreen.getEntries().get(dialog5.selectedIndex);
                screen.getClass();
                SharedPreferences.Editor editor2 = AppPreferences.getPreferences().edit();
                editor2.getClass();
                editor2.putString("now_playing_screen", screen.name());
                editor2.apply();
                return;
            default:
                // Reached by every kind not matched above, so such a kind with a different target
                // type throws ClassCastException.
                RemoveFromPlaylistDialog dialog6 = (RemoveFromPlaylistDialog) target;
                dialogInterface.getClass();
                ((LibraryViewModel) dialog6.libraryViewModel.getValue()).removeFromPlaylist((java.util.List) dialog6.songs.getValue());
        }
    }
}
