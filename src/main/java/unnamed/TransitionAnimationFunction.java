/*
 * Composable lambda that passes the captured items, easing, spec, reverse flag, two durations and
 * two fractions to SharedHelpers.drawTransitionItems. o is treated as the ComposeScope. Both mode
 * branches make the same call, so the mode value does not change what is drawn.
 */
package unnamed;

import java.util.List;

public final class TransitionAnimationFunction implements ComposeLambda {
    public final byte mode;
    public final List items;
    public final EasingSpec easing;
    public final TransitionSpec spec;
    public final boolean reverse;
    public final long durationStart;
    public final long durationEnd;
    public final float startFraction;
    public final float endFraction;

    /**
     * Only mode and the eight values used in the draw call are stored. The int n argument is not
     * kept.
     */
    public TransitionAnimationFunction(final List items, final EasingSpec easing, final TransitionSpec spec, final boolean reverse, final long durationStart, final long durationEnd, final float startFraction, final float endFraction, final int n, final byte mode) {
        this.mode = mode;
        this.items = items;
        this.easing = easing;
        this.spec = spec;
        this.reverse = reverse;
        this.durationStart = durationStart;
        this.durationEnd = durationEnd;
        this.startFraction = startFraction;
        this.endFraction = endFraction;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (this.mode) {
            default: {
                ((Integer)o2).getClass();
                // 384 | 0x1 is 385, and this flag value is used whatever Integer the caller passes
                // in o2.
                SharedHelpers.drawTransitionItems(this.items, this.easing, this.spec, this.reverse, this.durationStart, this.durationEnd, this.startFraction, this.endFraction, (ComposeScope)o, Assertions.updateChangedFlags(384 | 0x1));
                return UnitValue.INSTANCE;
            }
            case 0: {
                ((Integer)o2).getClass();
                SharedHelpers.drawTransitionItems(this.items, this.easing, this.spec, this.reverse, this.durationStart, this.durationEnd, this.startFraction, this.endFraction, (ComposeScope)o, Assertions.updateChangedFlags(384 | 0x1));
                return UnitValue.INSTANCE;
            }
        }
    }
}
