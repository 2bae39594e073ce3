/*
 * Navigation arguments for the search screen, stored in a map under "query" and "filter".
 * fromBundle requires both keys and fills the map, and the getters cast the stored values back to
 * their types. Equality compares whether each key is present as well as its value.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.velmelio.booming.data.model.search.FilterSelection;

import java.io.Serializable;
import java.util.HashMap;

public final class SearchFragmentArgs implements NavArgs {
    public final HashMap arguments;

    public SearchFragmentArgs() {
        this.arguments = new HashMap();
    }

    /**
     * The given map's entries are copied into a fresh map, so later changes to the caller's map do
     * not reach these arguments.
     */
    public SearchFragmentArgs(HashMap hashMap) {
        this.arguments = new HashMap();
        this.arguments.putAll(hashMap);
    }

    public static SearchFragmentArgs fromBundle(Bundle bundle) {
        SearchFragmentArgs searchFragmentArgs = new SearchFragmentArgs();
        // The class loader is set before reading so a FilterSelection stored in the bundle can be
        // restored.
        bundle.setClassLoader(SearchFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("query")) {
            // A present key mapped to a null string is accepted and stored as null.
            String string = bundle.getString("query");
            searchFragmentArgs.arguments.put("query", string);
            if (bundle.containsKey("filter")) {
                // This test depends only on the FilterSelection type, so it gives the same answer on
                // every call.
                if (Parcelable.class.isAssignableFrom(FilterSelection.class) || Serializable.class.isAssignableFrom(FilterSelection.class)) {
                    // A stored value of another type fails here with ClassCastException.
                    searchFragmentArgs.arguments.put("filter", (FilterSelection) bundle.get("filter"));
                    return searchFragmentArgs;
                }
                // On every failure path, TypeChecks.fail or ArgumentChecks.fail is called and null
                // is returned, so no partly filled object is handed out.
                TypeChecks.fail(FilterSelection.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
                return null;
            }
            // The filter is checked only after the query is found, so a bundle missing both keys
            // reports the query first.
            ArgumentChecks.fail("Required argument \"filter\" is missing and does not have an android:defaultValue");
            return null;
        }
        ArgumentChecks.fail("Required argument \"query\" is missing and does not have an android:defaultValue");
        return null;
    }

    public final FilterSelection getFilter() {
        return (FilterSelection) this.arguments.get("filter");
    }

    public final String getQuery() {
        return (String) this.arguments.get("query");
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        SearchFragmentArgs searchFragmentArgs = (SearchFragmentArgs) obj;
        // An absent key and a key mapped to null read the same through the getter, so presence is
        // compared separately.
        if (this.arguments.containsKey("query") != searchFragmentArgs.arguments.containsKey("query")) {
            return false;
        }
        if (getQuery() == null ? searchFragmentArgs.getQuery() != null : !getQuery().equals(searchFragmentArgs.getQuery())) {
            return false;
        }
        if (this.arguments.containsKey("filter") != searchFragmentArgs.arguments.containsKey("filter")) {
            return false;
        }
        return getFilter() == null ? searchFragmentArgs.getFilter() == null : getFilter().equals(searchFragmentArgs.getFilter());
    }

    public final int hashCode() {
        // Absent values count as 0. With both absent, the hash is (0 + 31) * 31 + 0 = 961.
        return (((getQuery() != null ? getQuery().hashCode() : 0) + 31) * 31) + (getFilter() != null ? getFilter().hashCode() : 0);
    }

    public final String toString() {
        return "SearchFragmentArgs{query=" + getQuery() + ", filter=" + getFilter() + "}";
    }
}
