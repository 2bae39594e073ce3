/*
 * Packs six composable container calls into one two-argument lambda, picking the target with the
 * kind byte fixed at construction. invoke takes the composer as its first argument. It passes the
 * stored content and inner lambda to the chosen function, along with the stored changed flags
 * after their lowest bit is set. Every branch returns Unit.INSTANCE.
 */
package unnamed;

public final class ComposeSwitchLambda implements ComposeLambda {
    /**
     * Selects the target function. Values 0 through 4 each have their own case, and any other
     * value falls through to wrapContent.
     */
    public final byte kind;
    public final UiModifier content;
    public final androidx.compose.runtime.internal.a composableLambda;
    public final int changedFlags;

    public ComposeSwitchLambda(UiModifier content, androidx.compose.runtime.internal.a composableLambda, int changedFlags, byte kind) {
        this.kind = kind;
        this.content = content;
        this.composableLambda = composableLambda;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        byte kind = this.kind;
        Unit result = Unit.INSTANCE;
        int changedFlags = this.changedFlags;
        androidx.compose.runtime.internal.a composableLambda = this.composableLambda;
        UiModifier content = this.content;
        // The first argument must be the composer. The second is cast to Integer and only
        // null-checked; its value is never used.
        ComposeContext composer = (ComposeContext) p1;
        ((Integer) p2).getClass();
        // Each case sets bit 0 of the stored flags before updateChangedFlags. For example, stored
        // flags 6 become 7 and stored flags 7 stay 7.
        switch (kind) {
            case 0:
                com.velmelio.booming.ui.screen.about.AboutComponents.sectionContainer(
                    content,
                    composableLambda,
                    composer,
                    Assertions.updateChangedFlags(changedFlags | 1)
                );
                return result;
            case 1:
                CoroutineScopes.primaryContainer(content, composableLambda, composer, Assertions.updateChangedFlags(changedFlags | 1));
                return result;
            case 2:
                CoroutineScopes.secondaryContainer(content, composableLambda, composer, Assertions.updateChangedFlags(changedFlags | 1));
                return result;
            case 3:
                ContentLayouts.container(content, composableLambda, composer, Assertions.updateChangedFlags(changedFlags | 1));
                return result;
            case 4:
                Assertions.layoutContent(
                    content,
                    composableLambda,
                    composer,
                    Assertions.updateChangedFlags(changedFlags | 1)
                );
                return result;
            // Any kind other than 0 to 4, including negative byte values, is routed here.
            default:
                Assertions.wrapContent(
                    content,
                    composableLambda,
                    composer,
                    Assertions.updateChangedFlags(changedFlags | 1)
                );
                return result;
        }
    }
}
