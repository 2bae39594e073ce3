/*
 * Comparator whose behaviour depends on mode and on what target holds. Mode 0 compares through an
 * array of selector functions, using the first one that tells the two apart. Mode 1 orders
 * MaterialButtons inside their MaterialButtonGroup. Any other mode sorts by a PriorityProvider's
 * values, highest first.
 */
package unnamed;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonGroup;

import java.util.Comparator;

public final class ElementComparator implements Comparator {
    public final byte mode;
    public final Object target;

    public ElementComparator(final Object target, final byte mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final int compare(final Object o, final Object o2) {
        switch (this.mode) {
            default: {
                // Subtracting o's priority from o2's puts higher priorities first. For example,
                // priorities 5 and 2 give 2 - 5 = -3, so the item with priority 5 comes first.
                return ((PriorityProvider)this.target).priorityOf(o2) - ((PriorityProvider)this.target).priorityOf(o);
            }
            case 1: {
                final MaterialButtonGroup materialButtonGroup = (MaterialButtonGroup)this.target;
                final MaterialButton obj = (MaterialButton)o;
                final MaterialButton materialButton = (MaterialButton)o2;
                final Object unused = MaterialButtonGroup.L;
                // Boolean ordering puts false before true, first on the N field and then on
                // isPressed. If both tie, the buttons' child index in the group decides.
                int result = Boolean.valueOf(obj.N).compareTo(Boolean.valueOf(materialButton.N));
                if (result == 0) {
                    result = Boolean.valueOf(obj.isPressed()).compareTo(Boolean.valueOf(materialButton.isPressed()));
                    if (result == 0) {
                        result = Integer.compare(materialButtonGroup.indexOfChild(obj), materialButtonGroup.indexOfChild(materialButton));
                    }
                }
                return result;
            }
            case 0: {
                final int length = ((ComposeFunction1[])this.target).length;
                int i = 0;
                int n = 0;
                while (true) {
                    int n3;
                    if (i < length) {
                        // Each selector is applied to both items and the results are compared as
                        // Comparables. The first non-zero result is returned.
                        final int n2 = ComparisonUtils.compareValues((Comparable)((ComposeFunction1[])this.target)[i].invoke(o), (Comparable)((ComposeFunction1[])this.target)[i].invoke(o2));
                        if (n2 != 0) {
                            n3 = n2;
                        }
                        else {
                            ++i;
                            continue;
                        }
                    }
                    else {
                        // If every selector ties, or the array is empty, the result is 0 (n keeps
                        // its starting value).
                        n3 = n;
                    }
                    return n3;
                }
            }
        }
    }
}
