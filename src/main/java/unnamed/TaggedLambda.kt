/*
 * A single function object that serves as many small callbacks: the kind byte picks a branch,
 * payload and context hold what that branch captured, and p0 is the call argument. The branches
 * cover layout placement, drawing and semantics setup, observer registration that returns a
 * DisposeHandle, DAO work on a DbConnection, queue-lock and update-search UI, and recomposer
 * shutdown. Every branch casts its fields to the types it expects, so a kind built with mismatched
 * fields fails with ClassCastException only when invoked. Some branches build further tagged
 * objects, as kind 20 builds a kind-19 TaggedLambda.
 */
package unnamed

import android.content.SharedPreferences

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.runtime.Recomposer

import com.velmelio.booming.R
import com.velmelio.booming.core.model.task.Event
import com.velmelio.booming.data.local.room.BatchDaoImpl
import com.velmelio.booming.data.local.room.EntityDaoImpl
import com.velmelio.booming.data.local.room.PlaylistDaoImpl
import com.velmelio.booming.data.local.room.PlaylistEntity
import com.velmelio.booming.data.local.room.PlaylistWithSongs
import com.velmelio.booming.ui.component.preferences.ProgressIndicatorPreference
import com.velmelio.booming.ui.screen.player.PlayerActions
import com.velmelio.booming.ui.screen.queue.QueueLocking
import com.velmelio.booming.ui.screen.settings.PreferenceScreenFragment
import com.velmelio.booming.ui.screen.update.UpdateSearchResult

import java.util.ArrayList
import java.util.concurrent.CancellationException

import kotlin.Pair
import kotlin.jvm.internal.Ref

/**
 * The fields are read only through the casts in the branch for kind; the same field holds a DAO, a
 * state or a lambda depending on that byte.
 */
