/*
 * Finds cursor positions in a fixed text measured with a TextPaint, delegating both directions to
 * RenderNodeHelper.
 */
package unnamed;

import android.text.TextPaint;

public final class TextLineBreaker extends PainterResources {

    public final CharSequence text;
    public final TextPaint paint;

    public TextLineBreaker(CharSequence text, TextPaint paint) {
        this.text = text;
        this.paint = paint;
    }

    /**
     * The whole text length is passed as the limit, so the search may cover the entire text.
     */
    @Override
    public final int nextBreak(int offset) {
        CharSequence charSequence = this.text;
        int limit = charSequence.length();
        return RenderNodeHelper.nextTextRunCursor(paint, charSequence, limit, offset);
    }

    @Override
    public final int previousBreak(int offset) {
        CharSequence charSequence = this.text;
        int limit = charSequence.length();
        return RenderNodeHelper.previousTextRunCursor(paint, charSequence, limit, offset);
    }
}
