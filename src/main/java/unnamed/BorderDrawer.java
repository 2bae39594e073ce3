/*
 * Draw lambda that draws the content first and then paints up to four border strips over it, each
 * with its own brush and thickness. The start and end strips span the full height and sit at the
 * left or right edge, and reverse swaps those sides. The top and bottom strips span the full
 * width, so they overlap the side strips at the corners. Any strip whose thickness is zero or
 * negative is skipped.
 */
package unnamed;

public final class BorderDrawer implements ComposeFunction1 {
    public final float startWidth;
    public final float height;
    public final boolean reverse;
    public final FillBrush startBrush;
    public final float width;
    public final float endWidth;
    public final FillBrush endBrush;
    public final float topWidth;
    public final FillBrush topBrush;
    public final float bottomWidth;
    public final FillBrush bottomBrush;

    public BorderDrawer(float startWidth, float height, boolean reverse, FillBrush startBrush, float width, float endWidth, FillBrush endBrush, float topWidth, FillBrush topBrush, float bottomWidth, FillBrush bottomBrush) {
        this.startWidth = startWidth;
        this.height = height;
        this.reverse = reverse;
        this.startBrush = startBrush;
        this.width = width;
        this.endWidth = endWidth;
        this.endBrush = endBrush;
        this.topWidth = topWidth;
        this.topBrush = topBrush;
        this.bottomWidth = bottomWidth;
        this.bottomBrush = bottomBrush;
    }

    @Override
    public final Object invoke(Object obj) {
        ContentDrawScopeDelegate scope = (ContentDrawScopeDelegate) obj;
        scope.getClass();
        // The content is drawn before the borders so the strips paint on top of it.
        scope.drawContent();
        float startWidth = this.startWidth;
        float height = this.height;
        boolean reverse = this.reverse;
        float width = this.width;
        // Offsets and sizes are packed as (x bits << 32) | y bits.
        if (startWidth > 0.0f) {
            // Example: height 100 and startWidth 4 pack to size (4, 100). With reverse and width
            // 200 the offset is (196, 0); without reverse it is (0, 0).
            long size = (Float.floatToRawIntBits(height) & 4294967295L) | ((long) Float.floatToRawIntBits(startWidth) << 32);
            if (reverse) {
                DrawScopes.fillRect(scope, this.startBrush, ((long) Float.floatToRawIntBits(width - startWidth) << 32) | (Float.floatToRawIntBits(0.0f) & 4294967295L), size, 0.0f, null, 56);
            } else {
                DrawScopes.fillRect(scope, this.startBrush, ((long) Float.floatToRawIntBits(0.0f) << 32) | (Float.floatToRawIntBits(0.0f) & 4294967295L), size, 0.0f, null, 56);
            }
        }
        float endWidth = this.endWidth;
        if (endWidth > 0.0f) {
            long size = (Float.floatToRawIntBits(height) & 4294967295L) | ((long) Float.floatToRawIntBits(endWidth) << 32);
            if (reverse) {
                DrawScopes.fillRect(scope, this.endBrush, ((long) Float.floatToRawIntBits(0.0f) << 32) | (Float.floatToRawIntBits(0.0f) & 4294967295L), size, 0.0f, null, 56);
            } else {
                // The non-reversed end strip starts at width minus endWidth, so its right edge
                // meets the right edge of the area.
                DrawScopes.fillRect(scope, this.endBrush, ((long) Float.floatToRawIntBits(width - endWidth) << 32) | (Float.floatToRawIntBits(0.0f) & 4294967295L), size, 0.0f, null, 56);
            }
        }
        float topWidth = this.topWidth;
        if (topWidth > 0.0f) {
            long offset = ((long) Float.floatToRawIntBits(0.0f) << 32) | (Float.floatToRawIntBits(0.0f) & 4294967295L);
            // The top strip takes the full width at y 0 and is topWidth tall.
            long size = ((long) Float.floatToRawIntBits(width) << 32) | (Float.floatToRawIntBits(topWidth) & 4294967295L);
            DrawScopes.fillRect(scope, this.topBrush, offset, size, 0.0f, null, 56);
        }
        float bottomWidth = this.bottomWidth;
        if (bottomWidth > 0.0f) {
            // The bottom strip starts at height minus bottomWidth; for example, height 100 and
            // bottomWidth 3 place it at y 97 with size (width, 3).
            long offset = ((long) Float.floatToRawIntBits(0.0f) << 32) | (Float.floatToRawIntBits(height - bottomWidth) & 4294967295L);
            long size = ((long) Float.floatToRawIntBits(width) << 32) | (Float.floatToRawIntBits(bottomWidth) & 4294967295L);
            DrawScopes.fillRect(scope, this.bottomBrush, offset, size, 0.0f, null, 56);
        }
        return xh6.a;
    }
}
