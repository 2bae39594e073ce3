/*
 * Navigation arguments for a screen that needs one Song under the key extraSong, held in a HashMap
 * and converted to and from a Bundle. fromBundle and toBundle choose Parcelable or Serializable
 * handling from the Song class. Equality and hashing follow only that one entry.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.velmelio.booming.data.model.Song;

import java.io.Serializable;
import java.util.HashMap;

public final class LyricsEditorFragmentArgs implements NavArgs {

    public final HashMap values;

    public LyricsEditorFragmentArgs() {
        values = new HashMap();
    }

    /**
     * Copies the entries, so later changes to argumentsMap do not reach this instance.
     */
    public LyricsEditorFragmentArgs(HashMap argumentsMap) {
        values = new HashMap();
        values.putAll(argumentsMap);
    }

    public static LyricsEditorFragmentArgs fromBundle(Bundle bundle) {
        LyricsEditorFragmentArgs __result = new LyricsEditorFragmentArgs();
        // The class loader is set first so that a Song stored as Parcelable can be rebuilt when
        // read.
        bundle.setClassLoader(LyricsEditorFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("extraSong")) {
            // Fails when Song is neither Parcelable nor Serializable. A missing key or a null
            // value also fails, so a non-null result always holds a non-null Song.
            if (!Parcelable.class.isAssignableFrom(Song.class) && !Serializable.class.isAssignableFrom(Song.class)) {
                TypeChecks.fail(Song.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
                return null;
            }
            Song extraSong = (Song) bundle.get("extraSong");
            if (extraSong == null) {
                ArgumentChecks.fail("Argument \"extraSong\" is marked as non-null but was passed a null value.");
                return null;
            }
            __result.values.put("extraSong", extraSong);
        } else {
            ArgumentChecks.fail("Required argument \"extraSong\" is missing and does not have an android:defaultValue");
            return null;
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public final Song getExtraSong() {
        return (Song) values.get("extraSong");
    }

    @SuppressWarnings("unchecked")
    public final Bundle toBundle() {
        Bundle __result = new Bundle();
        if (values.containsKey("extraSong")) {
            Song extraSong = (Song) values.get("extraSong");
            // A null value takes the Parcelable branch and is written as a null Parcelable; an
            // absent key leaves the bundle empty.
            if (Parcelable.class.isAssignableFrom(Song.class) || extraSong == null) {
                __result.putParcelable("extraSong", Parcelable.class.cast(extraSong));
            } else if (Serializable.class.isAssignableFrom(Song.class)) {
                __result.putSerializable("extraSong", Serializable.class.cast(extraSong));
            } else {
                TypeChecks.fail(Song.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
                return null;
            }
        }
        return __result;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        LyricsEditorFragmentArgs that = (LyricsEditorFragmentArgs) object;
        // An entry absent on one side and present as null on the other makes the two unequal,
        // though both hash alike.
        if (values.containsKey("extraSong") != that.values.containsKey("extraSong")) {
            return false;
        }
        return getExtraSong() != null ? getExtraSong().equals(that.getExtraSong()) : that.getExtraSong() == null;
    }

    @Override
    public final int hashCode() {
        int result = 1;
        // Only the song is hashed, starting from 1 with multiplier 31, so an absent or null song
        // gives 31.
        result = 31 * result + (getExtraSong() != null ? getExtraSong().hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "LyricsEditorFragmentArgs{"
                + "extraSong=" + getExtraSong()
                + "}";
    }
}
