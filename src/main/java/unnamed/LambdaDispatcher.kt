/*
 * Implements many unrelated one-argument callbacks in one class: invoke switches on kind, casts
 * target and the argument p1 to the types that branch expects, and returns Unit, a computed value
 * or a new object. Apart from target and kind, which never change, the class holds no state, so
 * each branch only reads or changes the objects handed to it. Kinds 10 and 15 hold the most logic:
 * both turn a drag delta into a scroll of a lazy layout and leave any sub-pixel remainder in the
 * layout state between calls.
 */
package unnamed

import android.app.Dialog

import androidx.preference.DialogPreference
import androidx.preference.ListPreference

import com.velmelio.booming.R
import com.velmelio.booming.data.local.room.PlaylistWithSongs
import com.velmelio.booming.data.model.Genre
import com.velmelio.booming.data.model.Song
import com.velmelio.booming.data.model.lyrics.LyricsSource
import com.velmelio.booming.ui.component.preferences.dialog.LanguageSelectionDialog
import com.velmelio.booming.ui.dialogs.MultiCheckDialog
import com.velmelio.booming.ui.screen.lyrics.LyricsEffectOwner
import com.velmelio.booming.ui.screen.lyrics.LyricsEffectResult
import com.velmelio.booming.ui.screen.lyrics.LyricsFragment
import com.velmelio.booming.ui.screen.player.cover.page.CoverRequestCallback
import com.velmelio.booming.ui.screen.player.cover.page.ImageFragment
import com.velmelio.booming.util.m3u.M3uWriter

import java.io.BufferedWriter
import java.io.OutputStream
import java.io.OutputStreamWriter
import java.util.HashMap

import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * Lambda de un argumento cuyo cuerpo se elige según [kind].
 */
