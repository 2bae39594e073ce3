/*
 * ConstraintLayout helper view that can pass its own visibility and elevation on to the views it
 * references. Two styled attributes read in init switch each behaviour on. On attach, it copies
 * its visibility to each referenced sibling and adds its elevation to their translation Z. Later
 * changes to visibility or elevation, and prepareLayout, re-apply through applyToReferences.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class VisibilityReferenceView extends ReferenceHelper {
    public boolean applyElevation;
    public boolean applyVisibility;

    @Override
    public final void prepareLayout(ConstraintLayout layout) {
        applyToReferences(layout);
    }

    public abstract void applyConstraints(jv1 widget, int i, int i2);

    @Override
    public void init(AttributeSet attrs) {
        super.init(attrs);
        // Without attributes both flags stay false, so attaching copies nothing.
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, ConstraintStyleable.referenceAttrs);
            int indexCount = typedArray.getIndexCount();
            for (int i = 0; i < indexCount; i++) {
                int index = typedArray.getIndex(i);
                if (index == 6) {
                    this.applyVisibility = true;
                } else if (index == 22) {
                    this.applyElevation = true;
                }
            }
            // The TypedArray is recycled after reading so its storage can be reused.
            typedArray.recycle();
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (this.applyVisibility || this.applyElevation) {
            ViewParent parent = getParent();
            if (parent instanceof ConstraintLayout) {
                ConstraintLayout constraintLayout = (ConstraintLayout) parent;
                int visibility = getVisibility();
                float elevation = getElevation();
                // Copy this view's visibility and elevation onto every referenced child.
                for (int i = 0; i < this.referencedCount; i++) {
                    // An id with no view in the parent's map is skipped.
                    View view = (View) constraintLayout.s.get(this.referencedIds[i]);
                    if (view != null) {
                        if (this.applyVisibility) {
                            view.setVisibility(visibility);
                        }
                        // Elevation is added to the current translation Z rather than replacing
                        // it; for example, translationZ 2 plus elevation 4 gives 6. Zero or
                        // negative elevation leaves it unchanged.
                        if (this.applyElevation && elevation > 0.0f) {
                            view.setTranslationZ(view.getTranslationZ() + elevation);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void setElevation(float elevation) {
        super.setElevation(elevation);
        ViewParent parent = getParent();
        // Before attachment, or under a parent that is not a ConstraintLayout, only this view
        // itself changes.
        if (parent == null || !(parent instanceof ConstraintLayout)) {
            return;
        }
        applyToReferences((ConstraintLayout) parent);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        ViewParent parent = getParent();
        if (parent == null || !(parent instanceof ConstraintLayout)) {
            return;
        }
        applyToReferences((ConstraintLayout) parent);
    }

    public VisibilityReferenceView(Context context) {
        super(context);
    }

    public VisibilityReferenceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
