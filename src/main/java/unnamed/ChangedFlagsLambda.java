/*
 * Captures a state holder, params and content block so that a composer can re-run
 * ComposeLambdaUtils.renderContent with them later; the second invoke argument is ignored, and
 * UnitResult.INSTANCE is returned.
 */
package unnamed;

public final class ChangedFlagsLambda implements ComposeLambda  {
    public final StateHolder stateHolder;
    public final Params params;
    public final ContentBlock content;
    public final byte $forceRecomposeMask;

    public ChangedFlagsLambda(StateHolder stateHolder, Params params, ContentBlock content, int changedFlags, int $forceRecomposeMask) {
        this.stateHolder = stateHolder;
        this.params = params;
        this.content = content;
        // Only the low 8 bits are kept, so 0x1FF is stored as -1.
        this.$forceRecomposeMask = (byte) $forceRecomposeMask;
    }

    @Override
    public final Object invoke(Object o, Object changed) {
        ComposeScope composer = (ComposeScope) o;
        ComposeLambdaUtils.renderContent(this.stateHolder, this.params, this.content, composer, Assertions.updateChangedFlags(1), this.$forceRecomposeMask);
        return UnitResult.INSTANCE;
    }
}
