/*
 * Modifier element that creates and updates a node of class z from an interaction source, a
 * checked flag and an animation spec. create stores the three values on a new node and sets M and
 * N to NaN. update stores them again and invalidates the node only when the checked value changes.
 * It also fills L and K from N and M when those hold numbers and the slots are empty. Equality and
 * hashing use all three values.
 */
package unnamed;

final class ThumbElement extends ModifierNodeElement2 {

    public final InteractionTracker interactionSource;
    public final boolean checked;
    public final ThumbAnimationSpec animationSpec;

    public ThumbElement(InteractionTracker interactionSource, boolean z, ThumbAnimationSpec springSpec) {
        this.interactionSource = interactionSource;
        this.checked = z;
        this.animationSpec = springSpec;
    }

    @Override
    public final ModifierNodeBase create() {
        androidx.compose.material3.z nodeBase = new androidx.compose.material3.z();
        nodeBase.G = interactionSource;
        nodeBase.H = checked;
        nodeBase.I = animationSpec;
        nodeBase.M = Float.NaN;
        nodeBase.N = Float.NaN;
        return nodeBase;
    }

    @Override
    public final void update(ModifierNodeBase modifierNodeBase) {
        androidx.compose.material3.z nodeBase = (androidx.compose.material3.z) modifierNodeBase;
        nodeBase.G = interactionSource;
        boolean checked = nodeBase.H;
        boolean z = this.checked;
        // The old value is read before H is overwritten, so invalidation happens only on a change,
        // such as false to true, and not when the same value is set again.
        if (checked != z) {
            NodeUtils.invalidateNode(nodeBase);
        }
        nodeBase.H = z;
        nodeBase.I = this.animationSpec;
        // NaN is the value create leaves in M and N. L and K are built only when the matching
        // value holds a number and the slot is still null, and an existing L or K is kept.
        if (nodeBase.L == null && !Float.isNaN(nodeBase.N)) {
            nodeBase.L = AnimatedValues.fromFloat(nodeBase.N);
        }
        if (nodeBase.K == null && !Float.isNaN(nodeBase.M)) {
            nodeBase.K = AnimatedValues.fromFloat(nodeBase.M);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ThumbElement)) return false;
        ThumbElement that = (ThumbElement) obj;
        return AppUtils.objectsEqual(this.interactionSource, that.interactionSource) &&
                this.checked == that.checked &&
                this.animationSpec.equals(that.animationSpec);
    }

    @Override
    public final int hashCode() {
        // MathUtil combines the source hash times 31 with the checked flag, and the spec's hash is
        // added to the result.
        return this.animationSpec.hashCode() + MathUtil.combineHash(this.interactionSource.hashCode() * 31, 31, this.checked);
    }

    @Override
    public final String toString() {
        return "ThumbElement(interactionSource=" + this.interactionSource + ", checked=" + this.checked + ", animationSpec=" + this.animationSpec + ')';
    }
}
