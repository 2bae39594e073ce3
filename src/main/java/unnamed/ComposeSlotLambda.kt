/*
 * Runs one of many small behaviors chosen by kind. Each branch casts the two captured values and
 * the two call arguments to the types it expects, so pairing a kind with values of other types
 * fails with ClassCastException. Most branches are composable bodies that take a Composer and an
 * Int of change flags and either emit their content or skip the group. Kinds 3, 4, 12 and 25 are
 * not composable: they forward a float pair, filter semantics nodes, measure subcomposed content
 * and sort values removed from the slot table. Kind 12 builds a kind-13 instance for its
 * subcomposition and is the only branch whose result is not UnitValue.instance.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "UNCHECKED_CAST")

package unnamed

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.platform.AndroidComposeView
import com.velmelio.booming.R
import com.velmelio.booming.core.model.action.QueueClearingBehavior
import com.velmelio.booming.core.model.equalizer.ReplayGainState
import com.velmelio.booming.core.model.equalizer.autoeq.AutoEqProfile
import com.velmelio.booming.core.model.equalizer.autoeq.AutoEqSyncState
import com.velmelio.booming.data.local.backup.BackupFileWithMetadata
import com.velmelio.booming.data.local.room.PlaylistWithSongs
import com.velmelio.booming.ui.screen.about.AboutComponents
import com.velmelio.booming.ui.screen.backup.BackupActivity
import com.velmelio.booming.ui.screen.equalizer.EqualizerComponents
import android.app.Activity
import android.content.Context
import android.os.Bundle
import kotlin.jvm.internal.Ref

/**
 * Each instance fixes its behavior when it is built: kind picks the branch of invoke, and that
 * branch reads the two captured values on every call, while first and second come from the caller.
 */
