/*
 * Holds seven float state holders, all starting at 0: scale X/Y, alpha and four edges. It also
 * caches the Rect2 last built from the edges. getRect reads the four edge states on every call and
 * allocates a new Rect2 only when an edge differs from the cached one. Callers therefore get the
 * same instance while the bounds stay put.
 */
package unnamed;

public final class FloatRectState {
    public final FloatStateHolder scaleX;
    public final FloatStateHolder scaleY;
    public final FloatStateHolder alpha;
    public final FloatStateHolder left;
    public final FloatStateHolder top;
    public final FloatStateHolder right;
    public final FloatStateHolder bottom;
    /**
     * Cached result of getRect; starts as Rect2.ZERO until the edges first differ from it.
     */
    public Rect2 rect = Rect2.ZERO;

    // Returns the cached rect, replacing it only when one of the edges changed.
    public final Rect2 getRect() {
        float floatValue = this.left.floatValue();
        float floatValue2 = this.top.floatValue();
        float floatValue3 = this.right.floatValue();
        float floatValue4 = this.bottom.floatValue();
        Rect2 rect = this.rect;
        // A NaN edge compares unequal to itself, so while any edge is NaN a new Rect2 is built on
        // every call.
        if (floatValue != rect.left || floatValue2 != rect.top || floatValue3 != rect.right || floatValue4 != rect.bottom) {
            this.rect = new Rect2(floatValue, floatValue2, floatValue3, floatValue4);
        }
        return this.rect;
    }

    public FloatRectState() {
        FloatStateHolder scaleXD = androidx.compose.runtime.m.c(0.0f);
        FloatStateHolder scaleYD = androidx.compose.runtime.m.c(0.0f);
        FloatStateHolder alphaD = androidx.compose.runtime.m.c(0.0f);
        FloatStateHolder leftD = androidx.compose.runtime.m.c(0.0f);
        FloatStateHolder topD = androidx.compose.runtime.m.c(0.0f);
        FloatStateHolder rightD = androidx.compose.runtime.m.c(0.0f);
        FloatStateHolder bottomD = androidx.compose.runtime.m.c(0.0f);

        scaleX = scaleXD;
        scaleY = scaleYD;
        alpha = alphaD;
        left = leftD;
        top = topD;
        right = rightD;
        bottom = bottomD;
    }
}
