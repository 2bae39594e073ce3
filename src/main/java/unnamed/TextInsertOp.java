/*
 * Applied to an EditingBuffer, replaces a range with text and, for non-empty text, hands the
 * inserted span and spans to buffer.e. The range comes from buffer.y when set, else from
 * TextRange.g and TextRange.f of buffer.x. It then stores keepSelection in buffer.v and gives
 * buffer.g a collapsed range placed relative to the insertion by offset.
 */
package unnamed;

import java.util.List;

public final class TextInsertOp implements Function1 {
    public final String text;
    public final List spans;
    public final int offset;
    public final boolean keepSelection;

    public TextInsertOp(int n, String text, List list, boolean z) {
        this.text = text;
        this.spans = list;
        this.offset = n;
        this.keepSelection = z;
    }

    @Override
    public final Object invoke(Object $this$apply) {
        int cursor;
        EditingBuffer buffer = (EditingBuffer)$this$apply;
        TextRange composition = buffer.y;
        String text = this.text;
        List spans = this.spans;
        if(composition != null) {
            long packed = composition.packedValue;
            // The high 32 bits are the start and the low 32 the end: packed (3L << 32) | 7 gives
            // start 3, end 7.
            int start = ((int)(packed >> 32));
            int end = ((int)(packed & 0xffffffffL));
            PainterResources.replaceRange(buffer, start, end, this.text);
            // Empty text skips buffer.e, so no zero-length span is recorded.
            if(text.length() > 0) {
                buffer.e(start, text.length() + start, this.spans);
            }
        }
        else {
            int start = TextRange.g(buffer.x);
            PainterResources.replaceRange(buffer, start, TextRange.f(buffer.x), this.text);
            if(text.length() > 0) {
                buffer.e(start, text.length() + start, this.spans);
            }
        }
        int selectionStart = TextRange.g(buffer.x);
        int offset = this.offset;
        // A positive offset counts from the start read after the replace, with 1 landing on it: 10
        // + 1 - 1 = 10. Zero or below counts back over the text: with start 10, text "abc" and
        // offset 0, cursor is 7.
        if(offset > 0) {
            cursor = selectionStart + offset - 1;
        }
        else {
            cursor = selectionStart + offset - text.length();
        }
        buffer.v = this.keepSelection;
        selectionStart = v92.t(cursor, 0, buffer.t.length());
        buffer.g(ViewExtensions.packRange(selectionStart, selectionStart));
        Unit result = Unit.INSTANCE;
        return result;
    }
}
