/*
 * Acts as a leveled logger over android.util.Log and also as an animation spec, with the same
 * level byte driving both roles. getInstance lazily creates one shared instance at level 3. The
 * logging methods compare level with a fixed threshold per severity, and as an animation spec the
 * level serves as the delay in milliseconds.
 */
package unnamed;

import android.util.Log;

public final class WorkLogger implements DurationAnimationSpec {
    public final byte level;

    public static WorkLogger INSTANCE;

    /**
     * The int is narrowed to a byte, so values outside -128 to 127 wrap; for example, 200 is
     * stored as -56.
     */
    public WorkLogger(int level) {
        this.level = (byte) level;
    }

    /**
     * Synchronized so that concurrent first calls through here create only one instance.
     */
    public static synchronized WorkLogger getInstance() {
        WorkLogger instance = INSTANCE;
        if (instance == null) {
            instance = new WorkLogger(3);
            INSTANCE = instance;
        }
        return instance;
    }

    @Override
    public int delayMillis() {
        return this.level;
    }

    @Override
    public int durationMillis() {
        return 0;
    }

    @Override
    public MotionVector velocityAt(long playTimeNanos, MotionVector initialValue, MotionVector targetValue, MotionVector initialVelocity) {
        return initialVelocity;
    }

    @Override
    public MotionVector valueAt(long playTimeNanos, MotionVector initialValue, MotionVector targetValue, MotionVector initialVelocity) {
        // Stays at the initial value until the delay (in milliseconds) has passed.
        return (playTimeNanos < this.level * 1000000) ? initialValue : targetValue;
    }


    /**
     * Prefixes WM- and keeps at most 20 characters, so a tag never exceeds 23, the builder's
     * capacity; a 27-character name keeps only its first 20.
     */
    public static String makeTag(String str) {
        int length = str.length();
        StringBuilder builder = new StringBuilder(23);
        builder.append("WM-");
        if (length >= 20) {
            builder.append(str.substring(0, 20));
        } else {
            builder.append(str);
        }
        return builder.toString();
    }

    /**
     * Each logging method logs when level is at most its threshold: 3 for debug, 4 for info, 5 for
     * warning and 6 for error, so level 4 skips only debug. Only the first throwable is passed on;
     * any extra ones are ignored.
     */
    public void debug(String tag, String message, Throwable... throwables) {
        int byteValue = level;
        if (byteValue <= 3) {
            if (throwables.length >= 1) {
                Log.d(tag, message, throwables[0]);
            } else {
                Log.d(tag, message);
            }
        }
    }

    public void error(String tag, String message, Throwable... throwables) {
        int byteValue = level;
        if (byteValue <= 6) {
            if (throwables.length >= 1) {
                Log.e(tag, message, throwables[0]);
            } else {
                Log.e(tag, message);
            }
        }
    }

    public void info(String tag, String message, Throwable... throwables) {
        int byteValue = level;
        if (byteValue <= 4) {
            if (throwables.length >= 1) {
                Log.i(tag, message, throwables[0]);
            } else {
                Log.i(tag, message);
            }
        }
    }

    public void warning(String tag, String message, Throwable... throwables) {
        int byteValue = level;
        if (byteValue <= 5) {
            if (throwables.length >= 1) {
                Log.w(tag, message, throwables[0]);
            } else {
                Log.w(tag, message);
            }
        }
    }
}
