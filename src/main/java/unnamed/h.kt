/*
 * Bundles many small deferred callbacks into one Action type: each constructor stores up to three
 * arguments plus a kind code, and invoke() switches on that code, casts the arguments back to the
 * types that branch expects and runs the work. Arguments are read only inside invoke(), so a
 * constructor must place each value in the slot its branch casts. The branches cover sharing text,
 * playlist updates, player seeking, counter bookkeeping, layout and scrolling helpers, navigation
 * state, permission requests and listener cleanup. Most branches return Unit; a few return a built
 * object, and branch 5 may return null.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.View
import androidx.compose.runtime.internal.AtomicInt
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.fragment.app.Fragment
import com.velmelio.booming.core.model.equalizer.TempoState
import com.velmelio.booming.data.model.Song
import com.velmelio.booming.ui.dialogs.playlists.AddToPlaylistDialog
import com.velmelio.booming.ui.screen.equalizer.EqualizerViewModel
import com.velmelio.booming.ui.screen.library.LibraryViewModel
import com.velmelio.booming.ui.screen.lyrics.LyricsViewModel
import com.velmelio.booming.ui.screen.player.PlayerHolder
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref

// Deferred callback; the work it does on invoke() is selected by [kind].
class DeferredAction : Action {

    /**
     * Picks the branch in invoke(); codes 0 through 19 each have their own branch, and every other
     * value falls through to listener removal.
     */
    val kind: Byte

    /**
     * The three argument slots are typed Any? and cast only in invoke(), so a value of the wrong
     * type for its kind fails there with a ClassCastException, not at construction.
     */
    val firstArg: Any?

    val secondArg: Any?

    val thirdArg: Any?

    constructor(
        navigator: FragmentDestinationNavigator,
        entry: BackStackEntry,
        fragment: Fragment,
        state: NavigatorStateHolder,
    ) {
        // Only entry, fragment and state are kept; the navigator argument is not stored.
        this.kind = 8
        this.firstArg = entry
        this.secondArg = fragment
        this.thirdArg = state
    }

    /**
     * The caller supplies the kind, so the order of the three arguments must match the casts in
     * that kind's branch.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        kind: Byte,
    ) {
        this.kind = kind
        this.firstArg = first
        this.secondArg = second
        this.thirdArg = third
    }

    constructor(
        context: Context,
        lyricsViewModel: LyricsViewModel,
        song: Song,
        dialogShown: MutableStateHolder<Boolean>,
    ) {
        // Song goes in the second slot because branch 13 reads it there; the view model is not
        // stored.
        this.kind = 13
        this.firstArg = context
        this.secondArg = song
        this.thirdArg = dialogShown
    }

    /**
     * Behaves like the four-argument form with a caller-supplied kind; the fourth argument is not
     * stored.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        ignored: Any?,
        kind: Byte,
    ) {
        this.kind = kind
        this.firstArg = first
        this.secondArg = second
        this.thirdArg = third
    }

    constructor(
        permission: String,
        requester: PermissionRequester,
        requested: MutableStateHolder<Boolean>,
    ) {
        // The permission goes in the second slot and the requester in the first, matching the
        // casts in branch 16.
        this.kind = 16
        this.secondArg = permission
        this.firstArg = requester
        this.thirdArg = requested
    }

    override fun invoke(): Any? {
        when (this.kind.toInt()) {
            0 -> {
                val context = firstArg as Context
                val text = secondArg as String?
                val chooserTitle = thirdArg as String?
                val intent = Intent("android.intent.action.SEND")
                    .putExtra("android.intent.extra.TEXT", text)
                    .setType("text/plain")
                // A null chooser title is passed on to createChooser as is.
                val chooser = Intent.createChooser(intent, chooserTitle)
                try {
                    context.startActivity(chooser)
                } catch (e: Throwable) {
                    // Failing to launch the chooser is ignored
                }
                return Unit
            }

            1 -> {
                val dialog = firstArg as AddToPlaylistDialog
                val list = secondArg as SnapshotStateList<*>
                val songs = thirdArg as List<*>
                (dialog.libraryViewModelDelegate.value as LibraryViewModel).addToPlaylists(list, songs)
                return Unit
            }

            2 -> {
                val holder = firstArg as PlayerHolder
                val sliderState = secondArg as androidx.compose.material3.w
                val duration = thirdArg as StateHolder<*>
                // The duration is read when invoke runs, so the seek uses its latest value; e.g.
                // c.i() of 0.25 with a total of 200000 seeks to 50000, and toLong drops any
                // fraction.
                val total = (duration.value as Number).toLong().toFloat()
                val position = (sliderState.c.i() * total).toLong()
                val player = holder.player
                // With no player attached, the seek is dropped.
                if (player != null) {
                    player.seekTo(position)
                }
                return Unit
            }

            3 -> {
                val work = firstArg as PendingWork
                val tracker = secondArg as WorkTracker
                val token = thirdArg as Ref.IntRef
                // The work is completed before the counter is touched.
                work.complete()
                val counter: AtomicInteger = tracker.state as AtomicInt
                val expected = token.element
                var current: Int
                // Decrement only while the 4-bit tag in bits 27..30 matches the expected one
                do {
                    // compareAndSet retries until no other thread changed the value in between;
                    // e.g. with expected 2 and current (2 shl 27) + 5 the new value is (2 shl 27)
                    // + 4, while a different tag writes the same value back unchanged.
                    current = counter.get()
                } while (!counter.compareAndSet(
                        current,
                        if (((current ushr 27) and 0xf) == expected) current - 1 else current,
                    )
                )
                return Unit
            }

            4 -> {
                val target = firstArg as androidx.compose.material3.s
                val first = secondArg as SlotContent
                val second = thirdArg as SlotContent
                // Overwrites both slots on the target with the supplied contents.
                target.f_2 = first
                target.g = second
                return Unit
            }

            5 -> {
                val node = firstArg as androidx.compose.foundation.relocation.b
                val bounds = androidx.compose.foundation.relocation.b.h1(
                    node,
                    secondArg as LayoutNodeCoordinator,
                    thirdArg as RectProvider,
                )
                var translated: Any? = null
                // A null result from h1 makes the whole branch return null.
                if (bounds != null) {
                    val container = node.G
                    // The branch throws when container.N equals -1L instead of translating against
                    // that container.
                    if (PackedSize.areEqual(container.N, -1L)) {
                        Preconditions.throwIllegalState("Expected BringIntoViewRequester to not be used before parents are placed.")
                    }
                    // Flipping the sign bits of both packed coordinates negates the offset
                    translated = bounds.translate(container.l1(bounds, container.i1(), 0L) xor -0x7fffffff80000000L)
                }
                return translated
            }

            6 -> {
                val owner = firstArg as FactoryOwner
                val source = secondArg as ItemSource
                val config = thirdArg as ConfigHolder
                val factory = owner.factory
                // Items are fetched when invoke runs and passed with the settings key to the
                // factory; the created object is the return value.
                val items = source.items()
                return factory.create(config.settings.key, items)
            }

            7 -> {
                val node = firstArg as androidx.compose.foundation.gestures.g
                val target = secondArg as androidx.compose.foundation.gestures.w
                val viewport = thirdArg as ViewportState
                val queue = node.L
                // Resumes pending requests from the end of the queue, one per pass, as long as j1
                // accepts their bounds; a request whose bounds are null is resumed too. The first
                // rejected request stops the loop and stays queued along with every request before
                // it.
                while (true) {
                    val requests = queue.requests
                    var size = requests.size
                    if (size == 0) {
                        break
                    }
                    if (size == 0) {
                        CollectionErrors.throwNoSuchElement("MutableVector is empty.")
                        return null
                    }
                    size--
                    val bounds = (requests.content[size] as PendingRequest).currentBounds.invoke() as Bounds?
                    val visible: Boolean
                    if (bounds == null) {
                        visible = true
                    } else {
                        visible = node.j1(bounds)
                    }
                    if (!visible) {
                        break
                    }
                    val pending = queue.requests
                    (pending.removeAt(pending.size - 1) as PendingRequest).continuation.resume(Unit)
                }
                // The M flag is cleared only when K yields non-null bounds that j1 accepts;
                // otherwise it stays set.
                if (node.M) {
                    val focused = node.K.invoke() as Bounds?
                    if (focused != null && node.j1(focused)) {
                        node.M = false
                    }
                }
                // e is updated on every call, whether or not any request was resumed.
                target.e = node.h1(viewport, 0L)
                return Unit
            }

            8 -> {
                val entry = firstArg as BackStackEntry
                val fragment = secondArg as Fragment
                val state = thirdArg as NavigatorStateHolder
                // The verbose log is written only when logging is enabled; the entry is marked
                // either way.
                if (FragmentDestinationNavigator.isLoggingEnabled()) {
                    Log.v(
                        "FragmentNavigator",
                        "Marking transition complete for entry $entry due to fragment $fragment viewmodel being cleared",
                    )
                }
                state.markTransitionComplete(entry)
                return Unit
            }

            9 -> {
                val runner = firstArg as CompositionRunner
                val owner = secondArg as ScopeOwner
                val scope = thirdArg as ScopeState
                val context = runner.context
                // Saves the owner, scope, counts and pending changes, runs execute with counts and
                // pending changes cleared and isActive false, then restores each saved value in
                // finally blocks, so runner and context return to their prior state even when
                // execute throws. The nested blocks restore in reverse order of setup.
                val previousOwner = context.owner
                try {
                    context.owner = owner
                    val previousScope = runner.scope
                    val previousCounts = runner.counts
                    val previousChanges = runner.pendingChanges
                    // Cleared so execute starts with no counts or pending changes; the saved ones
                    // are put back afterwards.
                    runner.counts = null
                    runner.pendingChanges = null
                    try {
                        runner.scope = scope
                        val wasActive = context.isActive
                        try {
                            context.isActive = false
                            runner.execute(null, null)
                        } finally {
                            context.isActive = wasActive
                        }
                    } finally {
                        runner.scope = previousScope
                        runner.counts = previousCounts
                        runner.pendingChanges = previousChanges
                    }
                } finally {
                    context.owner = previousOwner
                }
                return Unit
            }

            10 -> {
                val handlerState = firstArg as MutableStateHolder<*>
                val callbackState = secondArg as MutableStateHolder<*>
                val count = thirdArg as Action
                // Both state values are read now, so the bundle holds their current values; the
                // count action runs once and its Number result is truncated to Int.
                return HandlerBundle(
                    handlerState.value as ContentAction,
                    callbackState.value as ValueAction,
                    (count.invoke() as Number).toInt(),
                )
            }

            11 -> {
                val latestContent = firstArg as ComputedValue<*>
                val listState = secondArg as androidx.compose.foundation.lazy.b
                val itemScope = thirdArg as LazyItemScopeHolder
                val content = latestContent.value as IntervalContent
                // The key index map is built from listState's current range and the latest
                // content, and both go into the returned provider.
                val keyIndexMap = androidx.compose.foundation.lazy.layout.h(
                    listState.e.f.value as IndexRange,
                    content,
                )
                return ListItemProvider(listState, content, itemScope, keyIndexMap)
            }

            12 -> {
                val action = firstArg as PairAction
                val ownerRef = secondArg as Ref.ObjectRef<*>
                val key = thirdArg as SlotKey
                val owner = ownerRef.element as SlotOwner
                // The scope map and the per-key scope are created on first use and reused
                // afterwards, so a repeated key finds its existing scope.
                var scopes = owner.scopes
                if (scopes == null) {
                    scopes = ScopeMap()
                    owner.scopes = scopes
                }
                var scope = scopes.get(key)
                if (scope == null) {
                    scope = SlotScope(owner, key)
                    scopes.set(key, scope)
                }
                val slotScope = scope as SlotScope
                // The pending flag is cleared before the action runs, so the action sees the scope
                // as not pending.
                slotScope.isPending = false
                action.invoke(slotScope, key)
                return Unit
            }

            13 -> {
                val context = firstArg as Context
                val song = secondArg as Song
                val dialogShown = thirdArg as MutableStateHolder<Boolean>
                // The query is the title alone when the artist is missing, otherwise artist and
                // title joined by a space, URI-encoded; e.g. artist "A B" and title "C" give
                // "A%20B%20C".
                ContextUtils.openUrl(
                    context,
                    "https://lrclib.net/search/${
                        Uri.encode(
                            if (StringUtils.isMissing(song.artistName)) song.title else "${song.artistName} ${song.title}",
                        )
                    }",
                )
                // The dialog flag is cleared only after the open call returns.
                dialogShown.value = false
                return Unit
            }

            14 -> {
                val context = firstArg as Context
                val callback = secondArg as ValueAction?
                val count = thirdArg as Ref.IntRef
                // Observers of the media content URI are notified first; the null argument names
                // no originating observer.
                context.contentResolver.notifyChange(
                    Uri.parse("content://media"),
                    null,
                )
                if (callback != null) {
                    // The callback is optional and receives the count's value at invoke time, not
                    // at construction.
                    callback.invoke(count.element)
                }
                return Unit
            }

            15 -> {
                val block = firstArg as ValueAction
                val coordinator = secondArg as LayoutNodeCoordinator
                val changed = thirdArg as Ref.BooleanRef
                // The shared layer scope is filled by block and then compared with the
                // coordinator's last shape, clip and outline bounds.
                val layerScope = LayoutNodeCoordinator.sharedLayerScope
                block.invoke(layerScope)
                val sameShape = ObjectUtils.areEqual(coordinator.lastShape, layerScope.shape)
                var clipChanged = 0
                if (coordinator.lastClip != layerScope.clip) {
                    clipChanged = 1
                }
                val outline = layerScope.shape.createOutline(layerScope.size, layerScope.layoutDirection, layerScope.density)
                layerScope.outline = outline
                val sameBounds = ObjectUtils.areEqual(coordinator.lastOutlineBounds, outline?.bounds())
                // changed reports only an outline-bounds change; a shape or clip change alone
                // leaves it false.
                changed.element = !sameBounds
                if (!sameShape || clipChanged != 0 || !sameBounds) {
                    coordinator.lastShape = layerScope.shape
                    coordinator.lastClip = layerScope.clip
                    val currentOutline = layerScope.outline
                    var clipBounds = Bounds.ZERO
                    var outlineBounds: Bounds? = currentOutline?.bounds()
                    // With no outline, the stored outline bounds fall back to Bounds.ZERO, and the
                    // clip bounds stay ZERO as well.
                    if (outlineBounds == null) {
                        outlineBounds = clipBounds
                    }
                    coordinator.lastOutlineBounds = outlineBounds
                    val latestOutline = layerScope.outline
                    if (latestOutline != null) {
                        val latestBounds = latestOutline.bounds()
                        if (latestBounds != null) {
                            // The clip bounds are BoundsMath.roundOut of the outline bounds,
                            // converted back to Float.
                            val rounded = BoundsMath.roundOut(latestBounds)
                            clipBounds = Bounds(
                                rounded.left.toFloat(),
                                rounded.top.toFloat(),
                                rounded.right.toFloat(),
                                rounded.bottom.toFloat(),
                            )
                        }
                    }
                    coordinator.lastClipBounds = clipBounds
                    // layerApplied is false on the first run, so the layer is invalidated only on
                    // later runs, when the clip flag changed or clipping is on and the shape
                    // changed.
                    if (coordinator.layerApplied && (clipChanged != 0 || coordinator.lastClip && !sameShape)) {
                        coordinator.layoutNode.invalidateLayer()
                    }
                }
                // Set at the end of every run, whether or not anything changed.
                coordinator.layerApplied = true
                return Unit
            }

            16 -> {
                val permission = secondArg as String
                val requester = firstArg as PermissionRequester
                val requested = thirdArg as MutableStateHolder<Boolean>
                val preferences = PreferenceStore.sharedPreferences
                val empty = emptySet<String>()
                // The stored set is never modified in place: plus builds a new set, and a
                // permission already present is not added twice. A null result is treated as
                // empty.
                val stored = preferences.getStringSet("requested_permissions", empty)
                val permissionsRequested = (stored ?: empty) + permission
                // apply() writes asynchronously, so the flag is set and the request launched
                // without waiting for the write.
                with(PreferenceStore.sharedPreferences.edit()) {
                    putStringSet("requested_permissions", permissionsRequested)
                    apply()
                }
                requested.value = true
                requester.launchRequest()
                return Unit
            }

            17 -> {
                val marker = firstArg as Marker?
                val reader = secondArg as EntryReader
                val history = thirdArg as EntryHistory
                // With a marker, the reader is advanced by the distance from its position to the
                // marker's before entries are collected from its position.
                if (marker != null) {
                    reader.advanceBy(reader.positionOf(marker) - reader.position)
                }
                val entries = ObjectUtils.collectEntries(reader, null, reader.position, null)
                val entry = kotlin.collections.a.K0(entries) as EntryInfo?
                var endPosition: Int? = null
                // endPosition stays null when K0 yields no entry, and the history list is then
                // used unchanged.
                if (entry != null) {
                    endPosition = entry.endPosition
                }
                var previous = history.entriesUntil(endPosition)
                // With an end position and a non-empty history, one history entry is rebuilt with
                // the same index and data but endPosition as its end, and joined after the rest.
                if (endPosition != null && !previous.isEmpty()) {
                    val boundary = kotlin.collections.a.A0(previous) as EntryInfo
                    val rest = kotlin.collections.a.w0(previous)
                    previous = kotlin.collections.a.O0(
                        rest,
                        ListFactory.singletonList(EntryInfo(boundary.index, boundary.data, endPosition)),
                    )
                }
                // The result puts history entries before the newly collected ones, paired with a
                // snapshot of the history.
                return EntryResult(kotlin.collections.a.O0(previous, entries), history.snapshot())
            }

            18 -> {
                val callback = firstArg as ValueAction
                val firstState = secondArg as MutableStateHolder<*>
                val secondState = thirdArg as MutableStateHolder<*>
                // Both state values must be Strings when invoke runs, or the cast fails.
                callback.invoke(
                    StringPair(
                        firstState.value as String,
                        secondState.value as String,
                    ),
                )
                return Unit
            }

            19 -> {
                val feedback = firstArg as FeedbackPerformer
                val viewModel = secondArg as EqualizerViewModel
                val state = thirdArg as TempoState
                (feedback as ViewFeedbackPerformer).perform(16)
                // Passes the opposite of the current fixed-pitch flag, so each call toggles it.
                viewModel.updateTempo(isFixedPitch = !state.isFixedPitch)
                return Unit
            }

            else -> {
                val view: View = firstArg as HostView
                val listener = secondArg as AttachListener
                val releaseListener = thirdArg as ReleaseListener
                // Undoes both registrations: the attach-state listener on the view and the release
                // listener in the view's registry holder.
                view.removeOnAttachStateChangeListener(listener)
                ViewListenerRegistry.holderFor(view).listeners.remove(releaseListener)
                return Unit
            }
        }
    }
}
