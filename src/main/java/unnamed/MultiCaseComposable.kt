/*
 * Puts fifteen two-argument composable bodies into one class. caseId picks the body that invoke
 * runs, and paramA, paramB and flags carry the values that body captured. invoke always casts its
 * first argument to a composer. Only cases 1, 8 and 14 also read the second argument, as an Int
 * mask. Most cases forward to a single composable call with a changed mask built from flags. In
 * the item-provider cases, flags is instead passed as item's first argument, and in case 14 it is
 * the image resource id.
 */
package unnamed

import android.content.Context
import com.velmelio.booming.core.appwidgets.AppWidgetContent
import com.velmelio.booming.ui.screen.onboard.OnboardScreens
import com.velmelio.booming.ui.screen.onboard.RestoreState

/**
 * Any caseId outside 0 to 13 runs the case-14 body, so the stored parameters must have the types
 * that branch casts them to.
 */
class MultiCaseComposable private constructor(
    @JvmField val caseId: Byte,
    @JvmField val flags: Int,
    @JvmField val paramA: Any?,
    @JvmField val paramB: Any?
) : Callback2 {

    /**
     * Fixes caseId 14, with flags used as the image resource id, description stored in paramA and
     * color in paramB.
     */
    constructor(flags: Int, description: String, color: ColorSource) :
        this(14.toByte(), flags, description, color)

    /**
     * Stores itemProvider as paramA and value as paramB; changed is accepted but not kept.
     */
    constructor(itemProvider: GridItemProvider, flags: Int, value: Any?, changed: Int, caseId: Byte) :
        this(caseId, flags, itemProvider, value)

    /**
     * This constructor and the next differ only in parameter order; both store first in paramA and
     * second in paramB.
     */
    constructor(first: Any?, flags: Int, second: Any?, caseId: Byte) :
        this(caseId, flags, first, second)

    constructor(first: Any?, second: Any?, flags: Int, caseId: Byte) :
        this(caseId, flags, first, second)

    override fun invoke(o: Any?, o1: Any?): Any? {
        when (caseId.toInt()) {
            0 -> {
                val spec = paramA as GridSpec
                val sink = paramB as List<*>
                val composer = o as UiComposer
                // The low bit is forced on before updateChangedFlags, so flags 6 passes 7 and
                // flags 0 passes 1. Cases 2, 4, 5, 6, 10, 12 and 13 build their mask the same way.
                val r = ComposeFlags.updateChangedFlags(flags or 1).toInt()
                GridComposables.grid(spec, sink, composer, r)
                return VoidResult.INSTANCE
            }
            1 -> {
                val context = paramA as Context
                val src = paramB as AppWidgetContent
                val i = o1 as Int
                val composer = o as UiComposerImpl
                // The body runs only when shouldExecute agrees, given bit 0 of the mask and
                // whether its low two bits differ from 2; for example, i = 2 passes 0 and false.
                // Otherwise the whole group is skipped. Cases 8 and 14 use the same test.
                if (composer.shouldExecute(i and 1, (i and 3) != 2)) {
                    // The local state is read inside its own replaceable group, and that group is
                    // closed before any further content is emitted.
                    composer.startReplaceableGroup(-534706435)
                    val state = composer.consume(GlanceLocals.localState) as PlaybackState
                    composer.endGroup(false)
                    // Here flags is collectState's first argument. The collected result, the
                    // widget content and the state are all captured by the remembered content
                    // lambda.
                    val j2 = WidgetStates.collectState(flags, context, src.stateSource())
                    GlanceHelpers.container(
                        null,
                        ComposableLambdas.rememberLambda(
                            1884944517,
                            ContentLambda(src, state, j2, 10.toByte()),
                            composer
                        ),
                        composer,
                        48
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return VoidResult.INSTANCE
            }
            2 -> {
                val modifier = paramA as UiModifier
                val callback = paramB as Callback1
                val composer = o as UiComposer
                val r = ComposeFlags.updateChangedFlags(flags or 1).toInt()
                SettingsWidgets.toggleRow(r, composer, callback, modifier)
                return VoidResult.INSTANCE
            }
            3 -> {
                val lambda = paramA as androidx.compose.runtime.internal.a
                val composer = o as UiComposer
                // Unlike the other cases, the low bit is set on the result of updateChangedFlags
                // rather than on its input: flags 4 gives updateChangedFlags(4) or 1.
                val r = ComposeFlags.updateChangedFlags(flags).toInt() or 1
                lambda.e(paramB, composer, r)
                return VoidResult.INSTANCE
            }
            4 -> {
                val value = paramA as ProvidedLocalValue
                val content = paramB as Callback2
                val composer = o as UiComposer
                val r = ComposeFlags.updateChangedFlags(flags or 1).toInt()
                ComposeWidgets.provideLocal(value, content, composer, r)
                return VoidResult.INSTANCE
            }
            5 -> {
                val values = paramA as Array<ProvidedLocalValue>
                val content = paramB as Callback2
                val composer = o as UiComposer
                val r = ComposeFlags.updateChangedFlags(flags or 1).toInt()
                ComposeWidgets.provideLocals(values, content, composer, r)
                return VoidResult.INSTANCE
            }
            6 -> {
                val onClick = paramA as Callback0
                val modifier = paramB as UiModifier
                val composer = o as UiComposer
                val r = ComposeFlags.updateChangedFlags(flags or 1).toInt()
                ComposeWidgets.clickableBox(onClick, modifier, composer, r)
                return VoidResult.INSTANCE
            }
            7 -> {
                val provider = paramA as ListItemProvider
                val composer = o as UiComposer
                // flags is item's first argument and paramB is its value, while the mask is always
                // built from the constant 1. Cases 9 and 11 follow the same pattern with other
                // provider types.
                val r = ComposeFlags.updateChangedFlags(1).toInt()
                provider.item(flags, paramB, composer, r)
                return VoidResult.INSTANCE
            }
            8 -> {
                val provider = paramA as GridItemProvider
                val i = o1 as Int
                val composer = o as UiComposerImpl
                if (composer.shouldExecute(i and 1, (i and 3) != 2)) {
                    // Unlike cases 7, 9 and 11, the item gets a zero mask here rather than an
                    // updated one.
                    provider.item(flags, paramB, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return VoidResult.INSTANCE
            }
            9 -> {
                val provider = paramA as StaggeredItemProvider
                val composer = o as UiComposer
                val r = ComposeFlags.updateChangedFlags(1).toInt()
                provider.item(flags, paramB, composer, r)
                return VoidResult.INSTANCE
            }
            10 -> {
                val state = paramA as RestoreState
                val callback = paramB as Callback0
                val composer = o as UiComposer
                val r = ComposeFlags.updateChangedFlags(flags or 1).toInt()
                OnboardScreens.restoreContent(state, callback, composer, r)
                return VoidResult.INSTANCE
            }
            11 -> {
                val provider = paramA as PagerItemProvider
                val composer = o as UiComposer
                val r = ComposeFlags.updateChangedFlags(1).toInt()
                provider.item(flags, paramB, composer, r)
                return VoidResult.INSTANCE
            }
            12 -> {
                val sheet = paramA as SheetModel
                val modifier = paramB as UiModifier
                val composer = o as UiComposer
                val r = ComposeFlags.updateChangedFlags(flags or 1).toInt()
                androidx.compose.material3.f.d(sheet, modifier, composer, r)
                return VoidResult.INSTANCE
            }
            13 -> {
                val host = paramA as ContentHost
                val composer = o as UiComposer
                val r = ComposeFlags.updateChangedFlags(flags or 1).toInt()
                host.content(paramB, composer, r)
                return VoidResult.INSTANCE
            }
            else -> { // case 14
                val description = paramA as String
                val color = paramB as ColorSource
                val i = o1 as Int
                val composer = o as UiComposerImpl
                if (composer.shouldExecute(i and 1, (i and 3) != 2)) {
                    // flags is used as the icon's resource id. The icon is sized through
                    // GlanceHelpers.size(24f) and tinted with the color from paramB, and
                    // description is passed alongside it.
                    val image = ImageResource(flags)
                    val dimension = GlanceHelpers.size(24f)
                    val filter = ColorFilterSpec(TintColor(color))
                    androidx.glance.a.a(image, description, dimension, 0, filter, composer, 32768, 8)
                } else {
                    composer.skipToGroupEnd()
                }
                return VoidResult.INSTANCE
            }
        }
    }
}
