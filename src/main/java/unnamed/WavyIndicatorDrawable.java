/*
 * Draws an animated wavy progress indicator. Each frame it prepares the painter's renderer, calls
 * drawIndicator with the grow fraction and the show and hide state, and paints the track. It then
 * paints every segment from indicatorSpec, along with the track gaps between them. When the system
 * animator duration scale is 0 and a static drawable is set, that drawable is drawn and its
 * visibility is used instead. On a visibility change, the spec is reset when the indicator is not
 * running and started when it is shown with animation.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.provider.Settings;

import java.util.ArrayList;

public final class WavyIndicatorDrawable extends AnimatedIndicatorDrawable {
    public final WavyPainter painter;
    public IndicatorSpec indicatorSpec;
    public StaticDrawable staticDrawable;

    public WavyIndicatorDrawable(Context context, IndicatorConfig indicatorConfig, WavyPainter wavyPainter, IndicatorSpec indicatorSpec) {
        super(context, indicatorConfig);
        this.painter = wavyPainter;
        this.indicatorSpec = indicatorSpec;
        // The spec keeps a back-reference to this drawable, which is set here before any draw.
        indicatorSpec.drawable = this;
    }

    @Override
    public final void draw(Canvas canvas) {
        // Nothing is drawn when the bounds are empty, when the drawable is invisible, or when the
        // canvas clip is empty.
        if (getBounds().isEmpty() || !isVisible() || !canvas.getClipBounds(this.clipBounds)) {
            return;
        }
        // With animations disabled system-wide, a static drawable is shown instead when one is set
        if (this.durationScaleProvider != null && Settings.Global.getFloat(this.context.getContentResolver(), "animator_duration_scale", 1.0f) == 0.0f) {
            StaticDrawable staticDrawable = this.staticDrawable;
            if (staticDrawable != null) {
                staticDrawable.setBounds(getBounds());
                // The static drawable is tinted with the first configured colour.
                staticDrawable.setTint(this.config.colors[0]);
                staticDrawable.draw(canvas);
                return;
            }
        }
        canvas.save();
        Rect bounds = getBounds();
        IndicatorConfig indicatorConfig = this.config;
        float growFraction = getGrowFraction();
        ValueAnimator showAnimator = this.showAnimator;
        boolean showing = showAnimator != null && showAnimator.isRunning();
        ValueAnimator hideAnimator = this.hideAnimator;
        boolean hiding = hideAnimator != null && hideAnimator.isRunning();
        WavyPainter wavyPainter = this.painter;
        IndicatorRenderer indicatorRenderer = wavyPainter.renderer;
        indicatorRenderer.prepare();
        wavyPainter.drawIndicator(canvas, bounds, growFraction, showing, hiding);
        int drawOrder = indicatorConfig.drawOrder;
        int alpha = this.totalAlpha;
        // Linear configs always draw a track; circular configs draw one only when showWave is set.
        boolean drawsTrack = (indicatorConfig instanceof LinearIndicatorConfig) || ((indicatorConfig instanceof CircularIndicatorConfig) && ((CircularIndicatorConfig) indicatorConfig).showWave);
        // With draw order 0 and the indicator not ended, the whole track from 0 to 1 is painted
        // once, beneath the segments, and the per-gap track drawing below is skipped.
        boolean fullTrack = drawsTrack && drawOrder == 0 && !indicatorConfig.hasEnded(false);
        Paint paint = this.paint;
        if (fullTrack) {
            this.painter.drawSegment(canvas, paint, 0.0f, 1.0f, indicatorConfig.trackColor, alpha, 0);
        } else if (drawsTrack) {
            // Otherwise only the track outside the segments is drawn here, so segments must hold
            // at least one entry or get(0) throws.
            Segment firstSegment = (Segment) ((ArrayList) this.indicatorSpec.segments).get(0);
            Segment lastSegment = (Segment) MathUtil.elementFromEnd(1, (ArrayList) this.indicatorSpec.segments);
            WavyPainter segmentPainter = this.painter;
            if (segmentPainter instanceof LinearWavyPainter) {
                segmentPainter.drawSegment(canvas, paint, 0.0f, firstSegment.startFraction, indicatorConfig.trackColor, alpha, drawOrder);
                this.painter.drawSegment(canvas, paint, lastSegment.endFraction, 1.0f, indicatorConfig.trackColor, alpha, drawOrder);
            } else {
                // A circular track wraps past 1. After rotating by the last segment's angle, it
                // runs from that segment's end to 1 plus the first segment's start: with a last
                // end of 0.8 and a first start of 0.1, it runs from 0.8 to 1.1.
                canvas.save();
                canvas.rotate(lastSegment.rotationDegrees);
                this.painter.drawSegment(canvas, paint, lastSegment.endFraction, 1.0f + firstSegment.startFraction, indicatorConfig.trackColor, alpha, drawOrder);
                canvas.restore();
            }
        }
        int index = 0;
        while (index < ((ArrayList) this.indicatorSpec.segments).size()) {
            Segment segment = (Segment) ((ArrayList) this.indicatorSpec.segments).get(index);
            // Each segment's phase is refreshed from the current phase fraction on every draw.
            segment.phaseFraction = getPhaseFraction();
            this.painter.drawSegmentAt(canvas, paint, segment, this.totalAlpha);
            // From the second segment on, the track between the previous segment's end and this
            // segment's start is painted to fill the gap.
            if (index > 0 && !fullTrack && drawsTrack) {
                float gapStart = ((Segment) ((ArrayList) this.indicatorSpec.segments).get(index - 1)).endFraction;
                float gapEnd = segment.startFraction;
                this.painter.drawSegment(canvas, paint, gapStart, gapEnd, indicatorConfig.trackColor, alpha, drawOrder);
            }
            index++;
        }
        canvas.restore();
    }

    @Override
    public final int getIntrinsicHeight() {
        return this.painter.intrinsicHeight();
    }

    @Override
    public final int getIntrinsicWidth() {
        return this.painter.intrinsicWidth();
    }

    @Override
    public final boolean setVisibleInternal(boolean visible, boolean restart, boolean animate) {
        boolean changed = super.setVisibleInternal(visible, restart, animate);
        // With a zero duration scale and a static drawable set, the static drawable's visibility
        // result is returned, and the spec is neither reset nor started.
        if (this.durationScaleProvider != null && Settings.Global.getFloat(this.context.getContentResolver(), "animator_duration_scale", 1.0f) == 0.0f) {
            StaticDrawable staticDrawable = this.staticDrawable;
            if (staticDrawable != null) {
                return staticDrawable.setVisible(visible, restart);
            }
        }
        // A stopped indicator has its spec reset before any restart.
        if (!isRunning()) {
            this.indicatorSpec.resetIndicator();
        }
        if (visible && animate) {
            this.indicatorSpec.startIndicator();
        }
        return changed;
    }
}
