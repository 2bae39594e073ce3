/*
 * Binds one folder-list row and turns its taps into actions. In quick-select mode a tap or long
 * press toggles the row's checked state. Otherwise a tap plays a song, browses in place, or opens
 * the folder detail screen. The view type given at construction decides which of the text, image
 * styling and menu listener apply. Outside quick-select mode, taps do nothing while the adapter's
 * fragment is null.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.velmelio.booming.R;
import com.velmelio.booming.core.model.filesystem.FileSystemItem;
import com.velmelio.booming.core.model.filesystem.FileSystemQuery;
import com.velmelio.booming.data.model.Song;
import com.velmelio.booming.ui.component.base.MediaEntryViewHolder;
import com.velmelio.booming.ui.screen.library.LibraryViewModel;
import com.velmelio.booming.ui.screen.library.folders.FoldersListFragment;

import java.util.HashMap;
import java.util.List;

public final class FolderViewHolder extends MediaEntryViewHolder {
    /**
     * Shared with the menu listener; its items, fragment and checked state drive every click.
     */
    public final FolderAdapter adapter;

    public FolderViewHolder(FolderAdapter adapter, View itemView, int viewType) {
        super(itemView);
        this.adapter = adapter;

        // Only view types 1 and 2 show the secondary text
        View textView = getText();
        if (textView != null) {
            textView.setVisibility(viewType != 2 && viewType != 1 ? View.GONE : View.VISIBLE);
        }

        // View type 2 keeps the image's own padding and color filter; every other type gets icon
        // padding and loses any tint.
        if (viewType != 2) {
            ImageView img = getImage();
            if (img != null) {
                int padding = img.getContext().getResources().getDimensionPixelSize(R.dimen.list_item_image_icon_padding);
                img.setPadding(padding, padding, padding, padding);
                img.clearColorFilter();
            }
        }

        // Rows of view type 0 get no menu click listener.
        if (viewType != 0) {
            View icon = getMenu();
            if (icon != null) {
                icon.setOnClickListener(new ItemMenuClickListener(this, adapter, (byte) 1));
            }
        }
    }

    @Override
    public final void onClick(View v) {
        FolderAdapter adapter = this.adapter;
        // Quick-select mode takes precedence over every other tap action.
        if (adapter.isInQuickSelectMode()) {
            adapter.toggleChecked(getBindingAdapterPosition());
            return;
        }
        FoldersListFragment fragment = adapter.fragment;
        if (fragment != null) {
            // A row being removed or rebound has no position and nothing to open.
            if (getBindingAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            FileSystemItem item = (FileSystemItem) adapter.items.get(getBindingAdapterPosition());
            // Songs are checked before the hierarchy preference, so tapping a song always plays
            // it. The queue is the current query's children in default order, or null when there
            // is no query.
            if (item instanceof Song) {
                LibraryViewModel libraryViewModel = fragment.getLibraryViewModel();
                FileSystemQuery query = fragment.getCurrentQuery();
                List songs = query != null ? query.getSortedChildren(FileSortOrder.DEFAULT) : null;
                ObservableValue result = libraryViewModel.playSong((Song) item, songs);
                LifecycleHost viewLifecycleOwner = fragment.getViewLifecycleOwner();
                FolderFragmentCallback callback = new FolderFragmentCallback(fragment, (byte) 0);
                // Observing with the view lifecycle owner ties the callback to the fragment's
                // view.
                result.observe(viewLifecycleOwner, new ObserverAdapter(callback, (byte) 8));
                return;
            }
            PreferenceHolder holder = AppPreferences.HOLDER;
            // With hierarchy view on, any non-song item, folder or not, is browsed in place by its
            // path instead of opening a screen.
            if (AppPreferences.getPreferences().getBoolean("hierarchy_folder_view", false)) {
                LibraryViewModel.browseFolder(fragment.getLibraryViewModel(), item.getFilePath(), 2);
                return;
            }
            if (item instanceof FolderItem) {
                NavigationController navController = NavigationUtils.findController(fragment);
                String folderPath = ((FolderItem) item).path;
                HashMap map = new HashMap<>();
                // A null folder path skips navigation and falls through to the illegalArgument
                // call below.
                if (folderPath != null) {
                    map.put("extraFolderPath", folderPath);
                    FolderDetailArgs args = new FolderDetailArgs(map);
                    Bundle bundle = new Bundle();
                    HashMap arguments = args.arguments;
                    if (arguments.containsKey("extraFolderPath")) {
                        bundle.putString("extraFolderPath", (String) arguments.get("extraFolderPath"));
                    }
                    navController.navigate(R.id.nav_folder_detail, bundle, null, null);
                    return;
                }
                Errors.illegalArgument("Argument \"extraFolderPath\" is marked as non-null but was passed a null value.");
            }
        }
    }

    @Override
    public final boolean onLongClick(View v) {
        // Toggles whether or not quick-select mode is on, and returns true so the long press
        // counts as handled.
        adapter.toggleChecked(getBindingAdapterPosition());
        return true;
    }
}
