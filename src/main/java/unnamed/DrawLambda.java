/*
 * Restart lambda that calls MeasureUtil.draw again with the captured scope, state, viewport
 * height, modifier and defaults whenever the composer re-runs this scope. It passes changed flags
 * derived from 1 and returns the unit value.
 */
package unnamed;

public final class DrawLambda implements ComposeLambda {
    public final LyricsScope $scope;
    public final DrawState $state;
    public final float $viewportHeight;
    public final ViewModifier $modifier;
    public final byte $defaults;

    public DrawLambda(LyricsScope lyricsScope, DrawState drawState, float f, ViewModifier modifier, int i, int defaults) {
        this.$scope = lyricsScope;
        this.$state = drawState;
        this.$viewportHeight = f;
        this.$modifier = modifier;
        // The defaults are narrowed to a byte, so only their low 8 bits are kept.
        this.$defaults = (byte) defaults;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        ComposeScope composer = (ComposeScope) o;
        int iUpdateChangedFlags = Assertions.updateChangedFlags(1);
        MeasureUtil.draw(this.$scope, this.$state, this.$viewportHeight, this.$modifier, composer, iUpdateChangedFlags, this.$defaults);
        return UnitValue.INSTANCE;
    }
}
