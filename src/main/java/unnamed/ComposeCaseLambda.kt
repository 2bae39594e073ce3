/*
 * Holds two captured values and a selector byte, and runs one of 28 bodies from a single
 * two-argument invoke: selectors 0 to 26 each have their own body, and any other value takes the
 * final branch. Each body casts the captured values, receiver and argument to the types it
 * expects, so the selector and what was captured must agree. Many bodies are composable content
 * that checks the changed flags, then either emits UI or skips the rest of the group. Bodies that
 * build callbacks keep them in composer slots so recompositions can reuse them. The other bodies
 * run measurement, search intent handling, draw observation, drag deltas, value filtering, text
 * context menus and playback resumption.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.provider.MediaStore
import androidx.compose.ui.platform.AndroidComposeView
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.NavHostFragment
import com.google.common.collect.ImmutableList
import com.velmelio.booming.MainActivity
import com.velmelio.booming.R
import com.velmelio.booming.core.appwidgets.config.SongSource
import com.velmelio.booming.core.appwidgets.widget.LibraryWidget
import com.velmelio.booming.core.model.action.SongClickBehavior
import com.velmelio.booming.core.model.player.PlayerColorScheme
import com.velmelio.booming.extensions.FragmentExtensions
import com.velmelio.booming.playback.PlaybackService
import com.velmelio.booming.ui.component.base.AbsSlidingMusicPanelActivity
import com.velmelio.booming.ui.screen.lyrics.LyricsComponents
import com.velmelio.booming.ui.screen.player.PlayerViewModel
import java.util.Collections
import kotlin.jvm.internal.Ref

/**
 * Two-argument lambda shared by many call sites; [selector] picks which body runs.
 */
