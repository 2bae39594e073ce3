package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Draws the EQ response curve: a zero line, a smoothed curve through the band levels, a gradient
 * fill under it, and a dot at each band.
 */
public final class EqualizerCurveRenderer implements UnaryFunction {
    public final LevelRange levelRange;
    public final long baselineColor;
    public final List bandLevels;
    public final long strokeColor;
    public final float strokeWidth;
    public final float minValue;
    public final float maxValue;
    public final float curveScale;

    public EqualizerCurveRenderer(LevelRange levelRange, float minValue, float maxValue, long strokeColor, List bandLevels, long baselineColor, float strokeWidth, float curveScale) {
        this.levelRange = levelRange;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.strokeColor = strokeColor;
        this.bandLevels = bandLevels;
        this.baselineColor = baselineColor;
        this.strokeWidth = strokeWidth;
        this.curveScale = curveScale;
    }

    @Override
    public final Object invoke(Object obj) {
        CanvasScope drawScope = (CanvasScope) obj;
        // Size is packed as the width's float bits in the high 32 bits and the height's in the low
        // 32.
        float width = Float.intBitsToFloat((int) (drawScope.getSize() >> 32));
        float height = Float.intBitsToFloat((int) (drawScope.getSize() & 0xffffffffL));
        Float zero = 0.0f;
        boolean zeroInRange = ((ClosedLevelRange) this.levelRange).contains(zero);
        float minValue = this.minValue;
        float maxValue = this.maxValue;
        long strokeColor = this.strokeColor;
        if (zeroInRange) {
            // Faint horizontal line at the zero level
            float zeroY = height - (0.0f - minValue) / maxValue * height;
            long lineColor = AlphaUtils.withAlpha(0.1f, strokeColor);
            long startX = Float.floatToRawIntBits(0.0f);
            int zeroYBits = Float.floatToRawIntBits(zeroY);
            long endX = Float.floatToRawIntBits(width);
            CanvasScope.drawLine(drawScope, lineColor, zeroYBits & 0xffffffffL | startX << 32, Float.floatToRawIntBits(zeroY) & 0xffffffffL | endX << 32, 1.0f, 496);
        }
        List bandLevels = this.bandLevels;
        ArrayList points = new ArrayList(CollectionUtils.sizeOrDefault(bandLevels, 10));
        Iterator iterator = bandLevels.iterator();
        int index = 0;
        while (iterator.hasNext()) {
            Object next = iterator.next();
            int nextIndex = index + 1;
            if (index < 0) {
                ListFactory.throwIndexOverflow();
                throw null;
            }
            float level = ((Number) next).floatValue();
            // Bands are spread evenly across the width. A single band sits at the centre, which
            // also avoids dividing by zero.
            float x = bandLevels.size() > 1 ? (float) index / (bandLevels.size() - 1) * width : width / 2.0f;
            float y = height - (level - minValue) / maxValue * height;
            int xBits = Float.floatToRawIntBits(x);
            long packed = Float.floatToRawIntBits(y) & 0xffffffffL | (long) xBits << 32;
            points.add(new PackedPoint(packed));
            index = nextIndex;
        }
        // Fewer than two points draw no curve, fill or dots.
        if (points.size() >= 2) {
            CurvePath curve = PathFactory.create();
            curve.moveTo(Float.intBitsToFloat((int) (((PackedPoint) points.get(0)).packed >> 32)), Float.intBitsToFloat((int) (((PackedPoint) points.get(0)).packed & 0xffffffffL)));
            int lastIndex = points.size() - 1;
            int followingIndex;
            // Smooth curve: control points derived from the neighbouring points
            for (int i = 0; i < lastIndex; i = followingIndex) {
                long current = ((PackedPoint) points.get(i)).packed;
                followingIndex = i + 1;
                long following = ((PackedPoint) points.get(followingIndex)).packed;
                long previous;
                // At either end the missing neighbour is replaced by the endpoint itself, so the
                // tangent flattens there.
                if (i > 0) {
                    previous = ((PackedPoint) points.get(i - 1)).packed;
                } else {
                    previous = current;
                }
                long afterFollowing;
                if (i < points.size() - 2) {
                    // This advances i by 2, but the loop then resets it from followingIndex, so
                    // each point is still visited.
                    i += 2;
                    afterFollowing = ((PackedPoint) points.get(i)).packed;
                } else {
                    afterFollowing = following;
                }
                int currentXBits = (int) (current >> 32);
                float currentX = Float.intBitsToFloat(currentXBits);
                int followingXBits = (int) (following >> 32);
                float deltaX = Float.intBitsToFloat(followingXBits) - Float.intBitsToFloat((int) (previous >> 32));
                float curveScale = this.curveScale;
                int currentYBits = (int) (current & 0xffffffffL);
                float currentY = Float.intBitsToFloat(currentYBits);
                int followingYBits = (int) (following & 0xffffffffL);
                curve.cubicTo(deltaX * curveScale + currentX,
                        (Float.intBitsToFloat(followingYBits) - Float.intBitsToFloat((int) (previous & 0xffffffffL))) * curveScale
                        + currentY,
                        Float.intBitsToFloat(followingXBits)
                        - (Float.intBitsToFloat((int) (afterFollowing >> 32)) - Float.intBitsToFloat(currentXBits)) * curveScale,
                        Float.intBitsToFloat(followingYBits)
                        - (Float.intBitsToFloat((int) (afterFollowing & 0xffffffffL)) - Float.intBitsToFloat(currentYBits)) * curveScale,
                        Float.intBitsToFloat(followingXBits), Float.intBitsToFloat(followingYBits));
            }
            CurvePath fill = PathFactory.create();
            CurvePath.append(fill, curve);
            fill.lineTo(width, height);
            fill.lineTo(0.0f, height);
            fill.path.close();
            // The fill runs from baselineColor at the top to transparent at the bottom, closed
            // along the bottom edge.
            CanvasScope.fillPath(drawScope, fill, GradientFactory.verticalGradient(ListFactory.listOf(new AlphaUtils[]{new AlphaUtils(this.baselineColor), new AlphaUtils(0L)}), 0.0f, height, 8), 0.0f, null, 60);
            float strokeWidth = this.strokeWidth;
            CanvasScope.strokePath(drawScope, curve, strokeColor, new StrokeStyle(strokeWidth, 0.0f, 1, 1, 18), 52);
            int count = points.size();
            for (int i = 0; i < count; i++) {
                // Each dot's radius is 1.5 times the stroke width.
                CanvasScope.drawCircle(drawScope, strokeColor, 1.5f * strokeWidth, ((PackedPoint) points.get(i)).packed, null, 120);
            }
        }
        return ActionFileContract2.INSTANCE;
    }
}
