/*
 * Holds a boolean, a target and changed flags so that a composable function can be called again
 * later with only a composer. Kind 0 renders a toggle for a material3 component; any other kind
 * shows content.
 */
package unnamed;

public final class ComposeThunk implements ComposeLambda {
    public final byte kind;
    public final boolean flag;
    public final Object target;
    public final int changedBits;

    public ComposeThunk(boolean flag, Object target, int changedBits, byte kind) {
        this.kind = kind;
        this.flag = flag;
        this.target = target;
        this.changedBits = changedBits;
    }

    @Override // unnamed.ComposeLambda
    public final Object invoke(Object object, Object object2) {
        Unit unit = Unit.INSTANCE;
        int changedBits = this.changedBits;
        Object target = this.target;
        boolean z = this.flag;
        switch (this.kind) {
            case 0:
                androidx.compose.material3.w component = (androidx.compose.material3.w) target;
                ComposeScope scope = (ComposeScope) object;
                ((Integer) object2).intValue();
                // Setting bit 0 before updateChangedFlags passes the stored flags on with that bit
                // forced on. Kind 0 and the default branch do this the same way.
                CollectionUtils.renderToggle(z, component, scope, Assertions.updateChangedFlags(changedBits | 1));
                return unit;
            default:
                ComposeLambda content = (ComposeLambda) target;
                ComposeScope scope2 = (ComposeScope) object;
                ((Integer) object2).intValue();
                ViewAlphaHelper.showContent(z, content, scope2, Assertions.updateChangedFlags(changedBits | 1));
                return unit;
        }
    }
}