class ComposeSlotLambda(
    firstValue: Any?,
    secondValue: Any?,
    kind: Byte,
) : ComposeFunction2 {
    /**
     * Being a Byte, kind can hold values outside 0 to 28, and every such value reaches the else
     * branch of invoke.
     */
    @JvmField
    val kind: Byte = kind

    @JvmField
    val firstValue: Any? = firstValue

    @JvmField
    val secondValue: Any? = secondValue

    /**
     * extra is accepted and dropped, so it has no effect on what invoke does.
     */
    constructor(
        firstValue: Any?,
        secondValue: Any?,
        extra: Int,
        kind: Byte,
    ) : this(firstValue, secondValue, kind)

    /**
     * Branches that do not return early fall through to the single return of UnitValue.instance at
     * the end.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        when (kind.toInt()) {
            // This branch and the other delegating ones (kinds 10, 17 to 20, 22 to 24, 26 and 27)
            // ignore second and pass ChangedFlags.update of a fixed number in place of the
            // caller's flags.
            0 ->
                AboutComponents.aboutHeader(
                    firstValue as IconPainter,
                    secondValue as Modifier,
                    first as Composer,
                    ChangedFlags.update(9),
                )

            // Draws a playlist cover at a fixed size with rounded corners, but only when the flag
            // test below lets the group run.
            1 ->
                run {
                    val playlist = firstValue as PlaylistWithSongs
                    val cornerRadius = secondValue as ObservableState<*>
                    val composer = first as ComposerImpl
                    val flags = second as Int
                    // shouldExecute gets bit 0 of flags and whether the low two bits differ from
                    // 2: flags 2 gives (0, false) and flags 3 gives (1, true). When it returns
                    // false the group is skipped with skipToGroupEnd, and the same test guards
                    // most composable branches below.
                    if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                        // The cover is sized with 56.0f on an empty modifier and then clipped to a
                        // rounded shape whose radius is the DpValue currently held in
                        // cornerRadius, unwrapped on each run of this branch.
                        PlaylistCovers.cover(
                            playlist,
                            ClipModifiers.clip(
                                SizeModifiers.size(EmptyModifier.instance, 56.0f),
                                RoundedShapes.rounded((cornerRadius.value as DpValue).value),
                            ),
                            R.drawable.ic_queue_music_24dp,
                            composer,
                            0,
                            8,
                        )
                    } else {
                        composer.skipToGroupEnd()
                    }
                }

            2 ->
                run {
                    // leadingContent is never invoked in this branch; it only picks the alignment,
                    // e.g. null gives horizontalStart and any lambda gives horizontalCenter.
                    val leadingContent = firstValue as ComposeFunction2?
                    val expandedContent = secondValue as ComposeFunction2
                    val composer = first as ComposerImpl
                    val flags = second as Int
                    if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                        val padded = PaddingModifiers.padding(EmptyModifier.instance, PaddingPresets.contentPadding)
                        val alignment =
                            if (leadingContent == null) Alignments.horizontalStart else Alignments.horizontalCenter
                        val modifier = padded.then(HorizontalAlignModifier(alignment))
                        val measurePolicy = BoxPolicies.measurePolicy(Alignments.topStart, false)
                        // The key hash and the composition-local map are taken before the node
                        // group opens and are written into the node after it is created or reused.
                        val keyHash = composer.compoundKeyHash.hashCode()
                        val localMap = composer.currentCompositionLocalMap()
                        val materialized = ComposedModifiers.materialize(composer, modifier)
                        // Emitting one layout node needs this order: startReusableNode opens the
                        // node group, a new node is created while inserting or the existing one is
                        // reused otherwise, and only then are the measure policy, locals, key hash
                        // and modifier set, since the setters target the node just opened. Kinds
                        // 9, 11 and 14 repeat this sequence.
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(androidx.compose.ui.node.b.k0)
                        } else {
                            composer.useNode()
                        }
                        NodeUpdater.set(composer, NodeSetters.measurePolicy, measurePolicy)
                        NodeUpdater.set(composer, NodeSetters.compositionLocals, localMap)
                        NodeUpdater.set(composer, NodeSetters.compositeKeyHash, keyHash)
                        NodeUpdater.commitKeyHash(composer)
                        NodeUpdater.set(composer, NodeSetters.modifier, materialized)
                        // expandedContent runs inside the node group, so whatever it emits becomes
                        // a child of this node; end(true) closes the group opened by
                        // startReusableNode and must come after the children.
                        expandedContent.invoke(composer, 0)
                        composer.end(true)
                    } else {
                        composer.skipToGroupEnd()
                    }
                }

            3 ->
                run {
                    val onValueChanged = firstValue as FloatPairConsumer
                    val leftValueHolder = secondValue as Ref.FloatRef
                    val value = first as Float
                    // The callback receives both floats before the first is stored, so
                    // leftValueHolder still holds the previous value while onValueChanged runs;
                    // e.g. a call with 0.2f and 0.8f reaches the callback and then leaves element
                    // at 0.2f.
                    onValueChanged.accept(value, second as Float)
                    leftValueHolder.element = value
                }

            4 ->
                run {
                    val trackedRecords = firstValue as SemanticsSnapshot
                    val client = secondValue as androidx.compose.ui.contentcapture.c
                    val virtualId = first as Int
                    val node = second as SemanticsEntry
                    // Only nodes whose id is missing from trackedRecords.nodeIds are handed to
                    // client, each followed by one post of UnitValue.instance; a node already
                    // listed there is ignored with no post.
                    if (!trackedRecords.nodeIds.contains(node.id)) {
                        client.l(virtualId, node)
                        client.y.post(UnitValue.instance)
                    }
                }

            5 ->
                run {
                    val context = firstValue as Context
                    val session = secondValue as androidx.glance.appwidget.c
                    val composer = first as Composer
                    // Skips only when the low two bits of the flags equal 2 and the composer
                    // reports isSkipping; e.g. flags 2 with isSkipping true returns early, while
                    // flags 3 always goes on to provide the locals.
                    if (((second as Int) and 3) == 2) {
                        val composerImpl = composer as ComposerImpl
                        if (composerImpl.isSkipping()) {
                            composerImpl.skipToGroupEnd()
                            return UnitValue.instance
                        }
                    }
                    // Four locals, for context, glanceId, options and state, are provided together
                    // around the remembered content, and options and state are read from their
                    // snapshot states each time this branch runs.
                    val contextValue = GlanceLocals.context.provides(context)
                    val idValue = GlanceLocals.glanceId.provides(session.f)
                    val optionsLocal = AppWidgetLocals.options
                    // A null bundle is replaced with Bundle.EMPTY when it is provided below, so
                    // the options local never receives null.
                    val options = (session.k as MutableSnapshotState).value as Bundle?
                    LocalProviders.provide(
                        arrayOf(
                            contextValue,
                            idValue,
                            optionsLocal.provides(options ?: Bundle.EMPTY),
                            GlanceLocals.state.provides((session.j_2 as MutableSnapshotState).value),
                        ),
                        ComposableLambdas.remember(
                            -1811403166,
                            androidx.glance.appwidget.b(session, context),
                            composer,
                        ),
                        composer,
                        56,
                    )
                }

            6 ->
                run {
                    val activity = firstValue as BackupActivity
                    val backupFile = secondValue as BackupFileWithMetadata
                    val composer = first as ComposerImpl
                    val flags = second as Int
                    if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                        // Only the metadata of backupFile is passed on; no other part of the file
                        // object is read here.
                        activity.metadataContent(backupFile.metadata, null, composer, 0)
                    } else {
                        composer.skipToGroupEnd()
                    }
                }

            7 ->
                run {
                    val onBatchActionClick = firstValue as Action1
                    val shuffledList = secondValue as SnapshotStateList<*>
                    val composer = first as ComposerImpl
                    val flags = second as Int
                    if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                        // Only a change of onBatchActionClick rebuilds the remembered PairLambda
                        // that captures shuffledList, so a different list instance passed with the
                        // same callback keeps the old lambda.
                        val invalid = composer.changed(onBatchActionClick)
                        var onClick = composer.rememberedValue()
                        // Sentinels.empty means nothing is remembered at this position yet, so the
                        // lambda is also built on the first pass.
                        if (invalid || onClick === Sentinels.empty) {
                            onClick = PairLambda(onBatchActionClick, shuffledList, 0)
                            composer.updateRememberedValue(onClick)
                        }
                        // The third argument is true only when shuffledList has items, e.g. false
                        // for an empty list, and it is recomputed on every run.
                        androidx.compose.material3.f.c(
                            onClick as Action,
                            null,
                            !shuffledList.isEmpty(),
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            StaticContent.listActionContent,
                            composer,
                            805306368,
                            506,
                        )
                    } else {
                        composer.skipToGroupEnd()
                    }
                }

            8 ->
                run {
                    val controller = firstValue as ScreenController
                    val activity = secondValue as Activity
                    val composer = first as ComposerImpl
                    val flags = second as Int
                    if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                        // Boolean or does not short-circuit, so both changed and changedInstance
                        // run on every pass and the composer's recorded comparisons stay in the
                        // same order; a change to either rebuilds the ActivityLambda.
                        val invalid = composer.changed(controller) or composer.changedInstance(activity)
                        var onClick = composer.rememberedValue()
                        if (invalid || onClick === Sentinels.empty) {
                            onClick = ActivityLambda(activity, controller, 8)
                            composer.updateRememberedValue(onClick)
                        }
                        androidx.compose.material3.f.c(
                            onClick as Action,
                            null,
                            false,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            StaticContent.activityActionContent,
                            composer,
                            805306368,
                            510,
                        )
                    } else {
                        composer.skipToGroupEnd()
                    }
                }

            9 ->
                run {
                    val dismissAction = firstValue as Action
                    val confirmAction = secondValue as Action
                    val composer = first as ComposerImpl
                    val flags = second as Int
                    if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                        // The row is built from Arrangements.end and centerVertically with no
                        // modifier, and its node is emitted with the same sequence as kind 2.
                        val verticalAlignment = Alignments.centerVertically
                        val measurePolicy =
                            RowPolicies.rowMeasurePolicy(Arrangements.end, verticalAlignment, composer, 48)
                        val keyHash = composer.compoundKeyHash.hashCode()
                        val localMap = composer.currentCompositionLocalMap()
                        val materialized = ComposedModifiers.materialize(composer, EmptyModifier.instance)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(androidx.compose.ui.node.b.k0)
                        } else {
                            composer.useNode()
                        }
                        NodeUpdater.set(composer, NodeSetters.measurePolicy, measurePolicy)
                        NodeUpdater.set(composer, NodeSetters.compositionLocals, localMap)
                        NodeUpdater.set(composer, NodeSetters.compositeKeyHash, keyHash)
                        NodeUpdater.commitKeyHash(composer)
                        NodeUpdater.set(composer, NodeSetters.modifier, materialized)
                        // Dismiss is emitted before confirm, so it is the first child of the row;
                        // swapping these two calls swaps their order in the row.
                        SharedComposables.textButton(
                            dismissAction,
                            null,
                            false,
                            null,
                            null,
                            StaticContent.dismissContent,
                            composer,
                            1572864,
                            62,
                        )
                        SharedComposables.textButton(
                            confirmAction,
                            null,
                            false,
                            null,
                            null,
                            StaticContent.confirmContent,
                            composer,
                            1572864,
                            62,
                        )
                        composer.end(true)
                    } else {
                        composer.skipToGroupEnd()
                    }
                }

            10 ->
                run {
                    val alertDialogViewHierarchy = firstValue as Alignments
                    // Calls render on the captured value with the caller's composer, so firstValue
                    // must be an Alignments instance for this kind.
                    alertDialogViewHierarchy.render(
                        secondValue as androidx.compose.runtime.internal.a,
                        first as Composer,
                        ChangedFlags.update(7),
                    )
                }

            11 ->
                run {
                    val viewModelKey = firstValue as String
                    val content = secondValue as androidx.compose.runtime.internal.a
                    val composer = first as ComposerImpl
                    val flags = second as Int
                    if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                        // The semantics properties lambda is rebuilt only when viewModelKey
                        // changes. It is applied with false to an empty modifier before the box
                        // node is emitted as in kind 2, and content then runs as that node's
                        // child.
                        val invalid = composer.changed(viewModelKey)
                        var properties = composer.rememberedValue()
                        if (invalid || properties === Sentinels.empty) {
                            properties = SingleLambda(2, viewModelKey)
                            composer.updateRememberedValue(properties)
                        }
                        val modifier = SemanticsModifiers.semantics(EmptyModifier.instance, false, properties as Action1)
                        val measurePolicy = BoxPolicies.measurePolicy(Alignments.topStart, false)
                        val keyHash = composer.compoundKeyHash.hashCode()
                        val localMap = composer.currentCompositionLocalMap()
                        val materialized = ComposedModifiers.materialize(composer, modifier)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(androidx.compose.ui.node.b.k0)
                        } else {
                            composer.useNode()
                        }
                        NodeUpdater.set(composer, NodeSetters.measurePolicy, measurePolicy)
                        NodeUpdater.set(composer, NodeSetters.compositionLocals, localMap)
                        NodeUpdater.set(composer, NodeSetters.compositeKeyHash, keyHash)
                        NodeUpdater.commitKeyHash(composer)
                        NodeUpdater.set(composer, NodeSetters.modifier, materialized)
                        content.invoke(composer, 0)
                        composer.end(true)
                    } else {
                        composer.skipToGroupEnd()
                    }
                }

            12 ->
                run {
                    val contentBuilderBlock = firstValue as LayoutPolicy
                    val content = secondValue as androidx.compose.runtime.internal.a
                    val scope = first as SubcomposeScope
                    val constraints = second as ConstraintsValue
                    // Runs as a measure block: first is the subcompose scope and second the
                    // constraints, whose packed form goes both into the scope given to content and
                    // into the final measure call.
                    val boxScope = ConstrainedBoxScope(scope, constraints.packed)
                    // The kind-13 instance lets the subcomposed slot call content with boxScope as
                    // its receiver, and the slot id UnitValue.instance is the same on every
                    // measure pass.
                    val slotLambda = ComposeSlotLambda(content, boxScope, 13)
                    // Returns the measure result itself rather than falling through to
                    // UnitValue.instance.
                    return contentBuilderBlock.measure(
                        scope,
                        scope.subcompose(
                            androidx.compose.runtime.internal.a(-431986394, true, slotLambda),
                            UnitValue.instance,
                        ),
                        constraints.packed,
                    )
                }

            13 ->
                run {
                    val forwardContent = firstValue as androidx.compose.runtime.internal.a
                    val boxScope = secondValue as ConstrainedBoxScope
                    val composer = first as ComposerImpl
                    val flags = second as Int
                    if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                        // Reached through kind 12's subcomposition; boxScope becomes the receiver
                        // of forwardContent.
                        forwardContent.invoke(boxScope, composer, 0)
                    } else {
                        composer.skipToGroupEnd()
                    }
                }

            14 ->
                run {
                    val contentPadding = firstValue as ContentPadding
                    val rowContent = secondValue as ComposeFunction3
                    val composer = first as ComposerImpl
                    val flags = second as Int
                    if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                        // Minimum width and height are set on the empty modifier first and
                        // contentPadding is chained after them, and the row then centers its
                        // children horizontally and vertically.
                        val modifier = PaddingModifiers.padding(
                            SizeModifiers.sizeIn(EmptyModifier.instance, ButtonSizes.minWidth, ButtonSizes.minHeight()),
                            contentPadding,
                        )
                        val measurePolicy =
                            RowPolicies.rowMeasurePolicy(Arrangements.center, Alignments.centerVertically, composer, 54)
                        val keyHash = composer.compoundKeyHash.hashCode()
                        val localMap = composer.currentCompositionLocalMap()
                        val materialized = ComposedModifiers.materialize(composer, modifier)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(androidx.compose.ui.node.b.k0)
                        } else {
                            composer.useNode()
                        }
                        NodeUpdater.set(composer, NodeSetters.measurePolicy, measurePolicy)
                        NodeUpdater.set(composer, NodeSetters.compositionLocals, localMap)
                        NodeUpdater.set(composer, NodeSetters.compositeKeyHash, keyHash)
                        NodeUpdater.commitKeyHash(composer)
                        NodeUpdater.set(composer, NodeSetters.modifier, materialized)
                        // rowContent gets RowScopeImpl.instance as its scope and runs inside the
                        // row node before end(true) closes it.
                        rowContent.invoke(RowScopeImpl.instance, composer, 6)
                        composer.end(true)
                    } else {
                        composer.skipToGroupEnd()
                    }
                }

            15 ->
                run {
                    val selected = firstValue as QueueClearingBehavior
                    val onSelect = secondValue as Action1
                    val composer = first as ComposerImpl
                    val flags = second as Int
                    if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                        // The entries array is remembered with no key, so it is built once at this
                        // position and reused on later passes.
                        var cached = composer.rememberedValue()
                        if (cached === Sentinels.empty) {
                            cached = QueueClearingBehavior.entries.toTypedArray()
                            composer.updateRememberedValue(cached)
                        }
                        val values = cached as Array<QueueClearingBehavior>
                        // Because the cached array holds the entries in declaration order, the
                        // match lands at selected.ordinal; e.g. selecting the third entry gives
                        // selectedIndex 2. A -1 from no match would fall back to 0 as the starting
                        // index of the remembered list state.
                        var selectedIndex = -1
                        for (index in values.indices) {
                            if (values[index].ordinal == selected.ordinal) {
                                selectedIndex = index
                                break
                            }
                        }
                        val listState = LazyListStates.remember(
                            if (selectedIndex >= 0) selectedIndex else 0,
                            composer,
                            2,
                        )
                        val modifier = PaddingModifiers.paddingDefault(
                            SizeModifiers.wrapContentHeight(SizeModifiers.fillMaxWidth(EmptyModifier.instance, 1.0f)),
                            0.0f,
                            24.0f,
                            0.0f,
                            0.0f,
                            13,
                        )
                        // or does not short-circuit, so all three checks run on each pass; a new
                        // array instance, a different selected ordinal or a new onSelect rebuilds
                        // the TripleLambda.
                        val invalid = composer.changedInstance(values) or
                            composer.changedInt(selected.ordinal) or
                            composer.changed(onSelect)
                        var onItemSelected = composer.rememberedValue()
                        if (invalid || onItemSelected === Sentinels.empty) {
                            onItemSelected = TripleLambda(values, selected, onSelect, 10)
                            composer.updateRememberedValue(onItemSelected)
                        }
                        LazyChoiceRow.show(
                            modifier,
                            listState,
                            null,
                            null,
                            null,
                            null,
                            false,
                            null,
                            onItemSelected as Action1,
                            composer,
                            6,
                            508,
                        )
                        // Returning here means the skipToGroupEnd below runs only when
                        // shouldExecute is false.
                        return UnitValue.instance
                    }
                    composer.skipToGroupEnd()
                }

            16 ->
                run {
                    val rootView = firstValue as AndroidComposeView
                    val content = secondValue as androidx.compose.runtime.internal.a
                    val composer = first as ComposerImpl
                    val flags = second as Int
                    if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                        // The replace group with a fixed key wraps the Android locals. end(false)
                        // pairs with startReplaceGroup and startReusableGroup in this class, while
                        // end(true) pairs with startReusableNode.
                        composer.startReplaceGroup(1759209312)
                        AndroidLocals.provideAndroidLocals(rootView, content, composer, 0)
                        composer.end(false)
                    } else {
                        composer.skipToGroupEnd()
                    }
                }

            17 ->
                run {
                    val owner = firstValue as ViewOwner
                    // Passes owner and the content lambda on, and the other two-value delegations
                    // below follow the same shape with different renderers.
                    AndroidLocals.provideOwnerLocals(
                        owner,
                        secondValue as androidx.compose.runtime.internal.a,
                        first as Composer,
                        ChangedFlags.update(1),
                    )
                }

            18 ->
                run {
                    val host = firstValue as ComposableHost
                    val scope = secondValue as HostScope
                    host.content(scope, first as Composer, ChangedFlags.update(1))
                }

            19 ->
                run {
                    val spec = firstValue as ItemSpec
                    val scope = secondValue as ItemSpecScope
                    SpecRenderer.render(spec, scope, first as Composer, ChangedFlags.update(1))
                }

            20 ->
                run {
                    val model = firstValue as ActionModel
                    val action = secondValue as Action
                    ActionRenderer.render(model, action, first as Composer, ChangedFlags.update(1))
                }

            21 ->
                run {
                    val needSyncAutoEq = firstValue as Action
                    val autoEq = secondValue as AutoEqProfile
                    val composer = first as ComposerImpl
                    val flags = second as Int
                    if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                        // The button's content lambda is wrapped by ComposableLambdas.remember
                        // with a fixed key and captures autoEq in a ProfileLambda, while
                        // needSyncAutoEq is passed as the first argument.
                        SharedComposables.textButton(
                            needSyncAutoEq,
                            null,
                            false,
                            null,
                            null,
                            ComposableLambdas.remember(-898170611, ProfileLambda(autoEq, 1), composer),
                            composer,
                            1572864,
                            62,
                        )
                    } else {
                        composer.skipToGroupEnd()
                    }
                }

            22 ->
                run {
                    val autoEqSyncState = firstValue as AutoEqSyncState
                    EqualizerComponents.autoEqSyncStatus(
                        autoEqSyncState,
                        secondValue as Modifier,
                        first as Composer,
                        ChangedFlags.update(1),
                    )
                }

            23 ->
                run {
                    val rgState = firstValue as ReplayGainState
                    EqualizerComponents.replayGainControl(
                        rgState,
                        secondValue as Action1,
                        first as Composer,
                        ChangedFlags.update(1),
                    )
                }

            24 ->
                run {
                    val equalizerHeader = firstValue as ComposeFunction3
                    val onMenuClick = secondValue as Action
                    EqualizerComponents.headerBar(
                        equalizerHeader,
                        onMenuClick,
                        first as Composer,
                        ChangedFlags.update(49),
                    )
                }

            25 ->
                run {
                    // Sorts a value that is leaving the slot table: first is its slot index and
                    // second the value itself.
                    val manager = firstValue as RememberManager
                    val writer = secondValue as SlotEditor
                    val slotIndex = first as Int
                    // NodeLifecycleCallback is tested first, so a value of that type is only added
                    // to nodeCallbacks, even if it also matches a later type.
                    when (second) {
                        is NodeLifecycleCallback ->
                            manager.nodeCallbacks.add(second)

                        // A ReusableRememberObserver is left untouched. Otherwise a
                        // RememberObserverHolder is detached from its slot and forgotten, a
                        // RecomposeScope is detached and released, and any other value is ignored.
                        !is ReusableRememberObserver -> if (second is RememberObserverHolder) {
                            ComposerHelpers.detachSlot(writer, slotIndex, second)
                            manager.forget(second)
                        } else if (second is RecomposeScope) {
                            ComposerHelpers.detachSlot(writer, slotIndex, second)
                            second.release()
                        }
                    }
                }

            26 ->
                run {
                    val wrapper = firstValue as WrapperSpec
                    ContentWrappers.wrap(
                        wrapper,
                        secondValue as androidx.compose.runtime.internal.a,
                        first as Composer,
                        ChangedFlags.update(49),
                    )
                }

            27 ->
                run {
                    val onColorSelected = firstValue as Action1
                    val modifier = secondValue as Modifier
                    // optionPicker takes the flags and composer ahead of onColorSelected and
                    // modifier, the reverse of the other delegating calls.
                    LocalProviders.optionPicker(ChangedFlags.update(1), first as Composer, onColorSelected, modifier)
                }

            28 ->
                run {
                    val state = firstValue as ActiveStateHolder
                    val anim = secondValue as ComposeFunction2
                    val composer = first as ComposerImpl
                    val flags = second as Int
                    if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                        // state.active is read from its snapshot state on each run, and it decides
                        // which path follows.
                        val value = (state.active as MutableSnapshotState).value as Boolean
                        val loading: Boolean = value
                        // The reusable group is keyed on the active flag, so flipping it between
                        // true and false makes the composer meet a group with a different key.
                        composer.startReusableGroup(value)
                        // changedBoolean records the flag, so the inactive path below can tell a
                        // new deactivation from one already done on an earlier pass.
                        val dirty = composer.changedBoolean(loading)
                        if (loading) {
                            anim.invoke(composer, 0)
                        } else {
                            // Deactivation requires that no node has been emitted in the group
                            // yet; otherwise ComposeErrors.fail is called with the message below.
                            if (composer.groupNodeCount != 0) {
                                ComposeErrors.fail(
                                    "No nodes can be emitted before calling deactivateToEndGroup",
                                )
                            }
                            // While inserting there is nothing to deactivate, and the group stays
                            // empty. Otherwise an unchanged flag just skips the group. A changed
                            // flag queues deactivateCurrentGroup, drops pending invalidations
                            // between the group's start and end so that none targets the
                            // deactivated content, and moves the reader past the group.
                            if (!composer.inserting) {
                                if (!dirty) {
                                    composer.skipGroup()
                                } else {
                                    val reader = composer.reader
                                    val start = reader.currentGroup
                                    val end = reader.currentEnd
                                    val changeWriter = composer.changeListWriter
                                    changeWriter.realizeOperationLocation(false)
                                    changeWriter.changeList.operations.push(SlotOperations.deactivateCurrentGroup)
                                    ComposerHelpers.removeInvalidationRange(start, end, composer.invalidations)
                                    composer.reader.skipToGroupEnd()
                                }
                            }
                        }
                        // Once the reader's parent is the group where reuse began, reuse is
                        // switched off by resetting reusingGroup to -1 and reusing to false before
                        // the group closes.
                        if (composer.reusing && composer.reader.parent == composer.reusingGroup) {
                            composer.reusingGroup = -1
                            composer.reusing = false
                        }
                        composer.end(false)
                    } else {
                        composer.skipToGroupEnd()
                    }
                }

            else ->
                run {
                    // Handles every kind not listed above, so any byte value outside 0 to 28
                    // arrives here and must carry an ItemContentFactory and a CachedItemContent.
                    val headerItem = firstValue as ItemContentFactory
                    val childrenBlock = secondValue as CachedItemContent
                    val composer = first as ComposerImpl
                    val flags = second as Int
                    if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                        // The item provider is invoked on every run, so the lookup below sees the
                        // current item list.
                        val items = headerItem.itemProvider.invoke() as ItemProvider
                        var index = childrenBlock.lastKnownIndex
                        val key = childrenBlock.key
                        // The cached index is stale when the key moved; look it up again.
                        if (index >= items.itemCount() || !items.keyAt(index).equals(key)) {
                            // E.g. lastKnownIndex 5 with only 3 items, or an item at 5 with
                            // another key, triggers indexOf(key). A found index is stored back,
                            // while -1 leaves the stale cached index in place.
                            index = items.indexOf(key)
                            if (index != -1) {
                                childrenBlock.lastKnownIndex = index
                            }
                        }
                        // Found and missing items use different replace-group keys, so switching
                        // between the two cases replaces the group's content instead of reusing
                        // it.
                        if (index != -1) {
                            composer.startReplaceGroup(-1664741271)
                            SharedComposables.lazyItem(
                                items,
                                headerItem.saveableStateHolder,
                                index,
                                childrenBlock.key,
                                composer,
                                0,
                            )
                            composer.end(false)
                        } else {
                            // A missing item still opens and closes an empty group, so the
                            // composer finds a group at this position in both cases.
                            composer.startReplaceGroup(-1664505826)
                            composer.end(false)
                        }
                        // The effect lambda is rebuilt only for a new childrenBlock instance, and
                        // disposableEffect is keyed on key, so the effect restarts when the item's
                        // key changes.
                        val invalid = composer.changedInstance(childrenBlock)
                        var effect = composer.rememberedValue()
                        if (invalid || effect === Sentinels.empty) {
                            effect = HolderLambda(childrenBlock, 11)
                            composer.updateRememberedValue(effect)
                        }
                        Effects.disposableEffect(key, effect as Action1, composer)
                    } else {
                        composer.skipToGroupEnd()
                    }
                }
        }
        return UnitValue.instance
    }
}
