/*
 * Holds one companion instance and one static check, which reads "artist_name_grouping" from
 * Koin's SharedPreferences on every call.
 */
package unnamed;

import android.content.SharedPreferences;

import org.koin.java.KoinJavaComponent;

/**
 * The app's shared preferences, taken from Koin.
 */
public final class PreferenceStore {
    public static final PreferenceStoreCompanion companion = new PreferenceStoreCompanion();

    /**
     * The constructor is package-private, so only classes in this package can create instances.
     */
    PreferenceStore() {
    }

    /**
     * Whether artists are opened by name instead of by id (off unless the user turned it on).
     */
    public static boolean isArtistOptionEnabled() {
        SharedPreferences preferences = KoinJavaComponent.get(SharedPreferences.class);
        return preferences.getBoolean("artist_name_grouping", false);
    }
}
