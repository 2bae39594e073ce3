/*
 * Captures the arguments of a sleep-timer action so that invoke can later pass them, with the
 * composer, to SleepTimerContent.timerAction and return the unit value.
 */
package unnamed;

import com.velmelio.booming.ui.screen.sleeptimer.SleepTimerContent;

public final class SleepTimerAction implements ComposeCallback {
    public final String label;
    public final ComposeScope source;
    public final ComposeCallback target;
    public final short delay;
    public final boolean enabled;
    public final boolean paused;
    public final byte mode;

    public SleepTimerAction(boolean enabled, boolean paused, String text, ComposeScope icon, ComposeCallback target, int delay, int delayBtnWidth) {
        this.enabled = enabled;
        this.paused = paused;
        this.label = text;
        this.source = icon;
        this.target = target;
        // Both int parameters are narrowed: delay keeps its low 16 bits and delayBtnWidth its low
        // 8, so larger values wrap.
        this.delay = (short)delay;
        this.mode = (byte)delayBtnWidth;
    }

    @Override
    public Object invoke(Object context, Object changed) {
        ComposeContext composer = (ComposeContext) context;
        // delay | 1 sets the lowest bit before RecomposeFlags.updateChanged; the changed argument
        // is ignored.
        SleepTimerContent.timerAction(this.enabled, this.paused, this.label, this.source, this.target, composer, RecomposeFlags.updateChanged(this.delay | 1), this.mode);
        return UnitValue.INSTANCE;
    }
}
