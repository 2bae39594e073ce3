/*
 * EdgeEffect subclass that reads a density value from g70 at construction. Each pull, absorb and
 * release callback sets pullDistance to zero and then delegates to the platform.
 */
package unnamed;

import android.content.Context;
import android.widget.EdgeEffect;

public final class PullTrackingEdgeEffect extends EdgeEffect {
    public final float density;
    /**
     * Every override below sets it to zero, and none of them ever raises it.
     */
    public float pullDistance;

    public PullTrackingEdgeEffect(Context context) {
        super(context);
        // Multiplying by 1.0F only yields a float; the stored value is the s field of
        // g70.e(context).
        this.density = g70.e(context).s * 1.0F;
    }

    @Override
    public final void onAbsorb(int velocity) {
        this.pullDistance = 0.0F;
        super.onAbsorb(velocity);
    }

    @Override
    public final void onPull(float deltaDistance, float displacement) {
        this.pullDistance = 0.0F;
        super.onPull(deltaDistance, displacement);
    }

    @Override
    public final void onRelease() {
        this.pullDistance = 0.0F;
        super.onRelease();
    }

    @Override
    public final void onPull(float deltaDistance) {
        this.pullDistance = 0.0F;
        super.onPull(deltaDistance);
    }
}
