/*
 * Stores the arguments of one composable call and, each time it is invoked with a composer,
 * repeats that call to androidx.compose.material3.v.d with the same stored values.
 */
package unnamed;

public final class ComposeLambda2 implements ComposeFunction2 {
    public final UiModifier modifier;
    public final ToggleColors colors;
    public final boolean enabled;
    public final long duration;
    public final SwitchModel owner;
    public final int flags;

    public ComposeLambda2(SwitchModel owner, UiModifier modifier, ToggleColors toggleColors, boolean z, long j, int i) {
        this.owner = owner;
        this.modifier = modifier;
        this.colors = toggleColors;
        this.enabled = z;
        this.duration = j;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UiComposer composer = (UiComposer) obj;
        ((Integer) obj2).getClass();
        // Sets the lowest bit before normalizing, so stored flags 6 become 7 before
        // updateChangedFlags runs.
        int changedFlags = ComposeSupport.updateChangedFlags(this.flags | 1);
        androidx.compose.material3.v.d(this.owner, this.modifier, this.colors, this.enabled, this.duration, composer, changedFlags);
        return UnitValue.INSTANCE;
    }
}
