/*
 * Captures every argument of one composable call so that call can be run again later. invoke takes
 * the composer, recomputes both change-flag words and passes all stored values, unchanged, to
 * androidx.compose.material3.f.i. It then returns Unit.
 */
package unnamed;

public final class SurfaceContentFunction implements ComposeLambda {
    public final ComposeFunction0 action;
    public final UiModifier modifier;
    public final androidx.compose.material3.s state;
    public final float size;
    public final boolean enabled;
    public final ShapeSpec shape;
    public final long firstValue;
    public final long secondValue;
    public final long thirdValue;
    public final ComposeLambda firstSlot;
    public final ComposeLambda secondSlot;
    public final DisplayProperties properties;
    public final androidx.compose.runtime.internal.a content;
    /**
     * Packed change flags given at capture time; they are not used as stored but are updated on
     * each invoke.
     */
    public final int changed;
    public final int changed1;
    public final short defaults;

    public SurfaceContentFunction(ComposeFunction0 action, UiModifier modifier, androidx.compose.material3.s state, float size, boolean enabled, ShapeSpec shape, long firstValue, long secondValue, long thirdValue, ComposeLambda firstSlot, ComposeLambda secondSlot, DisplayProperties properties, androidx.compose.runtime.internal.a content, int changed, int changed1, int defaults) {
        this.action = action;
        this.modifier = modifier;
        this.state = state;
        this.size = size;
        this.enabled = enabled;
        this.shape = shape;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
        this.firstSlot = firstSlot;
        this.secondSlot = secondSlot;
        this.properties = properties;
        this.content = content;
        this.changed = changed;
        this.changed1 = changed1;
        // Only the low 16 bits of the int are kept, so for example 0x10003 is stored as 3.
        this.defaults = (short) defaults;
    }

    @Override // unnamed.ComposeLambda
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be the composer, or the cast throws ClassCastException.
        ComposeScope composer = (ComposeScope) obj;
        ((Integer) obj2).getClass();
        // OR-ing 1 sets the lowest bit before updating, so for example 0b0110 becomes 0b0111;
        // changed1 is updated without that bit.
        int updatedChanged = RecomposeFlags.updateChangedFlags(this.changed | 1);
        int updatedChanged1 = RecomposeFlags.updateChangedFlags(this.changed1);
        androidx.compose.material3.f.i(this.action, this.modifier, this.state, this.size, this.enabled, this.shape, this.firstValue, this.secondValue, this.thirdValue, this.firstSlot, this.secondSlot, this.properties, this.content, composer, updatedChanged, updatedChanged1, this.defaults);
        return UnitValue.INSTANCE;
    }
}