class ComposeCaseLambda(
    @JvmField val first: Any?, @JvmField val second: Any?, @JvmField val selector: Byte
) : ComposeLambda {

    /**
     * The meaning of receiver and argument depends on the selector. In the gated composable
     * bodies, receiver is the composer and argument is the changed-flags Int. Selectors 5, 11, 13,
     * 19, 23 and 26 ignore argument and pass computed flags instead. Selector 0 returns the
     * measure result, and every other body returns unit. A cast that does not match throws
     * ClassCastException.
     */
    override fun invoke(receiver: Any?, argument: Any?): Any? {
        // These four shared values are read before dispatch, whatever the selector. The node
        // factory is used only by the node-emitting bodies 9 and 24, and the empty marker only by
        // the slot-caching bodies 8, 10, 17 and 24.
        val nodeFactory: NodeFactory = androidx.compose.ui.node.b.k0
        val empty: EmptyMarker = ComposerCompanion.empty
        val baseModifier: ModifierRoot = ModifierRoot.instance
        val unit: UnitValue = UnitValue.instance
        // The selector is compared as a Byte, so 27 or any negative value falls through to the
        // else body.
        when (selector) {
            0.toByte() -> {
                val factory = first as ItemContentFactory
                val policy = second as LazyMeasurePolicy
                val scope = receiver as SubcomposeScope
                val constraints = argument as ConstraintsValue
                // The item factory and the subcompose scope are wrapped into a measure scope, and
                // the raw constraints value is unwrapped from its holder before measuring.
                return policy.measure(LazyMeasureScope(factory, scope), constraints.value)
            }
            1.toByte() -> {
                val content = first as androidx.compose.runtime.internal.a
                val scope = second as ItemScope
                val changed = argument as Int
                val composer = receiver as ComposeScopeImpl
                // Bit 0 of changed is passed first. The second test is false only when the low two
                // bits are binary 10: changed 6 gives 6 and 3 = 2, so false, while 7 gives 3, so
                // true. When shouldRun returns false, skipRest runs instead of emitting content.
                // Every gated body below uses this same check.
                if (composer.shouldRun(changed and 1, (changed and 3) != 2)) {
                    // The content lambda is called with zero flags, so it gets no changed
                    // information from this caller.
                    content.invoke(scope, composer, 0)
                } else {
                    composer.skipRest()
                }
                return unit
            }
            2.toByte() -> {
                val source = first as SongSource
                val colors = second as WidgetColors
                val changed = argument as Int
                val cornerRadius = LibraryWidget.cornerRadius
                val composer = receiver as ComposeScopeImpl
                if (composer.shouldRun(changed and 1, (changed and 3) != 2)) {
                    // The Context comes from the composition local so the source's label resource
                    // id can be turned into a string at composition time.
                    val context = composer.current(PlatformLocals.localContext) as Context
                    val label = context.getString(source.label)
                    val textColor: ColorSource = colors.textColor
                    val size = TextUnits.sp(15)
                    val fontSize = FontSizeValue(size)
                    val fontWeight = FontWeightSpec()
                    val textAlign = TextAlignSpec(3)
                    // The text style combines the widget's text color, a 15 sp font size, a weight
                    // spec and alignment spec 3.
                    val style = WidgetTextStyle(textColor, fontSize, fontWeight, textAlign, 104)
                    // The label is drawn as Glance text inside a modifier built by
                    // LayoutKit.expand.
                    androidx.glance.text.a.a(label, LayoutKit.expand(WidgetModifier.instance), style, 1, composer, 3072)
                } else {
                    composer.skipRest()
                }
                return unit
            }
            3.toByte() -> {
                val content = first as ComposeLambda
                val state = second as ValueState
                val changed = argument as Int
                val composer = receiver as ComposeScopeImpl
                if (composer.shouldRun(changed and 1, (changed and 3) != 2)) {
                    // The state holds a ColorValue, whose inner value is unwrapped and passed with
                    // the content lambda.
                    androidx.compose.material3.o.k((state.value as ColorValue).value, content, composer, 0)
                } else {
                    composer.skipRest()
                }
                return unit
            }
            4.toByte() -> {
                val content = first as androidx.compose.runtime.internal.a
                val state = second as AnimatedValue
                val changed = argument as Int
                val composer = receiver as ComposeScopeImpl
                if (composer.shouldRun(changed and 1, (changed and 3) != 2)) {
                    // This matches selector 3, except that the color is read from an
                    // AnimatedValue, so each change to its value is what gets passed on.
                    androidx.compose.material3.o.b((state.value as ColorValue).value, content, composer, 0)
                } else {
                    composer.skipRest()
                }
                return unit
            }
            5.toByte() -> {
                val onDismiss = first as NoArgLambda
                val onAction = second as OneArgLambda
                val composer = receiver as ComposeScope
                // This body only forwards its captures, with flags computed by
                // Helpers.updateFlags(1) rather than taken from argument.
                LyricsComponents.lyricsControls(onDismiss, onAction, composer, Helpers.updateFlags(1))
                return unit
            }
            6.toByte() -> {
                // Three outcomes: a null query shows a toast, a play-from-search intent starts
                // playback of a search-driven item, and any other intent opens the search screen
                // with the query.
                val activity: AbsSlidingMusicPanelActivity = first as MainActivity
                val intent = second as Intent
                val query = receiver as String?
                val extras = argument as Bundle
                val routes = MainActivity.routes
                if (query == null) {
                    ContextUtil.showToast(activity, R.string.invalid_search_params)
                } else if (intent.action == MediaStore.INTENT_ACTION_MEDIA_PLAY_FROM_SEARCH) {
                    // playerViewModel is read only in the play-from-search branch, after the null
                    // query has already been handled.
                    val playerViewModel: PlayerViewModel = activity.playerViewModel
                    val clipping = ClipBuilder()
                    val drm = DrmBuilder()
                    val streamKeys = Collections.EMPTY_LIST
                    ImmutableList.s()
                    val live = LiveBuilder()
                    val emptyRequest = RequestInfo.EMPTY
                    // The request builder carries the search query and the intent extras. The
                    // built RequestInfo is what identifies the item, since the item id passed
                    // below is an empty string.
                    val requestBuilder = RequestInfoBuilder(7.toByte(), false)
                    requestBuilder.searchQuery = query
                    requestBuilder.extras = extras
                    val request = RequestInfo(requestBuilder)
                    // The condition is false only when a DRM license URI is set while the scheme
                    // is null.
                    Helpers.checkState(!(drm.licenseUri != null && drm.scheme == null))
                    val item = PlayableItem(
                        "", ClipProperties(clipping), null, LiveSettings(live), ItemMetadata.EMPTY, request
                    )
                    val controller: PlayerController? = playerViewModel.controller
                    // With no controller, the item is built but not played, and no message is
                    // shown.
                    if (controller != null) {
                        // Shuffle is turned off before the item is set. Then prepare runs before
                        // play, so playback starts on the item that was just set.
                        controller.setShuffleEnabled(false)
                        controller.setItem(item)
                        controller.prepare()
                        controller.play()
                    }
                } else {
                    // The NavHostFragment in R.id.fragment_container is looked up and cast, so the
                    // cast fails if another fragment type is there. The result of u() is used as
                    // the router.
                    val router: NavRouter = (FragmentExtensions.findFragment(activity, R.id.fragment_container) as NavHostFragment)
                        .u()
                    val args = Bundle()
                    // The query goes under the "query" key of the arguments bundle for the
                    // R.id.nav_search destination.
                    args.putString("query", query)
                    router.navigate(R.id.nav_search, args, null, null)
                }
                return unit
            }
            7.toByte() -> {
                val coordinator = first as Coordinator
                val drawCallback = second as DrawCallback
                val canvas = receiver as CanvasSurface
                val parentLayer = argument as LayerHandle
                val node: androidx.compose.ui.node.b = coordinator.layoutNode
                // When node.K() is true, the canvas and parent layer are stored on the coordinator
                // before the observed draw, so the draw callback can read them. Otherwise the draw
                // is only marked as skipped.
                if (node.K()) {
                    coordinator.drawCanvas = canvas
                    coordinator.drawParentLayer = parentLayer
                    val snapshotObserver: SnapshotObserverHolder =
                        (OwnerLookup.requireOwner(node) as AndroidComposeView).snapshotObserver
                    val onCommit: CommitCallback = Coordinator.layerCommitCallback
                    // Reads made by drawCallback are observed with the coordinator as the scope,
                    // and the layer commit callback is the change handler.
                    snapshotObserver.observer.observeReads(coordinator, onCommit, drawCallback)
                    // drawSkipped is reset after each observed draw, so a draw skipped earlier
                    // does not stay flagged.
                    coordinator.drawSkipped = false
                } else {
                    coordinator.drawSkipped = true
                }
                return unit
            }
            8.toByte() -> {
                val text = first as String
                val onChange = second as OneArgLambda
                val changed = argument as Int
                val composer = receiver as ComposeScopeImpl
                if (composer.shouldRun(changed and 1, (changed and 3) != 2)) {
                    val items = UiKit.rememberItems(composer)
                    val padding = PaddingSpec(8.0f, 12.0f, 8.0f, 12.0f)
                    val modifier = SizeModifiers.fillWidth(baseModifier, 0.0f, 1)
                    // The select callback is rebuilt only when onChange has changed or the slot is
                    // still empty. Otherwise the stored instance is reused, so chipRow gets the
                    // same callback object across recompositions.
                    val callbackChanged = composer.changed(onChange)
                    var callback = composer.nextSlot()
                    if (callbackChanged || callback === empty) {
                        callback = SelectCallback(onChange, 8.toByte())
                        composer.storeSlot(callback)
                    }
                    UiKit.chipRow(items, text, callback as OneArgLambda, modifier, padding, composer, 27648, 0)
                } else {
                    composer.skipRest()
                }
                return unit
            }
            9.toByte() -> {
                val title = first as String
                val subtitle = second as String?
                val changed = argument as Int
                val composer = receiver as ComposeScopeImpl
                if (composer.shouldRun(changed and 1, (changed and 3) != 2)) {
                    // A column node is emitted by hand: a top/start measure policy, padding of 8
                    // on one axis, and a materialized modifier.
                    val padded = Paddings.padding(baseModifier, 0.0f, 8.0f, 1)
                    val policy: ColumnPolicy = ColumnLayout.measurePolicy(Arrangements.top, Alignments.start, composer, 0)
                    val keyHash = composer.groupKeyHash.hashCode()
                    val localMap: LocalMap = composer.localMap()
                    val modifier = ComposeTools.materialize(composer, padded)
                    composer.startNode()
                    // While inserting, a new node is created from the shared factory. On
                    // recomposition, the existing node is reused.
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Updaters.set(composer, NodeSetters.setMeasurePolicy, policy)
                    Updaters.set(composer, NodeSetters.setLocalMap, localMap)
                    Updaters.set(composer, NodeSetters.setKeyHash, keyHash)
                    // The measure policy, local map and key hash are set first. The pending
                    // updates are applied before the modifier is set.
                    Updaters.applyPending(composer)
                    Updaters.set(composer, NodeSetters.setModifier, modifier)
                    val themeLocal: ThemeLocal = ThemeLocals.theme
                    // The theme is read from its composition local. The title style comes from its
                    // typography, with FontWeights.emphasized as the weight.
                    val titleStyle = (composer.current(themeLocal) as ThemeData).typography.titleStyle
                    TextKit.text(
                        title, null, 0L, 0L, null, FontWeights.emphasized, 0L, null, 0L, 0, false, 0, 0,
                        titleStyle, composer, 1572864, 0, 131006
                    )
                    // The subtitle is shown only when it is non-null and non-empty.
                    if (subtitle != null && subtitle.length != 0) {
                        // Each branch opens a group with its own key, so the composition structure
                        // stays distinct when the subtitle appears or disappears.
                        composer.startGroup(-2067666790)
                        val subtitleStyle = (composer.current(themeLocal) as ThemeData).typography.subtitleStyle
                        TextKit.text(
                            subtitle, null, (composer.current(themeLocal) as ThemeData).colors.subtitleColor, 0L, null, null,
                            0L, null, 0L, 0, false, 0, 0, subtitleStyle,
                            composer, 0, 0, 131066
                        )
                        composer.endGroup(false)
                    } else {
                        // An empty subtitle, null or "", opens and closes an empty group under the
                        // second key.
                        composer.startGroup(-2067465507)
                        composer.endGroup(false)
                    }
                    // endGroup(true) closes the node opened by startNode, after all the column's
                    // children.
                    composer.endGroup(true)
                } else {
                    composer.skipRest()
                }
                return unit
            }
            10.toByte() -> {
                val preferences = first as SharedPreferences
                val state = second as ValueState
                val changed = argument as Int
                val composer = receiver as ComposeScopeImpl
                if (composer.shouldRun(changed and 1, (changed and 3) != 2)) {
                    // The three theme mode keys are offered as picker options, in the order
                    // "auto", "light", "dark".
                    val themeModes = ComposeTools.asList(arrayOf("auto", "light", "dark"))
                    val padding = PaddingSpec(4.0f, 12.0f, 4.0f, 12.0f)
                    val modifier = Paddings.paddingParts(
                        SizeModifiers.fillWidthFraction(baseModifier, 1.0f), 0.0f, 0.0f, 0.0f, 8.0f, 7
                    )
                    // Two slots are read one after the other, so the preferences callback and the
                    // state callback must keep this order on each composition. The first is
                    // rebuilt when the preferences instance changes, the second when the state
                    // changes.
                    val preferencesChanged = composer.changedInstance(preferences)
                    var selected = composer.nextSlot()
                    if (preferencesChanged || selected === empty) {
                        selected = PrefsCallback(preferences, 1.toByte())
                        composer.storeSlot(selected)
                    }
                    val selectedCallback = selected as OneArgLambda
                    val stateChanged = composer.changed(state)
                    var onSelect = composer.nextSlot()
                    if (stateChanged || onSelect === empty) {
                        onSelect = StateCallback(state, 6.toByte())
                        composer.storeSlot(onSelect)
                    }
                    // LabelCallback is created fresh on each composition, unlike the two
                    // slot-cached callbacks.
                    OptionPicker.picker(
                        selectedCallback, themeModes, onSelect as OneArgLambda, null, LabelCallback(1.toByte()),
                        modifier, padding, false, composer, 1769520, 136
                    )
                } else {
                    composer.skipRest()
                }
                return unit
            }
            11.toByte() -> {
                val host = first as ContentHost
                val content = second as androidx.compose.runtime.internal.a
                val composer = receiver as ComposeScope
                // This body only forwards the content to the host, with flags computed by
                // Helpers.updateFlags(7).
                host.content(content, composer, Helpers.updateFlags(7))
                return unit
            }
            12.toByte() -> {
                val ref = first as Ref.FloatRef
                val handler = second as DragHandler
                val position = receiver as Float
                // ref holds the last position that was accounted for. Only the part of the delta
                // the consumer reports as used moves it forward. Example: ref 10 and position 15
                // give a delta of 5. If 3 is consumed, ref becomes 13, and the next call at
                // position 15 passes a delta of 2.
                val delta = position - ref.element
                val consumedDelta = handler.consumer.consume(delta)
                ref.element += consumedDelta
                return unit
            }
            13.toByte() -> {
                val keys = first as List<*>
                val event = second as Lifecycle.Event
                val composer = receiver as ComposeScope
                // The lifecycle effect gets the key list and the event, with flags from
                // Helpers.updateFlags(1).
                UiKit.lifecycleEffect(keys, event, composer, Helpers.updateFlags(1))
                return unit
            }
            14.toByte() -> {
                val service = first as PlaybackService
                val future: com.google.common.util.concurrent.c = second as SettableResult
                val items = receiver as ItemsWithPosition
                val position = argument as PositionInfo?
                val stateCode = PlaybackService.stateCode
                val mediaItems: Collection<*> = items.mediaItems
                // With no saved media items, the future is failed by l with an
                // IllegalStateException, and the player is not touched.
                if (!mediaItems.isEmpty()) {
                    // The saved position is applied only when the wrapped CorePlayer is active and
                    // a position was given. In every case, the items are then passed to the future
                    // through k.
                    if ((service.player.wrapped as CorePlayer).isActive() && position != null) {
                        PlayerTools.applyPosition(service.player.innerPlayer(), position)
                    }
                    future.k(items)
                } else {
                    future.l(IllegalStateException("No MediaItems saved"))
                }
                return unit
            }
            15.toByte() -> {
                val content = first as androidx.compose.runtime.internal.a
                val scope = second as SlotScope
                val changed = argument as Int
                val composer = receiver as ComposeScopeImpl
                if (composer.shouldRun(changed and 1, (changed and 3) != 2)) {
                    // The content is invoked with flags 6, not with the flags this lambda
                    // received.
                    content.invoke(scope, composer, 6)
                } else {
                    composer.skipRest()
                }
                return unit
            }
            16.toByte() -> {
                val ref = first as Ref.FloatRef
                val consumer = second as DeltaConsumer
                val position = receiver as Float
                val previous = ref.element
                // Same arithmetic as selector 12, written as previous plus consumed. Example:
                // previous 4, position 9, consumer returns 2, so ref becomes 6.
                ref.element = consumer.consume(position - previous) + previous
                return unit
            }
            17.toByte() -> {
                val behavior = first as SongClickBehavior
                val onSelect = second as OneArgLambda
                val changed = argument as Int
                val composer = receiver as ComposeScopeImpl
                if (composer.shouldRun(changed and 1, (changed and 3) != 2)) {
                    // The entries array is cached once per slot. It is never rebuilt, because only
                    // the empty marker is checked.
                    var entries = composer.nextSlot()
                    if (entries === empty) {
                        entries = SongClickBehavior.entries.toTypedArray()
                        composer.storeSlot(entries)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val behaviors = entries as Array<SongClickBehavior>
                    // The current behavior is found by ordinal. If it is not found, the index is
                    // -1, and the list state starts at 0.
                    val index = behaviors.indexOfFirst { it.ordinal == behavior.ordinal }
                    val listState: androidx.compose.foundation.lazy.b =
                        ListStates.rememberListState(if (index >= 0) index else 0, composer, 2)
                    val modifier = Paddings.paddingParts(
                        SizeModifiers.wrapHeight(SizeModifiers.fillWidthFraction(baseModifier, 1.0f)),
                        0.0f, 24.0f, 0.0f, 0.0f, 13
                    )
                    // The non-short-circuit or makes all three changed checks run on each pass, so
                    // every check records its value even when an earlier one is already true.
                    val invalid = composer.changedInstance(behaviors) or
                        composer.changedInt(behavior.ordinal) or
                        composer.changed(onSelect)
                    var onClick = composer.nextSlot()
                    if (invalid || onClick === empty) {
                        onClick = ItemClickCallback(behaviors, behavior, onSelect, 3.toByte())
                        composer.storeSlot(onClick)
                    }
                    LazyLists.column(
                        modifier, listState, null, null, null, null, false, null,
                        onClick as OneArgLambda, composer, 6, 508
                    )
                    // This return ends the body after emitting. skipRest below runs only when
                    // shouldRun was false.
                    return unit
                }
                composer.skipRest()
                return unit
            }
            18.toByte() -> {
                val sink: MultiValueSink = first as MultiValueMap
                val filter = second as ComposeLambda
                val name = receiver as String
                val values = argument as List<*>
                // Each value is cast to String and kept when filter(name, value) returns true. A
                // value that is not a String, or a filter result that is not a Boolean, throws
                // ClassCastException.
                val kept = ArrayList<Any?>(values.size)
                for (value in values) {
                    if (filter.invoke(name, value as String) as Boolean) {
                        kept.add(value)
                    }
                }
                // Nothing is appended when every value is filtered out or the list is empty.
                // Example: values "a" and "b", with only "b" passing, appends name with the list
                // containing "b".
                if (!kept.isEmpty()) {
                    sink.appendAll(name, kept)
                }
                return unit
            }
            19.toByte() -> {
                val alignments = first as Alignments
                val drawable = second as Drawable
                val composer = receiver as ComposeScope
                // The drawable is drawn through the alignments object, with flags from
                // Helpers.updateFlags(49).
                alignments.drawImage(drawable, composer, Helpers.updateFlags(49))
                return unit
            }
            20.toByte() -> {
                val content = first as ThreeArgLambda
                val scope = second as FieldScope
                val changed = argument as Int
                val composer = receiver as ComposeScopeImpl
                if (composer.shouldRun(changed and 1, (changed and 3) != 2)) {
                    // The content is invoked with the field scope and flags 6.
                    content.invoke(scope, composer, 6)
                } else {
                    composer.skipRest()
                }
                return unit
            }
            21.toByte() -> {
                val manager = first as androidx.compose.foundation.text.selection.f
                val scope = second as TaskScope
                val menu = receiver as MenuScope
                val context = argument as Context
                val editable = manager.i()
                val styledText: StyledText? = manager.l()
                // The text is null when manager.l() returns no styled text.
                val text = if (styledText != null) styledText.text else null
                val range: RangeValue? = manager.w
                val mappedRange: RangeValue?
                if (range != null) {
                    val packed = range.packed
                    val offsets: OffsetMap = manager.b
                    val transformed = RangeTools.packRange(
                        offsets.toTransformed((packed shr 32).toInt()),
                        offsets.toTransformed((packed and 0xffffffffL).toInt())
                    )
                    mappedRange = RangeValue(transformed)
                } else {
                    mappedRange = null
                }
                // Menu items are added with the mapped range, which stays null when manager.w is
                // null. The last argument is a new selection.h built from the manager, scope and
                // context.
                TextMenus.addItems(
                    menu, context, editable, text, mappedRange, manager.j,
                    androidx.compose.foundation.text.selection.h(manager, scope, context)
                )
                return unit
            }
            22.toByte() -> {
                val selectionState = first as androidx.compose.foundation.text.input.internal.selection.c
                val scope = second as TaskScope
                val menu = receiver as MenuScope
                val context = argument as Context
                val editable = selectionState.o()
                val fieldState: androidx.compose.foundation.text.input.internal.n = selectionState.a
                // fieldState.d() is called twice, once for the text u and once for the selection
                // v. Its selection is already a packed range, so it is wrapped without any offset
                // mapping.
                val text: CharSequence = fieldState.d().u
                val selection = fieldState.d().v
                TextMenus.addItems(
                    menu, context, editable, text, RangeValue(selection), selectionState.f,
                    androidx.compose.foundation.text.input.internal.selection.d(selectionState, scope, context)
                )
                return unit
            }
            23.toByte() -> {
                val scheme = first as PlayerColorScheme
                val content = second as androidx.compose.runtime.internal.a
                val composer = receiver as ComposeScope
                // The player color scheme is provided around the content, with flags from
                // Helpers.updateFlags(49).
                PlayerSchemeKit.provide(scheme, content, composer, Helpers.updateFlags(49))
                return unit
            }
            24.toByte() -> {
                val state = first as MutableValueState
                val content = second as ComposeLambda
                val changed = argument as Int
                val composer = receiver as ComposeScopeImpl
                if (composer.shouldRun(changed and 1, (changed and 3) != 2)) {
                    // The onPlaced callback is created once and kept. Only the empty marker is
                    // checked, so it keeps the first state it captured.
                    var onPlaced = composer.nextSlot()
                    if (onPlaced === empty) {
                        onPlaced = PositionCallback(state, 28.toByte())
                        composer.storeSlot(onPlaced)
                    }
                    val placedModifier = LayoutModifiers.onPlaced(baseModifier, onPlaced as OneArgLambda)
                    // This is the same node emission as selector 9, but with a top-start box
                    // policy. The child content is invoked inside the node before endGroup(true)
                    // closes it.
                    val policy: BoxPolicy = BoxLayout.measurePolicy(Alignments.topStart, false)
                    val keyHash = composer.groupKeyHash.hashCode()
                    val localMap: LocalMap = composer.localMap()
                    val modifier = ComposeTools.materialize(composer, placedModifier)
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Updaters.set(composer, NodeSetters.setMeasurePolicy, policy)
                    Updaters.set(composer, NodeSetters.setLocalMap, localMap)
                    Updaters.set(composer, NodeSetters.setKeyHash, keyHash)
                    Updaters.applyPending(composer)
                    Updaters.set(composer, NodeSetters.setModifier, modifier)
                    content.invoke(composer, 0)
                    composer.endGroup(true)
                } else {
                    composer.skipRest()
                }
                return unit
            }
            25.toByte() -> {
                val colors = first as WidgetColors
                val description = second as String
                val changed = argument as Int
                val composer = receiver as ComposeScopeImpl
                if (composer.shouldRun(changed and 1, (changed and 3) != 2)) {
                    // The music note drawable is tinted with the widget's icon color through a
                    // color filter, and drawn at 24 in size with the given content description.
                    val image = DrawableImage(R.drawable.ic_music_note_24dp)
                    val iconColor: ColorSource = colors.iconColor
                    val tint = TintFilter(iconColor)
                    val colorFilter = ColorFilterValue(tint)
                    androidx.glance.a.a(image, description, LayoutKit.sized(24.0f), 0, colorFilter, composer, 32768, 8)
                } else {
                    composer.skipRest()
                }
                return unit
            }
            26.toByte() -> {
                val container = first as ContainerSpec
                val content = second as androidx.compose.runtime.internal.a
                val composer = receiver as ComposeScope
                // The container spec and content are forwarded to LayoutKit.provideCard, with
                // flags from Helpers.updateFlags(49).
                LayoutKit.provideCard(container, content, composer, Helpers.updateFlags(49))
                return unit
            }
            else -> {
                val model = first as LabelModel
                val state: ValueState = second as MutableValueState
                val changed = argument as Int
                val composer = receiver as ComposeScopeImpl
                if (composer.shouldRun(changed and 1, (changed and 3) != 2)) {
                    // labelOf maps the state's current SelectedValue to a LabeledItem. Its label
                    // resource is resolved to a string during composition.
                    val item = model.labelOf.invoke(state.value as SelectedValue) as LabeledItem
                    TextKit.text(
                        Helpers.stringRes(composer, item.label), null, 0L, 0L, null, null,
                        0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142
                    )
                } else {
                    composer.skipRest()
                }
                return unit
            }
        }
    }

    /**
     * The variant Int is ignored. Only first, second and the selector are kept.
     */
    constructor(first: Any?, second: Any?, variant: Int, selector: Byte) : this(first, second, selector)
}
