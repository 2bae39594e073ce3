/*
 * Gives a Chip its view outline by delegating to the chip's background object. When the chip has
 * no background, the outline is made invisible instead.
 */
package unnamed;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.chip.Chip;

public final class ChipOutlineProvider extends ViewOutlineProvider {
    public final Chip chip;

    public ChipOutlineProvider(Chip chip) {
        this.chip = chip;
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        ChipBackground background = this.chip.w;
        if (background != null) {
            background.getOutline(outline);
        } else {
            // Zero alpha makes the outline fully transparent, so the view casts no outline shadow.
            outline.setAlpha(0.0f);
        }
    }
}
