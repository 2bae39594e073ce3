/*
 * Static helpers that each forward to one platform call on RenderNode or TextPaint, passing their
 * arguments through. Some helpers fix a flag or value instead of taking it as a parameter.
 */
package unnamed;

import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.RenderNode;
import android.text.TextPaint;

public abstract class RenderNodeHelper {
    /**
     * Turns the compositing layer off; the paint is still passed along.
     */
    public static void disableCompositingLayer(RenderNode renderNode, Paint paint) {
        renderNode.setUseCompositingLayer(false, paint);
    }

    /**
     * Returns rotation about the X axis to 0 degrees.
     */
    public static void resetRotationX(RenderNode renderNode) {
        renderNode.setRotationX(0.0f);
    }

    public static void resetRotationY(RenderNode renderNode) {
        renderNode.setRotationY(0.0f);
    }

    /**
     * Alpha is passed as given; nothing here clamps it.
     */
    public static void setAlpha(RenderNode renderNode, float f10) {
        renderNode.setAlpha(f10);
    }

    public static void setAmbientShadowColor(RenderNode renderNode, int i10) {
        renderNode.setAmbientShadowColor(i10);
    }

    public static void setCameraDistance(RenderNode renderNode, float f10) {
        renderNode.setCameraDistance(f10);
    }

    public static void setClipToBounds(RenderNode renderNode, boolean z10) {
        renderNode.setClipToBounds(z10);
    }

    public static void setClipToOutline(RenderNode renderNode, boolean z10) {
        renderNode.setClipToOutline(z10);
    }

    public static void setElevation(RenderNode renderNode, float f10) {
        renderNode.setElevation(f10);
    }

    public static void setOutline(RenderNode renderNode, Outline outline) {
        renderNode.setOutline(outline);
    }

    public static void setPivotX(RenderNode renderNode, float f10) {
        renderNode.setPivotX(f10);
    }

    public static void setPivotY(RenderNode renderNode, float f10) {
        renderNode.setPivotY(f10);
    }

    /**
     * The four ints go through unchanged, in left, top, right, bottom order.
     */
    public static void setPosition(RenderNode renderNode, int i10, int i11, int i12, int i13) {
        renderNode.setPosition(i10, i11, i12, i13);
    }

    public static void setRotationZ(RenderNode renderNode, float f10) {
        renderNode.setRotationZ(f10);
    }

    public static void setScaleX(RenderNode renderNode, float f10) {
        renderNode.setScaleX(f10);
    }

    public static void setScaleY(RenderNode renderNode, float f10) {
        renderNode.setScaleY(f10);
    }

    public static void setSpotShadowColor(RenderNode renderNode, int i10) {
        renderNode.setSpotShadowColor(i10);
    }

    public static void setTranslationX(RenderNode renderNode, float f10) {
        renderNode.setTranslationX(f10);
    }

    public static void setTranslationY(RenderNode renderNode, float f10) {
        renderNode.setTranslationY(f10);
    }

    /**
     * The same call as disableCompositingLayer, with the flag set to true.
     */
    public static void enableCompositingLayer(RenderNode renderNode, Paint paint) {
        renderNode.setUseCompositingLayer(true, paint);
    }

    /**
     * Tells the node that its content does not overlap.
     */
    public static void disableOverlappingRendering(RenderNode renderNode) {
        renderNode.setHasOverlappingRendering(false);
    }

    public static void enableOverlappingRendering(RenderNode renderNode) {
        renderNode.setHasOverlappingRendering(true);
    }

    /**
     * Finds the cursor position before offset i11 in a left-to-right run whose context spans 0 to
     * i10. Option 2 is Paint.CURSOR_BEFORE.
     */
    public static int previousTextRunCursor(TextPaint textPaint, CharSequence charSequence, int i10, int i11) {
        return textPaint.getTextRunCursor(charSequence, 0, i10, false, i11, 2);
    }

    /**
     * The same query with option 0, Paint.CURSOR_AFTER, which gives the position after i11.
     */
    public static int nextTextRunCursor(TextPaint textPaint, CharSequence charSequence, int i10, int i11) {
        return textPaint.getTextRunCursor(charSequence, 0, i10, false, i11, 0);
    }
}
