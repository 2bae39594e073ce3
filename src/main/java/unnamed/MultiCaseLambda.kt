/*
 * Packs eight callbacks into one class: caseId chooses the body of invoke, and the four untyped
 * fields plus enabled carry what each constructor captured. Each public constructor fixes one
 * caseId and stores its arguments in its own order, so a field such as secondary holds a String in
 * case 0 and a band in case 1; any changed argument is dropped. Cases 0 to 6 cast the first invoke
 * argument to a composer and forward to a composable call. Case 7 instead takes the second
 * argument as a pointer delta and updates a text selection while a handle is dragged.
 */
package unnamed

import androidx.compose.foundation.text.Handle
import com.velmelio.booming.core.model.equalizer.EqBand
import com.velmelio.booming.ui.screen.equalizer.EqualizerComponents
import kotlin.jvm.internal.Ref.LongRef

/**
 * caseId 0 to 6 each have their own branch; any other value runs the case-7 drag body.
 */
class MultiCaseLambda private constructor(
    @JvmField val caseId: Byte,
    @JvmField val primary: Any?,
    @JvmField val secondary: Any?,
    @JvmField val tertiary: Any?,
    @JvmField val quaternary: Any?,
    @JvmField val enabled: Boolean
) : Callback2 {

    /**
     * Case 4 stores onClick in primary, style in secondary, modifier in tertiary and state in
     * quaternary.
     */
    constructor(
        changed: Int,
        onClick: Callback0,
        state: ControlState,
        style: ControlStyle,
        modifier: UiModifier,
        enabled: Boolean
    ) : this(4.toByte(), onClick, style, modifier, state, enabled)

    /**
     * Case 2 stores item in secondary and onLongClick in quaternary.
     */
    constructor(
        item: ItemModel,
        enabled: Boolean,
        onClick: Callback0,
        onLongClick: Callback0,
        modifier: UiModifier,
        changed: Int
    ) : this(2.toByte(), onClick, item, modifier, onLongClick, enabled)

    /**
     * Case 3 stores shape in secondary and state in quaternary.
     */
    constructor(
        onClick: Callback0,
        modifier: UiModifier,
        enabled: Boolean,
        shape: ShapeStyle,
        state: ControlState,
        changed: Int
    ) : this(3.toByte(), onClick, shape, modifier, state, enabled)

    /**
     * Case 5 stores colors in primary, leading in secondary, trailing in tertiary and content in
     * quaternary; either slot may be null.
     */
    constructor(
        leading: Callback2?,
        colors: ItemColors,
        enabled: Boolean,
        trailing: Callback2?,
        content: androidx.compose.runtime.internal.a
    ) : this(5.toByte(), colors, leading, trailing, content, enabled)

    /**
     * Case 6 stores style in primary and receiver in secondary.
     */
    constructor(
        receiver: androidx.compose.material3.p,
        enabled: Boolean,
        style: ContentStyle,
        textStyle: TextStyleSpec,
        shape: ShapeStyle,
        changed: Int
    ) : this(6.toByte(), style, receiver, textStyle, shape, enabled)

    /**
     * Case 0 stores text in secondary and options in quaternary.
     */
    constructor(
        text: String,
        onClick: Callback0,
        modifier: UiModifier,
        enabled: Boolean,
        options: ButtonOptions,
        changed: Int
    ) : this(0.toByte(), onClick, text, modifier, options, enabled)

    /**
     * Case 7 stores selection in primary, the running drag total in secondary, handle in tertiary
     * and the drag start in quaternary; enabled decides which end of the selection the drag moves.
     */
    constructor(
        dragTotal: LongRef,
        selection: androidx.compose.foundation.text.input.internal.selection.c,
        handle: Handle,
        dragStart: LongRef,
        enabled: Boolean
    ) : this(7.toByte(), selection, dragTotal, handle, dragStart, enabled)

    /**
     * Case 1 stores onChange in primary, band in secondary and onChangeFinished in quaternary.
     */
    constructor(
        enabled: Boolean,
        band: EqBand,
        onChange: Callback1,
        onChangeFinished: Callback1,
        modifier: UiModifier,
        changed: Int
    ) : this(1.toByte(), onChange, band, modifier, onChangeFinished, enabled)

    override fun invoke(o: Any?, o1: Any?): Any? {
        when (caseId.toInt()) {
            0 -> {
                val text = secondary as String
                val onClick = primary as Callback0
                // tertiary carries the constructor's modifier argument and quaternary carries its
                // options.
                val getEnabled = tertiary as UiModifier
                val modifier = quaternary as ButtonOptions
                val composer = o as UiComposer
                // The mask comes from a fixed constant and not from any field; cases 1 to 4 and 6
                // also pass fixed constants.
                val r = ComposeFlags.updateChangedFlags(196609)
                ComposeWidgets.textActionButton(text, onClick, getEnabled, enabled, modifier, composer, r)
                return VoidResult.INSTANCE
            }

            1 -> {
                val eqBand = secondary as EqBand
                val onChange = primary as Callback1
                val onChangeFinished = quaternary as Callback1
                val modifier = tertiary as UiModifier
                val composer = o as UiComposer
                val r = ComposeFlags.updateChangedFlags(1)
                EqualizerComponents.bandControl(enabled, eqBand, onChange, onChangeFinished, modifier, composer, r)
                return VoidResult.INSTANCE
            }

            2 -> {
                val genre = secondary as ItemModel
                val onClick = primary as Callback0
                val onLongClick = quaternary as Callback0
                val modifier = tertiary as UiModifier
                val composer = o as UiComposer
                val r = ComposeFlags.updateChangedFlags(1)
                ComposeWidgets.selectableItem(genre, enabled, onClick, onLongClick, modifier, composer, r)
                return VoidResult.INSTANCE
            }

            3 -> {
                val onClick = primary as Callback0
                val modifier = tertiary as UiModifier
                val shape = secondary as ShapeStyle
                val state = quaternary as ControlState
                val composer = o as UiComposer
                val r = ComposeFlags.updateChangedFlags(1572865)
                ControlWidgets.controlButton(onClick, modifier, enabled, shape, state, composer, r)
                return VoidResult.INSTANCE
            }

            4 -> {
                val onClick = primary as Callback0
                val style = secondary as ControlStyle
                val modifier = tertiary as UiModifier
                val state = quaternary as ControlState
                val composer = o as UiComposer
                // The argument order differs here: the mask and composer come first, then onClick,
                // state, style, modifier and enabled.
                ControlWidgets.controlRow(
                    ComposeFlags.updateChangedFlags(1572865), composer, onClick, state, style, modifier, enabled
                )
                return VoidResult.INSTANCE
            }

            5 -> {
                val leading = secondary as Callback2?
                val title = primary as ItemColors
                val resId = tertiary as Callback2?
                val description = quaternary as androidx.compose.runtime.internal.a
                val i = o1 as Int
                val composer = o as UiComposerImpl

                // The slots are emitted only when shouldExecute agrees, given bit 0 of the mask
                // and whether its low two bits differ from 2; otherwise the group is skipped.
                if (composer.shouldExecute(i and 1, (i and 3) != 2)) {
                    val bool = enabled
                    // When present, the leading slot runs with the local content color set to
                    // leadingIconColor, or to disabledLeadingIconColor when enabled is false.
                    if (leading != null) {
                        composer.startReplaceGroup(-864613344)
                        val titleRes = if (bool) title.leadingIconColor else title.disabledLeadingIconColor
                        ComposeWidgets.provideLocal(
                            ContentColorLocals.localContentColor.provides(ColorValue(titleRes)),
                            ComposableLambdas.rememberLambda(
                                1241781204,
                                SlotLambda(leading, 3.toByte()),
                                composer
                            ),
                            composer,
                            56
                        )
                        composer.endGroup(false)
                    } else {
                        // An empty group with its own key stands in for the missing slot, so the
                        // present and absent layouts get distinct groups.
                        composer.startReplaceGroup(-864297175)
                        composer.endGroup(false)
                    }

                    // The main content is always emitted, colored with contentColor or
                    // disabledContentColor. Its remembered lambda captures both slots and the
                    // content.
                    val title2 = if (bool) title.contentColor else title.disabledContentColor
                    ComposeWidgets.provideLocal(
                        ContentColorLocals.localContentColor.provides(ColorValue(title2)),
                        ComposableLambdas.rememberLambda(
                            -893579015,
                            ContentLambda(leading, resId, description, 27.toByte()),
                            composer
                        ),
                        composer,
                        56
                    )

                    // The trailing slot mirrors the leading one but uses the trailing icon colors.
                    if (resId != null) {
                        composer.startReplaceGroup(-863399043)
                        val titleRes2 = if (bool) title.trailingIconColor else title.disabledTrailingIconColor
                        ComposeWidgets.provideLocal(
                            ContentColorLocals.localContentColor.provides(ColorValue(titleRes2)),
                            ComposableLambdas.rememberLambda(
                                -782441013,
                                SlotLambda(resId, 4.toByte()),
                                composer
                            ),
                            composer,
                            56
                        )
                        composer.endGroup(false)
                    } else {
                        composer.startReplaceGroup(-863079991)
                        composer.endGroup(false)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return VoidResult.INSTANCE
            }

            6 -> {
                val dp = secondary as androidx.compose.material3.p
                val boolFinal = enabled
                val painter = primary as ContentStyle
                val description = tertiary as TextStyleSpec
                val position = quaternary as ShapeStyle
                val composer = o as UiComposer
                val r = ComposeFlags.updateChangedFlags(114822145)
                dp.a(boolFinal, painter, description, position, composer, r)
                return VoidResult.INSTANCE
            }

            else -> {  // case 7
                val seconds = secondary as LongRef
                val orientation = primary as androidx.compose.foundation.text.input.internal.selection.c
                val handle = tertiary as Handle
                val originalStart = quaternary as LongRef
                val delta = o1 as PointerOffset
                val current = seconds.element
                // This event's delta is added to the running total in secondary. The total lasts
                // across calls because the LongRef is shared.
                seconds.element = PointerOffset.plus(current, delta.packedValue)

                val layoutState = orientation.b_2
                val selectionState = orientation.a
                val result = layoutState.layoutResult()
                // Without a layout result only the total is updated, and the selection stays as it
                // was.
                if (result != null) {
                    val paragraph = result.multiParagraph
                    val newEnd = originalStart.element
                    // The handle position passed on is the drag start plus the accumulated total.
                    orientation.D(handle, PointerOffset.plus(newEnd, seconds.element))
                    val boolFinal = enabled
                    // With enabled true, the dragged point sets the new start and the current end
                    // is kept. With false, the current start is kept and the point sets the new
                    // end.
                    val newStart = if (boolFinal) {
                        paragraph.offsetForPosition(orientation.p())
                    } else {
                        (selectionState.d().v shr 32).toInt()
                    }

                    // The packed range is read with the start in the upper 32 bits and the end in
                    // the lower 32 bits, so (3 shl 32) or 8 gives start 3 and end 8.
                    val originalEnd = if (boolFinal) {
                        (selectionState.d().v and 4294967295L).toInt()
                    } else {
                        paragraph.offsetForPosition(orientation.p())
                    }

                    val oldTextRange = selectionState.d().v
                    val t3 = selectionState.d()
                    val adjustment = SelectionAdjusters.DEFAULT
                    val newTextRange = orientation.E(
                        t3, newStart, originalEnd, boolFinal, adjustment, false, false, SimpleLambda(9)
                    )

                    // A drag that would turn a non-empty selection into a collapsed one is
                    // ignored, and the previous range stays in place.
                    if (!TextRanges.collapsed(oldTextRange) && TextRanges.collapsed(newTextRange)) {
                        return VoidResult.INSTANCE
                    }
                    selectionState.j(newTextRange)
                }
                return VoidResult.INSTANCE
            }
        }
    }
}
