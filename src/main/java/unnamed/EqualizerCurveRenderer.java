/*
 * Draws an equalizer response on a canvas. Each band level becomes a point: x is spread evenly
 * across the width, and y places the level inside minValue to minValue plus levelSpan, with
 * minValue at the bottom edge. The points are joined by a smoothed cubic curve, the area under it
 * is filled with a vertical gradient, and the curve plus a dot on every point are drawn in
 * strokeColor. A faint zero line comes first when levelRange contains zero. Points travel as
 * longs, with x in the high 32 bits and y in the low 32 bits.
 */
package unnamed;

import androidx.compose.ui.graphics.AndroidPath_androidKt;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.graphics.drawscope.DrawScope;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.ClosedFloatingPointRange;

public final class EqualizerCurveRenderer implements Function1 {
    public final ClosedFloatingPointRange levelRange;
    public final long baselineColor;
    public final List bandLevels;
    public final long strokeColor;
    public final float strokeWidth;
    public final float minValue;
    public final float levelSpan;
    public final float curveScale;

    public EqualizerCurveRenderer(ClosedFloatingPointRange levelRange, float minValue, float levelSpan, long strokeColor, List bandLevels, long baselineColor, float strokeWidth, float curveScale) {
        this.levelRange = levelRange;
        this.minValue = minValue;
        this.levelSpan = levelSpan;
        this.strokeColor = strokeColor;
        this.bandLevels = bandLevels;
        this.baselineColor = baselineColor;
        this.strokeWidth = strokeWidth;
        this.curveScale = curveScale;
    }

    @Override
    public final Object invoke(Object obj) {
        DrawScope drawScope = (DrawScope) obj;
        // The canvas size arrives packed in one long: width comes from the high 32 bits and height
        // from the low 32 bits, each as raw float bits.
        float width = Float.intBitsToFloat((int) (CanvasScope.size(drawScope) >> 32));
        float height = Float.intBitsToFloat((int) (CanvasScope.size(drawScope) & 0xffffffffL));
        Float zero = 0.0f;
        boolean zeroInRange = this.levelRange.contains(zero);
        float minValue = this.minValue;
        float levelSpan = this.levelSpan;
        long strokeColor = this.strokeColor;
        if (zeroInRange) {
            // Faint horizontal line at the zero level
            float zeroY = height - (0.0f - minValue) / levelSpan * height;
            long lineColor = CanvasScope.withAlpha(0.1f, strokeColor);
            long startX = Float.floatToRawIntBits(0.0f);
            int zeroYBits = Float.floatToRawIntBits(zeroY);
            long endX = Float.floatToRawIntBits(width);
            CanvasScope.drawLine(drawScope, lineColor, zeroYBits & 0xffffffffL | startX << 32, Float.floatToRawIntBits(zeroY) & 0xffffffffL | endX << 32, 1.0f);
        }
        List bandLevels = this.bandLevels;
        ArrayList points = new ArrayList(CollectionsKt.collectionSizeOrDefault(bandLevels, 10));
        Iterator iterator = bandLevels.iterator();
        int index = 0;
        while (iterator.hasNext()) {
            Object next = iterator.next();
            int nextIndex = index + 1;
            // Stops if the running index has wrapped negative past Integer.MAX_VALUE.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            float level = ((Number) next).floatValue();
            // With 5 bands and width 400, band 2 sits at 2/4*400 = 200. A single band is centred
            // at width/2, which avoids dividing by zero.
            float x = bandLevels.size() > 1 ? (float) index / (bandLevels.size() - 1) * width : width / 2.0f;
            float y = height - (level - minValue) / levelSpan * height;
            int xBits = Float.floatToRawIntBits(x);
            long packed = Float.floatToRawIntBits(y) & 0xffffffffL | (long) xBits << 32;
            points.add(packed);
            index = nextIndex;
        }
        // With fewer than two points, no curve, fill or dots are drawn; at most the zero line
        // appears.
        if (points.size() >= 2) {
            Path curve = AndroidPath_androidKt.Path();
            curve.moveTo(Float.intBitsToFloat((int) (((Long) points.get(0)) >> 32)), Float.intBitsToFloat((int) (((Long) points.get(0)) & 0xffffffffL)));
            int lastIndex = points.size() - 1;
            int followingIndex;
            // Smooth curve: control points derived from the neighbouring points
            for (int i = 0; i < lastIndex; i = followingIndex) {
                long current = ((Long) points.get(i));
                followingIndex = i + 1;
                long following = ((Long) points.get(followingIndex));
                long previous;
                // At the ends, a missing neighbour is replaced by the point itself: previous falls
                // back to current for the first segment, and afterFollowing falls back to
                // following for the last.
                if (i > 0) {
                    previous = ((Long) points.get(i - 1));
                } else {
                    previous = current;
                }
                long afterFollowing;
                if (i < points.size() - 2) {
                    // i is reused here to reach the point two ahead. The loop advances from
                    // followingIndex, so no segment is skipped.
                    i += 2;
                    afterFollowing = ((Long) points.get(i));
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
                // The first control point is current plus (following minus previous) times
                // curveScale, and the second is following minus (afterFollowing minus current)
                // times curveScale. For x values 0, 100 and 200 with scale 0.2, the segment
                // starting at 100 gets a first control x of 100 + 200*0.2 = 140.
                curve.cubicTo(deltaX * curveScale + currentX,
                        (Float.intBitsToFloat(followingYBits) - Float.intBitsToFloat((int) (previous & 0xffffffffL))) * curveScale
                        + currentY,
                        Float.intBitsToFloat(followingXBits)
                        - (Float.intBitsToFloat((int) (afterFollowing >> 32)) - Float.intBitsToFloat(currentXBits)) * curveScale,
                        Float.intBitsToFloat(followingYBits)
                        - (Float.intBitsToFloat((int) (afterFollowing & 0xffffffffL)) - Float.intBitsToFloat(currentYBits)) * curveScale,
                        Float.intBitsToFloat(followingXBits), Float.intBitsToFloat(followingYBits));
            }
            Path fill = AndroidPath_androidKt.Path();
            // The fill path is a copy of the curve closed along the bottom edge, so stroking curve
            // afterwards draws only the line.
            AndroidPath_androidKt.asAndroidPath(fill).addPath(AndroidPath_androidKt.asAndroidPath(curve));
            fill.lineTo(width, height);
            fill.lineTo(0.0f, height);
            fill.close();
            // The gradient runs from baselineColor at the top of the canvas to the colour value 0L
            // at the bottom.
            CanvasScope.fillPath(drawScope, fill, CanvasScope.verticalGradient(CollectionsKt.listOf(new Long[]{this.baselineColor, 0L}), 0.0f, height));
            float strokeWidth = this.strokeWidth;
            CanvasScope.strokePath(drawScope, curve, strokeColor, CanvasScope.stroke(strokeWidth, 1, 1));
            int count = points.size();
            for (int i = 0; i < count; i++) {
                // Each dot has a radius of 1.5 times the stroke width and is centred on its packed
                // point.
                CanvasScope.drawCircle(drawScope, strokeColor, 1.5f * strokeWidth, ((Long) points.get(i)));
            }
        }
        return Unit.INSTANCE;
    }
}
