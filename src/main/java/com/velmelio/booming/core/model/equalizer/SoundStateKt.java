/*
 * Holds constant float bounds for the balance, pitch and speed settings.
 */
package com.velmelio.booming.core.model.equalizer;

public final class SoundStateKt {
    public static final float MAX_BALANCE = 1.0f;
    public static final float MAX_PITCH = 2.0f;
    public static final float MAX_SPEED = 2.0f;
    /**
     * The no-pitch speed range, 0.8 to 1.5, lies inside the wider 0.5 to 2.0 speed range.
     */
    public static final float MAX_SPEED_NO_PITCH = 1.5f;
    public static final float MIN_BALANCE = 0.0f;
    public static final float MIN_PITCH = 0.5f;
    public static final float MIN_SPEED = 0.5f;
    public static final float MIN_SPEED_NO_PITCH = 0.8f;
}
