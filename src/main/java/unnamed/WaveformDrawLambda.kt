/*
 * Holds two unrelated callbacks in one class: each public constructor stores its arguments in
 * shared generic fields with kind 0 or 1, and invoke casts them back by position. Kind 0 draws a
 * square box, filled and, when colors differ, bordered, then a check-shaped path trimmed to an
 * animated fraction. Kind 1 builds an AnimationFrameScope for the frame time, passes it with the
 * captured values to an animation library function and stores it in the shared ObjectRef.
 */
package unnamed

import kotlin.jvm.internal.Ref

/**
 * Kind 0 draws a rounded box and a stroked path segment; any other kind runs one animation frame.
 */
class WaveformDrawLambda private constructor(
    val kind: Byte,
    val width: Float,
    val first: Any?,
    val second: Any?,
    val leftState: Any?,
    val rightState: Any?,
    val progressState: ObservableState,
    val state: Any?
) : UnaryFunction {

    /**
     * invoke reads leftPeaks as the draw fraction, rightPeaks as the center shift, userSeeking and
     * seekBarRtl as box and border colors, progress as the path color and progressMappings as the
     * path cache.
     */
    constructor(
        width: Float,
        leftPeaks: AnimatedFloat,
        rightPeaks: AnimatedFloat,
        progressMappings: CheckPathCache,
        userSeeking: ObservableState,
        seekBarRtl: ObservableState,
        progress: AnimatedColor
    ) : this(0, width, leftPeaks, rightPeaks, userSeeking, seekBarRtl, progress, progressMappings)

    /**
     * invoke reads sampleCount as the ObjectRef that receives each frame scope, textMeasurer as
     * that scope's first argument, extendedColors as the animation state, density as the vector,
     * fontFamilyResolver as the running state, layoutDirection as the frame callback and fontSize
     * as the float passed on.
     */
    constructor(
        sampleCount: Ref.ObjectRef<AnimationFrameScope?>,
        textMeasurer: Any?,
        extendedColors: AnimationStateHolder,
        density: VectorValue,
        fontFamilyResolver: RunningState,
        fontSize: Float,
        layoutDirection: UnaryFunction
    ) : this(1, fontSize, sampleCount, textMeasurer, extendedColors, density, fontFamilyResolver, layoutDirection)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        val unit = UnitValue.INSTANCE
        when (kind) {
            0 -> {
                val drawFractionState = first as ObservableState
                val centerShiftState = second as ObservableState
                val paths = state as CheckPathCache
                val boxColorState = leftState as ObservableState
                val borderColorState = rightState as ObservableState
                val scope = p1 as DrawingScope
                val boxColor = (boxColorState.getValue() as ColorValue).packed
                val borderColor = (borderColorState.getValue() as ColorValue).packed
                val radius = scope.dpToPx(2.0f)
                val boxStroke = StrokeStyle(this.width, 0.0f, 0, 0, 30)
                val strokeWidth = boxStroke.width
                val halfStroke = strokeWidth / 2.0f
                // Only the high half of the packed size, the width, is used for both sides, so the
                // box stays square even in a non-square scope.
                val boxSize = Float.fromBits((scope.getSize() shr 32).toInt())
                val sameColor = Colors.sameColor(boxColor, borderColor)
                val fill = FillStyle.INSTANCE
                // Offsets, sizes and radii are two floats packed into one long, high half first.
                if (sameColor) {
                    // Equal colors need no visible border, so one filled rounded rect from offset
                    // 0 covers the box.
                    DrawingScope.drawRoundedRect(
                        scope,
                        boxColor,
                        0L,
                        (boxSize.toRawBits().toLong() shl 32) or
                                (boxSize.toRawBits().toLong() and 0xffffffffL),
                        (radius.toRawBits().toLong() shl 32) or
                                (radius.toRawBits().toLong() and 0xffffffffL),
                        fill,
                        226
                    )
                } else {
                    val strokeBits = strokeWidth.toRawBits().toLong()
                    val innerOffset = (strokeWidth.toRawBits().toLong() and 0xffffffffL) or (strokeBits shl 32)
                    // e.g. size 48, stroke 3, radius 6: the fill sits at (3,3) with size 42 and
                    // radius 3, and the border rect at (1.5,1.5) with size 45 and radius 4.5, so
                    // the stroke spans exactly 0 to 48 and its inner edge meets the fill.
                    val innerSize = boxSize - strokeWidth * 2.0f
                    val innerSizeHigh = innerSize.toRawBits()
                    val innerSizeBits = (innerSize.toRawBits().toLong() and 0xffffffffL) or
                            (innerSizeHigh.toLong() shl 32)
                    // The max keeps the fill's corner radius from going negative when the stroke
                    // is wider than the radius.
                    val innerRadius = Math.max(0.0f, radius - strokeWidth)
                    DrawingScope.drawRoundedRect(
                        scope,
                        boxColor,
                        innerOffset,
                        innerSizeBits,
                        (innerRadius.toRawBits().toLong() shl 32) or
                                (innerRadius.toRawBits().toLong() and 0xffffffffL),
                        fill,
                        224
                    )
                    val halfStrokeBits = halfStroke.toRawBits().toLong()
                    val borderOffset = (halfStroke.toRawBits().toLong() and 0xffffffffL) or (halfStrokeBits shl 32)
                    val borderSize = boxSize - strokeWidth
                    val borderSizeHigh = borderSize.toRawBits().toLong()
                    val borderSizeBits = (borderSize.toRawBits().toLong() and 0xffffffffL) or (borderSizeHigh shl 32)
                    val borderRadius = radius - halfStroke
                    DrawingScope.drawRoundedRect(
                        scope,
                        borderColor,
                        borderOffset,
                        borderSizeBits,
                        (borderRadius.toRawBits().toLong() shl 32) or
                                (borderRadius.toRawBits().toLong() and 0xffffffffL),
                        boxStroke,
                        224
                    )
                }

                val pathColor = (progressState.getValue() as ColorValue).packed
                val drawFraction = (drawFractionState.getValue() as Number).toFloat()
                val centerShift = (centerShiftState.getValue() as Number).toFloat()
                val pathStroke = StrokeStyle(this.width, 0.0f, 2, 0, 26)
                val pathSize = Float.fromBits((scope.getSize() shr 32).toInt())
                // With lerp giving its first value at 0 and its second at 1, centerShift 0 places
                // the points at (0.2,0.5), (0.4,0.7), (0.8,0.3) of the size, a check mark, and
                // centerShift 1 at (0.2,0.5), (0.5,0.5), (0.8,0.5), a flat line across the middle.
                val pathMiddleX = UiUtils.lerp(0.4f, 0.5f, centerShift)
                val pathMiddleY = UiUtils.lerp(0.7f, 0.5f, centerShift)
                val pathStartY = UiUtils.lerp(0.5f, 0.5f, centerShift)
                val pathEndY = UiUtils.lerp(0.3f, 0.5f, centerShift)
                val checkPath = paths.checkPath
                val pathToDraw = paths.pathToDraw
                // checkPath and tempPath are the same cached object; it and pathToDraw are reset
                // and rebuilt on every call, so nothing carries over between draws.
                checkPath.reset()
                val tempPath = paths.checkPath
                tempPath.moveTo(0.2f * pathSize, pathStartY * pathSize)
                tempPath.lineTo(pathMiddleX * pathSize, pathMiddleY * pathSize)
                tempPath.lineTo(0.8f * pathSize, pathSize * pathEndY)
                val measure = paths.pathMeasure
                measure.setPath(tempPath, false)
                pathToDraw.reset()
                // Only the leading part of the path is drawn: drawFraction 0.5 on a 60px path
                // keeps its first 30px, 0 draws nothing and 1 the whole mark.
                measure.getSegment(0.0f, measure.platformMeasure.getLength() * drawFraction, pathToDraw)
                DrawingScope.drawPathStroke(scope, pathToDraw, pathColor, pathStroke, 52)
            }
            else -> {
                val layoutTask = first as Ref.ObjectRef<AnimationFrameScope?>
                val animationState = leftState as AnimationStateHolder
                val vector = rightState as VectorValue
                val runningState = progressState as RunningState
                val onFrame = state as UnaryFunction
                val frameTime = p1 as Long
                val typeConverter = animationState.getTypeConverter()
                val velocityVector = animationState.getVelocityVector()
                val runningSetter = RunningStateSetter(runningState, 1)
                // frameTime fills two constructor positions, and the running-state setter built
                // with code 1 comes last.
                val measureTask = AnimationFrameScope(
                    second,
                    typeConverter,
                    vector,
                    frameTime,
                    velocityVector,
                    frameTime,
                    runningSetter
                )
                androidx.compose.animation.core.e.g(measureTask, frameTime, width, animationState, runningState, onFrame)
                // The scope is stored only after the library call returns, so readers of the
                // ObjectRef see each frame's scope once that frame has been processed.
                layoutTask.element = measureTask
            }
        }
        return unit
    }
}
