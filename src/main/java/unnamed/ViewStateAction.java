/*
 * Reacts to drawable callbacks for one view, with the byte type choosing what happens. For
 * progress views, a drawable change either leaves indeterminate mode and reapplies the stored
 * progress and animation flag, or sets the stored after-hide visibility. For a check box, type 2
 * tints the drawable from the box's list G, with the whole list on change and with the color for
 * state K on state change.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.checkbox.MaterialCheckBox;

public final class ViewStateAction extends DrawableCallback {
    // 0 and 1 act on a ProgressView, any other value on a MaterialCheckBox
    public final byte type;
    public final View view;

    public ViewStateAction(View view, byte b) {
        super();
        this.type = b;
        this.view = view;
    }

    @Override // unnamed.DrawableCallback
    public final void onDrawableChanged(Drawable drawable) {
        switch (this.type) {
            case 0:
                ProgressView progressView = (ProgressView) this.view;
                progressView.setIndeterminate(false);
                // Reapplied after indeterminate mode ends so that the determinate drawable shows
                // the saved progress.
                progressView.applyProgress(progressView.storedProgress, progressView.storedAnimated);
                return;
            case 1:
                ProgressView hidingView = (ProgressView) this.view;
                // When a mode change has been requested, the visibility is left unchanged.
                if (!hidingView.modeChangeRequested) {
                    hidingView.setVisibility(hidingView.visibilityAfterHide);
                    return;
                }
                return;
            default:
                ColorStateList colorStateList = ((MaterialCheckBox) this.view).G;
                // With no tint list, the drawable keeps its current tint.
                if (colorStateList != null) {
                    drawable.setTintList(colorStateList);
                    return;
                }
                return;
        }
    }

    @Override // unnamed.DrawableCallback
    public void onDrawableStateChanged(Drawable drawable) {
        switch (this.type) {
            case 2:
                MaterialCheckBox materialCheckBox = (MaterialCheckBox) this.view;
                ColorStateList colorStateList = materialCheckBox.G;
                if (colorStateList != null) {
                    // Tint with the color for the check box's current state
                    drawable.setTint(colorStateList.getColorForState(materialCheckBox.K, colorStateList.getDefaultColor()));
                    return;
                }
                return;
            // Types 0 and 1 ignore state changes.
            default:
                return;
        }
    }
}
