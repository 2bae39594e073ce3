/*
 * Dispatches a two-argument call to one of nine bodies picked by kind. Seven of them hand the
 * three captures to composable UI code along with the composer in p0. One applies a float change
 * through a captured object while keeping a running total in a FloatRef. One moves a text cursor
 * handle during a pointer drag. Every branch returns Unit, and any kind above 7 falls into the
 * last branch.
 */
package unnamed

import androidx.compose.foundation.text.Handle
import com.velmelio.booming.core.appwidgets.component.WidgetShape
import com.velmelio.booming.core.model.action.SongClickBehavior
import com.velmelio.booming.core.model.audiodevice.AudioDevice
import com.velmelio.booming.core.model.audiodevice.BitPerfectState
import com.velmelio.booming.core.model.shuffle.SpecialShuffleMode
import com.velmelio.booming.data.model.network.ScrobblingService
import com.velmelio.booming.ui.component.preferences.dialog.SongClickActionPreferenceDialog
import com.velmelio.booming.ui.screen.library.LibraryViewModel
import com.velmelio.booming.ui.screen.other.ShuffleModesScreen
import com.velmelio.booming.ui.screen.player.PlayerViewModel
import com.velmelio.booming.ui.screen.scrobbling.ScrobblingServiceLoginFragment
import com.velmelio.booming.ui.screen.sound.SoundComponents
import kotlin.jvm.internal.Ref.FloatRef
import kotlin.jvm.internal.Ref.LongRef

