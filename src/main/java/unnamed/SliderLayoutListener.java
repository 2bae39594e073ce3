/*
 * A global layout listener that calls the slider's G method on every layout pass of the view tree
 * it is registered with.
 */
package unnamed;

import android.view.ViewTreeObserver;

import com.google.android.material.slider.Slider;

public final class SliderLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final Slider slider;

    public SliderLayoutListener(Slider slider) {
        this.slider = slider;
    }

    @Override
    public final void onGlobalLayout() {
        slider.G();
    }
}
