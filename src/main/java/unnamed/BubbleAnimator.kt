/*
 * Draws an animated backdrop of three drifting colored circles over a base fill, or, in its second
 * mode, passes a frame time and stored animation objects to a single external call. The mode byte
 * fixed by the chosen constructor decides how invoke casts the four stored values and the argument
 * it receives. In drawing mode each circle's center follows sine and cosine of the phase, so a
 * caller that builds a new instance with an advancing phase moves the circles across the canvas.
 * Nothing is drawn when all four color states hold a packed value of 0L.
 */
package unnamed

import kotlin.math.cos
import kotlin.math.sin
import kotlin.jvm.internal.Ref

/**
 * The private constructor stores the arguments untyped; mode 0 means invoke reads four color
 * states and mode 1 means it reads the reference, model, holder and block.
 */
class BubbleAnimator private constructor(
    val phase: Float,
    val first: Any?,
    val second: Any?,
    val third: ObservableState,
    val fourth: Any?,
    val mode: Byte
) : Function1<Any?, Any?> {

    /**
     * Mode 0 constructor: base color first, then the states for the first, second and third
     * circles. The third argument is kept in the typed field third.
     */
    constructor(
        phase: Float,
        first: AnimatedColorState,
        second: AnimatedColorState,
        third: AnimatedColorState,
        fourth: AnimatedColorState
    ) : this(phase, first, second, third, fourth, 0)

    /**
     * Mode 1 constructor: the reference comes before the phase, so argument order differs from the
     * mode 0 constructor while both fill the same fields.
     */
    constructor(
        first: Ref.ObjectRef<*>,
        phase: Float,
        second: AnimationModel,
        third: AnimationStateHolder,
        fourth: Function1<Any?, Any?>
    ) : this(phase, first, second, third, fourth, 1)

    override fun invoke(value: Any?): Any? {
        // The phase is read once and shared by every sine and cosine below.
        val phase = phase
        
        // Any mode other than 0 falls to the else branch.
        when (mode.toInt()) {
            0 -> {
                val baseState = first as ObservableState
                val firstBubbleState = second as ObservableState
                val thirdBubbleState = fourth as ObservableState
                // The field named third holds the second circle's state and fourth holds the third
                // circle's, so the names follow draw order, not field order.
                val secondBubbleState = third

                val canvas = value as CanvasScope

                // Drawing runs if any one of the four packed colors differs from 0L. Only when all
                // four are 0L is the canvas left untouched.
                if (!PackedValues.areEqual((baseState.value as AlphaUtils).packed, 0L)
                    || !PackedValues.areEqual((firstBubbleState.value as AlphaUtils).packed, 0L)
                    || !PackedValues.areEqual((secondBubbleState.value as AlphaUtils).packed, 0L)
                    || !PackedValues.areEqual((thirdBubbleState.value as AlphaUtils).packed, 0L)
                ) {
                    // The base color fills the whole canvas before any circle, so the circles are
                    // layered over it.
                    CanvasScope.fillRect(canvas, (baseState.value as AlphaUtils).packed, 0L, 0L, 0.0f, 126)

                    // Each coordinate is a fraction of the canvas size. With an amplitude of 0.35
                    // around 0.5 it stays within 0.15 to 0.85 before the clamp. At phase 0, x1 is
                    // 0.5 and y1 is 0.85.
                    val x1 = IntMath.clamp(sin(phase * 0.5f) * 0.35f + 0.5f, 0.0f, 1.0f)
                    val y1 = IntMath.clamp(cos(phase * 0.3f) * 0.35f + 0.5f, 0.0f, 1.0f)
                    val color1 = AlphaUtils.withAlpha(0.8f, (firstBubbleState.value as AlphaUtils).packed)
                    val colors1 = ListFactory.listOf(
                        AlphaUtils(color1),
                        AlphaUtils(0L)
                    )

                    // The center packs width times x1 into the high 32 bits and height times y1
                    // into the low 32 bits as float bits, reading width and height from the packed
                    // canvas size in the same layout. At phase 0 on a 200 by 100 canvas, the
                    // center is (100, 85).
                    val brush1 = MaterialColorFactory.create(
                        colors1,
                        (((Float.fromBits((canvas.packedSize() shr 32).toInt()) * x1).toRawBits().toLong() shl 32) or ((Float.fromBits(
                            (canvas.packedSize() and 0xFFFFFFFFL).toInt()
                        ) * y1).toRawBits().toLong() and 4294967295L)),
                        PackedSize.minDimension(canvas.packedSize()) * 0.9f
                    )

                    // The circle uses the same radius and center given to the brush, so the color
                    // list is laid out over exactly the area being filled.
                    CanvasScope.fillCircle(
                        canvas,
                        brush1,
                        PackedSize.minDimension(canvas.packedSize()) * 0.9f,
                        (((Float.fromBits((canvas.packedSize() shr 32).toInt()) * x1).toRawBits().toLong()
                            shl 32) or (((Float.fromBits(
                            (canvas.packedSize() and 0xFFFFFFFFL).toInt()
                        ) * y1).toRawBits().toLong()) and 4294967295L)),
                        120
                    )

                    // The second circle uses slower and different frequencies with amplitude 0.4,
                    // so its fractions span 0.1 to 0.9. Its radius factor of 1.1 is the largest of
                    // the three.
                    val x2 = IntMath.clamp(cos(phase * 0.2f) * 0.4f + 0.5f, 0.0f, 1.0f)
                    val y2 = IntMath.clamp(sin(phase * 0.4f) * 0.4f + 0.5f, 0.0f, 1.0f)
                    val color2 = AlphaUtils.withAlpha(0.7f, (secondBubbleState.value as AlphaUtils).packed)
                    val colors2 = ListFactory.listOf(
                        AlphaUtils(color2),
                        AlphaUtils(0L)
                    )

                    val brush2 = MaterialColorFactory.create(
                        colors2,
                        (((Float.fromBits((canvas.packedSize() shr 32).toInt()) * x2).toRawBits().toLong()
                            shl 32) or (((Float.fromBits(
                            (canvas.packedSize() and 0xFFFFFFFFL).toInt()
                        ) * y2).toRawBits().toLong()) and 4294967295L)),
                        PackedSize.minDimension(canvas.packedSize()) * 1.1f
                    )

                    CanvasScope.fillCircle(
                        canvas,
                        brush2,
                        PackedSize.minDimension(canvas.packedSize()) * 1.1f,
                        (((Float.fromBits((canvas.packedSize() shr 32).toInt()) * x2).toRawBits().toLong()
                            shl 32) or (((Float.fromBits(
                            (canvas.packedSize() and 0xFFFFFFFFL).toInt()
                        ) * y2).toRawBits().toLong()) and 4294967295L)),
                        120
                    )

                    // Phase offsets of 2 and 1 keep the third circle out of step with the others
                    // at phase 0. There x3 is about 0.77 and y3 is about 0.66, within the 0.2 to
                    // 0.8 range of amplitude 0.3.
                    val x3 = IntMath.clamp(sin(phase * 0.7f + 2.0f) * 0.3f + 0.5f, 0.0f, 1.0f)
                    val y3 = IntMath.clamp(cos(phase * 0.6f + 1.0f) * 0.3f + 0.5f, 0.0f, 1.0f)
                    val color3 = AlphaUtils.withAlpha(0.6f, (thirdBubbleState.value as AlphaUtils).packed)
                    val colors3 = ListFactory.listOf(
                        AlphaUtils(color3),
                        AlphaUtils(0L)
                    )

                    val brush3 = MaterialColorFactory.create(
                        colors3,
                        (((Float.fromBits((canvas.packedSize() shr 32).toInt()) * x3).toRawBits().toLong()
                            shl 32) or (((Float.fromBits(
                            (canvas.packedSize() and 0xFFFFFFFFL).toInt()
                        ) * y3).toRawBits().toLong()) and 4294967295L)),
                        PackedSize.minDimension(canvas.packedSize()) * 0.8f
                    )

                    CanvasScope.fillCircle(
                        canvas,
                        brush3,
                        PackedSize.minDimension(canvas.packedSize()) * 0.8f,
                        (((Float.fromBits((canvas.packedSize() shr 32).toInt()) * x3).toRawBits().toLong()
                            shl 32) or (((Float.fromBits(
                            (canvas.packedSize() and 0xFFFFFFFFL).toInt()
                        ) * y3).toRawBits().toLong()) and 4294967295L)),
                        120
                    )
                }

                // Mode 0 returns Unit whether or not anything was drawn.
                return Unit
            }

            else -> {
                val ref = first as Ref.ObjectRef<*>
                val animation = second as AnimationModel
                val state = third as AnimationStateHolder
                val block = fourth as Function1<Any?, Any?>
                // In this mode the invoke argument must be a Long, and the cast fails on anything
                // else.
                val convertMillis = value as Long
                // The reference's element is read at call time, so whatever it holds when invoked,
                // not when constructed, is passed on.
                val element = ref.element

                // Everything stored in mode 1 goes to this single call along with the time value
                // and phase, and its result is discarded.
                androidx.compose.animation.core.e.g(
                    element as AnimationFrameScope,
                    convertMillis,
                    phase,
                    animation,
                    state,
                    block
                )

                return Unit
            }
        }
    }
}
