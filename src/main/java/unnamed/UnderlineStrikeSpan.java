package unnamed;

import android.text.TextPaint;
import android.text.style.CharacterStyle;

/**
 * A span which styles the text as underlined, strike-through or both.
 */
public final class UnderlineStrikeSpan extends CharacterStyle {
    public final boolean underline;
    public final boolean strikeThrough;

    /**
     * @param underline     Whether the text should be underlined
     * @param strikeThrough Whether to apply strike-through to the text
     */
    public UnderlineStrikeSpan(boolean underline, boolean strikeThrough) {
        this.underline = underline;
        this.strikeThrough = strikeThrough;
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        textPaint.setUnderlineText(underline);
        textPaint.setStrikeThruText(strikeThrough);
    }
}
