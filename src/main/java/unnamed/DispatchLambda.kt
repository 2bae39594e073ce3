/*
 * Packs eight unrelated callbacks into one Function1, where the tag picks the branch and each
 * branch casts the five stored values and the invoke argument to its own types. The branches do
 * the following: register a launcher with a result registry, fill an input session, add lazy-list
 * items from one or two lists, sum measured item sizes, route fetched lyrics, slice back-stack
 * entries for a navigator, and draw a text cursor. Tag 0 returns a DisposableResult. Every other
 * branch returns Unit. State that lasts across calls lives only in the passed-in Ref objects,
 * lists and holders.
 */
package unnamed

import android.os.Bundle
import androidx.compose.foundation.gestures.Orientation
import com.velmelio.booming.core.model.equalizer.EqProfile
import com.velmelio.booming.data.model.lyrics.RawLyrics
import com.velmelio.booming.ui.screen.lyrics.LyricsActions
import kotlin.jvm.internal.Ref
import kotlin.math.round

/**
 * The primary constructor takes any tag directly. A wrong pairing of tag and values shows up only
 * as a ClassCastException inside invoke.
 */
class DispatchLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val tag: Byte
) : Function1<Any?, Any?> {

    /**
     * Tag 5 constructor: the selection state is the first parameter but is stored as fifth, so
     * argument order differs from field order.
     */
    constructor(
        fifth: StateFlowHolder,
        first: LyricsScope,
        second: LyricsInputState,
        third: StateFlowHolder,
        fourth: StateFlowHolder
    ) : this(first, second, third, fourth, fifth, 5)

    constructor(
        first: ArrayList<Any?>?,
        second: Ref.IntRef,
        third: List<Any?>,
        fourth: Function1<Any?, Any?>?,
        i: Int,
        fifth: ScrollableStateHolder
    ) : this(first, second, third, fourth, fifth, 4)

    override fun invoke(value: Any?): Any? {
        // Tags 0 through 6 have their own branches, and every other tag value takes the
        // cursor-drawing else branch.
        return when (tag.toInt()) {
            0 -> {
                val holder = first as LauncherHolder
                val registry = second as ResultRegistry
                val key = third as String
                val contract = fourth as ResultContract
                val callbackState = fifth as StateFlowHolder
                val scope = value as EffectScope

                // Registers under key with the contract and a SwitchCallback over the callback
                // state, keeping the returned launcher on the holder. The holder is then given to
                // the DisposableResult returned below.
                holder.launcher = registry.register(key, contract, SwitchCallback(callbackState, 2))

                DisposableResult(holder, 0)
            }

            1 -> {
                val editingValue = first as EditingValue
                val inputModifier = second as androidx.compose.foundation.text.input.internal.a
                val options = third as InputOptions
                val editHandler = fourth as EditHandler
                val actionCallback = fifth as Function1<Any?, Any?>
                val session = value as InputSessionState

                // The modifier's node supplies field state, selection manager and metrics. When it
                // is null, those three session fields are overwritten with null rather than
                // keeping earlier values.
                val node = inputModifier.a

                session.value = editingValue
                session.inputOptions = options
                session.editHandler = editHandler
                session.actionCallback = actionCallback
                session.fieldState = node?.fieldState
                session.selectionManager = node?.selectionManager
                session.metrics = if (node != null) PaintFactory.readLocal(node, CompositionKeys.metricsKey) as ItemMetrics? else null

                Unit
            }

            2 -> {
                val list = first as List<Any?>
                val profile = second as EqProfile
                val firstAction = third as Function1<Any?, Any?>
                val secondAction = fourth as Function1<Any?, Any?>
                val thirdAction = fifth as Function1<Any?, Any?>
                val scope = value as ItemListScope

                val size = list.size
                val contentType = ItemIndexLookup(6, list)
                val itemContent = ProfileItemContent(list, list, profile, firstAction, secondAction, thirdAction)

                // Adds one item per list entry. The same list drives both the content-type lookup
                // and the item content, and the profile and all three actions go to every item.
                scope.addItems(size, null, contentType, androidx.compose.runtime.internal.ComposableLambdaImpl(2039820996, true, itemContent))

                Unit
            }

            3 -> {
                val list = first as List<Any?>
                val fallbackList = second as List<Any?>
                val firstAction = third as Function1<Any?, Any?>
                val secondAction = fourth as Function1<Any?, Any?>
                val thirdAction = fifth as Function1<Any?, Any?>
                val scope = value as ItemListScope

                // A non-empty primary list wins. Only when it is empty are the fallback entries
                // added, with the second and third actions, so the first action never reaches
                // fallback items.
                if (list.isNotEmpty()) {
                    val size = list.size
                    val contentType = ItemIndexLookup(7, list)
                    val itemContent = ItemContentLambda(list, list, firstAction, 2)

                    scope.addItems(size, null, contentType, androidx.compose.runtime.internal.ComposableLambdaImpl(2039820996, true, itemContent))
                } else {
                    val size = fallbackList.size
                    val contentType = ItemIndexLookup(8, fallbackList)
                    val adapter = ComposeItemAdapter(fallbackList, fallbackList, secondAction, thirdAction, 1)

                    scope.addItems(size, null, contentType, androidx.compose.runtime.internal.ComposableLambdaImpl(2039820996, true, adapter))
                }

                Unit
            }

            4 -> {
                val list = first as MutableList<Int>?
                val ref = second as Ref.IntRef
                val items = third as List<*>
                val callback = fourth as Function1<Any?, Any?>?
                val stateHolder = fifth as ScrollableStateHolder
                val measure = value as MeasureHolder

                // Sums every measured item's extent along the scroll axis. When sizes is null the
                // count is 0, and a total of 0 is still appended.
                val sizes = measure.sizes
                val count = sizes?.count() ?: 0
                var total = 0

                for (i in 0..<count) {
                    val itemSize: Int

                    val currentSizes = measure.sizes
                    // sizeAt packs two Ints: a vertical list takes the low 32 bits and a
                    // horizontal one the high 32 bits. For a value with 100 in the high half and
                    // 40 in the low half, vertical adds 40 and horizontal adds 100.
                    if (stateHolder.orientation == Orientation.Vertical) {
                        val l = if (currentSizes != null) currentSizes.sizeAt(i) else 0L
                        itemSize = (l and 0xFFFFFFFFL).toInt()
                    } else {
                        val l = if (currentSizes != null) currentSizes.sizeAt(i) else 0L
                        itemSize = (l shr 32).toInt()
                    }

                    total += itemSize
                }

                list?.add(total)

                // The counter is compared before it changes. While it differs from the item count
                // it is only incremented. On the call where it equals items.size, the collected
                // totals go to the callback if both callback and list exist, and the counter is
                // not advanced.
                if (ref.element == items.size) {
                    if (callback != null && list != null) {
                        val measuredSizes = MeasuredSizes(list)
                        callback.invoke(measuredSizes)
                    }
                } else {
                    ref.element++
                }

                Unit
            }

            5 -> {
                val selectionState = fifth as StateFlowHolder
                val scope = first as LyricsScope
                val inputState = second as LyricsInputState
                val contentState = third as StateFlowHolder
                val notFoundState = fourth as StateFlowHolder
                val remote = value as RawLyrics.Remote
                val secondary = remote.secondary
                val primary = remote.primary

                // When both texts are non-empty, the whole result goes to the selection state and
                // neither text is applied. Otherwise the single non-empty text is applied, primary
                // before secondary. With neither text, the not-found flag is set to true.
                if (primary != null && !primary.isEmpty() && secondary != null && !secondary.isEmpty()) {
                    selectionState.setValue(remote)
                } else if (primary != null && !primary.isEmpty()) {
                    LyricsActions.applyLyrics(scope, inputState, contentState, primary.text)
                } else if (secondary != null && !secondary.isEmpty()) {
                    LyricsActions.applyLyrics(scope, inputState, contentState, secondary.text)
                } else notFoundState.setValue(true)

                Unit
            }

            6 -> {
                val restoredRef = first as Ref.BooleanRef
                val entries = second as ArrayList<Any?>
                val startRef = third as Ref.IntRef
                val navigator = fourth as BackStackNavigator
                val bundle = fifth as Bundle
                val entry = value as BackStackRecord

                // The flag is set before the lookup, so it becomes true even when the entry is
                // absent.
                restoredRef.element = true

                // indexOf matches by equals and returns the first match.
                val indexOf = entries.indexOf(entry)
                var list1: List<Any?> = emptyList<Any?>()

                if (indexOf != -1) {
                    // Takes entries from the saved start through this entry inclusive. With start
                    // 2 and the entry at index 4, the navigator gets indices 2, 3 and 4, and the
                    // next call starts at 5. The sublist is a view backed by entries.
                    list1 = entries.subList(startRef.element, indexOf + 1)
                    // Store the index of the next element to output
                    startRef.element = indexOf + 1
                }

                // An entry that is not found still reaches the navigator, with an empty list and
                // the start index unchanged.
                navigator.addEntry(entry.destination, bundle, entry, list1)

                Unit
            }

            else -> {
                val cursorModifier = first as androidx.compose.foundation.text.input.internal.c
                val offsetMapper = second as OffsetMapper
                val editingValue = third as EditingValue
                val layoutHolder = fourth as TextLayoutHolder
                val brush = fifth as CursorBrush
                val contentScope = value as ContentDrawScopeDelegate

                // Content is drawn first so the cursor line lands on top of it, and it is drawn
                // even when the cursor is hidden.
                contentScope.drawContent2()
                val alpha = cursorModifier.c.currentAlpha()

                // An alpha of exactly 0 skips all cursor work.
                if (alpha != 0.0f) {
                    val selection = editingValue.selection
                    // The high 32 bits of the packed selection give the offset, which is mapped
                    // before asking the layout for a cursor rectangle. Without a layout the
                    // rectangle is all zeros.
                    val offset = offsetMapper.toTransformed((selection shr 32).toInt())
                    val layoutResult = layoutHolder.layoutResult()
                    val cursorRect = if (layoutResult != null) layoutResult.layout.cursorRect(offset) else Rect2(0.0f, 0.0f, 0.0f, 0.0f)
                    // The width is 2 dp in pixels, floored, with 1 pixel as the minimum. At
                    // density 0.4 the 0.8 px result floors to 0 and becomes 1.
                    var strokeWidth = Math.floor(contentScope.dpToPx(2.0f).toDouble()).toFloat()

                    if (strokeWidth < 1.0f) {
                        strokeWidth = 1.0f
                    }

                    val left = cursorRect.left
                    val halfWidth = strokeWidth / 2.0f
                    var x = left + halfWidth
                    val maxX = Float.fromBits((contentScope.drawScope.packedSize() shr 32).toInt()) - halfWidth

                    // The upper clamp runs before the lower one, so on a canvas narrower than the
                    // stroke, x ends at halfWidth against the left edge.
                    if (x > maxX) {
                        x = maxX
                    }

                    if (x < halfWidth) {
                        x = halfWidth
                    }

                    // An odd width is centred on a half pixel and an even width on a whole pixel.
                    // With a 3 px stroke and x of 11.7 the line sits at 11.5, and with a 2 px
                    // stroke it sits at 12.
                    val snappedX = if (strokeWidth.toInt() % 2 == 1) {
                        Math.floor(x.toDouble()).toFloat() + 0.5f
                    } else {
                        round(x)
                    }

                    // Each end point packs snappedX into the high 32 bits and the rectangle's top
                    // or bottom into the low 32 bits, giving a vertical line the cursor's height.
                    contentScope.drawWithStyle(
                        brush,
                        (cursorRect.top.toRawBits().toLong() and 4294967295L) or (snappedX.toRawBits().toLong() shl 32),
                        (cursorRect.bottom.toRawBits().toLong() and 4294967295L) or (snappedX.toRawBits().toLong() shl 32),
                        strokeWidth,
                        alpha
                    )
                }

                Unit
            }
        }
    }
}
