/*
 * Replaces a text run with an icon drawable once that drawable has a result, or otherwise with the
 * text itself, optionally styled as a link. getSize reports the width, plus font metrics for the
 * icon, and draw paints whichever form hasResult selects, first passing canvas width and text size
 * to the drawable.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;

public final class ChipReplacementSpan extends ReplacementSpan {

    public final LinkTheme style;
    public final DeferredDrawable iconDrawable;
    public final boolean underlined;

    public ChipReplacementSpan(LinkTheme style, DeferredDrawable iconDrawable, boolean underline) {
        this.style = style;
        this.iconDrawable = iconDrawable;
        this.underlined = underline;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        int width = SpanUtils.canvasWidth(canvas, text);
        float fontsize = paint.getTextSize();
        // Bounds are recomputed only after these are set, so the drawable sizes itself against the
        // current canvas and font.
        this.iconDrawable.canvasWidth = width;
        this.iconDrawable.textSize = fontsize;
        if (this.iconDrawable.waitingForDimensions) {
            this.iconDrawable.updateBounds();
        }

        if (this.iconDrawable.hasResult()) {
            // Offset that aligns the drawable's bottom with the line bottom; for example, bottom
            // 40 and a bounds bottom of 30 shift it down by 10.
            int changevalue = bottom - this.iconDrawable.getBounds().bottom;
            int saveCount = canvas.save();

            try {
                canvas.translate(x, (float)changevalue);
                this.iconDrawable.draw(canvas);
            } finally {
                canvas.restoreToCount(saveCount);
            }
        } else {
            float yCenter = (bottom - top) / 2 + top;
            // Centers the glyphs vertically: with center 20, ascent -12 and descent 4, the result
            // is 20 - (-4 + 0.5) = 23.5, truncated to baseline 23.
            int yTextPosInt = (int)(yCenter - ((paint.descent() + paint.ascent()) / 2.0F + 0.5F));
            if (this.underlined) {
                paint.setUnderlineText(style.linkUnderlined);
                if (paint instanceof TextPaint) {
                    TextPaint textPaint = (TextPaint)paint;
                    paint.setColor(textPaint.linkColor);
                }
            }

            canvas.drawText(text, start, end, x, (float)yTextPosInt, paint);
        }
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fontMetrics) {
        if (this.iconDrawable.hasResult()) {
            Rect bounds = this.iconDrawable.getBounds();
            if (fontMetrics != null) {
                // The icon's full height sits above the baseline with nothing below, so the line
                // grows to fit it.
                int adjustedHeight = -bounds.bottom;
                fontMetrics.ascent = adjustedHeight;
                fontMetrics.descent = 0;
                fontMetrics.top = adjustedHeight;
                fontMetrics.bottom = 0;
            }

            return bounds.right;
        } else {
            if (this.underlined) {
                // Applies the same link styling as draw, so the measured width matches the drawn
                // text.
                paint.setUnderlineText(style.linkUnderlined);
                if (paint instanceof TextPaint) {
                    TextPaint textPaint = (TextPaint)paint;
                    paint.setColor(textPaint.linkColor);
                }
            }
            // Adding 0.5 before the cast rounds the width to the nearest pixel.
            float textSizeFloat = paint.measureText(text, start, end) + 0.5F;
            int textSize = (int)textSizeFloat;
            return textSize;
        }
    }
}