// Two-argument lambda whose body is chosen by [kind], with up to three captured values.
class ComposeLambdaWrapper(
    @JvmField val capture1: Any?,
    @JvmField val capture2: Any?,
    @JvmField val capture3: Any?,
    @JvmField val kind: Byte,
) : ComposeLambda {

    // Same as the primary constructor; the int argument is not used.
    constructor(capture1: Any?, capture2: Any?, capture3: Any?, flags: Int, kind: Byte) :
        this(capture1, capture2, capture3, kind)

    /**
     * Each branch casts the captures to its own types. A wrapper built with a kind that does not
     * match its captures therefore fails with a ClassCastException on its first call.
     */
    override fun invoke(p0: Any?, p1: Any?): Any {
        return when (kind.toInt()) {
            0 -> {
                val p0 = p0 as ComposeSession
                // changed is false only when the low two bits equal 2. For example, p1 = 2 or 6
                // gives false, while p1 = 0, 1 or 3 gives true. default keeps bit 0, and shouldRun
                // decides from both whether to emit or skip the group.
                val changed = (p1 as Int) and 3 != 2
                val default = (p1 and 1)
                if (p0.shouldRun(default, changed)) {
                    // The widget is always built at the fixed size 52f and passed a flags value of
                    // 0.
                    val modifier = WidgetRenderer.widgetSize(52f)
                    WidgetRenderer.renderWidget(
                        modifier,
                        capture1 as WidgetColorPalette,
                        capture2 as WidgetTypography,
                        capture3 as WidgetShape,
                        p0,
                        0
                    )
                } else p0.skipToGroupEnd()
                Unit
            }

            1 -> {
                val p0 = p0 as ComposeScope
                p1 as Int
                // p1 is only type-checked. The flags passed on are rebuilt from the constant 1, so
                // the caller's flag value never reaches ServiceLoginContent.
                val intRes = Assertions.updateChangedFlags(1)
                (capture1 as ScrobblingServiceLoginFragment).ServiceLoginContent(
                    capture2 as ScrobblingService,
                    capture3 as LibraryViewModel,
                    p0,
                    intRes
                )
                Unit
            }

            2 -> {
                // p1 must be a Float for the cast, but its value is not used.
                val p0 = (p0 as Float)
                p1 as Float
                val reference = capture1 as FloatRef
                val nestedScroll = capture2 as androidx.compose.foundation.gestures.t
                val anchoredDragNode = capture3 as ScrollLogicScope
                // Only the difference between the new value and the running total in the FloatRef
                // goes through the chain of calls, so each call works on a delta.
                val v1 = nestedScroll.e(p0 - reference.element)
                val v2 = nestedScroll.i(v1)
                val v3 = anchoredDragNode.logic
                val v4 = v3.d(v3.k, v2, 1)
                // The chain's result is added back into the shared FloatRef, so the next call
                // measures its delta from the updated total.
                reference.element += nestedScroll.e(nestedScroll.h(v4))
                Unit
            }

            3 -> {
                val p0 = p0 as ComposeScope
                p1 as Int
                // As in the other composable branches, the incoming flags are replaced by ones
                // derived from the constant 1.
                val intRes = Assertions.updateChangedFlags(1)
                ShuffleModesScreen.ShuffleModes(
                    capture1 as LibraryViewModel,
                    capture2 as PlayerViewModel,
                    capture3 as Array<SpecialShuffleMode>,
                    p0,
                    intRes
                )
                Unit
            }

            4 -> {
                val p0 = p0 as ComposeScope
                p1 as Int
                // The flags here come from the constant 7 rather than from p1.
                val intRes = Assertions.updateChangedFlags(7)
                androidx.compose.material3.f.k(
                    capture1 as androidx.compose.material3.y,
                    capture2 as UiModifier,
                    capture3 as ComposeFunction3,
                    p0,
                    intRes
                )
                Unit
            }

            5 -> {
                val p0 = p0 as ComposeScope
                p1 as Int
                // The flags here come from the constant 49; p1 is not read.
                val intRes = Assertions.updateChangedFlags(49)
                (capture1 as SongClickActionPreferenceDialog).SongClickActionContent(
                    capture2 as SongClickBehavior,
                    capture3 as ComposeFunction1,
                    p0,
                    intRes
                )
                Unit
            }

            6 -> {
                val p0 = p0 as ComposeScope
                p1 as Int
                // The flags come from the constant 1, and the three captures are passed through in
                // order.
                val intRes = Assertions.updateChangedFlags(1)
                SoundComponents.BitPerfectInfo(
                    capture1 as AudioDevice,
                    capture2 as BitPerfectState,
                    capture3 as ComposeFunction0,
                    p0,
                    intRes
                )
                Unit
            }

            7 -> {
                val dragTotal = capture1 as LongRef
                val selectionState = capture2 as androidx.compose.foundation.text.input.internal.selection.c
                val dragStart = capture3 as LongRef
                val state = p0 as PointerChange
                val size = p1 as PackedOffset

                // dragTotal accumulates every drag step across calls, so it must be reset outside
                // this lambda before a new drag.
                dragTotal.element = PackedOffset.plus(dragTotal.element, size.packedValue)
                val total = dragTotal.element

                // The cursor handle is placed at the drag start combined with the whole
                // accumulated drag, not just this step.
                selectionState.D(Handle.Cursor, PackedOffset.plus(dragStart.element, total))
                // The pointer change is consumed and haptics are triggered only when this check
                // passes. A null haptics holder skips feedback without failing.
                if (selectionState.w(selectionState.p())) {
                    state.consume()
                    val haptics = selectionState.k
                    if (haptics != null) {
                        (haptics as HapticFeedbackPerformer).perform(9)
                    }
                }
                Unit
            }

            else -> {
                val item = capture1 as LabeledOptionGroup
                val selectedItem = capture2 as LabeledOption
                val onSelect = capture3 as ComposeFunction1
                val p0 = p0 as ComposeSession
                val changed = (p1 as Int) and 3 != 2
                val default = (p1 and 1)
                if (p0.shouldRun(default, changed)) {
                    // This branch lays out a column node by hand. It computes the measure policy,
                    // key hash, locals and modifier first, then writes them into the node once it
                    // exists.
                    val font = HorizontalAlignments.defaultAlignment
                    val density = VerticalArrangements.defaultArrangement
                    val painter = ColumnMeasure.measurePolicy(density, font, p0, 0)
                    val reference = java.lang.Long.hashCode(p0.compoundKeyHash)
                    val pair = p0.currentLocals()
                    val rowModifier = ModifierMaterializer.materialize(p0, EmptyModifier.instance)
                    p0.startReusableNode()
                    // A new node is created only while inserting; on recomposition the existing
                    // node is reused.
                    if (p0.inserting) {
                        p0.createNode(androidx.compose.ui.node.b.k0)
                    } else {
                        p0.useNode()
                    }
                    NodeUpdater.set(p0, NodeSetters.setMeasurePolicy, painter)
                    NodeUpdater.set(p0, NodeSetters.setLocals, pair)
                    NodeUpdater.set(p0, NodeSetters.setKeyHash, reference)
                    // The modifier is set after checkNode, once the policy, locals and key hash
                    // are in place.
                    NodeUpdater.checkNode(p0)
                    NodeUpdater.set(p0, NodeSetters.setModifier, rowModifier)
                    // The replace group keeps the per-option remembered slots together, so an
                    // option list that changes length does not misalign later slots.
                    p0.startReplaceGroup(1941987024)
                    // An empty options list yields an empty column. Equal options are each marked
                    // selected when they equal selectedItem.
                    for (rgItem in item.options) {
                        val label = Assertions.resolveString(p0, rgItem.label)
                        val isSelected = rgItem == selectedItem
                        // The click lambda is rebuilt when either onSelect or the option changes.
                        // Otherwise the remembered instance is reused.
                        val hasChanged2 = p0.changedInstance(onSelect) or p0.changed(rgItem)
                        var rememberedValue = p0.rememberedValue()
                        if (hasChanged2 || rememberedValue === EmptyMarker.instance) {
                            // The new lambda captures the callback and this option, with kind 24.
                            rememberedValue = ComposeLambdaWrapper2(onSelect, rgItem, 24.toByte())
                            p0.updateRememberedValue(rememberedValue)
                        }
                        SelectableRows.SelectableRow(
                            label,
                            rememberedValue as ComposeFunction0,
                            null,
                            isSelected,
                            null,
                            null,
                            null,
                            p0,
                            0,
                            116
                        )
                    }
                    // end(false) closes the replace group and end(true) closes the node group, in
                    // the reverse of the order they were opened.
                    p0.end(false)
                    p0.end(true)
                } else {
                    // Skipping keeps the previously emitted column and its rows unchanged.
                    p0.skipToGroupEnd()
                }
                Unit
            }
        }
    }
}
