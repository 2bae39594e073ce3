/*
 * Resolves a theme attribute to a colour int.
 */
package unnamed;

import android.content.Context;
import android.util.TypedValue;

/** Theme lookups the shrinker gathered here; only the members the built files call. */
public final class ComponentRegistry {
    private ComponentRegistry() {
    }

    /** The theme's color for the attribute (a color state list gives its default), or null without one. */
    public static Integer resolveColor(Context context, int attribute) {
        TypedValue value = new TypedValue();
        // References are followed, so an attribute pointing at another attribute resolves to its
        // final value.
        if (!context.getTheme().resolveAttribute(attribute, value, true)) {
            return null;
        }
        // A resource id means the value named a colour resource or state list, whose default
        // colour is returned.
        if (value.resourceId != 0) {
            return context.getColorStateList(value.resourceId).getDefaultColor();
        }
        return value.data;
    }
}
