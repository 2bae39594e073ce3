/*
 * Places one pager item through a layer whose draw parameters describe a mask rectangle and shift
 * taken from keylines. invoke turns the pager's current page and offset fraction into a scroll
 * offset and a maximum scroll. It then picks or blends a keyline Curve for that scroll and caches
 * it in the shared Animation2 state. Next it finds the two keylines around this item's center and
 * interpolates between them. The resulting rectangle and focal range go into LineState, and a
 * DrawParams goes to placer.placeWithLayer.
 */
package unnamed

import kotlin.jvm.internal.Ref

/**
 * The keyline cache lives in state rather than here, so instances built over the same Animation2
 * share one rebuild per distinct scroll offset and maximum scroll.
 */
class ColumnLayoutAnimator(
    val materialScope: MaterialScope,
    val state: Animation2,
    val index: Int,
    val vertical: Boolean,
    val width: Float,
    val height: Float,
    val lineState: LineState,
    val scope: Placeable,
    val scale: Float,
    val shape: Shape,
    val clipEnabled: Boolean
) : Function1<Placer, Unit> {
    override fun invoke(placer: Placer): Unit {
        val state = this.state
        val itemSize = state.itemSize()
        val spacing = state.spacing
        // One page step along the main axis; e.g. itemSize 100 and spacing 10 give 110, so page 3
        // starts at 330 before the offset fraction and endCorrection are applied.
        val pageSize = itemSize + spacing
        val scheme = materialScope.pagerState
        val pageStart = scheme.pageHolder.current() * pageSize
        // Scroll position is the page start plus the offset fraction scaled by the page step,
        // minus endCorrection for the current page and page count.
        val scrollOffset = scheme.pageOffsetFraction() * pageSize + pageStart -
                MeasureUtil.endCorrection(state, scheme.pageHolder.current(), scheme.pageCount())
        val pageCount = scheme.pageCount()
        val contentSize = state.itemSize() * pageCount
        // Clamped at zero so endLimit and the end range below never start from a negative maximum.
        var maxScroll = MathUtil.spanOf(pageCount, 1.0f, spacing, contentSize) - state.endPadding
        if (maxScroll < 0.0f) {
            maxScroll = 0.0f
        }
        var keylines = state.cachedKeylines
        // Keylines are rebuilt only when the scroll offset or maximum scroll differ from the
        // cached pair, or nothing is cached yet; otherwise the cached Curve is used as is.
        if (scrollOffset != state.cachedStart || maxScroll != state.cachedEnd || keylines == null) {
            var steps = state.endSteps
            val startSteps = state.startSteps
            val shift = Math.max(0.0f, scrollOffset)
            val startShift = state.startShift
            val endLimit = Math.max(0.0f, maxScroll - state.endShift)
            // Inside the band from startShift to endLimit defaultKeylines is used unchanged;
            // outside it keylines are blended from step lists, the end steps and endStepPoints
            // past endLimit, the start ones before startShift.
            if (!(startShift <= shift) || !(shift <= endLimit)) {
                var fraction = kotlin.collections.b.V(1.0f, 0.0f, 0.0f, startShift, shift)
                var stepPoints = state.startStepPoints
                if (shift > endLimit) {
                    fraction = kotlin.collections.b.V(0.0f, 1.0f, endLimit, maxScroll, shift)
                    stepPoints = state.endStepPoints
                    // With an end range under 0.01 and exactly two start and two end steps, a
                    // two-step list is built from one element of each and stored in
                    // mergedEndSteps, so it is allocated once and reused afterwards.
                    if (endLimit < 0.01f &&
                        startSteps.size == 2 &&
                        steps.size == 2
                    ) {
                        val merged = state.mergedEndSteps
                        if (merged == null) {
                            steps = ListFactory.of(
                                arrayOf(
                                    kotlin.collections.a.I0(startSteps) as Curve,
                                    kotlin.collections.a.I0(steps) as Curve
                                )
                            )
                            state.mergedEndSteps = steps
                        } else {
                            steps = merged
                        }
                    }
                } else {
                    steps = startSteps
                }
                // Locate the pair of steps around the current fraction
                var previous = stepPoints.valueAt(0)
                val stepCount = steps.size
                var upper = 1
                var lower: Int
                var progress: Float
                // Walks stepPoints from index 1 until a point is at or above fraction; the step
                // pair is then upper - 1 and upper, and progress places fraction between their two
                // points.
                while (true) {
                    // When no point qualifies, both indices fall back to 0 with progress 0, so the
                    // first step is used unchanged.
                    if (upper >= stepCount) {
                        progress = 0.0f
                        lower = 0
                        upper = 0
                        break
                    }
                    val current = stepPoints.valueAt(upper)
                    if (fraction <= current) {
                        lower = upper - 1
                        progress = kotlin.collections.b.V(0.0f, 1.0f, previous, current, fraction)
                        break
                    }
                    upper++
                    previous = current
                }
                val from = steps.get(lower) as Curve
                val to = steps.get(upper) as Curve
                // The loop length comes from from, so to must hold at least as many points; each
                // pair of points is blended by lerpKeyline.
                val points = ArrayList<CurvePoint>(from.points.size)
                val pointCount = from.points.size
                for (i in 0 until pointCount) {
                    points.add(CollectionUtils.lerpKeyline(from.get(i), to.get(i), progress))
                }
                keylines = Curve(points)
            } else {
                keylines = state.defaultKeylines
            }
            // The inputs are stored with the result so a later call with the same offsets skips
            // the rebuild.
            state.cachedStart = scrollOffset
            state.cachedEnd = maxScroll
            state.cachedKeylines = keylines
        }
        // Item center relative to the scroll position; e.g. itemSize 100, spacing 10, index 2 and
        // scrollOffset 150 give 50 + 220 - 150 = 120.
        val f16 = state.itemSize() / 2.0f + index * (state.itemSize() + spacing) - scrollOffset

        // Last keyline before the item's center, falling back to the first one
        var curvePoint3: CurvePoint? = null
        for (i in keylines.points.size - 1 downTo 0) {
            val point = keylines.get(i)
            if (point.value < f16) {
                curvePoint3 = point
                break
            }
        }
        val curvePoint5 = curvePoint3 ?: kotlin.collections.a.A0(keylines) as CurvePoint

        // First keyline at or after the item's center, falling back to the last one
        var curvePoint7: CurvePoint? = null
        for (i in 0 until keylines.points.size) {
            val curvePoint6 = keylines.get(i)
            if (curvePoint6.value >= f16) {
                curvePoint7 = curvePoint6
                break
            }
        }
        val curvePoint9 = curvePoint7 ?: kotlin.collections.a.I0(keylines) as CurvePoint

        // Position of the center between the two surrounding keylines; with keyline values 100 and
        // 200 and center 120 it is 0.2. When objectsEqual reports both keylines equal it stays 1.
        var f17 = 1.0f
        if (!AppUtils.objectsEqual(curvePoint5, curvePoint9)) {
            f17 = (f16 - curvePoint5.value) / (curvePoint9.value - curvePoint5.value)
        }
        val morphResult = CollectionUtils.lerpKeyline(
            curvePoint5,
            curvePoint9,
            f17
        )
        val a = morphResult.size
        val equal = curvePoint5 == curvePoint9
        val k = vertical
        val l = width
        val m = height
        // The item size runs along the main axis and the view size across it, with the morphed
        // size a centered in the item. E.g. horizontal, itemSize 100, a 60, height 200 give left
        // 20, top 0, right 80, bottom 200.
        val halfContainerWidth = if (k) l / 2.0f else state.itemSize() / 2.0f
        val halfContainerHeight = if (k) state.itemSize() / 2.0f else m / 2.0f
        val halfStrokeWidth = if (k) l / 2.0f else a / 2.0f
        val halfStrokeHeight = if (k) a / 2.0f else m / 2.0f
        val centerX = halfContainerWidth - halfStrokeWidth
        val centerY = halfContainerHeight - halfStrokeHeight
        val f21 = halfContainerWidth + halfStrokeWidth
        val f22 = halfContainerHeight + halfStrokeHeight
        val state4 = lineState
        state4.size.setValue(a)
        state4.focalStart.setValue(state.focalStart)
        state4.focalEnd.setValue(state.focalEnd)
        state4.left.setValue(centerX)
        state4.top.setValue(centerY)
        state4.right.setValue(f21)
        state4.bottom.setValue(f22)
        // True when any edge of the mask rectangle differs from 0, 0, width, height.
        val update = centerX != 0.0f ||
                centerY != 0.0f || f21 != l || f22 != m
        val floatRef = Ref.FloatRef()
        floatRef.element = morphResult.offset - f16
        val offset = floatRef.element
        // When both keylines are the same, adjustOffset recomputes the shift from the center,
        // keyline value and size instead of keeping the plain difference.
        if (equal) {
            floatRef.element = MathUtil.adjustOffset(f16, morphResult.value, a, offset)
        }
        val drawParams = DrawParams(
            update,
            shape,
            k,
            floatRef,
            clipEnabled
        )
        // The placeable sits at 0, 0; the shift is carried by floatRef inside DrawParams rather
        // than by the position.
        placer.placeWithLayer(
            scope, 0, 0, scale,
            drawParams
        )
        return Unit
    }

}
