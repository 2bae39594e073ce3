/*
 * One callable class that stands in for many two-argument functions: the kind byte picks a branch,
 * which casts the captured target and both arguments to that branch's types. There are 29 numbered
 * kinds plus a fallback branch for every other value. Many branches are composable bodies that run
 * their content only when the composer agrees and otherwise skip the group. Others compute
 * bottom-sheet anchors, lazy-grid row sizes and modifier chains, forward change notifications
 * under locks, or check that a flow emits from its collector's job. Branches that return nothing
 * yield UnitValue.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.graphics.RectF
import androidx.compose.animation.EnterExitState
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.Recomposer
import androidx.preference.DialogPreference
import androidx.preference.ListPreference
import androidx.preference.PreferenceDialogFragmentCompat
import com.velmelio.booming.R
import com.velmelio.booming.data.local.room.PlaylistWithSongs
import com.velmelio.booming.ui.component.preferences.dialog.LanguageSelectionDialog
import com.velmelio.booming.ui.screen.onboard.OnboardingComposables
import kotlin.Pair
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.internal.SafeCollector
import java.util.ArrayList
import java.util.Arrays

/**
 * target holds whatever the chosen branch needs; kind must match the types that branch casts to,
 * or the casts throw.
 */
class MultiLambda(@JvmField val target: Any?, @JvmField val kind: Byte) : ComposableLambda {

    /**
     * Builds kind 20 with the arrangement as target; the rows argument is not stored.
     */
    constructor(rows: GridRows, arrangement: VerticalArrangement) : this(arrangement, 20)

