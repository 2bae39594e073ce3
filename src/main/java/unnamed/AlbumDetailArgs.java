/*
 * Carries the album detail screen's one argument in a map, filled from the navigation Bundle,
 * which must hold album_id.
 */
package unnamed;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

/** The album detail screen's argument: the album's id, under "album_id" (NavArgs.albumBundle). */
public final class AlbumDetailArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    public AlbumDetailArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    /** Read by the navigation library's lazy arguments; the id is required. */
    public static AlbumDetailArgs fromBundle(Bundle bundle) {
        // The class loader is set before the bundle is read, so its values unparcel with the app's
        // classes.
        bundle.setClassLoader(AlbumDetailArgs.class.getClassLoader());
        if (!bundle.containsKey("album_id")) {
            throw new IllegalArgumentException("Required argument \"album_id\" is missing and does not have an android:defaultValue");
        }
        HashMap map = new HashMap();
        map.put("album_id", bundle.getLong("album_id"));
        return new AlbumDetailArgs(map);
    }

    public long getAlbumId() {
        // Unboxing a missing entry throws NullPointerException, which a map passed to the
        // constructor without album_id would cause.
        return (long) arguments.get("album_id");
    }
}
