/*
 * Builds the argument Bundles and shared-element extras used to navigate to album, artist,
 * content-type, genre, playlist, search and song screens. Each bundle builder fills a HashMap,
 * wraps it in the matching generated-args class, and then copies each present key back out into a
 * Bundle under the same key name, so destinations must read those exact keys. Object arguments go
 * in through putParcelable when their type is Parcelable or the value is null, and through
 * putSerializable otherwise. If the type is neither, Errors.fail is called. activityScope looks up
 * the activity-level NavController instead of one tied to the fragment.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.FragmentNavigator;

import com.velmelio.booming.R;
import com.velmelio.booming.data.model.ContentType;
import com.velmelio.booming.data.model.Genre;
import com.velmelio.booming.data.model.Song;
import com.velmelio.booming.data.model.search.FilterSelection;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;

import kotlin.Pair;

public abstract class NavArgs {
    /**
     * Stores the album id under "album_id". The containsKey check always passes because the key
     * was just put, and the boxed Long is unboxed back to a primitive long, which cannot be null
     * here.
     */
    public static final Bundle albumBundle(long id) {
        HashMap map = new HashMap<>();
        map.put("album_id", id);
        AlbumDetailArgs args = new AlbumDetailArgs(map);
        Bundle bundle = new Bundle();
        HashMap arguments = args.arguments;
        if (arguments.containsKey("album_id")) {
            bundle.putLong("album_id", (Long) arguments.get("album_id"));
        }
        return bundle;
    }

    public static final Bundle nav(ArtistItem artist) {
        // Groupable artists are addressed by group name with id -1. The rest are addressed by
        // numeric group id with a null name, so exactly one of the two keys carries meaning.
        if (artist.canGroup) {
            return artistBundle(artist.groupName(), -1L);
        }
        return artistBundle(null, artist.groupId);
    }

    public static final Bundle artistNav(Song song) {
        PreferenceStore pref = AppPreferences.store;
        // Navigates by name only when the name-grouping preference is on and the artist name is
        // non-null and non-empty. A song whose artist name is "" falls through to the id path with
        // a null name.
        if (AppPreferences.useArtistNameForGrouping()) {
            String artistName = song.getArtistName();
            if (artistName != null && artistName.length() != 0) {
                return artistBundle(song.getArtistName(), -1L);
            }
        }
        return artistBundle(null, song.getArtistId());
    }

    /**
     * Both keys are always written. The name may be null, and callers pass -1 as the id when the
     * name is the lookup key, so the destination receives both values either way.
     */
    public static final Bundle artistBundle(String name, long id) {
        HashMap map = new HashMap<>();
        map.put("artist_id", id);
        map.put("artist_name", name);
        ArtistDetailArgs args = new ArtistDetailArgs(map);
        Bundle bundle = new Bundle();
        HashMap arguments = args.arguments;
        if (arguments.containsKey("artist_id")) {
            bundle.putLong("artist_id", (Long) arguments.get("artist_id"));
        }
        if (arguments.containsKey("artist_name")) {
            bundle.putString("artist_name", (String) arguments.get("artist_name"));
        }
        return bundle;
    }

    /**
     * Converts (View, transition name) pairs into navigator extras. The LinkedHashMap keeps input
     * order, and a later pair for the same view replaces the earlier name. A null or empty array
     * yields extras with no shared elements.
     */
    public static final FragmentNavigator.Extras sharedElements(Pair[] viewToName) {
        if (viewToName != null && viewToName.length != 0) {
            Pair[] pairs = Arrays.copyOf(viewToName, viewToName.length);
            LinkedHashMap map = new LinkedHashMap<>();
            for (Pair pair : pairs) {
                View view = (View) pair.getFirst();
                String name = (String) pair.getSecond();
                map.put(view, name);
            }
            return new FragmentNavigator.Extras.Builder().addSharedElements(map).build();
        }
        LinkedHashMap map = new LinkedHashMap<>();
        return new FragmentNavigator.Extras.Builder().addSharedElements(map).build();
    }

    public static final Bundle contentTypeBundle(ContentType type) {
        HashMap map = new HashMap<>();
        map.put("type", type);
        ContentTypeArgs args = new ContentTypeArgs(map);
        Bundle bundle = new Bundle();
        HashMap arguments = args.arguments;
        if (arguments.containsKey("type")) {
            ContentType value = (ContentType) arguments.get("type");
            // A non-null value of a non-Parcelable type takes the Serializable route. A Parcelable
            // type, or a null value of any type, is stored through putParcelable, so a null
            // argument still creates the key.
            if (!Parcelable.class.isAssignableFrom(ContentType.class) && value != null) {
                if (Serializable.class.isAssignableFrom(ContentType.class)) {
                    bundle.putSerializable("type", (Serializable) Serializable.class.cast(value));
                    return bundle;
                }
                // This is reached only when the type is neither Parcelable nor Serializable. If
                // Errors.fail returns, the caller gets null instead of a bundle.
                Errors.fail(ContentType.class.getName()
                        .concat(" must implement Parcelable or Serializable or must be an Enum."));
                return null;
            }
            bundle.putParcelable("type", (Parcelable) Parcelable.class.cast(value));
        }
        return bundle;
    }

    /**
     * Resolves the controller from the activity's fragment_container view, so any fragment gets
     * the same activity-level graph. requireActivity throws if the fragment is not attached.
     */
    public static final NavController activityScope(Fragment fragment) {
        FragmentActivity activity = fragment.requireActivity();
        return Navigation.findNavController(activity, R.id.fragment_container);
    }

    /**
     * Uses the same storage rule as contentTypeBundle, under the "extraGenre" key.
     */
    public static final Bundle genreBundle(Genre genre) {
        HashMap map = new HashMap<>();
        map.put("extraGenre", genre);
        GenreDetailFragmentArgs args = new GenreDetailFragmentArgs(map);
        Bundle bundle = new Bundle();
        HashMap arguments = args.arguments;
        if (arguments.containsKey("extraGenre")) {
            Genre value = (Genre) arguments.get("extraGenre");
            if (!Parcelable.class.isAssignableFrom(Genre.class) && value != null) {
                if (Serializable.class.isAssignableFrom(Genre.class)) {
                    bundle.putSerializable("extraGenre", (Serializable) Serializable.class.cast(value));
                    return bundle;
                }
                Errors.fail(Genre.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
                return null;
            }
            bundle.putParcelable("extraGenre", (Parcelable) Parcelable.class.cast(value));
        }
        return bundle;
    }

    /**
     * Stores the playlist id as a primitive long under "playlistId".
     */
    public static final Bundle playlistBundle(long playlistId) {
        HashMap map = new HashMap<>();
        map.put("playlistId", playlistId);
        PlaylistDetailArgs args = new PlaylistDetailArgs(map);
        Bundle bundle = new Bundle();
        HashMap arguments = args.arguments;
        if (arguments.containsKey("playlistId")) {
            bundle.putLong("playlistId", (Long) arguments.get("playlistId"));
        }
        return bundle;
    }

    /**
     * The query is always null and is stored as a null string. Because it is written before the
     * filter, an early Serializable return still leaves both keys in the bundle.
     */
    public static Bundle searchBundle(FilterSelection filter) {
        HashMap map = new HashMap<>();
        map.put("query", null);
        map.put("filter", filter);
        SearchFragmentArgs args = new SearchFragmentArgs(map);
        Bundle bundle = new Bundle();
        HashMap arguments = args.arguments;
        if (arguments.containsKey("query")) {
            bundle.putString("query", (String) arguments.get("query"));
        }
        if (arguments.containsKey("filter")) {
            FilterSelection value = (FilterSelection) arguments.get("filter");
            if (!Parcelable.class.isAssignableFrom(FilterSelection.class) && value != null) {
                if (Serializable.class.isAssignableFrom(FilterSelection.class)) {
                    bundle.putSerializable("filter", (Serializable) Serializable.class.cast(value));
                    return bundle;
                }
                Errors.fail(FilterSelection.class.getName()
                        .concat(" must implement Parcelable or Serializable or must be an Enum."));
                return null;
            }
            bundle.putParcelable("filter", (Parcelable) Parcelable.class.cast(value));
        }
        return bundle;
    }

    /**
     * Uses the same storage rule as contentTypeBundle, under the "extraSong" key.
     */
    public static final Bundle songBundle(Song song) {
        HashMap map = new HashMap<>();
        map.put("extraSong", song);
        SongArgs args = new SongArgs(map);
        Bundle bundle = new Bundle();
        HashMap arguments = args.arguments;
        if (arguments.containsKey("extraSong")) {
            Song value = (Song) arguments.get("extraSong");
            if (!Parcelable.class.isAssignableFrom(Song.class) && value != null) {
                if (Serializable.class.isAssignableFrom(Song.class)) {
                    bundle.putSerializable("extraSong", (Serializable) Serializable.class.cast(value));
                    return bundle;
                }
                Errors.fail(Song.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
                return null;
            }
            bundle.putParcelable("extraSong", (Parcelable) Parcelable.class.cast(value));
        }
        return bundle;
    }
}
