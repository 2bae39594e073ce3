/*
 * Modifier element for a stroked ring shape, holding inner and outer radius, width, alpha,
 * animation duration and delay, two easings and four brush suppliers. create copies every value
 * into a new ShapeModifierNode. update refreshes an existing node with the brushes and a clamped
 * alpha, invalidating it only when alpha actually changes. equals and hashCode build on the
 * superclass versions by adding alpha, and the getters expose the geometry and timing values.
 */
package unnamed;

final class ShapeModifierElement extends NodeElement<ShapeModifierNode> {

    public final long delay;
    public final long duration;
    public final StrokeStyle easing;
    public final StrokeStyle easingOut;
    public final float innerRadius;
    public final float outerRadius;
    public final float width;
    public final float alpha;

    public final ComposeFunction0 firstBrush;
    public final ComposeFunction0 secondBrush;
    public final ComposeFunction0 thirdBrush;
    public final ComposeFunction0 fourthBrush;

    public ShapeModifierElement(float innerRadius, float outerRadius, float width, float alpha,
                                long duration, long delay, ComposeFunction0 firstBrush, ComposeFunction0 secondBrush,
                                ComposeFunction0 thirdBrush, ComposeFunction0 fourthBrush, StrokeStyle easing,
                                StrokeStyle easingOut) {
        this.firstBrush = firstBrush;
        this.secondBrush = secondBrush;
        this.thirdBrush = thirdBrush;
        this.fourthBrush = fourthBrush;
        this.duration = duration;
        this.delay = delay;
        this.easing = easing;
        this.easingOut = easingOut;
        this.innerRadius = innerRadius;
        this.outerRadius = outerRadius;
        this.width = width;
        this.alpha = alpha;
    }

    @Override
    public final ModifierNodeBase create() {
        // The node constructor takes alpha first, which differs from this class's constructor
        // order, so keep the arguments aligned when adding fields.
        return new ShapeModifierNode(
                this.alpha, this.innerRadius, this.outerRadius, this.width, this.duration, this.delay,
                this.firstBrush, this.secondBrush, this.thirdBrush, this.fourthBrush, this.easing, this.easingOut);
    }

    @Override
    public final void update(ModifierNodeBase node) {
        ShapeModifierNode shape = (ShapeModifierNode) node;
        // Shared properties are refreshed through updateCommon before the shape-specific ones are
        // set.
        updateCommon(shape);

        // Brush suppliers are swapped without invalidating the node.
        shape.firstBrush = this.firstBrush;
        shape.secondBrush = this.secondBrush;
        shape.thirdBrush = this.thirdBrush;
        shape.fourthBrush = this.fourthBrush;

        // Alpha is clamped into [0, 1]; for example, 1.3 becomes 1.0 and -0.2 becomes 0.0.
        float alpha = this.alpha;
        if (alpha < 0.0f) alpha = 0.0f;
        if (alpha > 1.0f) alpha = 1.0f;

        // The comparison uses the clamped value, so an unchanged alpha causes no redraw.
        if (shape.alpha != alpha) {
            shape.alpha = alpha;
            shape.invalidate();
        }
    }

    @Override
    public final boolean equals(Object obj) {
        // Other fields are compared by the superclass, and only alpha is added here. Raw alpha is
        // compared, so elements with 1.2 and 1.5 are unequal even though both clamp to 1.0.
        if (!super.equals(obj)) return false;
        if (!(obj instanceof ShapeModifierElement other)) return false;
        return this.alpha == other.alpha;
    }

    @Override
    public final long getDuration() {
        return this.duration;
    }

    @Override
    public final int hashCode() {
        // Adds alpha's hash to the superclass hash times 31, matching the fields checked in
        // equals.
        return Float.hashCode(this.alpha) + (super.hashCode() * 31);
    }

    @Override
    public final float getInnerRadius() {
        return this.innerRadius;
    }

    @Override
    public final StrokeStyle getEasing() {
        return this.easing;
    }

    @Override
    public final long getDelay() {
        return this.delay;
    }

    @Override
    public final StrokeStyle getEasingOut() {
        return this.easingOut;
    }

    @Override
    public final float getWidth() {
        return this.width;
    }

    @Override
    public final float getOuterRadius() {
        return this.outerRadius;
    }
}
