/*
 * Each invoke casts target and argument to what its case expects, runs one small action and
 * returns Unit unless the case returns its own value. Those values are traversal actions in cases
 * 6 and 25, Booleans in 8 and 12 to 15, a log line in 9, a packed offset in 10 and 11, a resolved
 * font value in 18 and a new lambda in 19. Cases 0, 26, 28 and the default act as completion
 * callbacks that receive a nullable Throwable. A caseId paired with the wrong argument type fails
 * with ClassCastException.
 */
package unnamed

import androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction
import com.velmelio.booming.R
import com.velmelio.booming.core.model.equalizer.EqProfile
import com.velmelio.booming.core.model.equalizer.EqState
import com.velmelio.booming.core.model.equalizer.ReplayGainState
import com.velmelio.booming.core.model.equalizer.autoeq.AutoEqProfile
import com.velmelio.booming.data.model.replaygain.ReplayGainMode
import com.velmelio.booming.extensions.showToast
import com.velmelio.booming.ui.dialogs.library.FolderChooserDialog
import com.velmelio.booming.ui.dialogs.library.PositiveButtonClickListener
import com.velmelio.booming.ui.dialogs.playlists.AddToPlaylistDialog
import com.velmelio.booming.ui.dialogs.playlists.CreatePlaylistDialog
import com.velmelio.booming.ui.screen.library.genres.GenresListFragment
import java.util.LinkedHashMap
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref

/**
 * Runs one of several small callbacks against [target], chosen by [caseId].
 */
