/*
 * Composable lambda that passes the captured content, the two lambdas, the padding and the two
 * offsets to CollectionUtils.layoutContent. The constructor that is called fixes the mode. The
 * seven-argument constructor gives mode 0, which calls layout directly with the changed flags set
 * to updateChangedFlags(1). The six-argument constructor gives mode 1, which first asks the
 * composer whether to run and then wraps the call in two nested replace groups.
 */
package unnamed;

public final class AnimatedContentFunction implements ComposeLambda {
    public final byte mode;
    public final androidx.compose.runtime.internal.a content;
    public final ComposeLambda first;
    public final ComposeLambda second;
    public final ContentPadding padding;
    public final long offsetX;
    public final long offsetY;

    /**
     * Sets mode 1, so invoke takes the default branch with the composer check and groups.
     */
    public AnimatedContentFunction(final ComposeLambda first, final androidx.compose.runtime.internal.a content, final ComposeLambda second, final ContentPadding padding, final long offsetX, final long offsetY) {
        this.mode = 1;
        this.first = first;
        this.content = content;
        this.second = second;
        this.padding = padding;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (this.mode) {
            case 0: {
                ((Integer)o2).getClass();
                // Here o is cast to ComposeScope and the changed flags are fixed at
                // updateChangedFlags(0x3 & 0x1), which is updateChangedFlags(1), whatever Integer
                // arrives in o2.
                CollectionUtils.layoutContent(this.content, this.first, this.second, this.padding, this.offsetX, this.offsetY, (ComposeScope)o, Assertions.updateChangedFlags(0x3 & 0x1));
                break;
            }
            default: {
                final int n = (int)o2;
                boolean b;
                // b is false only when the two low bits equal 2. For example, n = 2 gives false,
                // while n = 0, 1 or 3 gives true.
                if ((n & 0x3) != 0x2) {
                    b = true;
                }
                else {
                    b = false;
                }
                final Composer composer = (Composer)o;
                // When shouldExecute says no, skipToGroupEnd is called instead, and layoutContent
                // is not run in this pass.
                if (composer.shouldExecute(n & 0x1, b)) {
                    composer.startReplaceGroup(-168956728);
                    composer.startReplaceGroup(-942207887);
                    CollectionUtils.layoutContent(this.content, this.first, this.second, this.padding, this.offsetX, this.offsetY, composer, 0);
                    // Groups close in reverse order of opening, and each startReplaceGroup needs
                    // its endReplaceGroup, or the composer's group structure goes out of step.
                    composer.endReplaceGroup(false);
                    composer.endReplaceGroup(false);
                }
                else {
                    composer.skipToGroupEnd();
                }
                break;
            }
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Sets mode 0. The trailing int argument is not stored.
     */
    public AnimatedContentFunction(final androidx.compose.runtime.internal.a content, final ComposeLambda first, final ComposeLambda second, final ContentPadding padding, final long offsetX, final long offsetY, final int n) {
        this.mode = 0;
        this.content = content;
        this.first = first;
        this.second = second;
        this.padding = padding;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }
}
