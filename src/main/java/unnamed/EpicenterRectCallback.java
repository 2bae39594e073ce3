/*
 * Supplies a fixed rectangle as a transition's epicenter: variant 0 returns it even when empty,
 * while other variants return null for an empty rectangle.
 */
package unnamed;

import android.graphics.Rect;
import android.transition.Transition;

public final class EpicenterRectCallback extends Transition.EpicenterCallback {
    public final Rect epicenter;
    public final byte variant;

    public EpicenterRectCallback(Rect rect, byte b) {
        variant = b;
        epicenter = rect;
    }

    @Override
    public final Rect onGetEpicenter(Transition transition) {
        switch (variant) {
            case 0:
                return epicenter;
            case 1:
                return epicenter.isEmpty() ? null : epicenter;
            default:
                return epicenter.isEmpty() ? null : epicenter;
        }
    }
}
