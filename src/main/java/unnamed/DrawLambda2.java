/*
 * Stores gradient drawing parameters and, when invoked as a composable lambda, passes them
 * unchanged to GradientComposables.drawGradient together with the compose scope.
 */
package unnamed;

public final class DrawLambda2 implements ComposeLambda {
    public final Modifier state;
    public final long startColor;
    public final long endColor;
    public final StrokeStyle startOffset;
    public final StrokeStyle endOffset;
    public final float width;
    public final float height;
    public final float radius;
    public final float elevation;

    public DrawLambda2(Modifier state, long startColor, long endColor, StrokeStyle startOffset, StrokeStyle endOffset, float width, float height, float radius, float elevation, int n) {
        this.state = state;
        this.startColor = startColor;
        this.endColor = endColor;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.width = width;
        this.height = height;
        this.radius = radius;
        this.elevation = elevation;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 must be a ComposeScope, and p2 must be a non-null Integer whose value isn't read.
        ComposeScope composeScope = (ComposeScope) p1;
        ((Integer) p2).getClass();
        // The changed flags always come from updateChangedFlags(7), not from p2.
        int changed = Assertions.updateChangedFlags(7);
        GradientComposables.drawGradient(this.state, this.startColor, this.endColor, this.startOffset, this.endOffset, this.width, this.height, this.radius, this.elevation, composeScope, changed);
        return Unit.INSTANCE;
    }
}
