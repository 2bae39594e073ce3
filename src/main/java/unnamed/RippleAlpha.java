/*
 * Ripple timing state and the alpha derived from it.
 */
package unnamed;

public final class RippleAlpha {
    public float startRadius;
    public float targetRadius;
    public long enterTime;
    public long pressTime;
    public long exitTime;
    public float exitAlpha;
    public int fadeOutDuration;
    public short fadeOutDelay;
    public short fadeInDuration;

    public final float getAlpha(long time) {
        if (time < enterTime) {
            return 0.0f;
        }
        long exit = exitTime;
        if (exit < 0 || time < exit) {
            // With no exit yet (negative) or before it, alpha is the fade-in progress times 0.5;
            // enterTime 100, fadeInDuration 200 and time 200 give 0.25.
            return ScrollFlingHost.clamp(((float) (time - enterTime)) / ((float) fadeInDuration), 0.0f, 1.0f) * 0.5f;
        }
        float alpha = exitAlpha;
        // After exit, alpha rises from 1 - exitAlpha toward 1; with exitAlpha 0.4, halfway through
        // the fade-out gives 0.8.
        return ScrollFlingHost.clamp(((float) (time - exit)) / ((float) fadeOutDuration), 0.0f, 1.0f) * alpha + (1.0f - alpha);
    }

}
