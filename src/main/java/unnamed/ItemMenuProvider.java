/*
 * Drives the overflow popup for one row in one of several library lists, chosen by the kind byte
 * set at construction. getMenuResId picks the menu to inflate, prepareMenu hides or removes
 * entries, and onMenuItemClick reads the row's model object at the view holder's current binding
 * position and hands it, with the owning fragment or listener, to the matching MenuActions handler
 * or view-model call. holder and target hold an adapter and a view holder whose roles swap between
 * kinds, so each cast depends on the constructor getting the pairing that kind expects.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.Menu;
import android.view.MenuItem;

import com.velmelio.booming.R;
import com.velmelio.booming.core.model.action.FolderActionKt;
import com.velmelio.booming.core.model.filesystem.FileSystemItem;
import com.velmelio.booming.core.model.filesystem.FileSystemQuery;
import com.velmelio.booming.data.local.room.PlaylistWithSongs;
import com.velmelio.booming.data.model.ReleaseYear;
import com.velmelio.booming.data.model.Song;
import com.velmelio.booming.extensions.FragmentExtensions;
import com.velmelio.booming.ui.component.menu.MenuActions;
import com.velmelio.booming.ui.screen.library.LibraryViewModel;
import com.velmelio.booming.ui.screen.library.folders.FoldersListFragment;
import com.velmelio.booming.ui.screen.library.playlists.PlaylistListFragment;
import com.velmelio.booming.ui.screen.library.search.SearchFragment;
import com.velmelio.booming.ui.screen.library.years.YearsListFragment;

import java.io.File;
import java.util.LinkedHashSet;
import java.util.List;

public final class ItemMenuProvider extends PopupMenuCallback {
    public final byte kind;
    public final Object holder;
    public final Object target;

    /**
     * Expected pairings: kind 0 holder SortableSongAdapter, target AlbumViewHolder; 1 holder
     * FolderViewHolder, target FolderAdapter; 2 holder PlaylistAdapter, target PlaylistViewHolder;
     * 3 holder SearchViewHolder, target SearchAdapter; any other kind holder YearsAdapter, target
     * YearViewHolder. A wrong pairing shows up as a ClassCastException only when a method reaches
     * that cast.
     */
    public ItemMenuProvider(Object holder, Object target, byte kind) {
        this.kind = kind;
        this.holder = holder;
        this.target = target;
    }

    @Override
    public final int getMenuResId() {
        byte kind = this.kind;
        Object holder = this.holder;
        switch (kind) {
            case 0:
                return R.menu.menu_item_album;
            case 1:
                // Folder rows choose by view type: 1 gives the directory menu, 2 the song menu,
                // and any other type returns 0, meaning no menu resource.
                int itemViewType = ((FolderViewHolder) holder).getItemViewType();
                if (itemViewType != 1) {
                    if (itemViewType != 2) {
                        return 0;
                    }
                    return R.menu.menu_item_song;
                }
                return R.menu.menu_item_directory;
            case 2:
                return R.menu.menu_item_playlist;
            case 3:
                // Search rows supply the resource stored in their view holder's menuRes; any kind
                // above 3 gets the artist menu.
                return ((SearchViewHolder) holder).menuRes;
            default:
                return R.menu.menu_item_artist;
        }
    }

    @Override
    public void prepareMenu(Menu menu) {
        byte kind = this.kind;
        // Kinds 0 and 2, and any kind other than 1, 3 or 4, leave the inflated menu as it is.
        switch (kind) {
            case 1:
                FolderAdapter folderAdapter = (FolderAdapter) this.target;
                MenuItem findItem = menu.findItem(R.id.action_play);
                if (findItem != null) {
                    // Play stays visible when the adapter's query reports it cannot play, or when
                    // playActionForced is set; findItem returns null when the inflated menu has no
                    // Play entry, which the null test covers.
                    findItem.setVisible(!folderAdapter.query.isAbleToPlay() || folderAdapter.playActionForced);
                }
                break;
            case 3:
                menu.removeItem(R.id.action_play);
                break;
            case 4:
                menu.removeItem(R.id.action_tag_editor);
                break;
        }
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        byte kind = this.kind;
        // z is the handled result returned to the popup; it stays false when the listener or
        // fragment is null, or when the row's object has a type no branch accepts.
        boolean z = false;
        Object target = this.target;
        Object holder = this.holder;
        switch (kind) {
            case 0:
                // Null check on the clicked item, repeated at the top of each kind; it throws
                // before any row lookup.
                item.getClass();
                AlbumViewHolder albumViewHolder = (AlbumViewHolder) target;
                AlbumMenuListener albumMenuListener = ((SortableSongAdapter) holder).selectionListener;
                if (albumMenuListener != null) {
                    // The album is read from the adapter's list at getBindingAdapterPosition at
                    // click time rather than captured at bind time, so the lookup follows the
                    // row's current position.
                    Album album = (Album) albumViewHolder.adapter.getAlbums().get(albumViewHolder.getBindingAdapterPosition());
                    albumViewHolder.getSharedElements();
                    z = albumMenuListener.onAlbumMenuItemClick(album, item);
                    break;
                }
                break;
            case 1:
                item.getClass();
                FolderAdapter folderAdapter = (FolderAdapter) target;
                FoldersListFragment foldersListFragment = folderAdapter.fragment;
                if (foldersListFragment != null) {
                    FolderViewHolder folderViewHolder = (FolderViewHolder) holder;
                    // The row's FileSystemItem is either a FolderItem, handled by id below, or a
                    // Song; anything else breaks out with z still false.
                    FileSystemItem fileSystemItem = (FileSystemItem) folderViewHolder.adapter.items.get(folderViewHolder.getBindingAdapterPosition());
                    fileSystemItem.getClass();
                    PreferenceStore preferenceStore = PreferenceHolder2.store;
                    // Folder action settings are read before branching but used only by the final
                    // fallback, where they decide the flags for getFolderSongs.
                    LinkedHashSet folderActions = PreferenceHolder2.getFolderActions();
                    List sortedChildren = null;
                    if (fileSystemItem instanceof FolderItem) {
                        // Directory rows handle blacklist, set-start-directory, scan and equalizer
                        // directly; every other id acts on the folder's songs. Every FolderItem
                        // path reports the click as handled, even for ids no branch recognizes.
                        if (item.getItemId() == R.id.action_blacklist) {
                            foldersListFragment.getLibraryViewModel().blacklistFolder(new File(((FolderItem) fileSystemItem).path));
                        } else if (item.getItemId() == R.id.action_set_as_start_directory) {
                            Object[] formatArgs = new Object[1];
                            File startDirectory = new File(((FolderItem) fileSystemItem).path);
                            SharedPreferences.Editor edit = PreferenceHolder2.getPreferences().edit();
                            edit.getClass();
                            // The start directory is saved under the start_directory key as
                            // FileUtil's path string; apply() writes in the background, and the
                            // toast shows only getName(), e.g. /storage/Music gives Music.
                            edit.putString("start_directory", FileUtil.toPathString(startDirectory));
                            edit.apply();
                            formatArgs[0] = startDirectory.getName();
                            FragmentExtensions.showToast(foldersListFragment, foldersListFragment.getString(R.string.start_directory_set, formatArgs));
                        } else if (item.getItemId() == R.id.action_scan) {
                            LibraryViewModel libraryViewModel = foldersListFragment.getLibraryViewModel();
                            Context requireContext = foldersListFragment.requireContext();
                            libraryViewModel.getClass();
                            // The scan covers just this folder's path; its result is observed
                            // against the fragment's view lifecycle owner and passed to
                            // SongQueryCallback with mode 2.
                            LibraryViewModel.scanPaths(requireContext, new String[]{((FolderItem) fileSystemItem).path}).observe(foldersListFragment.getViewLifecycleOwner(), new ObserverWrapper(new SongQueryCallback(foldersListFragment, (byte) 2), (byte) 8));
                        } else if (item.getItemId() == R.id.action_equalizer) {
                            ColorUtils.navController(foldersListFragment).navigate(R.id.nav_equalizer, null, null, null);
                        } else {
                            FileSystemQuery query = foldersListFragment.getCurrentQuery();
                            // In flat view the FolderItem's own getSongs() list goes straight to
                            // the songs handler; otherwise songs are fetched for its folder with
                            // the FolderActionKt.isPresent result for this id as both boolean
                            // arguments, and FolderSongsCallback then applies the clicked item.
                            if (query != null && query.isFlatView()) {
                                MenuActions.onSongsMenuItemClick(((FolderItem) fileSystemItem).getSongs(), foldersListFragment, item);
                            } else {
                                boolean isPresent = FolderActionKt.isPresent(folderActions, item.getItemId());
                                foldersListFragment.getLibraryViewModel().getFolderSongs(((FolderItem) fileSystemItem).folder, isPresent, isPresent).observe(foldersListFragment.getViewLifecycleOwner(), new ObserverWrapper(new FolderSongsCallback(foldersListFragment, item, (byte) 2), (byte) 8));
                            }
                        }
                        z = true;
                        break;
                    } else if (!(fileSystemItem instanceof Song)) {
                        break;
                    } else if (item.getItemId() == R.id.action_play) {
                        LibraryViewModel libraryViewModel = foldersListFragment.getLibraryViewModel();
                        Song song = (Song) fileSystemItem;
                        FileSystemQuery currentQuery = foldersListFragment.getCurrentQuery();
                        if (currentQuery != null) {
                            // Play sends the song together with the current query's children
                            // sorted by folderSortOrder; with no current query the list argument
                            // is null.
                            sortedChildren = currentQuery.getSortedChildren(SortOrderOptions.folderSortOrder);
                        }
                        libraryViewModel.playSong(song, sortedChildren).observe(foldersListFragment.getViewLifecycleOwner(), new ObserverWrapper(new SongQueryCallback(foldersListFragment, (byte) 3), (byte) 8));
                        z = true;
                        break;
                    } else {
                        // Other song ids go to the shared single-song handler, whose result
                        // becomes the return value.
                        z = MenuActions.onSongMenuItemClick((Song) fileSystemItem, foldersListFragment, item);
                        break;
                    }
                }
                break;
            case 2:
                item.getClass();
                PlaylistListFragment playlistListFragment = ((PlaylistAdapter) holder).fragment;
                if (playlistListFragment != null) {
                    PlaylistViewHolder playlistViewHolder = (PlaylistViewHolder) target;
                    PlaylistWithSongs playlistWithSongs = (PlaylistWithSongs) playlistViewHolder.adapter.getPlaylists().get(playlistViewHolder.getBindingAdapterPosition());
                    playlistWithSongs.getClass();
                    z = MenuActions.onPlaylistMenuItemClick(playlistWithSongs, playlistListFragment, item);
                    break;
                }
                break;
            case 3:
                item.getClass();
                SearchAdapter searchAdapter = (SearchAdapter) target;
                SearchFragment searchFragment = searchAdapter.fragment;
                SearchViewHolder searchViewHolder = (SearchViewHolder) holder;
                // Search results mix types, so the object at the row's position is tested as Song,
                // Album, ArtistItem and PlaylistWithSongs in that order; each branch also needs a
                // non-null fragment, and an unmatched type leaves z false.
                Object obj = searchAdapter.getResults().get(searchViewHolder.getBindingAdapterPosition());
                if (!(obj instanceof Song)) {
                    if (!(obj instanceof Album)) {
                        if (!(obj instanceof ArtistItem)) {
                            if (!(obj instanceof PlaylistWithSongs)) {
                                break;
                            } else if (searchFragment != null) {
                                z = MenuActions.onPlaylistMenuItemClick((PlaylistWithSongs) obj, searchFragment, item);
                                break;
                            } else {
                                break;
                            }
                        } else if (searchFragment != null) {
                            ArtistItem artistItem = (ArtistItem) obj;
                            searchViewHolder.getSharedElements();
                            z = MenuActions.onArtistMenuItemClick(artistItem, searchFragment, item);
                            break;
                        } else {
                            break;
                        }
                    } else if (searchFragment != null) {
                        Album album2 = (Album) obj;
                        searchViewHolder.getSharedElements();
                        z = MenuActions.onAlbumMenuItemClick(album2, searchFragment, item);
                        break;
                    } else {
                        break;
                    }
                } else if (searchFragment != null) {
                    z = MenuActions.onSongMenuItemClick((Song) obj, searchFragment, item);
                    break;
                } else {
                    break;
                }
            // Every kind other than 0 to 3 lands here and is handled as a release-year row: all of
            // that year's songs go to the multi-song handler.
            default:
                item.getClass();
                YearsAdapter yearsAdapter = (YearsAdapter) holder;
                YearsListFragment yearsListFragment = yearsAdapter.fragment;
                if (yearsListFragment != null) {
                    YearViewHolder yearViewHolder = (YearViewHolder) target;
                    ReleaseYear releaseYear = (ReleaseYear) yearViewHolder.adapter.getYears().get(yearViewHolder.getBindingAdapterPosition());
                    releaseYear.getClass();
                    z = MenuActions.onSongsMenuItemClick(releaseYear.songs, yearsListFragment, item);
                    break;
                }
                break;
        }
        return z;
    }
}
