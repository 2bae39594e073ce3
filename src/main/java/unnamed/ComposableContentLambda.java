/*
 * Composes one element by building a single modifier chain from the caller's modifier. It then
 * passes that chain to androidx.compose.material3.o.d, together with the item colors, a vertical
 * padding sum and five slot lambdas. The chain adds semantics, a positioning callback and a
 * graphics layer backed by remembered lambdas, a background and clip in the given shape, and the
 * content padding. A minimum touch target and click handling are added only when the icon callback
 * is non-null. Remembered lambdas are rebuilt only when one of their keys changed or their slot is
 * still empty, so the same instances survive recompositions.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

public final class ComposableContentLambda implements ComposeLambda {
    public final LayoutDirection layoutDirection;
    public final ObservableState scrollState;
    public final ComposeFunction1 body;
    public final ComposeLambda topContent;
    public final ObservableState topState;
    public final ComposeLambda bottomContent;
    public final ComposeFunction0 icon;
    public final ObservableState bottomState;
    public final ObservableState offsetState;
    public final ObservableState footerState;
    public final ComposeLambda extraContent;
    public final ShapeDensity shape;
    public final ObservableState extraState;
    public final Shape textStyle;
    public final InteractionSource typography;
    public final androidx.compose.runtime.internal.a headerContent;
    public final boolean enabled;
    public final ContentPadding paddings;
    public final ItemColors title;
    public final MutableValueState headerState;
    public final Modifier modifier;

    /**
     * Several parameters land in fields with different names: shapeDensity goes to shape, shape to
     * textStyle, interactionSource to typography and itemColors to title.
     */
    public ComposableContentLambda(Modifier modifier, ComposeFunction1 composeFunction1, ComposeFunction0 composeFunction0,
            DerivedValueState offsetState, ShapeDensity shapeDensity, Shape shape, InteractionSource interactionSource,
            boolean z10, ContentPadding contentPadding, ItemColors itemColors, MutableValueState scrollState,
            LayoutDirection layoutDirection, ComposeLambda composeLambda, MutableValueState topState,
            ComposeLambda composeLambda2, MutableValueState bottomState, MutableValueState footerState,
            ComposeLambda composeLambda3, MutableValueState extraState, androidx.compose.runtime.internal.a aVar,
            MutableValueState headerState) {
        this.modifier = modifier;
        this.body = composeFunction1;
        this.icon = composeFunction0;
        this.offsetState = offsetState;
        this.shape = shapeDensity;
        this.textStyle = shape;
        this.typography = interactionSource;
        this.enabled = z10;
        this.paddings = contentPadding;
        this.title = itemColors;
        this.scrollState = scrollState;
        this.layoutDirection = layoutDirection;
        this.topContent = composeLambda;
        this.topState = topState;
        this.bottomContent = composeLambda2;
        this.bottomState = bottomState;
        this.footerState = footerState;
        this.extraContent = composeLambda3;
        this.extraState = extraState;
        this.headerContent = aVar;
        this.headerState = headerState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        // z is false only when the two low flag bits equal 2. z and bit 0 together let
        // shouldExecute decide whether to compose or skip.
        boolean z = (intValue & 3) != 2;
        int i = intValue & 1;
        ComposerState b0Var = (ComposerState) composer;
        if (b0Var.shouldExecute(i, z)) {
            Modifier modifierA = SemanticsModifiers.semantics(this.modifier, true, this.body);
            Modifier modifier = EmptyModifier.INSTANCE;
            ComposeFunction0 onClick = this.icon;
            Modifier touchTarget;
            // icon also serves as the click handler. When it is null, the chain gets neither the
            // touch target nor a clickable.
            if (onClick != null) {
                ProvidableLocal local = androidx.compose.material3.m.a;
                touchTarget = MinimumTouchTargetModifier.INSTANCE;
            } else {
                touchTarget = modifier;
            }
            Modifier modifierC = modifierA.then(touchTarget);
            ObservableState offsetState = this.offsetState;
            boolean z10 = b0Var.changed(offsetState);
            Object objK = b0Var.rememberedValue();
            EmptyMarker aVar = ComposerDefaults.EMPTY;
            // EMPTY marks a slot that holds nothing yet, so the lambda is built on first
            // composition and again whenever offsetState changed.
            if (z10 || objK == aVar) {
                objK = new StateReadLambda(offsetState, (byte) 2);
                b0Var.updateRememberedValue(objK);
            }
            PositionCallback callback = (PositionCallback) objK;
            Modifier modifierB = LayoutModifiers.onPositioned(modifierC, new PositionedLambda(callback, (byte) 14));
            ShapeDensity density = this.shape;
            // Bitwise | keeps every changed call running on each pass, so the composer sees the
            // same sequence of calls whether or not an earlier key changed.
            boolean z1 = b0Var.changed(density) | b0Var.changed(offsetState);
            Shape shape = this.textStyle;
            boolean z2 = z1 | b0Var.changed(shape);
            Object objK2 = b0Var.rememberedValue();
            if (z2 || objK2 == aVar) {
                objK2 = new ShapeLayerLambda(density, shape, offsetState, (byte) 25);
                b0Var.updateRememberedValue(objK2);
            }
            // Order matters here: the layer wraps the positioned modifier, the background is
            // painted in the shape using the color read from scrollState's value, and the clip
            // uses the same shape.
            Modifier modifierA2 = ClipModifiers.clip(ComposeHelpers.background(
                    LayerModifiers.withLayer(modifierB, (ComposeFunction1) objK2),
                    ((ColorValue) this.scrollState.getValue()).value, shape), shape);
            // The ripple also takes the shape. The clickable is built on a fresh empty modifier
            // and then appended after the clip.
            if (onClick != null) {
                RippleIndication indication = Ripples.ripple(false, 0L, shape, 247);
                modifier = ComposeModifierUtils.clickable(modifier, this.typography, indication, this.enabled, onClick, 408);
            }
            Modifier modifierB2 = modifierA2.then(modifier);
            ContentPadding pg4Var = this.paddings;
            Modifier padded = PaddingHelpers.padding(modifierB2, pg4Var);
            float top = pg4Var.getTopPadding();
            // Total vertical padding handed on: for example, top 8 and bottom 12 give 20.
            float fA2 = pg4Var.getBottomPadding() + top + 0.0f;
            LayoutDirection layoutDirection = this.layoutDirection;
            // Each slot is wrapped under a fixed key. Leading and trailing also receive the
            // padding and layout direction and are tagged 0 and 1.
            androidx.compose.runtime.internal.a leading = ComposeHelpers.composableLambda(-1109808834,
                    new PaddedSlotLambda(pg4Var, layoutDirection, this.topContent, this.topState, (byte) 0), b0Var);
            androidx.compose.runtime.internal.a trailing = ComposeHelpers.composableLambda(-1884904385,
                    new PaddedSlotLambda(pg4Var, layoutDirection, this.bottomContent, this.bottomState, (byte) 1), b0Var);
            androidx.compose.runtime.internal.a footer = ComposeHelpers.composableLambda(1634967360,
                    new StateSlotLambda(this.footerState, (byte) 1), b0Var);
            androidx.compose.runtime.internal.a extra = ComposeHelpers.composableLambda(859871809,
                    new ContentSlotLambda(this.extraContent, this.extraState, (byte) 3), b0Var);
            androidx.compose.runtime.internal.a header = ComposeHelpers.composableLambda(84776258,
                    new ContentSlotLambda(this.headerContent, this.headerState, (byte) 4), b0Var);
            androidx.compose.material3.o.d(padded, this.title, fA2, leading, trailing, footer, extra, header, b0Var,
                    14380032);
        } else {
            // When shouldExecute returns false, the group's previous content is kept.
            b0Var.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