class TaggedLambda(
    val payload: Any?,
    val context: Any?,
    val kind: Byte
) : (Any?) -> Any? {

    /**
     * Builds kind 18, storing the layer as payload and the placeable as context, the reverse of
     * the parameter order.
     */
    constructor(context: PlaceableItem, payload: LayerNode) : this(payload, context, 18.toByte())

    /**
     * Builds kind 24 with the annotation range as payload and the link interaction as context.
     */
    constructor(
        textLinks: androidx.compose.foundation.text.h,
        payload: AnnotationRange,
        context: LinkInteraction
    ) : this(payload, context, 24.toByte())

    override fun invoke(p0: Any?): Any? {
        when (kind.toInt()) {
            0 -> {
                val node = payload as OffsetPlacementNode
                val placeable = context as PlaceableItem
                val scope = p0 as PlacementArea
                // rtlAware picks the relative placement call over place with a zIndex of 0; both
                // round x and y to whole pixels first.
                if (node.rtlAware) {
                    PlacementArea.placeRelative(scope, placeable, scope.roundToPx(node.x), scope.roundToPx(node.y))
                } else {
                    scope.place(placeable, scope.roundToPx(node.x), scope.roundToPx(node.y), 0.0f)
                }
                return Unit
            }

            1 -> {
                val onKeyEvent = payload as (Any?) -> Any?
                val node = context as ObservedNode
                // Reads the node's current state value at call time and passes it to the stored
                // handler.
                onKeyEvent.invoke(node.currentState().value)
                return Unit
            }

            2 -> {
                val retarget = payload as MutableValueState
                val entries = context as ArrayList<*>
                val scope = p0 as PlacementArea
                val block = PlacementBlock(entries, 4.toByte())
                // withFrameOfReference is true only while the kind-4 PlacementBlock places the
                // entries, and is reset before retarget is read.
                scope.withFrameOfReference = true
                block.invoke(scope)
                scope.withFrameOfReference = false
                retarget.getValue()
                return Unit
            }

            3 -> {
                val host = payload as ObserverHost
                val observer = context as HostObserver
                // Registers the observer, then returns a DisposeHandle holding the same host and
                // observer with tag 4.
                host.addObserver(observer)
                return DisposeHandle(host, observer, 4.toByte())
            }

            4 -> {
                val dao = payload as EntityDaoImpl
                val entities = context as ArrayList<*>
                val connection = p0 as DbConnection
                // Kinds 4 and 5 write through the DAO's insert adapter on the connection passed
                // in: 4 inserts the whole list, 5 a single record.
                dao.insertAdapter.insertAll(connection, entities)
                return Unit
            }

            5 -> {
                val dao = payload as EntityDaoImpl
                val record = context as StoredRecord
                val connection = p0 as DbConnection
                dao.insertAdapter.insert(connection, record)
                return Unit
            }

            6 -> {
                val query = payload as String
                val dao = context as PlaylistDaoImpl
                val connection = p0 as DbConnection
                // LIKE matches query as given; no wildcards are added here, so a substring search
                // needs % inside query itself.
                val prepare = connection.prepare("SELECT * FROM PlaylistEntity WHERE playlist_name LIKE ?")
                val children: ArrayList<PlaylistWithSongs>
                try {
                    prepare.bindText(1, query)

                    // Each column lookup throws if the result lacks that column, before any row is
                    // read.
                    val idIndex = StatementColumns.columnIndexOrThrow(prepare, "playlist_id")
                    val nameIndex = StatementColumns.columnIndexOrThrow(prepare, "playlist_name")
                    val coverIndex = StatementColumns.columnIndexOrThrow(prepare, "custom_cover_uri")
                    val descriptionIndex = StatementColumns.columnIndexOrThrow(prepare, "description")
                    // Keyed by playlist id; the containsKey check keeps one list per id even when
                    // an id repeats across rows.
                    val songsById = LongKeyedMap(null)

                    // First pass collects the playlist ids, second pass builds the rows.
                    while (prepare.step()) {
                        val playlistId = prepare.getLong(idIndex)
                        if (!songsById.containsKey(playlistId)) {
                            songsById.put(playlistId, ArrayList<Any?>())
                        }
                    }
                    // Rewinds the statement so the second loop reads the same rows again from the
                    // first.
                    prepare.reset()
                    // The map of empty lists goes to dao.loadSongs between the two passes, and the
                    // second pass reads each id's list back from it.
                    dao.loadSongs(connection, songsById)
                    children = ArrayList()
                    while (prepare.step()) {
                        val id = prepare.getLong(idIndex)
                        val name = prepare.getText(nameIndex)

                        val coverUri = if (prepare.isNull(coverIndex)) {
                            null
                        } else {
                            prepare.getText(coverIndex)
                        }

                        val description = if (prepare.isNull(descriptionIndex)) {
                            null
                        } else {
                            prepare.getText(descriptionIndex)
                        }

                        val entity = PlaylistEntity(id, name, coverUri, description)

                        val songs = songsById.get(prepare.getLong(idIndex))

                        // Thrown when no list is stored for a row's id; an empty result set
                        // returns an empty list instead.
                        if (songs == null) {
                            throw IllegalStateException("Required value was null.")
                        }

                        @Suppress("UNCHECKED_CAST")
                        children.add(PlaylistWithSongs(entity, songs as List<Nothing>))
                    }
                } finally {
                    // close runs even when a bind, column lookup or row read throws, so the
                    // statement is released on every path.
                    prepare.close()
                }
                return children
            }

            7 -> {
                val dispatcher = payload as BackCallbackHost
                val callback = context as androidx.activity.compose.a
                dispatcher.addCallback(callback)
                return DisposeHandle(dispatcher, callback, 5.toByte())
            }

            8 -> {
                val progressIndicatorPreference = payload as ProgressIndicatorPreference
                val fragment = context as PreferenceScreenFragment
                val searchResult = (p0 as Event<*>).peekContent() as UpdateSearchSnapshot
                // Searching shows progress with the checking message; Completed and Failed show
                // the search time carried in the result.
                when (searchResult.state) {
                    UpdateSearchResult.State.Searching -> {
                        progressIndicatorPreference.isSearching = true
                        progressIndicatorPreference.C()
                        progressIndicatorPreference.w(false)
                        progressIndicatorPreference.y(fragment.getString(R.string.checking_please_wait))
                    }

                    UpdateSearchResult.State.Completed,
                    UpdateSearchResult.State.Failed -> {
                        fragment.showLastUpdateSearch(progressIndicatorPreference, searchResult.lastSearchTime)
                    }

                    else -> {
                        // Any other state falls back to the stored last_update_search time, with
                        // -1 when nothing was saved.
                        fragment.showLastUpdateSearch(
                            progressIndicatorPreference, AppSettings.preferences().getLong(
                                "last_update_search", -1L
                            )
                        )
                    }
                }

                return Unit
            }

            9 -> {
                val query = payload as String
                val ids = context as ArrayList<*>
                val connection = p0 as DbConnection
                val prepare = connection.prepare(query)
                try {
                    // Placeholders are 1-based and ids bind in list order, so query needs one
                    // placeholder per id; three ids bind positions 1 to 3.
                    var index = 1
                    for (id in ids) {
                        prepare.bindText(index, id as String)
                        index++
                    }

                    // One step executes the statement; any rows it could return are not read.
                    prepare.step()
                } finally {
                    prepare.close()
                }
                return Unit
            }

            10 -> {
                val dao = payload as BatchDaoImpl
                val items = context as List<*>
                val connection = p0 as DbConnection
                dao.upsertAdapter.upsertAll(connection, items)
                return Unit
            }

            11 -> {
                val actions = payload as PlayerActions
                // Updates the lock state first, then notifies the player actions; unlike kind 12,
                // nothing is persisted.
                QueueLocking.setQueueLocked(context as MutableFlagState, p0 as Boolean)
                actions.onQueueLockChanged()
                return Unit
            }

            12 -> {
                val prefs = payload as SharedPreferences
                val lockState = context as MutableFlagState
                val locked = p0 as Boolean
                QueueLocking.setQueueLocked(lockState, locked)
                val editor = prefs.edit()
                editor.putBoolean("locked_queue", locked)
                // apply updates the in-memory preferences at once and writes to disk in the
                // background, so this call does not block.
                editor.apply()
                return Unit
            }

            13 -> {
                val channel = payload as ValueChannel
                val listener = context as ValueListener?
                channel.trySend(p0)
                if (listener != null) {
                    listener.onValue(p0)
                }
                return Unit
            }

            14 -> {
                val recomposer = payload as androidx.compose.runtime.j
                val runningCause = context as Throwable?
                val failure = p0 as Throwable?

                synchronized(recomposer.d_2) {
                    // Inside the lock on recomposer.d_2: a running cause plus a failure that is
                    // not a cancellation adds the failure as suppressed to the running cause. With
                    // no running cause, cause stays null even when failure is set.
                    var cause: Throwable? = null
                    if (runningCause != null) {
                        if (failure != null && failure !is CancellationException) {
                            runningCause.addSuppressed(failure)
                        }
                        cause = runningCause
                    }
                    recomposer.f = cause
                    recomposer.v.o(Recomposer.State.ShutDown)
                }

                return Unit
            }

            15 -> {
                val holder = payload as SegmentStateHolder
                val previous = context as SegmentValue
                val current = p0 as SegmentValue
                (holder.state as SnapshotValueState).setValue(SegmentChange(previous, current))
                return Unit
            }

            16 -> {
                val label = payload as String?
                val onAction = context as () -> Any?
                val properties = p0 as SemanticsReceiver

                // Sets the float key to 1.0f on every call; the label is added only when it is
                // non-null.
                properties.set(SemanticsKeys.floatKey, 1.0f)

                if (label != null) {
                    SemanticsSetters.setLabel(properties, label)
                }

                properties.set(
                    SemanticsActions.primaryAction, LabeledAction(null, ActionBlock(onAction, 9.toByte()))
                )
                return Unit
            }

            17 -> {
                val dispatcher = payload as OverscrollDispatcher
                val scrollState = context as androidx.compose.foundation.gestures.t
                val input = p0 as ScrollInput
                // reversed flips the sign, so a delta of 12 becomes -12. The scroll state's
                // orientation picks between the two OffsetOps.copy variants before the multiply.
                val amount = if (input.reversed) -1.0f else 1.0f
                val deltaPx = input.delta

                dispatcher.dispatch(
                    1, OffsetOps.times(
                        amount,
                        if (scrollState.d_2 == Orientation.Horizontal) OffsetOps.copy(
                            deltaPx, 0.0f, 1
                        ) else OffsetOps.copy(deltaPx, 0.0f, 2)
                    )
                )
                return Unit
            }

            18 -> {
                val placeable = context as PlaceableItem
                val layer = payload as LayerNode
                val scope = p0 as PlacementArea

                // Places the placeable with the block stored in layer.layerBlock.
                PlacementArea.placeWithLayer(scope, placeable, layer.layerBlock)
                return Unit
            }

            19 -> {
                val outline = payload as ShapeOutline
                val brushHolder = context as BrushHolder
                val drawScope = p0 as DrawingScope

                OutlineDrawing.drawOutline(drawScope, outline, brushHolder.brush())
                return Unit
            }

            20 -> {
                val shape = payload as OutlineShape
                val brushHolder = context as BrushHolder
                val cacheScope = p0 as DrawCacheScope

                // The outline is built here once, from the cache size and layout direction. The
                // kind-19 lambda captures it, so each draw pass reuses it instead of calling
                // createOutline again.
                val outline = shape.createOutline(
                    cacheScope.cacheParams.size(),
                    cacheScope.cacheParams.getLayoutDirection(),
                    cacheScope
                )

                val drawOutline = TaggedLambda(outline, brushHolder, 19.toByte())
                return cacheScope.onDrawBehind(DrawBlock(drawOutline, 23.toByte()))
            }

            21 -> {
                val scaleProvider = payload as () -> Any?
                val sizeState = context as MutableValueState
                val size = p0 as PackedSize

                // scaleProvider is read on every call, so a changed scale applies at the next size
                // report.
                val scale = (scaleProvider.invoke() as Number).toFloat()

                // Width sits in the high 32 bits, height in the low 32 bits.
                val width = Float.fromBits((size.packedValue shr 32).toInt()) * scale
                val height = Float.fromBits((size.packedValue and 0xffffffffL).toInt()) * scale

                // Writes only when width or height differs: a 100 by 50 size with scale 2 stores
                // 200 by 100 once, and a repeat call with the same inputs leaves the state alone.
                if (Float.fromBits(((sizeState.getValue() as PackedSize).packedValue shr 32).toInt()) != width ||
                    Float.fromBits(((sizeState.getValue() as PackedSize).packedValue and 0xffffffffL).toInt()) != height
                ) {
                    val packed = (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL)
                    sizeState.setValue(PackedSize(packed))
                }

                return Unit
            }

            22 -> {
                val state = payload as MutableValueState
                val target = context as TrackedTarget
                // Nothing is registered here; the state and target are only bundled into a tag-6
                // DisposeHandle.
                return DisposeHandle(state, target, 6.toByte())
            }

            23 -> {
                val onClose = payload as () -> Any?
                val shouldClose = context as (() -> Any?)?
                val handle = p0 as ClosableHandle
                // onClose always runs. The handle closes when no shouldClose was given or it
                // returns true, so a false result keeps the handle open.
                onClose.invoke()
                if (shouldClose == null || shouldClose.invoke() as Boolean) {
                    handle.close()
                }

                return Unit
            }

            24 -> {
                val range = payload as AnnotationRange
                // The interaction flags are read as bits: 1 selects the focused style, 2 the
                // hovered style and 4 the pressed style.
                val flags = (context as LinkInteraction).flags
                val chain = p0 as ModifierChain
                val link = range.item as StyledLink
                val styles = link.styles()
                val baseStyle = styles?.style

                // Styles stack as base, focused, hovered, pressed, each merge putting the next
                // active layer on top. For example, flags 5 with a base style give base merged
                // with focused, carried through the hovered step, then merged with pressed.
                var focusedStyle =
                    if (((flags as SnapshotFlagState).intValue() and 1) != 0) link.styles()?.focusedStyle else null
                if (baseStyle != null) {
                    focusedStyle = baseStyle.merge(focusedStyle)
                }

                var hoveredStyle = if ((flags.intValue() and 2) != 0) link.styles()?.hoveredStyle else null
                if (focusedStyle != null) {
                    hoveredStyle = focusedStyle.merge(hoveredStyle)
                }

                val pressedStyle = if ((flags.intValue() and 4) != 0) link.styles()?.pressedStyle else null
                val mergedStyle = if (hoveredStyle != null) hoveredStyle.merge(pressedStyle) else pressedStyle

                val ref = Ref.BooleanRef()
                // The style block is chained onto chain.base and replaces whatever chain.current
                // held, rather than adding to it.
                chain.current = chain.base.then(LinkStyleBlock(ref, range, mergedStyle, 4.toByte()))

                return Unit
            }

            25 -> {
                val textLinks = payload as androidx.compose.foundation.text.h
                val range = context as AnnotationRange
                val graphics = p0 as LayerGraphicsScope
                val text = textLinks.b
                val layoutState = textLinks.a
                val layout = (layoutState as SnapshotValueState).getValue() as TextLayoutSnapshot?
                var path: PathData? = null

                // A path is built only when the current layout's input text equals textLinks.b;
                // otherwise no clip shape is set.
                if (text == (if (layout != null) layout.layoutInput.text else null)) {
                    val current = (layoutState as SnapshotValueState).getValue() as TextLayoutSnapshot?
                    if (current != null) {
                        val paragraphs = current.paragraphs
                        val bounds = androidx.compose.foundation.text.h.c(range, current)
                        if (bounds != null) {
                            val end = bounds.end
                            val start = bounds.start
                            path = current.pathForRange(start, end)
                            val startBox = current.boundingBox(start)
                            // end is exclusive, so the last character's box comes from end - 1.
                            val last = end - 1
                            val endBox = current.boundingBox(last)
                            // A range on a single line starts at the smaller of the two boxes'
                            // left edges; a range spanning lines uses x 0.
                            val left = if (paragraphs.lineForOffset(start) == paragraphs.lineForOffset(last)) {
                                Math.min(endBox.left, startBox.left)
                            } else {
                                0.0f
                            }
                            val top = startBox.top
                            // Shifts the path by the negated (left, top) offset.
                            path.translate(
                                ((left.toRawBits().toLong() shl 32) or (top.toRawBits().toLong() and 0xffffffffL))
                                        xor -0x7fffffff80000000L
                            )
                        }
                    }
                }

                if (path != null) {
                    // The path becomes the layer's shape and clip, so drawing is limited to the
                    // path.
                    val shape = PathShape(path)
                    graphics.setShape(shape)
                    graphics.setClip(true)
                }

                return Unit
            }

            26 -> {
                val previousChanges = payload as List<*>?
                val newChanges = context as List<*>?

                val scope = p0 as PlacementArea

                // Earlier placements are replayed at their stored packed offsets before the new
                // ones are placed.
                previousChanges?.let {
                    for (item in it) {
                        val pair = item as Pair<*, *>
                        PlacementArea.placeRelativeAt(
                            scope,
                            pair.first as PlaceableItem,
                            (pair.second as PackedOffset).packedValue
                        )
                    }
                }

                newChanges?.let {
                    for (item in it) {
                        val pair = item as Pair<*, *>
                        val placeable = pair.first as PlaceableItem
                        val builder = pair.second as (() -> Any?)?
                        PlacementArea.placeRelativeAt(
                            scope,
                            placeable,
                            if (builder != null) (builder.invoke() as PackedOffset).packedValue else 0L
                        )
                    }
                }

                return Unit
            }

            27 -> {
                val observer = payload as ResultSink
                val transform = context as (Any?) -> Any?

                observer.accept(transform.invoke(p0))

                return Unit
            }

            28 -> {
                val hub = payload as ObserverHub
                val listener = context as HubObserver

                // The listener goes straight into hub.observers; the returned tag-10 handle holds
                // the same hub and listener.
                hub.observers.add(listener)

                return DisposeHandle(hub, listener, 10.toByte())
            }

            else -> {
                // Every kind not matched above, not only 29, takes this branch: it adds the child
                // to childHubs and returns a tag-8 handle.
                val hub: ObserverHub = payload as ChildHub
                val child = context as ChildHub

                hub.childHubs.add(child)

                return DisposeHandle(hub, child, 8.toByte())
            }
        }
    }
}
