/*
 * Animation spec factory that repeats a duration-based spec. The constructor rejects specs with
 * zero total time, since an endless repeat of them would never advance. createAnimation wraps the
 * vectorized spec so that each cycle lasts its duration plus its own delay, and the first cycle is
 * offset by delayMillis. equals and hashCode both use the easing, the repeat mode and the delay.
 */
package unnamed;

import androidx.compose.animation.core.RepeatMode;

public final class RepeatingAnimationSpec implements AnimationSpecFactory
{
    public final DurationSpec easing;
    public final short delayMillis;
    public final RepeatMode repeatMode;
    
    public RepeatingAnimationSpec(final DurationSpec easing, final RepeatMode repeatMode, final long n) {
        this.easing = easing;
        this.repeatMode = repeatMode;
        // The cast to short keeps only the low 16 bits, so a value of 70000 is stored as 4464.
        this.delayMillis = (short)n;
        boolean b = false;
        // Each zero-time case (a tween with duration 0 and delay 0, a snap with delay 0, or
        // keyframes with duration 0) breaks out before b is set. b is true for every other spec,
        // including types not listed here.
        Label_0191: {
            if (easing instanceof TweenSpecImpl) {
                final TweenSpecImpl tween = (TweenSpecImpl)easing;
                if (tween.durationMillis == 0 && tween.delay == 0) {
                    break Label_0191;
                }
            }
            else if (easing instanceof SnapSpecImpl) {
                if (((SnapSpecImpl)easing).delay == 0) {
                    break Label_0191;
                }
            }
            else if (easing instanceof KeyframesSpecImpl && ((KeyframesSpecImpl)easing).config.durationMillis == 0) {
                break Label_0191;
            }
            b = true;
        }
        if (b) {
            return;
        }
        Checks.fail("Animation to be infinitely repeated cannot have a 0-duration");
        throw null;
    }
    
    @Override
    public final VectorizedSpec createAnimation(final VectorConverter converter) {
        final VectorizedDurationSpec vectorized = this.easing.vectorize(converter);
        final long delayMillis = this.delayMillis;
        final VectorizedRepeatable repeatable = new VectorizedRepeatable();
        repeatable.animation = vectorized;
        repeatable.repeatMode = this.repeatMode;
        final int j = vectorized.getDelayMillis();
        // For example, a 300 ms duration with a 50 ms inner delay gives 350,000,000 ns per cycle.
        repeatable.durationNanos = (vectorized.getDurationMillis() + j) * 1000000L;
        // delayMillis shifts only the start through initialOffsetNanos and is not part of each
        // cycle.
        repeatable.initialOffsetNanos = delayMillis * 1000000L;
        return repeatable;
    }
    
    @Override
    public final boolean equals(final Object obj) {
        if (obj instanceof RepeatingAnimationSpec) {
            final RepeatingAnimationSpec repeatingAnimationSpec = (RepeatingAnimationSpec)obj;
            // The stored short delay is widened to long before the comparison.
            if (repeatingAnimationSpec.easing.equals(this.easing) && repeatingAnimationSpec.repeatMode == this.repeatMode && (long)repeatingAnimationSpec.delayMillis == this.delayMillis) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public final int hashCode() {
        // Easing, mode and delay are combined with multiplier 31. These are the same three fields
        // that equals compares.
        return Long.hashCode(this.delayMillis) + (this.repeatMode.hashCode() + this.easing.hashCode() * 31) * 31;
    }
}
