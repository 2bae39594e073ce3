/*
 * Exposes a Float property named childrenAlpha for a ViewGroup: setting it applies one alpha to
 * every current child and stores the value in a view tag, so reading it back returns the last
 * value set.
 */
package unnamed;

import android.util.Property;
import android.view.ViewGroup;

import com.velmelio.booming.R;

public final class ChildrenAlphaProperty extends Property {

    public static final ChildrenAlphaProperty CHILDREN_ALPHA;

    public ChildrenAlphaProperty(Class type, String name) {
        super(type, name);
    }

    static {
        ChildrenAlphaProperty childrenAlphaProperty = new ChildrenAlphaProperty(Float.class, "childrenAlpha");
        CHILDREN_ALPHA = childrenAlphaProperty;
    }

    @Override
    public final Object get(Object object) {
        // Falls back to 1.0 when the tag is unset, so a group never written through this property
        // reads as fully opaque.
        Float alpha = (Float) ((ViewGroup) object).getTag(R.id.mtrl_internal_children_alpha_tag);
        return alpha != null ? alpha : 1.0F;
    }

    @Override
    public final void set(Object object, Object value) {
        ViewGroup group = (ViewGroup) object;
        // The value must be a Float; a null value fails here on unboxing with a
        // NullPointerException.
        float alpha = (Float) value;
        group.setTag(R.id.mtrl_internal_children_alpha_tag, value);
        int childCount = group.getChildCount();

        // Only the children present now are changed; views added later keep their own alpha.
        for (int i = 0; i < childCount; ++i) {
            group.getChildAt(i).setAlpha(alpha);
        }

    }

}
