/*
 * Applies one of three text styles to a paint, chosen by kind: an inline code style from a
 * CodeStyleTheme, font feature settings from a string, or a typeface for any other kind. The code
 * style switches to a monospace face at 87% of the current size. It uses the theme's text color
 * when that color is nonzero.
 */
package unnamed;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public final class TextStyleSpan extends MetricAffectingSpan {
    public final byte kind;
    public final Object value;

    public TextStyleSpan(Object obj, byte b) {
        super();
        this.kind = b;
        this.value = obj;
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        byte b = this.kind;
        Object obj = this.value;
        switch (b) {
            case 0:
                CodeStyleTheme theme = (CodeStyleTheme) obj;
                int textColor = theme.codeTextColor;
                // A zero theme color counts as unset, so the paint keeps its current color.
                if (textColor != 0) {
                    textPaint.setColor(textColor);
                }
                textPaint.setTypeface(Typeface.MONOSPACE);
                textPaint.setTextSize(textPaint.getTextSize() * 0.87f);
                int backgroundColor = theme.codeBackgroundColor;
                // With no theme background, the background comes from applyAlpha on the current
                // text color and 25. It therefore follows any color set just above, which is why
                // that step comes first.
                if (backgroundColor == 0) {
                    backgroundColor = ComposableLambdaFactory.applyAlpha(textPaint.getColor(), 25);
                }
                textPaint.bgColor = backgroundColor;
                break;
            case 1:
                textPaint.setFontFeatureSettings((String) obj);
                break;
            default:
                textPaint.setTypeface((Typeface) obj);
                break;
        }
    }

    @Override
    public final void updateMeasureState(TextPaint textPaint) {
        byte b = this.kind;
        Object obj = this.value;
        switch (b) {
            case 0:
                // Measuring repeats the color, face and size changes but not the background, which
                // does not affect metrics. Each call scales whatever size the paint already has,
                // so 16 becomes 13.92.
                int textColor = ((CodeStyleTheme) obj).codeTextColor;
                if (textColor != 0) {
                    textPaint.setColor(textColor);
                }
                textPaint.setTypeface(Typeface.MONOSPACE);
                textPaint.setTextSize(textPaint.getTextSize() * 0.87f);
                break;
            case 1:
                textPaint.setFontFeatureSettings((String) obj);
                break;
            default:
                textPaint.setTypeface((Typeface) obj);
                break;
        }
    }
}