class SwitchLambda3(val target: Any?, val caseId: Byte) :
    Function1<Any?, Any?> {

    // The second argument is not kept.
    constructor(target: Any?, extra: Any?, caseId: Byte) : this(target, caseId)

    override fun invoke(p: Any?): Any? {
        when (caseId) {
            0.toByte() -> {
                // Resumes only if the continuation is not yet completed, so a repeated call cannot
                // resume it twice. A null cause still resumes, with an IllegalStateException
                // reporting that no file descriptor was set.
                val deferred = target as BooleanSuspendContinuation
                val cause = p as Throwable?
                if (!deferred.isCompleted) {
                    deferred.resumeWith(
                        CompletionResult(
                            cause
                                ?: IllegalStateException(
                                    "Completed job without setting file descriptor"
                                ),
                            false
                        )
                    )
                }
            }

            1.toByte() -> {
                val dialog = target as CreatePlaylistDialog
                val result = p as PlaylistResult
                // Pending results do nothing. On success it shows a toast, dismisses the calling
                // AddToPlaylistDialog if one is held, then dismisses itself. If the name already
                // exists it only shows a toast and stays open.
                if (!result.isPending) {
                    val created = result.created
                    val name = result.name
                    if (created) {
                        dialog.showToast(dialog.getString(R.string.created_playlist_x, name))
                        val holder = dialog.callerDialog
                        if (holder != null) {
                            (holder.content as AddToPlaylistDialog).dismiss()
                        }
                        dialog.dismiss()
                    } else {
                        dialog.showToast(dialog.getString(R.string.playlist_exists, name))
                    }
                }
            }

            2.toByte() -> {
                (target as CompletableTask).complete()
            }

            3.toByte() -> {
                val holder = target as AnimationHolder
                // Copies animatable.d(), converted to Float, into the holder's animated value on
                // each call.
                val animatable = p as androidx.compose.animation.core.a<*, *>
                holder.animatedValue.setFloatValue((animatable.d() as Number).toFloat())
            }

            4.toByte() -> {
                (target as DownloadState).hasErrors = true
            }

            5.toByte() -> {
                (target as coil3.disk.a).D = true
            }

            6.toByte() -> {
                val event = target as DragEventHolder
                val node = p as DropTargetNode
                // A detached node has its whole subtree skipped. An attached node calls onEnded on
                // its active target if there is one, clears both active references, and lets
                // traversal go on into its children.
                return if (!node.node.isAttached) {
                    TraverseDescendantsAction.SkipSubtreeAndContinueTraversal
                } else {
                    node.activeTarget?.onEnded(event)
                    node.activeTarget = null
                    node.activeChild = null
                    TraverseDescendantsAction.ContinueTraversal
                }
            }

            7.toByte() -> {
                // The y value goes to the target together with the change, and the change is then
                // marked consumed.
                val change = p as PointerChange
                // The lower 32 bits of the packed position change hold the y offset.
                (target as MultiLambda).invoke(
                    change,
                    Float.fromBits(
                        (PointerChangeMath.positionChange(change, false) and 0xFFFFFFFFL).toInt()
                    )
                )
                change.consume()
            }

            8.toByte() -> {
                val predicate = target as NodeVisitor
                val node = p as VisitedNode
                // Only OrientedScrollable nodes are tested by the predicate; every other node
                // passes as true.
                return if (node is OrientedScrollable) predicate.invoke(node) as Boolean else true
            }

            9.toByte() -> {
                val current = target as TextEditCommand
                val command = p as TextEditCommand
                // The current command, compared by identity, is marked with " > " and all others
                // with three spaces so the names line up. Commit and composing commands show the
                // text length, not the text. Example: a current CommitTextEdit of "abc" at cursor
                // 1 gives " > CommitTextCommand(text.length=3, newCursorPosition=1)".
                return ((if (current === command) " > " else "   ") +
                        when (command) {
                            is CommitTextEdit -> "CommitTextCommand(text.length=${command.annotatedString.text.length}, newCursorPosition=${command.newCursorPosition})"
                            is SetComposingTextEdit -> "SetComposingTextCommand(text.length=${command.annotatedString.text.length}, newCursorPosition=${command.newCursorPosition})"
                            is SetComposingRegionEdit -> command.toString()
                            is DeleteSurroundingEdit -> command.toString()
                            is DeleteSurroundingCodePointsEdit -> command.toString()
                            is SetSelectionEdit -> command.toString()
                            is FinishComposingEdit -> "FinishComposingTextCommand()"
                            is DeleteAllEdit -> "DeleteAllCommand()"
                            else ->
                                "Unknown" +
                                        " EditCommand: " +
                                        (command::class.simpleName
                                            ?: "{anonymous EditCommand}")
                        })
            }

            10.toByte(), 11.toByte() -> {
                // Both cases hand the lower 32 bits to the target as an Int. Example: packed
                // 0x0000000500000007 passes 7 and returns 0x0000000500000000.
                val packed = (p as IntOffsetHelper).packedValue
                (target as ComposerScope).invoke((packed and 0xFFFFFFFFL).toInt())
                // Keeps the upper 32 bits and clears the lower 32 bits.
                return IntOffsetHelper(packed and -0x100000000L)
            }

            12.toByte() -> {
                val profile = target as EqProfile
                // Cases 12 and 13 match profiles by name only, so two profiles with the same name
                // count as equal.
                return (p as EqProfile).name == profile.name
            }

            13.toByte() -> {
                val profile = target as AutoEqProfile
                return (p as AutoEqProfile).name == profile.name
            }

            14.toByte() -> {
                // Cases 14 and 15 compare the argument with the state's mode or its preferred band
                // count.
                val state = target as ReplayGainState
                return (p as ReplayGainMode) == state.mode
            }

            15.toByte() -> {
                val state = target as EqState
                return p as Int == state.preferredBandCount
            }

            16.toByte() -> {
                val items = target as ItemArray
                var i1 = 0
                // Only the first count slots are disposed; slots in values past count are not
                // touched.
                val valuesCopy = items.values
                val intSize = items.count
                while (i1 < intSize) {
                    (valuesCopy[i1] as DisposableEntry).dispose()
                    i1++
                }
            }

            17.toByte() -> {
                val dialog = target as FolderChooserDialog
                // Attaches a listener holding both dialogs to the positive button, replacing any
                // listener set there before.
                val alertDialog = p as ButtonDialog
                // -1 is the positive button
                alertDialog.getButton(-1)
                    .setOnClickListener(PositiveButtonClickListener(dialog, alertDialog))
            }

            18.toByte() -> {
                val resolver = target as FontResolver
                val request = p as FontRequest
                // Resolves a copy of the request whose first argument is null, keeping weight,
                // style, synthesis and cache key, and returns the result's value.
                return resolver.resolve(
                    FontRequest(
                        null,
                        request.fontWeight,
                        request.fontStyle,
                        request.fontSynthesis,
                        request.cacheKey
                    )
                )
                    .value
            }

            19.toByte() -> {
                // Nothing runs now: the caller gets a new case-1 PairedLambda bound to the
                // transform and the holder.
                return PairedLambda(target as ValueTransform, p as ValueHolder, 1)
            }

            20.toByte() -> {
                val fragment = target as GenresListFragment
                // Does nothing when the fragment has no adapter.
                val list = p as List<Any?>
                (fragment.adapter as GenreListAdapter?)?.dataSet = list
            }

            21.toByte() -> {
                val channel = target as SendTarget
                // The flag is a single shared field, so across every instance only the first call
                // that sets it sends. Later calls do nothing.
                if (OneShotGuard.fired.compareAndSet(false, true)) {
                    channel.trySend(Unit)
                }
            }

            22.toByte() -> {
                val layer = target as Shape2
                val d1 = p as LayerDrawScope
                val l1 = layer.clipPath
                // Clipping needs all three conditions; otherwise the content is drawn unclipped.
                // The canvas is saved before clipping and restored in finally, so the clip does
                // not outlast this draw even if drawing throws.
                if (layer.clipEnabled && layer.outlineReady && l1 != null) {
                    val context = d1.drawContext()
                    val previousSize = context.size()
                    context.canvas().save()
                    try {
                        ((context.transform as ObjectBox).content as CanvasContext).canvas().clipPath(l1)
                        layer.drawContent(d1)
                    } finally {
                        DrawTransforms.restore(context, previousSize)
                    }
                } else {
                    layer.drawContent(d1)
                }
            }

            23.toByte() -> {
                val drawer = target as LayerDrawer
                val dc = p as LayerDrawScope
                val na = dc.drawContext().canvas()
                val onDraw = drawer.onDraw
                // With no onDraw set, case 23 draws nothing.
                if (onDraw != null) {
                    onDraw.invoke(na, dc.drawContext().graphicsLayer as Shape2)
                }
            }

            24.toByte() -> {
                val controller = target as ValueController
                val fk1 = p as Result2
                // The listener runs only after update has been given the same value.
                controller.update(fk1)
                val i1 = controller.onValueChange
                if (i1 != null) {
                    i1.invoke(fk1)
                }
            }

            25.toByte() -> {
                val found = target as Ref.BooleanRef
                val node = p as PointerSelectionNode
                // Traversal stops at the first consumed node and sets found to false. If no node
                // is consumed, found keeps the value the caller set.
                return if (node.consumed) {
                    found.element = false
                    TraverseDescendantsAction.CancelTraversal
                } else {
                    TraverseDescendantsAction.ContinueTraversal
                }
            }

            26.toByte() -> {
                val engine = target as io.ktor.client.engine.okhttp.a
                val cause = p as Throwable?
                if (EngineCounters.clientsUpdater.decrementAndGet(engine) <= 0) {
                    if (cause == null) {
                        engine.close()
                    } else {
                        val cancellation = cause as? CancellationException
                        ScopeCancellation.cancel(
                            engine,
                            cancellation ?: CancellationExceptions.create("Client scope is canceled", cause)
                        )
                    }
                }
            }

            27.toByte() -> {
                val plugin = target as ClientPlugin
                val client = p as io.ktor.client.a
                // The config lookup uses !!, so a plugin with no registered config throws
                // NullPointerException. The prepared plugin is recorded under its key only after
                // install returns.
                val installed = client.z.a(PluginKeys.installedPlugins, ProviderLambda(0)) as PluginAttributes
                val config = (client.B.u as LinkedHashMap<Any?, Any?>)[plugin.key]!!
                val prepared = plugin.prepare(config as Function1<Any?, Any?>)
                plugin.install(prepared, client)
                installed.put(plugin.key, prepared)
            }

            28.toByte() -> {
                val client = target as io.ktor.client.a
                // Only a failure calls client.A.q with ClientSignals.closed; normal completion
                // does nothing.
                if ((p as Throwable?) != null) {
                    client.A.q(ClientSignals.closed)
                }
            }

            else -> {
                val job = target as RequestJob
                val cause = p as Throwable?
                val logger = RequestLogging.logger
                // A failed engine job cancels the request with the cause wrapped, logging the
                // error first when the logger is enabled. Normal completion logs a message and
                // completes the request job.
                if (cause != null) {
                    if (LogChecks.isEnabled(logger)) {
                        logger.logFailure("Cancelling request because engine Job failed with error", cause)
                    }
                    job.cancel(CancellationExceptions.create("Engine failed", cause))
                } else {
                    logger.logMessage("Cancelling request because engine Job completed")
                    job.complete()
                }
            }
        }
        // Cases without their own return fall through to Unit.
        return Unit
    }
}
