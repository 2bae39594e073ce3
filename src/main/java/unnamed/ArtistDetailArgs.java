/*
 * Carries the artist detail screen's id and optional name in a map, filled from the navigation
 * Bundle.
 */
package unnamed;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * The artist detail screen's arguments: "artist_id", and "artist_name", which is set (and the id
 * -1) where the artist is opened by name.
 */
public final class ArtistDetailArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    public ArtistDetailArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    public static ArtistDetailArgs fromBundle(Bundle bundle) {
        bundle.setClassLoader(ArtistDetailArgs.class.getClassLoader());
        if (!bundle.containsKey("artist_id")) {
            Errors.illegalArgument("Required argument \"artist_id\" is missing and does not have an android:defaultValue");
        }
        HashMap map = new HashMap();
        map.put("artist_id", bundle.getLong("artist_id"));
        // getString gives null when artist_name is absent, so the name is optional.
        map.put("artist_name", bundle.getString("artist_name"));
        return new ArtistDetailArgs(map);
    }

    public long getArtistId() {
        // Unboxing throws NullPointerException when the map has no artist_id.
        return (long) arguments.get("artist_id");
    }

    public String getArtistName() {
        // Null when no name was passed.
        return (String) arguments.get("artist_name");
    }
}
