/*
 * Holds the navigation arguments of a folder detail screen in a map keyed by argument name, with
 * one required string, "extraFolderPath". fromBundle checks that argument and copies it out of a
 * Bundle, and equals, hashCode and toString all read it through getExtraFolderPath.
 */
package unnamed;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public final class FolderDetailArgs implements NavArgs {
    public final HashMap arguments;

    public static FolderDetailArgs fromBundle(Bundle bundle) {
        FolderDetailArgs folderDetailArgs = new FolderDetailArgs();
        // The class loader is set before anything is read, so the bundle can unparcel its contents
        // with this app's classes.
        bundle.setClassLoader(FolderDetailArgs.class.getClassLoader());
        if (!bundle.containsKey("extraFolderPath")) {
            // The return after this call keeps the method from going on without the required key.
            ErrorUtils.throwIllegalArgument("Required argument \"extraFolderPath\" is missing and does not have an android:defaultValue");
            return null;
        }
        String string = bundle.getString("extraFolderPath");
        if (string == null) {
            ErrorUtils.throwIllegalArgument("Argument \"extraFolderPath\" is marked as non-null but was passed a null value.");
            return null;
        }
        folderDetailArgs.arguments.put("extraFolderPath", string);
        return folderDetailArgs;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || (FolderDetailArgs.class != obj.getClass())) {
            return false;
        }
        FolderDetailArgs folderDetailArgs = (FolderDetailArgs) obj;
        // Presence is compared first, so an object without the entry differs from one holding an
        // explicit null, even though getExtraFolderPath returns null for both.
        if (this.arguments.containsKey("extraFolderPath") != folderDetailArgs.arguments.containsKey("extraFolderPath")) {
            return false;
        }
        if (getExtraFolderPath() == null ? folderDetailArgs.getExtraFolderPath() != null : !getExtraFolderPath().equals(folderDetailArgs.getExtraFolderPath())) {
            return false;
        }
        return true;
    }

    public final String getExtraFolderPath() {
        return (String) this.arguments.get("extraFolderPath");
    }

    @Override
    public final int hashCode() {
        // Example: with no path the result is 31, otherwise it is 31 plus the string's hash.
        return 31 + (getExtraFolderPath() != null ? getExtraFolderPath().hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "FolderDetailFragmentArgs{extraFolderPath=" + getExtraFolderPath() + "}";
    }

    public FolderDetailArgs() {
        this.arguments = new HashMap();
    }

    /**
     * The given map is copied into a new one, so later puts or removals on the caller's map do not
     * change these arguments.
     */
    public FolderDetailArgs(HashMap map) {
        HashMap map2 = new HashMap();
        this.arguments = map2;
        map2.putAll(map);
    }
}
