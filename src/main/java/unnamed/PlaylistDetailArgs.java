/*
 * Holds navigation arguments in a map and reads the playlist id back from it. fromBundle fills the
 * map from a Bundle and fails early when the required key is absent.
 */
package unnamed;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

/** The playlist detail screen's argument: the playlist's id, under "playlistId" (NavArgs.playlistBundle). */
public final class PlaylistDetailArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    public PlaylistDetailArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    /** Read by the navigation library's lazy arguments; the id is required. */
    public static PlaylistDetailArgs fromBundle(Bundle bundle) {
        // Setting the class loader first lets the bundle unparcel its contents with the app's
        // classes.
        bundle.setClassLoader(PlaylistDetailArgs.class.getClassLoader());
        if (!bundle.containsKey("playlistId")) {
            throw new IllegalArgumentException("Required argument \"playlistId\" is missing and does not have an android:defaultValue");
        }
        HashMap map = new HashMap();
        // The long is boxed as a Long in the map, and getPlaylistId unboxes it.
        map.put("playlistId", bundle.getLong("playlistId"));
        return new PlaylistDetailArgs(map);
    }

    public long getPlaylistId() {
        // The cast unboxes the value. A map from the public constructor without "playlistId" makes
        // this throw NullPointerException.
        return (long) arguments.get("playlistId");
    }
}