class LambdaDispatcher(
    val target: Any?,
    val kind: Byte
) : Function1<Any?, Any?> {

    /**
     * The middle argument is ignored; the instance behaves exactly like one built from target and
     * kind alone.
     */
    constructor(target: Any?, unused: Any?, kind: Byte) : this(target, kind)

    /**
     * A kind without its own branch, 29 and above or a negative byte, falls into the last branch
     * and must therefore carry a pager node as target.
     */
    override fun invoke(p1: Any?): Any? = when (kind.toInt()) {
        0 -> {
            (target as DisposeHandle).dispose()
            Unit
        }
        1 -> {
            val job: CancellableJob = target as ChildJob
            job.cancel(null)
            Unit
        }
        2 -> {
            val fragment = target as ImageFragment
            val builder = p1 as ImageRequestBuilder
            ImageRequestDefaults.DEFAULT
            ImageRequests.configure(builder, 0)
            // The key depends only on the song id, so every fragment showing the same song
            // produces the same key string.
            builder.cacheKey = "nowplaying:song:" + fragment.song.id
            builder.callback = CoverRequestCallback(fragment)
            Unit
        }
        3 -> target as CachedEntry
        4 -> {
            // The counter is post-incremented and shared by every call on this instance: starting
            // at 0, entries with keys a then a give "0:a" and "1:a", so repeated keys still come
            // out distinct.
            val counter = target as Ref.IntRef
            val entry = p1 as KeyedEntry
            "${counter.element++}:${entry.key()}"
        }
        5 -> {
            val node = target as androidx.compose.material3.l
            val scope = p1 as DrawCacheScope
            val elevation = (node.R.d() as DpValue).value
            // The band height in pixels is density times the elevation value, e.g. density 2.5 and
            // elevation 4 give 10.
            val shadowHeight = scope.density() * elevation
            val outlinePath = PathFactory.create()
            val shape = node.Q
            // When node.Q is null, the outline shape comes from the theme's shapes resolved with
            // token 5.
            PathOutlines.addOutline(
                outlinePath,
                (shape ?: ShapeTokens.resolve(
                    (CompositionLocalReader.currentValueOf(node, ThemeLocals.scheme) as ThemeScheme).shapes,
                    5
                )).createOutline(scope.drawScope.packedSize(), scope.drawScope.layoutDirection, scope)
            )
            val rectPath = PathFactory.create()
            // The rectangle spans the full width and the bottom shadowHeight pixels; the packed
            // size is read with the high 32 bits as the right edge and the low 32 bits as the
            // bottom, both as float bits.
            GraphicsPath.addRect(
                rectPath,
                BoundsRect(
                    0.0f,
                    Float.fromBits((scope.drawScope.packedSize() and 0xffffffffL).toInt()) - shadowHeight,
                    Float.fromBits((scope.drawScope.packedSize() shr 32).toInt()),
                    Float.fromBits((0xffffffffL and scope.drawScope.packedSize()).toInt())
                )
            )
            val clipPath = PathFactory.create()
            clipPath.op(rectPath, outlinePath, 1)
            scope.drawWithContent(DrawLambda(clipPath, node, 8))
        }
        6 -> {
            // The session's connection is closed and detached before removal. The first equal
            // entry is found by a linear scan over the backing content; an absent session is
            // skipped without error. onEmpty fires whenever the list is empty afterwards, even if
            // nothing was removed.
            val registry = target as InputSessionRegistry
            val session = p1 as InputSession
            val connection = session.connection
            if (connection != null) {
                connection.closeConnection()
                session.connection = null
            }
            val sessions = registry.sessions
            val content = sessions.content
            val size = sessions.size
            var index = -1
            for (i in 0 until size) {
                if (content[i] == session) {
                    index = i
                    break
                }
            }
            if (index >= 0) {
                sessions.removeAt(index)
            }
            if (sessions.size == 0) {
                registry.onEmpty.invoke()
            }
            Unit
        }
        7 -> {
            val parent = target as ParentNode
            val link = p1 as ChildLink
            link.parent = parent
            Unit
        }
        8 -> {
            val dialog = target as LanguageSelectionDialog
            val option = p1 as LanguageOption
            val value = option.value
            val preference: DialogPreference = dialog.preference
            // findIndexOfValue gives -1 when no entry has this value.
            dialog.clickedEntryIndex = (preference as ListPreference).findIndexOfValue(value)
            val shownDialog: Dialog? = dialog.dialog
            if (shownDialog != null) {
                // -1 is the value of DialogInterface.BUTTON_POSITIVE; it is recorded before
                // dismiss so it is already set while the dismissal is handled.
                dialog.whichButtonClicked = -1
                shownDialog.dismiss()
            }
            Unit
        }
        9 -> (target as KeyIndexMap).keyAt(p1 as Int)
        10 -> {
            val state = target as androidx.compose.foundation.lazy.grid.b
            val scrollScope = state.n
            val prefetchEnabled = state.h
            // The delta is negated on entry and the consumed amount negated again on return, so
            // the caller sees the consumed amount in its own sign.
            var delta = -(p1 as Float)
            var consumed = 0.0f
            // A negative delta proceeds only when state.d() is true and a positive one only when
            // state.c() is true; otherwise nothing is consumed and 0 is returned.
            if ((!(delta < 0.0f) || state.d()) && (!(delta > 0.0f) || state.c())) {
                if (!(abs(state.f) <= 0.5f)) {
                    InternalErrors.illegalState("entered drag with non-zero pending scroll")
                }
                state.f += delta
                // Only a pending amount over half a pixel is applied, rounded to whole pixels,
                // e.g. 3.4 shifts by 3; a smaller amount just stays in f for the next call.
                if (abs(state.f) > 0.5f) {
                    val pending = state.f
                    val scrollDelta = pending.roundToInt()
                    var result: GridMeasureResult? = null
                    // The shifted result is used only if the current result accepts the shift and,
                    // when an approach result exists, that one accepts it too; otherwise the else
                    // path runs.
                    val shifted = ((state.d as ObservedState).getValue() as GridMeasureResult)
                        .shiftedBy(scrollDelta, !state.a_2)
                    if (shifted != null) {
                        val approach = state.b_2
                        if (approach != null) {
                            val approachShifted = approach.shiftedBy(scrollDelta, true)
                            if (approachShifted != null) {
                                state.b_2 = approachShifted
                                result = shifted
                            }
                        } else {
                            result = shifted
                        }
                    }
                    if (result != null) {
                        state.f(result, state.a_2, true)
                        state.p.setValue(Unit)
                        // The amount reported as scrolled is the pending amount minus whatever
                        // remains in f after the update.
                        val scrolled = pending - state.f
                        val observer = state.h()
                        if (observer != null && prefetchEnabled) {
                            observer.onScroll(scrollScope.getValue() as ScrollObserverScope, scrolled, result)
                        }
                    } else {
                        val remeasurement = state.i
                        remeasurement?.l()
                        val scrolled = pending - state.f
                        val current = state.g()
                        val observer = state.h()
                        if (observer != null && prefetchEnabled) {
                            observer.onScroll(scrollScope.getValue() as ScrollObserverScope, scrolled, current)
                        }
                    }
                }
                // Any pending amount still over half a pixel is taken out of the consumed delta
                // and cleared, e.g. internal delta -10 with -2.5 left reports 7.5 to the caller.
                if (!(abs(state.f) <= 0.5f)) {
                    delta -= state.f
                    state.f = 0.0f
                }
                consumed = delta
            }
            -consumed
        }
        11 -> EffectDisposer(target as LayoutEffectOwner, 9)
        12 -> EffectDisposer(target as ItemEffectOwner, 11)
        13 -> {
            // Linear search over every item key for one equal to p1; yields -1 when none matches
            // or the provider has no items.
            val provider = (target as LazyLayoutNode).itemProviderFactory.invoke() as ItemKeyProvider
            val count = provider.itemCount()
            var index = -1
            for (i in 0 until count) {
                if (provider.getKey(i) == p1) {
                    index = i
                    break
                }
            }
            index
        }
        14 -> {
            val measurer = target as ItemMeasurer
            measurer.measure(p1 as Int, measurer.constraints)
        }
        15 -> {
            // Same drag-to-scroll steps as kind 10, with h as the pending remainder; it also sets
            // d to true before accumulating and passes every applied amount to state.i whether or
            // not shifting succeeded.
            val state = target as androidx.compose.foundation.lazy.b
            var delta = -(p1 as Float)
            var consumed = 0.0f
            if ((!(delta < 0.0f) || state.d()) && (!(delta > 0.0f) || state.c())) {
                if (!(abs(state.h) <= 0.5f)) {
                    InternalErrors.illegalState("entered drag with non-zero pending scroll")
                }
                state.d = true
                state.h += delta
                if (abs(state.h) > 0.5f) {
                    val pending = state.h
                    val scrollDelta = Math.round(pending)
                    var result: ListMeasureResult? = null
                    val shifted = ((state.f as ObservedState).getValue() as ListMeasureResult)
                        .shiftedBy(scrollDelta, !state.b_2)
                    if (shifted != null) {
                        val approach = state.c
                        if (approach != null) {
                            val approachShifted = approach.shiftedBy(scrollDelta, true)
                            if (approachShifted != null) {
                                state.c = approachShifted
                                result = shifted
                            }
                        } else {
                            result = shifted
                        }
                    }
                    if (result != null) {
                        state.g(result, state.b_2, true)
                        state.w.setValue(Unit)
                        state.i(pending - state.h, result)
                    } else {
                        val remeasurement = state.l
                        remeasurement?.l()
                        state.i(pending - state.h, state.h())
                    }
                }
                if (!(abs(state.h) <= 0.5f)) {
                    delta -= state.h
                    state.h = 0.0f
                }
                consumed = delta
            }
            -consumed
        }
        16 -> {
            // A null filter accepts every value.
            val filter = target as ValueFilter?
            if (filter != null) filter.accept(p1) else true
        }
        17 -> LyricsEffectResult(target as LyricsEffectOwner)
        18 -> {
            val selected = target as LyricsSource
            val candidate = p1 as LyricsSource
            // Reference comparison, so an equal but distinct source instance yields false.
            candidate === selected
        }
        19 -> {
            val fragment = target as LyricsFragment
            val song = p1 as Song
            val navigator = FragmentNavigation.findNavigator(fragment)
            // The song is passed under the extraSong key, and the editor arguments turn this map
            // into the navigation bundle.
            val args = HashMap<String, Any>()
            args["extraSong"] = song
            navigator.navigate(R.id.nav_lyrics_editor, LyricsEditorFragmentArgs(args).toBundle(), null, null)
            Unit
        }
        20 -> {
            val playlist = target as PlaylistWithSongs
            val stream = p1 as OutputStream
            // Songs are written as M3U text in UTF-8 through an 8192-char buffer; use closes the
            // writer, which also closes the given stream, even if writing throws.
            BufferedWriter(OutputStreamWriter(stream, Charsets.UTF_8), 8192).use { writer ->
                M3uWriter.write(writer, playlist.songs)
            }
        }
        21 -> (target as ContentTypeIndex).contentTypeAt(p1 as Int)
        22 -> {
            val fragment = target as androidx.fragment.app.o
            val genre = p1 as Genre
            val navigator = NavigationHelpers.navigatorFor(fragment)
            navigator.navigate(R.id.nav_genre_detail, NavigationHelpers.genreDetailArgs(genre), null, null)
            Unit
        }
        23 -> {
            val dialog: Dialog = target as ManagedDialog
            dialog.show()
            // The dialog is shown at once, and the returned disposer of kind 12 wraps it.
            EffectDisposer(dialog, 12)
        }
        24 -> {
            val dialog = target as MultiCheckDialog
            val alertDialog = p1 as AlertDialogHandle
            // -1 is the positive button id in Android's dialog constants.
            alertDialog.getButton(-1).setOnClickListener(PositiveButtonListener(dialog, alertDialog))
            Unit
        }
        25 -> {
            (target as kotlinx.coroutines.sync.a).b(null)
            Unit
        }
        26 -> {
            (target as ItemSink).consume(p1 as SinkItem)
            // Always reports true, whatever the sink does with the item.
            true
        }
        27 -> {
            val source = target as ListSource
            val receiver = p1 as ListReceiver
            receiver.items = source.items
            Unit
        }
        28 -> {
            val cell = target as IntCell
            val bounds = p1 as MeasuredBounds
            val observableCell = cell as ObservableIntCell
            // Only a cell still reading 0 is written, so the first nonzero low 32 bits of the
            // bounds stick and later bounds are ignored; a measured value of 0 leaves the cell
            // open.
            if (observableCell.readInt() == 0) {
                observableCell.writeInt((bounds.packedSize() and 0xffffffffL).toInt())
            }
            Unit
        }
        else -> {
            val pagerNode = target as androidx.compose.foundation.pager.f
            val offset = p1 as Float
            val pagerState = pagerNode.b_2
            // Offset over page size, rounded, gives the page delta, e.g. 250 over 100 gives 3
            // since 2.5 rounds up; a size of 0 gives delta 0 instead of dividing by zero.
            val pageDelta = (if (pagerState.o() != 0) offset / pagerState.o() else 0.0f).roundToInt()
            // The target page is the current page plus the delta, passed through j before being
            // written to q.
            val page = pagerState.j(pagerState.d.a() + pageDelta)
            (pagerState.q as ObservableIntCell).writeInt(page)
            Unit
        }
    }
}
