/*
 * Starts a spring animation over a transition's play time, with an initial velocity estimated from
 * timestamped position samples. updateVelocity stores lastTime as a sample in a 20-slot ring
 * buffer and builds a critically damped spring that starts from that value. It then registers this
 * object as the spring's update listener, derives the velocity from recent samples, bounds the
 * spring and attaches an end callback. This setup runs only while spring is null.
 */
package unnamed;

import android.view.animation.AnimationUtils;

import java.util.ArrayList;
import java.util.Arrays;

public final class FlingVelocityTracker extends TransitionListenerAdapter implements AnimationUpdateListener {
    public SpringAnimation spring;
    public boolean cancelled;
    public long lastTime;
    public TransitionListener listener;
    public boolean started;
    /**
     * Ring buffer: first holds sample times, second sample positions, and index the newest slot;
     * Long.MIN_VALUE marks an empty slot.
     */
    public final VelocityBuffer samples;
    public final Transition2 transition;

    public FlingVelocityTracker(Transition2 transition) {
        super();
        this.transition = transition;
        this.lastTime = -1L;
        VelocityBuffer buffer = new VelocityBuffer((byte) 12);
        long[] times = new long[20];
        buffer.first = times;
        buffer.second = new float[20];
        buffer.index = 0;
        Arrays.fill(times, Long.MIN_VALUE);
        samples = buffer;
    }

    public final void updateVelocity() {
        VelocityBuffer samples = this.samples;

        float[] values = (float[]) samples.second;
        long[] times = (long[]) samples.first;

        if (this.spring == null) {
            long currentTimeMillis = AnimationUtils.currentAnimationTimeMillis();
            float position = lastTime;
            // The write position advances before storing, so index points at the newest sample;
            // after slot 19 it wraps to 0.
            int newest = (samples.index + 1) % 20;

            samples.index = newest;
            times[newest] = currentTimeMillis;
            values[newest] = position;

            MotionValue motionValue = new MotionValue();
            float velocity = 0.0F;
            motionValue.value = 0.0F;
            this.spring = new SpringAnimation(motionValue);

            SpringForce force = new SpringForce();
            // Damping ratio 1 settles without overshoot; stiffness 200 sets how quickly.
            force.setDampingRatio(1.0f);
            force.setStiffness(200.0f);

            SpringAnimation animation = this.spring;
            animation.springForce = force;
            animation.startValue = lastTime;
            animation.startValueSet = true;

            ArrayList updateListeners = animation.updateListeners;

            // Listeners cannot be added to a running spring; this path returns before the
            // velocity, bounds and end callback are set.
            if (animation.running) {
                Log2.throwUnsupported("Error: Update listeners must be added beforethe animation.");
                return;
            }

            if (!updateListeners.contains(this)) {
                updateListeners.add(this);
            }

            SpringAnimation target = this.spring;

            // Walk back through the ring buffer while samples stay close together in time.
            int index = samples.index;
            if (index != 0 || times[index] != Long.MIN_VALUE) {
                long latestTime = times[index];
                int count = 0;
                long previousTime = latestTime;

                while (true) {
                    long time = times[index];
                    if (time == Long.MIN_VALUE) {
                        break;
                    }

                    float gap = Math.abs(time - previousTime);
                    // A sample counts only if it is at most 100 ms older than the newest and at
                    // most 40 ms from the sample after it. For example, times 1000, 1030 and 1050
                    // all count, but a step from 1000 to 1060 stops the walk with its 60 ms gap.
                    if (latestTime - time > 100.0F || gap > 40.0F) {
                        break;
                    }

                    if (index == 0) {
                        index = 20;
                    }
                    index--;
                    count++;
                    if (count >= 20) {
                        break;
                    }
                    previousTime = time;
                }

                // Fewer than two qualifying samples leave the velocity at 0.
                if (count >= 2) {
                    int last = samples.index;

                    if (count == 2) {
                        // The slot before the newest wraps 0 to 19. For example, positions 10 and
                        // 14 at times 1000 and 1016 give 4 / 16 * 1000 = 250 units per second.
                        int before = last == 0 ? 19 : last - 1;
                        float duration = times[last] - times[before];

                        if (duration != 0.0F) {
                            velocity = (values[last] - values[before]) / duration * 1000.0F;
                        }
                    } else {
                        // Estimate from the accumulated kinetic energy of the samples.
                        int start = (last - count + 21) % 20;
                        // start is the oldest counted slot, last - count + 1 kept non-negative by
                        // adding 20. end is one past the newest, so the loop visits every counted
                        // slot after start.
                        int end = (last + 21) % 20;
                        long sampleTime = times[start];
                        float sampleValue = values[start];
                        int afterStart = start + 1;
                        float work = 0.0F;

                        for (int i = afterStart % 20; i != end; i++, i %= 20) {
                            long time = times[i];
                            float previousValue = sampleValue;
                            float delta = time - sampleTime;

                            // A sample with the same time as the current anchor is skipped, which
                            // avoids dividing by zero.
                            if (delta == 0.0F) {
                                sampleValue = previousValue;
                            } else {
                                sampleValue = values[i];
                                double sign = Math.signum(work);
                                float currentVelocity = (float) (Math.sqrt(2.0F * Math.abs(work)) * sign);
                                float segmentVelocity = (sampleValue - previousValue) / delta;
                                work = Math.abs(segmentVelocity) * (segmentVelocity - currentVelocity) + work;

                                // Halving the first segment makes a lone segment reproduce its
                                // plain velocity: v = 0.25 gives work 0.0625, halved to 0.03125,
                                // and sqrt(2 * 0.03125) = 0.25.
                                if (i == afterStart) {
                                    work *= 0.5F;
                                }
                                sampleTime = time;
                            }
                        }

                        double sign = Math.signum(work);
                        // Turns the accumulated energy back into a signed velocity per
                        // millisecond, then scales it by 1000 to per second.
                        velocity = (float) (Math.sqrt(Math.abs(work) * 2.0F) * sign) * 1000.0F;
                    }
                }
            }

            target.velocity = velocity;
            // Together with minValue -1, this bounds the spring one millisecond beyond each end of
            // the range from 0 to the transition's total duration.
            this.spring.maxValue = this.transition.getTotalDurationMillis() + 1L;

            SpringAnimation configured = this.spring;
            configured.minValue = -1.0F;
            configured.setMinimumVisibleChange(4.0F);

            SpringAnimation withEndListener = this.spring;
            EndCallback endCallback = new EndCallback(this, (byte) 0);
            ArrayList endListeners = withEndListener.endListeners;

            if (!endListeners.contains(endCallback)) {
                endListeners.add(endCallback);
            }
        }
    }

    @Override
    public final void onTransitionCancel(Transition2 transition) {
        this.cancelled = true;
    }
}