    /**
     * The arity argument is not stored; only target and kind are kept.
     */
    constructor(target: Any?, arity: Int, kind: Byte) : this(target, kind)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (this.kind.toInt()) {
            0 -> {
                val self = target as SlotContent
                val changed = p2 as Int
                // shouldRun is false only when the low two bits of changed equal 2: changed 2
                // gives false, while 0, 1 and 3 give true.
                val shouldRun = (changed and 3) != 2
                val composer = p1 as ComposeContextImpl
                // When the composer declines, skipToGroupEnd skips the content instead of emitting
                // it.
                if (composer.shouldExecute(changed and 1, shouldRun)) {
                    self.content(composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            1 -> {
                val self = target as PlaylistWithSongs
                val changed = p2 as Int
                val composer = p1 as ComposeContextImpl
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Draws the playlist entity's name using the text style from the theme read
                    // through ThemeLocal; every other argument is a fixed value.
                    TextDialog.text(
                        self.entity.name,
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        1,
                        0,
                        (composer.consume(ThemeLocal.LOCAL) as ThemeValues).typography.textStyle,
                        composer,
                        0,
                        24576,
                        114686
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            2 -> {
                val self = target as ExceptionThrower
                val obj = p1 as RectF
                val rectF = p2 as RectF
                val request = RectConversions.toBounds(obj)
                val request2 = RectConversions.toBounds(rectF)
                // Mode 27 tests whether the two bounds overlap; any other mode tests whether the
                // second bounds contain the first's center.
                val intersect: Boolean = when (self.mode) {
                    27 -> request.overlaps(request2)
                    else -> request2.contains(request.center())
                }
                return intersect
            }

            3 -> {
                val self = target as TransitionHolder
                val arg0 = p1 as EnterExitState
                val arg1 = p2 as EnterExitState
                // True only when both states are PostExit and the config does not ask to stay
                // alive.
                return arg0 == EnterExitState.PostExit && arg1 == EnterExitState.PostExit && !self.config.keepAlive
            }

            4 -> {
                val self = target as AnimationTrack
                // The mask keeps the fraction's raw bits from sign-extending into the high half
                // when converted to long; the high half stays zero because 0.0f has all-zero raw
                // bits.
                val fraction = p2 as Float
                // Packs (0, fraction) as two raw float bit patterns into one long
                self.setPacked(
                    1,
                    (0.0f.toRawBits().toLong() shl 32) or (fraction.toRawBits().toLong() and 0xffffffffL)
                )
            }

            5 -> {
                val sheetState = target as androidx.compose.material3.s
                val draggableState = sheetState.e
                val layoutSize = p1 as LayoutSize
                val fullHeight = LayoutConstraints.maxHeight((p2 as LayoutConstraints).value).toFloat()
                // The sheet height is taken from the low 32 bits of the packed size.
                val sheetHeight = (layoutSize.packed and 0xffffffffL).toInt().toFloat()
                // Builds the sheet anchors and picks the value to settle on
                val builder = AnchorListBuilder(21)
                var targetValue = SheetValue.Hidden
                builder.add(targetValue, fullHeight)
                val allowedValues = sheetState.a
                val partiallyExpanded = SheetValue.PartiallyExpanded
                val hasPartial = allowedValues.contains(partiallyExpanded)
                val skipHalf = sheetState.d_2
                // Worked example with fullHeight 1000: sheetHeight 800 and skipHalf false puts
                // PartiallyExpanded at 500 and Expanded at 200; sheetHeight 400 and skipHalf false
                // adds no partial anchor because 400 is not above 500; skipHalf true with
                // sheetHeight 300 puts both PartiallyExpanded and Expanded at 700.
                if (hasPartial && (skipHalf || sheetHeight > fullHeight / 2.0f)) {
                    builder.add(
                        partiallyExpanded,
                        fullHeight - (if (skipHalf) Math.min(fullHeight / 2.0f, sheetHeight) else fullHeight / 2.0f)
                    )
                }
                // A zero-height sheet gets no Expanded anchor, so only Hidden and perhaps
                // PartiallyExpanded remain.
                if (sheetHeight != 0.0f) {
                    builder.add(SheetValue.Expanded, Math.max(0.0f, fullHeight - sheetHeight))
                }
                val keys = builder.keys as ArrayList<*>
                val positions = builder.positions as FloatArray
                val size = keys.size
                // The position array may be longer than the key list, so it is checked and trimmed
                // to the key count before pairing.
                Preconditions.checkRange(size, positions.size)
                val trimmed = Arrays.copyOfRange(positions, 0, size)
                val anchors = DraggableAnchorSet(keys, trimmed)
                // targetValue starts as Hidden and is replaced only when the current value's
                // anchor, or a fallback anchor, exists in the new set.
                when (draggableState.e.value as SheetValue) {
                    SheetValue.Hidden -> {}
                    SheetValue.PartiallyExpanded -> run resolve@{
                        // When the old anchors put PartiallyExpanded and Expanded at the same
                        // position, as in the skipHalf example above, the sheet settles on
                        // Expanded rather than the partial anchor.
                        if (skipHalf) {
                            val currentAnchors = draggableState.c()
                            if (currentAnchors.hasAnchorFor(partiallyExpanded)) {
                                val expanded = SheetValue.Expanded
                                if (currentAnchors.hasAnchorFor(expanded) &&
                                    currentAnchors.positionOf(partiallyExpanded) == currentAnchors.positionOf(expanded) &&
                                    anchors.hasAnchorFor(expanded)
                                ) {
                                    targetValue = expanded
                                    return@resolve
                                }
                            }
                        }
                        if (anchors.hasAnchorFor(partiallyExpanded)) {
                            targetValue = partiallyExpanded
                            return@resolve
                        }
                        // With no partial anchor, Expanded is the fallback; if that is missing
                        // too, the target stays Hidden.
                        val expanded = SheetValue.Expanded
                        if (anchors.hasAnchorFor(expanded)) {
                            targetValue = expanded
                        }
                    }

                    SheetValue.Expanded -> {
                        val expanded = SheetValue.Expanded
                        if (anchors.hasAnchorFor(expanded)) {
                            targetValue = expanded
                        }
                    }

                    else -> {
                        // An unexpected sheet value reports the unmatched when and returns null
                        // instead of a pair.
                        WhenErrors.noBranchMatched()
                        return null
                    }
                }
                // The result pairs the new anchor set with the value the sheet should settle on.
                return Pair(anchors, targetValue)
            }

            6 -> {
                val lambda = target as ComposableUnit
                val composer = p1 as ComposeContext
                // Kinds 6, 12, 23, 25 and 26 re-enter their composable with changed flags built by
                // updateChangedFlags(1).
                lambda.content(composer, ComposeSupport.updateChangedFlags(1))
            }

            7 -> {
                val composer = target as ComposeContext
                val modifier = p1 as UiModifier
                var other: UiModifier = p2 as UiModifierElement
                // A composed modifier is first materialized by calling its factory on the empty
                // modifier, so the chain receives concrete elements.
                if (other is ComposedUiModifier) {
                    val factory = other.factory
                    other = ModifierMaterializer.materialize(
                        composer,
                        factory.invoke(EmptyUiModifier.INSTANCE, composer, 0) as UiModifier
                    )
                }
                return modifier.then(other)
            }

            8 -> {
                val lambda = target as AbandonTracker
                // The checks are independent, so one object implementing several of these types is
                // tracked, forgotten and released in this order.
                if (p2 is TrackedNode) {
                    var nodes = lambda.trackedNodes
                    // The node set is created only when the first node arrives and is then kept on
                    // the tracker.
                    if (nodes == null) {
                        ScatterDefaults.EMPTY
                        nodes = HashObjectSet()
                        lambda.trackedNodes = nodes
                    }
                    nodes.insert(p2)
                    lambda.nodeListeners.dispatch(p2)
                }
                if (p2 is RememberedEntry) {
                    lambda.forget(p2)
                }
                if (p2 is ReleasableHandle) {
                    p2.release()
                }
            }

            9 -> {
                val self: HeadersBuilder = target as HeadersBuilderImpl
                val key = p1 as String
                val values = p2 as List<*>
                // Content-Encoding and Content-Length are skipped in any letter case; every other
                // header is appended with all its values, so "content-length" is dropped and
                // "Accept" is copied.
                if (!key.equals("Content-Encoding", ignoreCase = true) && !key.equals(
                        "Content-Length",
                        ignoreCase = true
                    )
                ) {
                    self.appendAll(key, values)
                }
            }

            10 -> {
                val self = target as androidx.compose.foundation.text.selection.f
                val composer = p1 as ComposeContext
                androidx.compose.foundation.text.a.f(self, composer, ComposeSupport.updateChangedFlags(1))
            }

            11 -> {
                val self = target as LabelProvider
                val composer = p1 as ComposeContextImpl
                // The label is read inside its own group, and the group is closed before the value
                // is returned.
                composer.startGroup(666084174)
                val ref = self.label
                composer.endGroup(false)
                return ref
            }

            12 -> {
                val self = target as ComposableSection
                val composer = p1 as ComposeContext
                self.content(composer, ComposeSupport.updateChangedFlags(1))
            }

            13 -> {
                val self = target as Ref.FloatRef
                val event = p1 as PointerEvent
                val floatValue = p2 as Float
                // The pointer event is consumed before the drag amount is stored in the shared
                // float ref.
                event.consume()
                self.element = floatValue
            }

            14 -> {
                val self = target as androidx.compose.material3.y
                val changed = p2 as Int
                val composer = p1 as ComposeContextImpl
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    androidx.compose.material3.f.k(self, null, null, composer, 6)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            15 -> {
                val lambda = p1 as ComposeContextImpl
                val changed = p2 as Int
                // This kind has no content to run: if execution is requested it throws
                // NullPointerException, otherwise it skips the group.
                if (lambda.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    throw NullPointerException()
                }
                lambda.skipToGroupEnd()
            }

            16 -> {
                val self = target as PlayableItem
                val changed = p2 as Int
                val arg0 = p1 as ComposeContextImpl
                if (arg0.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Draws the play icon with a description formatted from the item's display
                    // name.
                    IconComposables.icon(
                        PainterResources.painterResource(R.drawable.ic_play_24dp, arg0, 0),
                        ComposeSupport.stringResource(
                            R.string.action_play_x,
                            arrayOf<Any?>(self.displayName()),
                            arg0
                        ),
                        null,
                        0L,
                        arg0,
                        8,
                        12
                    )
                } else {
                    arg0.skipToGroupEnd()
                }
            }

            17 -> {
                val self = target as ItemSizeFunction
                val scope = p1 as ItemScope
                val i = p2 as Int
                // Negative sizes are clamped to zero, so -3 becomes 0L and 5 becomes 5L.
                return Math.max((self.invoke(scope, i) as Number).toLong(), 0L)
            }

            18 -> {
                val location = target as androidx.compose.animation.core.c
                val lambda = p1 as ComposeContext
                location.a(lambda, ComposeSupport.updateChangedFlags(1))
            }

            19 -> {
                val dialog: PreferenceDialogFragmentCompat = target as LanguageSelectionDialog
                val changed = p2 as Int
                val arg0 = p1 as ComposeContextImpl
                if (arg0.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val languages = LanguageSelection.availableLanguages(arg0)
                    val preference: DialogPreference = dialog.preference
                    val currentValue = (preference as ListPreference).n0
                    // The callback is rebuilt only when the dialog instance changes or nothing is
                    // remembered yet; otherwise the same remembered callback is reused across
                    // recompositions.
                    val dialogChanged = arg0.changed(dialog)
                    var callback = arg0.rememberedValue()
                    if (dialogChanged || callback === ComposeSentinel.EMPTY) {
                        callback = DialogActionLambda(dialog, 8)
                        arg0.updateRememberedValue(callback)
                    }
                    LanguageSelection.languageList(
                        languages,
                        currentValue,
                        callback as UnaryFunction,
                        PaddingModifiers.padding(SizeModifiers.fillMaxWidth(EmptyUiModifier.INSTANCE), 0.0f, 24.0f, 1),
                        null,
                        arg0,
                        3072,
                        16
                    )
                } else {
                    arg0.skipToGroupEnd()
                }
            }

            20 -> {
                val lambda = target as VerticalArrangement
                val density = p1 as LayoutDensity
                val constraints = p2 as LayoutConstraints
                // An unbounded max height fails at once, because the rows are split from that
                // height.
                if (LayoutConstraints.maxHeight(constraints.value) == Int.MAX_VALUE) {
                    Require.fail("LazyHorizontalGrid's height should be bound by parent.")
                }
                val h = LayoutConstraints.maxHeight(constraints.value)
                // Worked example: height 1000 with spacing rounding to 11px leaves 989, so half is
                // 494 with remainder 1, and the rows are [495, 494]; the first rows take the spare
                // pixels.
                val i1 = h - density.roundToPx(lambda.spacing())
                val i2 = i1 / 2
                val i3 = i1 % 2
                val list = ArrayList<Int>(2)
                for (i4 in 0..1) {
                    list.add(i2 + if (i4 < i3) 1 else 0)
                }
                val width = list.toIntArray()
                val height = IntArray(width.size)
                // arrange fills the second array from the total height and the row sizes before
                // both arrays are wrapped.
                lambda.arrange(density, h, width, height)
                return SlotSizes(width, height, 1)
            }

            21 -> return (target as UnaryFunction).invoke(p1 as GridItemScope) as GridSpan
            22 -> {
                val receiver = target as DragReceiver
                receiver.onDrag((p2 as PackedOffset).packed)
            }

            23 -> {
                val self = target as ComposablePart
                val arg0 = p1 as ComposeContext
                self.content(arg0, ComposeSupport.updateChangedFlags(1))
            }

            24 -> {
                val arg = target as SnapshotFlowState
                val changedSet = p1 as Set<*>

                val pending = Ref.ObjectRef<Any?>()
                // Observers are scanned and pending waiters are woken while the lock is held, so
                // the observer table cannot change during the pass.
                synchronized(arg.lock) {
                    val observers = arg.observers
                    val visitor = SetObserverLambda(changedSet, arg, pending, 27)
                    val metadata = observers.metadata
                    val keys = observers.keys

                    // Visits every occupied slot of the hash table
                    val length = metadata.size - 2
                    if (length >= 0) {
                        var idx = 0
                        while (true) {
                            var word = metadata[idx]
                            // Words in which no byte marks a used slot fail this test and are
                            // skipped without checking each byte.
                            if (((word.inv() shl 7) and word and -9187201950435737472L) != -9187201950435737472L) {
                                // Every word before the last yields 8 slots; the last (idx ==
                                // length) yields 7, because the shifted inverse becomes 1 only
                                // there. With 3 metadata words, word 0 gives 8 slots and word 1
                                // gives 7.
                                val subLength = 8 - ((idx - length).inv() ushr 31)
                                for (slot in 0 until subLength) {
                                    if ((word and 0xffL) < 128L) {
                                        visitor.invoke(keys[(idx shl 3) + slot])
                                    }
                                    word = word shr 8
                                }
                                // A short group can only be the last one, so the scan stops there.
                                if (subLength != 8) break
                            }
                            if (idx == length) break
                            idx++
                        }
                    }
                    // The visitor may have collected waiters into pending; each is resumed with
                    // UnitValue after the scan.
                    val list = pending.element as List<*>?
                    if (list != null) {
                        var i2 = 0
                        val size = list.size
                        while (i2 < size) {
                            (list[i2] as Waiter).wake(UnitValue.INSTANCE)
                            i2++
                        }
                    }
                }
            }

            25 -> {
                val modifier = target as UiModifier
                val composer = p1 as ComposeContext
                OnboardingComposables.onboardingContent(modifier, composer, ComposeSupport.updateChangedFlags(1))
            }

            26 -> {
                val arg = target as ComposableElement
                val composer = p1 as ComposeContext
                arg.content(composer, ComposeSupport.updateChangedFlags(1))
            }

            27 -> {
                val arg = target as androidx.compose.runtime.j
                val changedSet = p1 as Set<*>
                var continuation: Any? = null
                synchronized(arg.d_2) {
                    // Changes are recorded only while the state is Idle or later in the enum's
                    // order; earlier states drop them.
                    if ((arg.v.value as Recomposer.State).compareTo(Recomposer.State.Idle) >= 0) {
                        val invalidations = arg.i
                        // The set type that exposes its backing hash set is scanned slot by slot,
                        // and any other set is iterated normally; both paths apply the same
                        // filter.
                        if (changedSet is androidx.compose.runtime.collection.a) {
                            val backing = changedSet.s
                            val objects = backing.elements
                            val metadata = backing.metadata
                            // Visits every occupied slot of the hash set
                            val length = metadata.size - 2
                            if (length >= 0) {
                                var i16 = 0
                                while (true) {
                                    var word = metadata[i16]
                                    if (((word.inv() shl 7) and word and -9187201950435737472L) != -9187201950435737472L) {
                                        val slotCount = 8 - ((i16 - length).inv() ushr 31)
                                        var slotIndex = 0
                                        while (slotIndex < slotCount) {
                                            if ((word and 0xffL) < 128L) {
                                                val o = objects[(i16 shl 3) + slotIndex]
                                                // Non-state objects are always recorded; state
                                                // objects only when observedIn(1) returns true.
                                                if (o !is SnapshotStateObject || o.observedIn(1)) {
                                                    invalidations.add(o)
                                                }
                                            }
                                            word = word shr 8
                                            slotIndex++
                                        }
                                        if (slotCount != 8) break
                                    }
                                    if (i16 == length) break
                                    i16 = i16 + 1
                                }
                            }
                        } else {
                            for (n in changedSet) {
                                if (n is SnapshotStateObject && !n.observedIn(1)) {
                                    continue
                                }
                                invalidations.add(n)
                            }
                        }
                        // The continuation is taken while the lock is held, and it is resumed only
                        // after the synchronized block ends.
                        continuation = arg.y()
                    }
                }
                if (continuation != null) {
                    (continuation as PendingContinuation).resumeWith(UnitValue.INSTANCE)
                }
            }

            28 -> {
                val collector = target as SafeCollector<*>
                val count = p1 as Int
                val element = p2 as ContextElement
                val key = element.getKey()
                val collectElement = collector.t.get(key)
                // Folds over context elements: count rises for each element that matches the
                // collector's context and becomes Int.MIN_VALUE on any mismatch.
                if (key === JobKeys.JOB) {
                    // Walks up the emitting job's parents to check it runs under the collector's job
                    val expectedJob = collectElement as CoroutineJob?
                    var job = element as CoroutineJob?
                    var emissionParent: CoroutineJob? = null
                    while (job != null) {
                        // The walk stops at the expected job or at the first job that is not a
                        // ScopedJob, which then counts as the emission's parent.
                        if (job === expectedJob || job !is ScopedJob) {
                            emissionParent = job
                            break
                        }
                        // Each step reads the job's parent handle through a volatile Unsafe read
                        // at a fixed field offset; a missing handle ends the walk with null.
                        val parentHandle = UnsafeAccess.UNSAFE.getObjectVolatile(
                            job,
                            JobFieldOffsets.PARENT_HANDLE
                        ) as ChildHandle?
                        job = parentHandle?.getParent()
                    }
                    // An emission whose resolved parent is not the collector's own job is rejected
                    // with this message.
                    if (emissionParent !== expectedJob) {
                        throw IllegalStateException(StringBuilder().apply {
                            append("Flow invariant is violated:\n")
                            append("\t\tEmission from another coroutine is detected.\n")
                            append("\t\tChild of $emissionParent, expected child of $expectedJob.\n")
                            append("\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n")
                            append("\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'")
                        }.toString())
                    }
                    // The job element adds one only when the collector's context has a job of its
                    // own.
                    return if (expectedJob != null) count + 1 else count
                }
                if (element !== collectElement) {
                    // A non-job element that differs from the collector's is signalled with
                    // Int.MIN_VALUE.
                    return Integer.MIN_VALUE
                }
                return count + 1
            }

            else -> {
                // Any kind above 28 lands here and stores the packed drag offset after consuming
                // the event.
                val self = target as Ref.LongRef
                val event = p1 as PointerEvent
                val offset = p2 as PackedOffset
                event.consume()
                self.element = offset.packed
            }
        }
        // Branches that do not return early yield UnitValue.
        return UnitValue.INSTANCE
    }
}
