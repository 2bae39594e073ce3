/*
 * Draws an animated outline layer in two stages, chosen by kind, with both stages reading and
 * writing the same AnimatedLayerOwner. A non-zero kind runs while the draw cache is built. It
 * reads progressSource, clamps the value to 0..1, maps it through progressCurve, clamps it again,
 * stores it with setProgress, and then registers a kind-0 instance as the draw-with-content
 * callback. Kind 0 runs on each draw. It refreshes shadowGeometry from the current size, widths,
 * colors and animation values, then draws the outer path, each inner path and the highlight under
 * a rotation.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

public final class AnimatedLayerLambda implements ComposeFunction1 {

    /**
     * Selects the branch in invoke: 0 draws, and any other value prepares the cache.
     */
    public final byte kind;

    public final AnimatedLayerOwner owner;

    public AnimatedLayerLambda(AnimatedLayerOwner animatedLayerOwner, byte b10) {
        this.kind = b10;
        this.owner = animatedLayerOwner;
    }

    @Override
    public final Object invoke(Object obj) {
        byte kind = this.kind;
        float f12 = 0.0f;
        AnimatedLayerOwner animatedLayerOwner = this.owner;
        switch (kind) {
            case 0: {
                ContentDrawScopeDelegate drawWithContent = (ContentDrawScopeDelegate) obj;
                androidx.compose.animation.core.a aVar = animatedLayerOwner.progressAnimatable;
                float floatValue;
                // With no animatable, the layer is drawn at progress 0.
                if (aVar != null) {
                    floatValue = ((Number) aVar.d()).floatValue();
                } else {
                    floatValue = 0.0f;
                }
                ShadowGeometry geometry = animatedLayerOwner.shadowGeometry;
                DrawScopeBase drawScope = drawWithContent.drawScope;
                DrawScopeImpl drawScopeImpl = drawWithContent.drawScope;
                // The geometry must be updated before its paths are read below. The pulse value is
                // only sampled while progress is above 0, so a layer at rest passes 0. Spread and
                // radius are converted to pixels with toPx.
                geometry.update(drawScope.getSize(), drawWithContent.toPx(animatedLayerOwner.outlineSpread),
                        animatedLayerOwner.getColors(), floatValue,
                        floatValue > 0.0f ? animatedLayerOwner.pulseState.getFloatValue() : 0.0f,
                        drawWithContent.toPx(animatedLayerOwner.outlineRadius), animatedLayerOwner.innerWidth,
                        animatedLayerOwner.outerWidth);
                ShadowGeometry o53VarA = animatedLayerOwner.shadowGeometry;
                // Mirror the layer for right-to-left layouts.
                if (drawWithContent.getLayoutDirection() != LayoutDirection.Ltr) {
                    f12 = 180.0f;
                }
                long jC0 = drawScopeImpl.getCenter();
                DrawContextImpl drawContext = drawScopeImpl.drawContext;
                // The size is captured before the transform so the finally block can hand it back
                // when restoring.
                long previousSize = drawContext.getSize();
                // This save pairs with the restore in finally, so the rotation is undone even if a
                // draw call throws.
                drawContext.getCanvas().save();
                try {
                    ((DrawTransformImpl) drawContext.transform).rotate(f12, jC0);
                    DrawScopeBase.drawPath(drawWithContent, o53VarA.outerPath, animatedLayerOwner.outerBrush,
                            animatedLayerOwner.outerWidth, 52);
                    PathShape[] efVarArr = o53VarA.innerPaths;
                    if (efVarArr != null) {
                        for (PathShape efVar2 : efVarArr) {
                            DrawScopeBase.drawPath(drawWithContent, efVar2, animatedLayerOwner.innerBrush,
                                    animatedLayerOwner.innerWidth, 52);
                        }
                    }
                    HighlightPainter.drawHighlight(drawWithContent, animatedLayerOwner.getColors()[1],
                            drawScopeImpl.getSize(), animatedLayerOwner.highlight, o53VarA.highlightWidth,
                            animatedLayerOwner.outerWidth, animatedLayerOwner.innerBrush);
                } finally {
                    DrawTransforms.restore(drawContext, previousSize);
                }
                return Unit.INSTANCE;
            }
            default: {
                DrawCacheScope cacheScope = (DrawCacheScope) obj;
                float fF = ((Number) animatedLayerOwner.progressSource.invoke()).floatValue();
                // Clamps the raw source to 0..1 before the curve: 1.4 becomes 1 and -0.2 becomes
                // 0.
                if (fF < 0.0f) {
                    fF = 0.0f;
                }
                float f1 = 1.0f;
                float f18 = fF > 1.0f ? 1.0f : fF;
                float fE = ((Number) animatedLayerOwner.progressCurve.invoke(f18)).floatValue();
                // f12 still holds 0 here, so a negative curve output is replaced by 0. The next
                // line caps values above 1, so 1.2 is stored as 1 and 0.6 as 0.6.
                if (!(fE < 0.0f)) {
                    f12 = fE;
                }
                animatedLayerOwner.setProgress(!(f12 > 1.0f) ? f12 : f1);
                // The draw callback is a fresh kind-0 instance that shares this owner.
                return cacheScope.onDrawWithContent(new AnimatedLayerLambda(animatedLayerOwner, (byte) 0));
            }
        }
    }
}
