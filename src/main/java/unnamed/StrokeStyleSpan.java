/*
 * Character span that applies a DrawStyle to the paint used for its text. A FillStyle sets fill. A
 * StrokeStyle sets stroke and copies width, miter, join and cap, mapping codes 0, 1 and 2 to the
 * matching Android enum and any other code to MITER or BUTT. Any other style reaches
 * ModeDispatcher.throwNoWhenBranch.
 */
package unnamed;

import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

public final class StrokeStyleSpan extends CharacterStyle implements UpdateAppearance {

    public final DrawStyle style;

    public StrokeStyleSpan(DrawStyle style) {
        this.style = style;
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        // A null paint leaves nothing to update, so the span does nothing.
        if (paint == null) return;
        DrawStyle style = this.style;
        FillStyle fillStyle = FillStyle.INSTANCE;
        if (AppUtils.objectsEqual(style, fillStyle)) {
            paint.setStyle(Paint.Style.FILL);
        } else if (style instanceof StrokeStyle) {
            paint.setStyle(Paint.Style.STROKE);
            StrokeStyle strokeStyle = (StrokeStyle) style;
            paint.setStrokeWidth(strokeStyle.width);
            paint.setStrokeMiter(strokeStyle.miter);
            paint.setStrokeJoin(strokeStyle.join == 0 ? Paint.Join.MITER :
                    strokeStyle.join == 1 ? Paint.Join.ROUND :
                            strokeStyle.join == 2 ? Paint.Join.BEVEL : Paint.Join.MITER);
            paint.setStrokeCap(strokeStyle.cap == 0 ? Paint.Cap.BUTT :
                    strokeStyle.cap == 1 ? Paint.Cap.ROUND :
                            strokeStyle.cap == 2 ? Paint.Cap.SQUARE : Paint.Cap.BUTT);
            // Clears any path effect already on the paint.
            paint.setPathEffect(null);
        } else {
            ModeDispatcher.throwNoWhenBranch();
        }
    }
}
