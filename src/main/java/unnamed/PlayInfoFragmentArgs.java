/*
 * Holds three navigation arguments, isArtist, id and name, as boxed values in a HashMap keyed by
 * their bundle names. fromBundle fills the map and requires all three keys. toBundle writes back
 * only the keys present, so a bundle round trip restores them. The getters, equals, hashCode and
 * toString all read through the same map.
 */
package unnamed;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public final class PlayInfoFragmentArgs implements NavArgs {
    /**
     * The map-taking constructor copies entries with putAll into this fresh map.
     */
    public final HashMap arguments = new HashMap();

    public PlayInfoFragmentArgs() {
    }

    public PlayInfoFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    public static PlayInfoFragmentArgs fromBundle(Bundle bundle) {
        PlayInfoFragmentArgs __result = new PlayInfoFragmentArgs();
        // The class loader is set before any read so the bundle can unparcel its contents with
        // this class's loader.
        bundle.setClassLoader(PlayInfoFragmentArgs.class.getClassLoader());
        // Each missing key goes to Errors.illegalArgument. Keys are checked in the order isArtist,
        // id, name, so only the first missing one is reported.
        if (bundle.containsKey("isArtist")) {
            boolean isArtist;
            isArtist = bundle.getBoolean("isArtist");
            __result.arguments.put("isArtist", isArtist);
        } else {
            Errors.illegalArgument("Required argument \"isArtist\" is missing and does not have an android:defaultValue");
            return null;
        }
        if (bundle.containsKey("id")) {
            long id;
            id = bundle.getLong("id");
            __result.arguments.put("id", id);
        } else {
            Errors.illegalArgument("Required argument \"id\" is missing and does not have an android:defaultValue");
            return null;
        }
        if (bundle.containsKey("name")) {
            String name;
            // A key that is present but holds null still counts as present, so name may be null.
            name = bundle.getString("name");
            __result.arguments.put("name", name);
        } else {
            Errors.illegalArgument("Required argument \"name\" is missing and does not have an android:defaultValue");
            return null;
        }
        return __result;
    }

    public boolean getIsArtist() {
        // Unboxing requires the key to be in the map, as it is after fromBundle; a map without it
        // fails on the cast.
        return (boolean) arguments.get("isArtist");
    }

    public long getId() {
        return (long) arguments.get("id");
    }

    public String getName() {
        return (String) arguments.get("name");
    }

    @SuppressWarnings("unchecked")
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // Absent keys are skipped rather than written with defaults.
        if (arguments.containsKey("isArtist")) {
            boolean isArtist = (boolean) arguments.get("isArtist");
            __result.putBoolean("isArtist", isArtist);
        }
        if (arguments.containsKey("id")) {
            long id = (long) arguments.get("id");
            __result.putLong("id", id);
        }
        if (arguments.containsKey("name")) {
            String name = (String) arguments.get("name");
            __result.putString("name", name);
        }
        return __result;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        PlayInfoFragmentArgs that = (PlayInfoFragmentArgs) object;
        // Each key is compared first by presence and then by value. name uses equals with null
        // matching only null.
        if (arguments.containsKey("isArtist") != that.arguments.containsKey("isArtist")) {
            return false;
        }
        if (getIsArtist() != that.getIsArtist()) {
            return false;
        }
        if (arguments.containsKey("id") != that.arguments.containsKey("id")) {
            return false;
        }
        if (getId() != that.getId()) {
            return false;
        }
        if (arguments.containsKey("name") != that.arguments.containsKey("name")) {
            return false;
        }
        if (getName() != null ? !getName().equals(that.getName()) : that.getName() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines with multiplier 31; for example, true, 5 and a null name give 32, then 997,
        // then 30907.
        int result = 1;
        result = 31 * result + (getIsArtist() ? 1 : 0);
        // Folds the long into an int by XORing its high and low halves; for example, (1L << 32) |
        // 1 hashes to 0.
        result = 31 * result + (int) (getId() ^ (getId() >>> 32));
        result = 31 * result + (getName() != null ? getName().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "PlayInfoFragmentArgs{"
                + "isArtist=" + getIsArtist()
                + ", id=" + getId()
                + ", name=" + getName()
                + "}";
    }
}
