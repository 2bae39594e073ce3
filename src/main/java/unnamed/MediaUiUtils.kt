/*
 * Collects static helpers in the companion of an abstract class whose toString renders
 * buildContent(). Most groups share nothing: RecyclerView layout-manager queries, coroutine
 * context and channel building, little-endian and zlib byte I/O, a line-based cache-entry format,
 * shortcut-usage reporting, resource closing and Drawable-to-Bitmap rendering. The rest are
 * home-screen composables: HomeSection picks a body by content type and hands it to
 * AlbumsCarousel, SongsGridWithShuffle, SongsMosaic or SongsGrid, and LabeledRow backs
 * SelectableRow and ToggleRow. Each composable opens a restart group, folds argument checks into a
 * dirty mask, emits or skips, then registers a replay block. kindTag is the only reassignable
 * field.
 */
package unnamed

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.content.pm.ShortcutManager
import android.content.res.Configuration
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.media.MediaDrm
import android.media.MediaMetadataRetriever
import android.os.BaseBundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import coil3.size.Scale
import com.velmelio.booming.MainActivity
import com.velmelio.booming.data.model.ContentType
import com.velmelio.booming.data.model.Song
import java.io.ByteArrayOutputStream
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.Collections
import java.util.Locale
import java.util.WeakHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.ForkJoinPool
import java.util.concurrent.TimeUnit
import java.util.zip.DataFormatException
import java.util.zip.Deflater
import java.util.zip.DeflaterOutputStream
import java.util.zip.Inflater
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import org.json.JSONObject

/**
 * toString hands back buildContent().toString() because kind is a val fixed at 29, so every
 * subclass is printed through the content it builds, and that content is built again on each
 * toString call.
 */
abstract class MediaUiUtils {
    @JvmField
    val kind: Byte = 29

    /**
     * Subclasses supply the object whose string form toString returns; it is called again for
     * every toString, so an expensive build is paid each time the object is printed or logged.
     */
    abstract fun buildContent(): Any

    override fun toString(): String = when (kind) {
        29.toByte() -> buildContent().toString()
        else -> super.toString()
    }

    companion object {
        @Volatile
        @JvmField
        var kindTag: ArrayList<Any?>? = null

        @JvmField
        val lambdaHolder = LambdaHolder(28.toByte())

        @JvmField
        val uiNodeSetters = UiNodeSetters(29.toByte())

        @JvmField
        val nullRef = NullableRef(null)

        /**
         * Like the eleven properties after it, this is built once during class initialisation from
         * an integer key, false and a lambda object picked by a byte tag, and the same instance is
         * then shared by every caller.
         */
        @JvmField
        val firstContent = androidx.compose.runtime.internal.a(-1966127539, false, RowLambdas(28.toByte()))

        @JvmField
        val secondContent = androidx.compose.runtime.internal.a(-147960923, false, ContentLambdas(14.toByte()))

        @JvmField
        val thirdContent = androidx.compose.runtime.internal.a(-1467101295, false, NodeLambdas(23.toByte()))

        @JvmField
        val fourthContent = androidx.compose.runtime.internal.a(1011337035, false, ContentLambdas(17.toByte()))

        @JvmField
        val fifthContent = androidx.compose.runtime.internal.a(872046995, false, NodeLambdas(24.toByte()))

        @JvmField
        val sixthContent = androidx.compose.runtime.internal.a(455791182, false, ContentLambdas(18.toByte()))

        @JvmField
        val seventhContent = androidx.compose.runtime.internal.a(2099705911, false, ContentLambdas(19.toByte()))

        @JvmField
        val eighthContent = androidx.compose.runtime.internal.a(-1572098592, false, ContentLambdas(20.toByte()))

        @JvmField
        val ninthContent = androidx.compose.runtime.internal.a(736115273, false, ContentLambdas(21.toByte()))

        @JvmField
        val tenthContent = androidx.compose.runtime.internal.a(506013160, false, ContentLambdas(22.toByte()))

        @JvmField
        val eleventhContent = androidx.compose.runtime.internal.a(275911047, false, ContentLambdas(15.toByte()))

        @JvmField
        val twelfthContent = androidx.compose.runtime.internal.a(45808934, false, ContentLambdas(16.toByte()))

        @JvmField
        val noOwner = NamedSymbol(9.toByte(), "NO_OWNER")

        @JvmField
        val code1000 = NumericCode(1000)

        init {
            NumericCode(1007)
        }

        @JvmField
        val code1008 = NumericCode(1008)

        @JvmField
        val code1002 = NumericCode(1002)

        /**
         * These three semantics keys are created once and shared; only AccessibilityClassName is
         * built with true and a ClassNameMerger, while the other two pass false and a
         * SemanticsMergeLambdas object chosen by tag 5 or 6.
         */
        @JvmField
        val testTagsAsResourceId = SemanticsKey("TestTagsAsResourceId", false, SemanticsMergeLambdas(5.toByte()))

        @JvmField
        val accessibilityClassName = SemanticsKey("AccessibilityClassName", true, ClassNameMerger(27.toByte()))

        @JvmField
        val credentialRequest = SemanticsKey("CredentialRequest", false, SemanticsMergeLambdas(6.toByte()))

        @JvmField
        val taskListDone = TaskListMarker("task-list-done")

        @JvmField
        val taggedLambda = TaggedLambdas(20.toByte())

        /**
         * Appends a CallbackElement after everything already in modifier, so it comes last in the
         * chain; the two functions below do the same with CallbackNodeElement and
         * CallbackModifierElement.
         */
        @JvmStatic
        fun withCallback(modifier: UiModifier, callback: Callback1): UiModifier {
            return modifier.then(CallbackElement(callback))
        }

        @JvmStatic
        fun withCallbackNode(modifier: UiModifier, callback: Callback1): UiModifier {
            return modifier.then(CallbackNodeElement(callback))
        }

        @JvmStatic
        fun withCallbackModifier(modifier: UiModifier, callback: Callback1): UiModifier {
            return modifier.then(CallbackModifierElement(callback))
        }

        /**
         * Reverses getLayoutType's encoding: even types 0, 2 and 4 map to 0, odd types 1, 3 and 5
         * map to 1, and -1 (no recognised layout manager) stays -1. A grid reported as 3 by
         * getLayoutType yields 1 here. Any other value goes to Preconditions.illegalArgument with
         * the value in its message; the 0 after it is returned only if that call comes back
         * normally.
         */
        @JvmStatic
        fun layoutTypeToOrientation(layoutType: Int): Int {
            when (layoutType) {
                -1 -> return -1
                0, 2, 4 -> return 0
                1, 3, 5 -> return 1
                else -> {
                    Preconditions.illegalArgument(Strings.concat3("Unknown layout type (= ", layoutType, ")"))
                    return 0
                }
            }
        }

        /**
         * Hit-tests child views against a point in the RecyclerView's own coordinates, passes the
         * matching child to M and returns its result, or returns null when no child contains the
         * point. Edges count as inside because all four comparisons are inclusive.
         */
        @JvmStatic
        fun findChildViewHolderUnder(view: RecyclerView, x: Float, y: Float): androidx.recyclerview.widget.j? {
            // Scanning from the last child down means that where children overlap, the one added
            // last wins; a point on the shared edge of children 2 and 3 resolves to child 3.
            var i = view.childCount - 1
            var child: View?
            while (true) {
                if (i < 0) {
                    child = null
                    break
                }
                child = view.getChildAt(i)
                if (x >= child.left && x <= child.right && y >= child.top && y <= child.bottom) {
                    break
                }
                i--
            }
            if (child != null) {
                return view.M(child)
            }
            return null
        }

        /**
         * Only LinearLayoutManager instances are handled, and GridLayoutManager extends it, so
         * grids are too; any other or missing layout manager gives -1. When partial visibility is
         * enough, R0() is returned directly; otherwise findVisibleChild scans from index 0 up to
         * v() and the child it finds is passed to the static K.
         */
        @JvmStatic
        fun getFirstVisiblePosition(rv: RecyclerView, fullyVisible: Boolean): Int {
            val layoutManager = rv.layoutManager
            if (layoutManager is LinearLayoutManager) {
                if (!fullyVisible) {
                    return layoutManager.R0()
                }
                val child = findVisibleChild(layoutManager, 0, layoutManager.v())
                // No fully visible child also falls through to -1.
                if (child != null) {
                    return androidx.recyclerview.widget.f.K(child)
                }
            }
            return -1
        }

        /**
         * Walks indices from `from` towards `to`, excluding `to`, and returns the first child from
         * u(i) whose start edge is at least 0 and whose end edge does not pass the bound read from
         * o or n. When p equals 1 the top and bottom edges and o are used, otherwise left, right
         * and n. The step is -1 when to is not above from, so from 5 to 0 checks 5, 4, 3, 2, 1;
         * from equal to to checks nothing and returns null.
         */
        @JvmStatic
        fun findVisibleChild(
            lm: LinearLayoutManager,
            from: Int,
            to: Int,
        ): View? {
            val vertical = lm.p == 1
            val start = if (vertical) lm.o else lm.n
            val step = if (to <= from) -1 else 1
            var i = from
            while (i != to) {
                val child = lm.u(i)
                val childStart = if (vertical) child.top else child.left
                val childEnd = if (vertical) child.bottom else child.right
                if (childStart >= 0 && childEnd <= start) {
                    return child
                }
                i += step
            }
            return null
        }

        @JvmStatic
        fun mergeContext(context: CoroutineContextLike, added: CoroutineContextLike, isNewCoroutine: Boolean): CoroutineContextLike {
            // Each fold starts from false and runs ContextLambdas(4) over every element, giving
            // one Boolean per context; when both come out false the two contexts are simply added
            // with plus.
            val hasElements = context.fold(ContextLambdas(4.toByte()), false) as Boolean
            val addedHasElements = added.fold(ContextLambdas(4.toByte()), false) as Boolean
            if (!hasElements && !addedHasElements) {
                return context.plus(added)
            }
            var addedContext = added
            val empty = EmptyCoroutineContext.s
            // Otherwise the first context is rebuilt by folding ContextLambdas(5) over it from
            // EmptyCoroutineContext.s, and the added context goes through ContextLambdas(6) only
            // when its own check was true; the rebuilt first context is the receiver of the final
            // plus.
            val folded = context.fold(ContextLambdas(5.toByte()), empty) as CoroutineContextLike
            if (addedHasElements) {
                addedContext = addedContext.fold(ContextLambdas(6.toByte()), empty) as CoroutineContextLike
            }
            return folded.plus(addedContext)
        }

        /**
         * Copies the four decor inset edges of the child into outRect. The child's layoutParams
         * must be a RecyclerLayoutParams, otherwise the first cast throws ClassCastException
         * before outRect is touched.
         */
        @JvmStatic
        fun getDecorInsetsInto(layoutManager: androidx.recyclerview.widget.f, view: View, outRect: Rect) {
            outRect.left = (view.layoutParams as RecyclerLayoutParams).decorInsets.left
            outRect.right = (view.layoutParams as RecyclerLayoutParams).decorInsets.right
            outRect.top = (view.layoutParams as RecyclerLayoutParams).decorInsets.top
            outRect.bottom = (view.layoutParams as RecyclerLayoutParams).decorInsets.bottom
        }

        /**
         * Returns the value carried by a ValueModifierNode found as the source's parent data; a
         * null parent data or any other type gives null, so callers cannot tell a missing node
         * from a node holding null.
         */
        @JvmStatic
        fun modifierValue(source: ParentDataSource): Any? {
            val data = source.parentData()
            val node = if (data is ValueModifierNode) data else null
            if (node != null) {
                return node.value
            }
            return null
        }

        /**
         * Fills outRect with the view's margins, or with zeros when its layoutParams are not
         * MarginLayoutParams (null included), so the Rect never keeps values from an earlier call.
         */
        @JvmStatic
        fun getMarginsInto(outRect: Rect, view: View) {
            val lp = view.layoutParams
            if (lp is ViewGroup.MarginLayoutParams) {
                outRect.left = lp.leftMargin
                outRect.right = lp.rightMargin
                outRect.top = lp.topMargin
                outRect.bottom = lp.bottomMargin
                return
            }
            outRect.bottom = 0
            outRect.top = 0
            outRect.right = 0
            outRect.left = 0
        }

        /**
         * Encodes layout manager kind and direction in one Int: 0 or 1 for LinearLayoutManager, 2
         * or 3 for GridLayoutManager, 4 or 5 for StaggeredGridLayoutManager, the lower value when
         * p (t for staggered) is 0, and -1 otherwise. The Grid test must come before the Linear
         * test because GridLayoutManager is a subclass of LinearLayoutManager; swapping them would
         * report every grid as 0 or 1.
         */
        @JvmStatic
        fun getLayoutType(recyclerView: RecyclerView): Int {
            val layoutManager = recyclerView.layoutManager
            if (layoutManager is GridLayoutManager) {
                return if (layoutManager.p == 0) 2 else 3
            } else if (layoutManager is LinearLayoutManager) {
                return if (layoutManager.p == 0) 0 else 1
            } else if (layoutManager is StaggeredGridLayoutManager) {
                return if (layoutManager.t == 0) 4 else 5
            }
            return -1
        }

        /**
         * Only a NativeClipboard can yield the platform ClipboardManager, taken from its owner.
         * Any other AppClipboard is reported to Preconditions.illegalState with its class's
         * display name; the null after that is returned only if the call returns.
         */
        @JvmStatic
        fun extractClipboardManager(clipboard: AppClipboard): ClipboardManager? {
            if (clipboard is NativeClipboard) {
                return clipboard.owner.clipboardManager()
            }
            Preconditions.illegalState(
                Strings.concat2(
                    "Extracting native reference is only supported from androidx.compose.ui.platform.AndroidClipboard instances but received ",
                    ClassNames.of(clipboard.javaClass).displayName()
                )
            )
            return null
        }

        /**
         * Returns the raw p field of Grid and Linear managers or t of a staggered one, unlike
         * getLayoutType which folds it into a type code; -1 when there is no recognised layout
         * manager.
         */
        @JvmStatic
        fun getOrientationValue(recyclerView: RecyclerView): Int {
            val layoutManager = recyclerView.layoutManager
            if (layoutManager is GridLayoutManager) {
                return layoutManager.p
            } else if (layoutManager is LinearLayoutManager) {
                return layoutManager.p
            } else if (layoutManager is StaggeredGridLayoutManager) {
                return layoutManager.t
            }
            return -1
        }

        /**
         * The !! requires holder.itemView to be non-null, and layoutParams is read only for a view
         * that isLaidOut reports as already laid out.
         */
        @JvmStatic
        fun touchLayoutParams(holder: androidx.recyclerview.widget.j) {
            var itemView: View? = holder.itemView
            val viewTags: WeakHashMap<*, *> = ViewCompatHelper.viewTags
            if (!itemView!!.isLaidOut) {
                itemView = null
            }
            itemView?.layoutParams
        }

        /**
         * Computes one RGB channel from HSV as f(n) = V − V·S·max(0, min(k, 4 − k, 1)) with k = (n
         * + H/60) mod 6; n = 5, 3 and 1 give red, green and blue. For hue 0, saturation 1, value
         * 1: n = 5 gives k = 5, min(5, −1, 1) = −1, clamped to 0, result 1; n = 3 gives k = 3,
         * inner term 1, result 0. Hue is expected in 0..360, as Kotlin's % keeps the sign of a
         * negative dividend.
         */
        @JvmStatic
        fun hsvToRgbChannel(hue: Float, saturation: Float, value: Float, n: Int): Float {
            val k = (hue / 60.0f + n) % 6.0f
            return value - Math.max(
                0.0f,
                Math.min(k, Math.min(4.0f - k, 1.0f))
            ) * (saturation * value)
        }

        /**
         * True only for values from Int.MIN_VALUE to −2; −1 and every value from 0 upward give
         * false. For example −2 gives true, −1 false and 0 false.
         */
        @JvmStatic
        fun isReservedNegative(spec: IntSpec): Boolean {
            val value = spec.value
            return Int.MIN_VALUE <= value && value < -1
        }

        /**
         * Appends a ValueModifier after the existing chain; value may be null since the parameter
         * is Any?.
         */
        @JvmStatic
        fun withValue(modifier: UiModifier, value: Any?): UiModifier {
            return modifier.then(ValueModifier(value))
        }

        /**
         * Merges the scope's context with the given one through mergeContext, then adds
         * DefaultDispatchers.default only when the result is not that dispatcher itself and holds
         * no element under UiConstants.interceptorKey, so no second dispatcher is added when one
         * is already present.
         */
        @JvmStatic
        fun mergeWithDispatcher(scope: ScopeLike, context: CoroutineContextLike): CoroutineContextLike {
            val merged = mergeContext(scope.coroutineContext(), context, true)
            val dispatcher = DefaultDispatchers.default
            return if (merged !== dispatcher && merged.getElement(UiConstants.interceptorKey) == null) merged.plus(dispatcher) else merged
        }

        /**
         * JSONObject.opt returns null for a missing key and JSONObject.NULL for an explicit JSON
         * null; both become null here, and any other value is turned into a string, so a number 5
         * comes back as "5" and a nested object as its JSON text.
         */
        @JvmStatic
        fun optStringOrNull(obj: JSONObject, key: String): String? {
            val value = obj.opt(key)
            return if (value == null || value == JSONObject.NULL) null else value.toString()
        }

        /**
         * InputStream.read may deliver fewer bytes than requested, so the loop keeps reading into
         * the rest of the array until size bytes have arrived. End of stream before that goes to
         * Preconditions.ioFailure with the requested size; size 0 returns an empty array without
         * reading, and a negative size fails when the array is allocated.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun readExactly(inputStream: InputStream, size: Int): ByteArray? {
            val bytes = ByteArray(size)
            var offset = 0
            while (offset < size) {
                val read = inputStream.read(bytes, offset, size - offset)
                if (read < 0) {
                    Preconditions.ioFailure(Strings.prefixed(size, "Not enough bytes to read: "))
                    return null
                }
                offset += read
            }
            return bytes
        }

        /**
         * Inflates a zlib stream whose compressed length is expectedSize into an array of
         * outputSize bytes. Input arrives in 2048-byte chunks, each handed to the Inflater and
         * inflated into the remaining space of output. The loop stops once the inflater finishes,
         * asks for a preset dictionary, or expectedSize input bytes are consumed; afterwards both
         * the consumed count and the finished state are enforced, and end() in finally frees the
         * Inflater's native memory on every path.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun inflateExact(stream: FileInputStream, expectedSize: Int, outputSize: Int): ByteArray {
            val inflater = Inflater()
            try {
                val output = ByteArray(outputSize)
                val input = ByteArray(2048)
                var totalRead = 0
                var totalOutput = 0
                while (!inflater.finished() && !inflater.needsDictionary() && totalRead < expectedSize) {
                    val read = stream.read(input)
                    // A stream that ends early fails here, reporting how many bytes were reached
                    // and how many were expected.
                    check(read >= 0) { "Invalid zip data. Stream ended after $totalRead bytes. Expected $expectedSize bytes" }
                    inflater.setInput(input, 0, read)
                    val maxOutput = outputSize - totalOutput
                    try {
                        // Each inflate writes after what earlier chunks produced and maxOutput
                        // shrinks to match, so output never overruns outputSize.
                        totalOutput += inflater.inflate(output, totalOutput, maxOutput)
                        totalRead += read
                    } catch (e: DataFormatException) {
                        // DataFormatException is checked, so corrupt data is rethrown as
                        // IllegalStateException keeping only the message, the same type the check
                        // calls around it throw.
                        throw IllegalStateException(e.message)
                    }
                }
                // Requires the consumed input to equal expectedSize exactly; both fewer bytes and
                // a last chunk that carries past it fail here.
                check(totalRead == expectedSize) { "Didn't read enough bytes during decompression. expected=$expectedSize actual=$totalRead" }
                check(inflater.finished()) { "Inflater did not finish" }
                return output
            } finally {
                inflater.end()
            }
        }

        /**
         * Parses the line format written by writeCacheEntry: status code, sent and received times
         * in milliseconds, a header count, then that many name:value lines. Each number line must
         * parse fully or parseInt/parseLong throws NumberFormatException. Header names are trimmed
         * and lowercased, values keep everything after the first colon, and repeated names collect
         * their values in file order under one key.
         */
        @JvmStatic
        fun readCacheEntry(source: LineSource): CachedResponseInfo? {
            val code = Integer.parseInt(source.readUtf8LineStrict(Long.MAX_VALUE))
            val sentAt = java.lang.Long.parseLong(source.readUtf8LineStrict(Long.MAX_VALUE))
            val receivedAt = java.lang.Long.parseLong(source.readUtf8LineStrict(Long.MAX_VALUE))
            val headers = LinkedHashMap<String, Any?>()
            val headerCount = Integer.parseInt(source.readUtf8LineStrict(Long.MAX_VALUE))
            for (i in 0 until headerCount) {
                val line = source.readUtf8LineStrict(Long.MAX_VALUE)
                var colon = StringExt.indexOfChar(':', 0, 6, line)
                // A header line without a colon goes to Preconditions.illegalState naming the
                // line; null is returned only if that call returns.
                if (colon == -1) {
                    Preconditions.illegalState("Unexpected header: " + line)
                    return null
                }
                val name = StringExt.trimmed(line.substring(0, colon)).toString()
                // Steps past the colon so the value excludes it: "Accept:text/plain" gives name
                // "Accept" and value "text/plain", while a space after the colon would stay in the
                // value.
                colon++
                val value = line.substring(colon)
                // Locale.ROOT keeps the lowercasing independent of the device locale, where a
                // Turkish locale, for example, would map "I" to a dotless i and break key lookups.
                val key = name.lowercase(Locale.ROOT)
                var values = headers[key]
                // The first value for a name creates its list and later ones append, so "Vary:a"
                // followed by "vary:b" ends up as ["a", "b"] under "vary".
                if (values == null) {
                    values = ArrayList<Any?>()
                    headers[key] = values
                }
                @Suppress("UNCHECKED_CAST")
                (values as MutableList<Any?>).add(value)
            }
            // The collected map goes through r0 before being wrapped in ResponseHeaders; the last
            // two constructor arguments are null.
            return CachedResponseInfo(code, sentAt, receivedAt, ResponseHeaders(kotlin.collections.b.r0(headers)), null, null)
        }

        /**
         * Reads `bytes` bytes and assembles them least significant first; masking with 0xFF stops
         * a negative byte from sign-extending over the higher bits. Input 0x34, 0x12 with bytes =
         * 2 gives 0x1234 (4660). Meaningful for 1 to 8 bytes: Long shl uses only the low six bits
         * of its count, so a ninth byte would land on bit 0 again.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun readLittleEndianLong(stream: InputStream, bytes: Int): Long {
            val data = readExactly(stream, bytes)
            var r: Long = 0
            for (i in 0 until bytes) {
                r += (data!![i].toInt() and 0xFF).toLong() shl (i * 8)
            }
            return r
        }

        /**
         * Tells ShortcutManager that shortcutId was used, then consults the listener list cached
         * in kindTag. While kindTag is null the list is built by querying activities in this
         * package that handle the SHORTCUT_LISTENER action, reading each one's
         * shortcut_listener_impl meta-data class name and calling that class's static
         * getInstance(Context) through reflection, loaded with MediaUiUtils' class loader.
         */
        @JvmStatic
        fun reportShortcut(activity: MainActivity, shortcutId: String?) {
            activity.getSystemService(ShortcutManager::class.java).reportShortcutUsed(shortcutId)
            if (kindTag == null) {
                val listeners = ArrayList<Any?>()
                val packageManager = activity.packageManager
                val intent = Intent("androidx.core.content.pm.SHORTCUT_LISTENER")
                intent.setPackage(activity.packageName)
                // GET_META_DATA is needed for activityInfo.metaData to be filled in; entries
                // lacking activity info, meta-data or the class-name key are skipped by the
                // continue branches.
                for (resolveInfo: ResolveInfo in packageManager.queryIntentActivities(
                    intent,
                    PackageManager.GET_META_DATA
                )) {
                    val activityInfo: ActivityInfo = resolveInfo.activityInfo ?: continue
                    val metaData: BaseBundle = activityInfo.metaData ?: continue
                    val shortcutListenerName =
                        metaData.getString("androidx.core.content.pm.shortcut_listener_impl") ?: continue
                    // Any exception inside this try, from loading the class, finding getInstance
                    // or invoking it, is swallowed, so one broken entry drops only that entry
                    // instead of failing the whole report.
                    try {
                        if (Class.forName(shortcutListenerName, false, MediaUiUtils::class.java.classLoader)
                                .getMethod("getInstance", Context::class.java)
                                .invoke(null, activity) != null
                        ) {
                            throw ClassCastException()
                        }
                        listeners.add(null)
                    } catch (e: Exception) {
                    }
                }
                // Checked again before storing, so a list stored by another thread while this scan
                // ran is kept.
                if (kindTag == null) {
                    kindTag = listeners
                }
            }
            val iterator = kindTag!!.iterator()
            // An empty cached list ends the call with nothing more to notify.
            if (!iterator.hasNext()) {
                return
            }
            if (iterator.next() == null) {
                Collections.singletonList(shortcutId)
                throw NullPointerException()
            }
            Throwers.failCast()
        }

        /**
         * Names a lexer token class for parser error messages; values not listed, 3 among them,
         * come back as "valid token", and 127 marks an invalid one.
         */
        @JvmStatic
        fun describeToken(token: Byte): String {
            return when (token.toInt()) {
                1 -> "quotation mark '\"'"
                2 -> "string escape sequence '\\'"
                4 -> "comma ','"
                5 -> "colon ':'"
                6 -> "start of the object '{'"
                7 -> "end of the object '}'"
                8 -> "start of the array '['"
                9 -> "end of the array ']'"
                10 -> "end of the input"
                127 -> "invalid token"
                else -> "valid token"
            }
        }

        /**
         * Shows albums in a horizontal pager whose state is saved with CarouselState.saver, so the
         * current page survives recreation; each page comes from AlbumPageContent, which receives
         * the albums, the state, both callbacks and the landscape flag.
         */
        @JvmStatic
        fun AlbumsCarousel(albums: ArrayList<Any?>, onAlbumClick: Callback1, onAlbumLongClick: Callback1, io: UiComposer, changed: Int) {
            val k = io as UiComposerImpl
            k.startRestartGroup(1740957849)
            // Builds the dirty mask: each parameter owns a three-bit slot above bit 0 and gets 4
            // in its slot when the composer sees a new instance or 2 when it is the same (albums
            // 2/4, onAlbumClick 16/32, onAlbumLongClick 128/256). Bits the caller already set in
            // changed are kept.
            val dirty = changed or (if (k.changedInstance(albums)) 4 else 2) or
                (if (k.changedInstance(onAlbumClick)) 32 else 16) or
                (if (k.changedInstance(onAlbumLongClick)) 256 else 128)
            // Mask 0x93 keeps bit 0 and the low two bits of each slot; it equals 146 only when all
            // three arguments reported the same (2 + 16 + 128) and bit 0 is clear. With changed =
            // 0 and nothing new the test gives false; a new albums list sets 4 instead of 2, the
            // masked value becomes 144, and the body runs.
            if (k.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                // Orientation 2 is Configuration.ORIENTATION_LANDSCAPE; the flag is passed on to
                // every page.
                val landscape = (k.consume(AndroidLocals.configuration) as Configuration).orientation == 2
                val albumsChanged = k.changedInstance(albums)
                var pageCount = k.rememberedValue()
                val empty = ComposerEmpty.marker
                // A remembered slot holding ComposerEmpty.marker means nothing has been stored at
                // this position yet, so the page-count lambda is built on the first pass and again
                // whenever a different albums instance arrives.
                if (albumsChanged || pageCount === empty) {
                    pageCount = PageCountLambda(albums, 0.toByte())
                    k.updateRememberedValue(pageCount)
                }
                val pageCountProvider = pageCount as Callback0
                val inputs = arrayOfNulls<Any>(0)
                val saver = CarouselState.saver
                val stateChanged = k.changedInt(0) or k.changed(pageCountProvider)
                var factory = k.rememberedValue()
                // The state factory is rebuilt only when the page-count provider object changes.
                if (stateChanged || factory === empty) {
                    factory = PagerStateFactory(pageCountProvider, 4.toByte())
                    k.updateRememberedValue(factory)
                }
                // The provider is written into the state on every executed pass, so a state
                // restored from a save or kept from an earlier composition still counts pages from
                // the current albums list.
                val state = ComposeHelpers.rememberSaveable(inputs, saver, factory as Callback0, k, 0) as CarouselState
                (state.inner.pageCountState as MutableValueState).setValue(pageCountProvider)
                val contentPadding = PaddingHelpers.paddingValues(8.0f, 0.0f, 2)
                CoreHelpers.horizontalPager(
                    state,
                    PaddingHelpers.padding(SizeModifiers.wrapContentHeight(SizeModifiers.fillMaxWidth(EmptyModifier.instance, 1.0f)), 8.0f, 0.0f, 2),
                    0.0f, 8.0f, null, false, 0.0f, 0.0f, contentPadding,
                    ComposeFactories.rememberLambda(-141538795, AlbumPageContent(albums, state, onAlbumClick, onAlbumLongClick, landscape), k),
                    k, 905972792
                )
            } else {
                k.skipToGroupEnd()
            }
            // When a scope comes back, its updateBlock is set to a block that captures the
            // arguments and the original changed value, so the same call can be replayed later;
            // every composable below ends the same way.
            val scope = k.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = RecomposeLambda(albums, onAlbumClick, onAlbumLongClick, changed, 23.toByte())
            }
        }

        /**
         * Searches only when continuation is a StackFrame and the context carries the
         * undispatchedMarker element: starting from the continuation's caller it climbs caller
         * frames, stopping at a DispatchedFrame or at the top of the chain, and takes the first
         * UndispatchedCoroutineLike it meets. That frame records context and oldValue through
         * saveThreadContext and is returned; every other path returns null.
         */
        @JvmStatic
        fun updateUndispatchedCompletion(continuation: ContinuationLike, context: CoroutineContextLike, oldValue: Any?): UndispatchedCoroutineLike? {
            val isFrame = continuation is StackFrame
            var result: UndispatchedCoroutineLike? = null
            if (isFrame && context.getElement(ContextKeys.undispatchedMarker) != null) {
                var frame: StackFrame? = continuation as StackFrame
                while (frame !is DispatchedFrame) {
                    frame = frame!!.callerFrame ?: break
                    if (frame is UndispatchedCoroutineLike) {
                        result = frame
                        break
                    }
                }
                result?.saveThreadContext(context, oldValue)
                return result
            }
            return result
        }

        /**
         * Renders one album as a clickable card whose body, AlbumCardContent, gets the album, the
         * long-click callback and the landscape flag. Dirty slots are album 2/4, landscape 16/32,
         * onClick 128/256, onLongClick 1024/2048 and modifier 8192/16384; the 0x2493 mask equals
         * 9362 only when all five report the same and bit 0 is clear.
         */
        @JvmStatic
        fun AlbumCarouselItem(
            album: AlbumModel,
            landscape: Boolean,
            onClick: Callback0,
            onLongClick: Callback0,
            modifier: UiModifier,
            io: UiComposer,
            changed: Int
        ) {
            val k = io as UiComposerImpl
            k.startRestartGroup(-2028014044)
            val dirty = changed or (if (k.changedInstance(album)) 4 else 2) or (if (k.changedBoolean(landscape)) 32 else 16) or
                (if (k.changedInstance(onClick)) 256 else 128) or (if (k.changedInstance(onLongClick)) 2048 else 1024) or
                (if (k.changed(modifier)) 16384 else 8192)
            if (k.shouldExecute(dirty and 1, (dirty and 0x2493) != 9362)) {
                // The card's flags are rebuilt from this mask: dirty shr 6 moves onClick's bits
                // 7-8 down to bits 1-2, the card's first slot, and dirty shr 9 moves modifier's
                // bits 13-14 to bits 4-5, its second slot, with 0x6000000 added.
                MaterialHelpers.card(
                    onClick, modifier, false, null, null, null,
                    ComposeFactories.rememberLambda(-16685863, AlbumCardContent(0.toByte(), album, onLongClick, landscape), k), k,
                    ((dirty shr 6) and 0xe) or 0x6000000 or ((dirty shr 9) and 0x70), 252
                )
            } else {
                k.skipToGroupEnd()
            }
            val scope = k.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = CardRecompose(album, landscape, onClick, onLongClick, modifier, changed)
            }
        }

        /**
         * Writes the format readCacheEntry parses, each field followed by byte 10 (newline):
         * status code, sent time, received time, total header line count, then one key:value line
         * per value. The count sums list sizes because a key with several values is written once
         * per value; headers {accept: [a, b], host: [h]} give 3 and three lines. Keys are written
         * as stored and lowercased only when read back.
         */
        @JvmStatic
        fun writeCacheEntry(response: CachedResponseInfo, sink: LineSink) {
            sink.writeDecimalLong(response.code.toLong())
            sink.writeByte(10)
            sink.writeDecimalLong(response.sentRequestAtMillis)
            sink.writeByte(10)
            sink.writeDecimalLong(response.receivedResponseAtMillis)
            sink.writeByte(10)
            val entries = (response.headers.map as Map<*, *>).entries
            var count = 0
            for (entry in entries) {
                count += (entry.value as List<*>).size
            }
            sink.writeDecimalLong(count.toLong())
            sink.writeByte(10)
            for (entry in entries) {
                for (value in entry.value as List<*>) {
                    sink.writeUtf8(entry.key as String)
                    sink.writeUtf8(":")
                    sink.writeUtf8(value as String)
                    sink.writeByte(10)
                }
            }
        }

        /**
         * Renders an artist as a 156-wide column clipped to the theme's medium shape, clickable
         * and padded by 8, holding a circle-clipped 140-size artwork and the artist's name under
         * it. The modifier slot is filled with 0x180 rather than compared, so only artist (2/4)
         * and onClick (16/32) decide whether the body runs.
         */
        @JvmStatic
        fun ArtistGridItem(artist: ArtistModel, onClick: Callback0, modifier: UiModifier?, io: UiComposer, changed: Int) {
            val k = io as UiComposerImpl
            k.startRestartGroup(-2027415416)
            val dirty = changed or (if (k.changedInstance(artist)) 4 else 2) or (if (k.changedInstance(onClick)) 32 else 16) or 0x180
            val finalModifier: UiModifier?
            if (k.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                val base = EmptyModifier.instance
                val sized = SizeModifiers.width(base, 156.0f)
                val theme = ThemeLocals.theme
                val itemModifier = PaddingHelpers.paddingAll(
                    ModifierFactories.clickable(
                        DrawHelpers.clip(sized, (k.consume(theme) as ThemeValues).shapes.medium),
                        false, null, null, null, onClick, 15
                    ),
                    8.0f
                )
                val columnPolicy = ColumnPolicies.columnPolicy(Layouts.top, UiConstants.columnCenter, k, 48)
                val keyHash = k.compoundKeyHash.hashCode()
                val localMap = k.currentLocalMap()
                val materialized = ModifierFactories.materialize(k, itemModifier)
                // startReusableNode opens the node group; when inserting, the composer is at a new
                // position and a fresh node is created from the factory, otherwise the existing
                // node is taken with useNode and only updated by the setters that follow.
                k.startReusableNode()
                if (k.inserting) {
                    k.createNode(androidx.compose.ui.node.b.k0)
                } else {
                    k.useNode()
                }
                // The measure policy, local map and key hash are set before finishKeySetup and the
                // materialized modifier after it; the other node blocks in this companion keep the
                // same order, some through ComposeShortcuts.setKeyHash.
                NodeUpdater.set(k, UiNodeSetters.setMeasurePolicy, columnPolicy)
                NodeUpdater.set(k, UiNodeSetters.setLocalMap, localMap)
                NodeUpdater.set(k, UiNodeSetters.setCompositeKeyHash, keyHash)
                NodeUpdater.finishKeySetup(k)
                NodeUpdater.set(k, UiNodeSetters.setModifier, materialized)
                // dirty and 0xe passes the artist's own comparison bits on as the first slot of
                // the artwork call.
                ArtworkImages.artwork(artist, DrawHelpers.clip(SizeModifiers.size(base, 140.0f), CornerShapes.circle), 0, k, dirty and 0xe, 12)
                val name = artist.name()
                val style = (k.consume(theme) as ThemeValues).typography.bodyMedium
                Texts.text(
                    name, PaddingHelpers.paddingSides(base, 0.0f, 12.0f, 0.0f, 0.0f, 13), 0L, 0L, null, null, 0L,
                    TextAlignValue(3), 0L, 2, false, 2, 0, style, k, 48, 24960, 109564
                )
                // end(true) closes the node group opened by startReusableNode above.
                k.end(true)
                finalModifier = base
            } else {
                k.skipToGroupEnd()
                finalModifier = modifier
            }
            val scope = k.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = RecomposeLambda(artist, onClick, finalModifier, changed, 21.toByte())
            }
        }

        /**
         * Writes the low byteCount bytes of value, least significant first, mirroring
         * readLittleEndianLong: value 0x1234 with byteCount 2 gives 0x34, 0x12. Higher bytes are
         * dropped silently, and counts above 8 repeat the low bytes because shr uses only six bits
         * of its count.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun writeLittleEndian(stream: OutputStream, value: Long, byteCount: Int) {
            val bytes = ByteArray(byteCount)
            for (i in 0 until byteCount) {
                bytes[i] = ((value shr (i * 8)) and 0xffL).toInt().toByte()
            }
            stream.write(bytes)
        }

        /**
         * Each call pairs callback with a newly created WrapperState, so two wrappers of the same
         * callback never share that state object.
         */
        @JvmStatic
        fun wrapCallback(callback: Callback1): CallbackWrapper {
            return CallbackWrapper(WrapperState(), callback)
        }

        /**
         * Two-byte little-endian write: 70000 keeps only its low 16 bits, 4464, and −1 is written
         * as 0xFF, 0xFF.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun writeUInt16(stream: ByteArrayOutputStream, value: Int) {
            writeLittleEndian(stream, value.toLong(), 2)
        }

        /**
         * Chooses a channel from capacity and overflow policy using kotlinx.coroutines' special
         * capacities: −2 buffered, −1 conflated, 0 rendezvous, Int.MAX_VALUE unlimited. Bit 1 of
         * mask resets capacity to 0 and bit 2 resets onBufferOverflow to SUSPEND, so mask 3 yields
         * a(0, null). A non-suspending policy turns buffered and rendezvous requests into
         * OverflowChannel(1, policy), while positive capacities keep their size: 10 with
         * DROP_LATEST gives OverflowChannel(10, DROP_LATEST).
         */
        @JvmStatic
        fun createChannel(capacity: Int, mask: Int, onBufferOverflow: BufferOverflow?): kotlinx.coroutines.channels.a? {
            var capacity = capacity
            var onBufferOverflow = onBufferOverflow
            if ((mask and 1) != 0) {
                capacity = 0
            }
            if ((mask and 2) != 0) {
                onBufferOverflow = BufferOverflow.SUSPEND
            }
            when (capacity) {
                -2 -> {
                    if (onBufferOverflow == BufferOverflow.SUSPEND) {
                        return kotlinx.coroutines.channels.a(ChannelDefaults.defaultCapacity, null)
                    }
                    return OverflowChannel(1, onBufferOverflow, null)
                }
                -1 -> {
                    // Conflated maps to a one-slot channel that drops the oldest element; asking
                    // for conflated with any other policy is reported through
                    // Preconditions.illegalArgument.
                    if (onBufferOverflow == BufferOverflow.SUSPEND) {
                        return OverflowChannel(1, BufferOverflow.DROP_OLDEST, null)
                    }
                    Preconditions.illegalArgument("CONFLATED capacity cannot be used with non-default onBufferOverflow")
                    return null
                }
                0 -> {
                    if (onBufferOverflow == BufferOverflow.SUSPEND) {
                        return kotlinx.coroutines.channels.a(0, null)
                    }
                    return OverflowChannel(1, onBufferOverflow, null)
                }
                // Unlimited ignores onBufferOverflow, since an unbounded buffer never overflows.
                Int.MAX_VALUE -> return kotlinx.coroutines.channels.a(Int.MAX_VALUE, null)
                else -> {
                    if (onBufferOverflow == BufferOverflow.SUSPEND) {
                        return kotlinx.coroutines.channels.a(capacity, null)
                    }
                    return OverflowChannel(capacity, onBufferOverflow, null)
                }
            }
        }

        /**
         * Provides one composition local to content: it remembers a holder for the local, derives
         * the map content will read and records a provider update when that map differs from the
         * previous composition's. Content runs inside a 201 provider group and a 202 group
         * carrying the map; providersInvalid is pushed on providersInvalidStack before content
         * runs and popped after both groups close, so a nested provider's state stays inside its
         * subtree.
         */
        @JvmStatic
        fun ProvideLocalValue(value: ProvidedLocalValue, content: Callback2, io: UiComposer, changed: Int) {
            val k = io as UiComposerImpl
            k.startRestartGroup(-149765515)
            val invalidStack = k.providersInvalidStack
            var localMap: LocalMap = k.currentLocalMap()
            // Group 201 opened here is closed by the second end(false) after content, matching the
            // 202 group closed by the first.
            k.startGroup(201, GroupKeys.provider)
            val remembered = k.rememberedValue()
            val previous: LocalValueHolder? =
                if (CoreHelpers.areEqual(remembered, ComposerEmpty.marker)) null else remembered as LocalValueHolder
            val local = value.local
            // The holder comes from local.d with the provided value and the previous holder, which
            // is null on first composition; the remembered slot is rewritten only when the new
            // holder is not equal to it.
            val holder = local.d(value, previous)
            val unchanged = holder.equals(previous)
            if (!unchanged) {
                k.updateRememberedValue(holder)
            }
            val changedProviders: Boolean
            // While inserting there is no earlier map to compare: the holder is added unless the
            // value may not override and the local is already provided above, writerHasProvider is
            // set and no update is recorded.
            if (k.inserting) {
                if (value.canOverride || !localMap.containsKey(local)) {
                    localMap = localMap.putValue(local, holder)
                }
                k.writerHasProvider = true
                changedProviders = false
            } else {
                val reader = k.reader
                // The map recorded by the previous composition, read before anything here changes
                // it.
                val oldMap = reader.auxAt(reader.currentGroup, reader.groupSlots) as LocalMap
                // On recomposition two cases avoid putting the holder: skipping with an unchanged
                // holder, or a non-overriding value meeting a local already present. In those
                // cases the map becomes the earlier one when providersInvalid is false and stays
                // the parent's current map when it is true; every other case puts the holder into
                // the parent's map.
                if (k.skipping() && unchanged || !value.canOverride && localMap.containsKey(local)) {
                    if (unchanged && !k.providersInvalid || !k.providersInvalid) {
                        localMap = oldMap
                    }
                } else {
                    localMap = localMap.putValue(local, holder)
                }
                // Reusing always counts as a change; otherwise a change means the chosen map is
                // not the same object as the earlier one, compared by reference.
                changedProviders = k.reusing || oldMap !== localMap
            }
            if (changedProviders && !k.inserting) {
                k.recordProviderUpdate(localMap)
            }
            // The caller's providersInvalid is pushed as 1 or 0 and popped back after content, so
            // this provider's flag lasts only for its own subtree.
            invalidStack.push(if (k.providersInvalid) 1 else 0)
            k.providersInvalid = changedProviders
            k.providerCache = localMap
            k.startGroupWithData(202, 0, GroupKeys.compositionLocalMap, localMap)
            // changed shr 3 moves content's comparison bits from the second slot into the first
            // slot of content's own call.
            content.invoke(k, (changed shr 3) and 0xe)
            k.end(false)
            k.end(false)
            k.providersInvalid = invalidStack.pop() != 0
            k.providerCache = null
            val scope = k.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = ProviderRecompose(value, content, changed, 4.toByte())
            }
        }

        /**
         * Provides several composition locals at once. Besides the resulting map, the values
         * provided after merging with the parent are stored in a 204 group, slot 0 holding the map
         * and slot 1 the provided values, so the next composition can compare against them. The
         * providersInvalid push and pop and the 201/202 group nesting match ProvideLocalValue.
         */
        @JvmStatic
        fun ProvideLocalValues(values: Array<ProvidedLocalValue>, content: Callback2, io: UiComposer, changed: Int) {
            val k = io as UiComposerImpl
            k.startRestartGroup(415205898)
            val invalidStack = k.providersInvalidStack
            val parentMap = k.currentLocalMap()
            k.startGroup(201, GroupKeys.provider)
            val valuesKey = GroupKeys.providerValues
            val newMap: LocalMap
            val changedProviders: Boolean
            if (k.inserting) {
                // On first insertion the values are merged against an empty earlier set, then
                // layered over the parent map to give the map content reads.
                val provided = Layouts.mergeProvidedValues(values, parentMap, LocalMap.empty)
                val builder = parentMap.builder()
                builder.putAll(provided)
                newMap = builder.build()
                k.startGroup(204, valuesKey)
                k.startNewGroup()
                k.updateValue(newMap)
                k.startNewGroup()
                k.updateValue(provided)
                k.end(false)
                k.writerHasProvider = true
                changedProviders = false
            } else {
                val reader = k.reader
                val oldMap = reader.groupGet(reader.currentGroup, 0) as LocalMap
                val valuesReader = k.reader
                val oldValues = valuesReader.groupGet(valuesReader.currentGroup, 1) as LocalMap
                val provided = Layouts.mergeProvidedValues(values, parentMap, oldValues)
                // When the composer is skipping, not reusing and the merged provided values equal
                // the stored ones, the whole 204 group is skipped, its node count is carried into
                // groupNodeCount and the stored map is reused, so no update is recorded.
                if (k.skipping() && !k.reusing && oldValues.equals(provided)) {
                    val nodeCount = k.groupNodeCount
                    k.groupNodeCount = k.reader.skipGroup() + nodeCount
                    newMap = oldMap
                    changedProviders = false
                } else {
                    val builder = parentMap.builder()
                    builder.putAll(provided)
                    newMap = builder.build()
                    k.startGroup(204, valuesKey)
                    k.startNewGroup()
                    k.updateValue(newMap)
                    k.startNewGroup()
                    k.updateValue(provided)
                    k.end(false)
                    // Here the maps are compared with equals, not by reference as in
                    // ProvideLocalValue; reusing still counts as a change.
                    changedProviders = k.reusing || !newMap.equals(oldMap)
                }
            }
            if (changedProviders && !k.inserting) {
                k.recordProviderUpdate(newMap)
            }
            invalidStack.push(if (k.providersInvalid) 1 else 0)
            k.providersInvalid = changedProviders
            k.providerCache = newMap
            k.startGroupWithData(202, 0, GroupKeys.compositionLocalMap, newMap)
            content.invoke(k, (changed shr 3) and 0xe)
            k.end(false)
            k.end(false)
            k.providersInvalid = invalidStack.pop() != 0
            k.providerCache = null
            val scope = k.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = ProviderRecompose(values, content, changed, 5.toByte())
            }
        }

        /**
         * Emits a clickable full-width row padded by padding, or FixedPadding(24, 10, 24, 10) when
         * null, holding the icon and then a column with the title and an optional summary, spaced
         * 16 apart. Unlike the composables above, a slot is compared only when the caller left its
         * bits at 0, so a caller passing fixed bits, as SelectableRow and ToggleRow do, spares
         * that comparison.
         */
        @JvmStatic
        fun LabeledRow(
            title: String,
            icon: androidx.compose.runtime.internal.a,
            onClick: Callback0,
            modifier: UiModifier,
            summary: String?,
            padding: PaddingSpec?,
            io: UiComposer,
            changed: Int
        ) {
            val k = io as UiComposerImpl
            k.startRestartGroup(1231679657)
            // Slot layout: title 2/4, icon 16/32, onClick 128/256, modifier 1024/2048, summary
            // 8192/16384, padding 65536/131072; the 0x12493 mask equals 74898 when all six report
            // the same and bit 0 is clear.
            var dirty = if ((changed and 6) == 0) (if (k.changed(title)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (k.changedInstance(icon)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (k.changedInstance(onClick)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (k.changed(modifier)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (k.changed(summary)) 16384 else 8192)
            }
            val dirty2 = if ((0x30000 and changed) == 0) dirty or (if (k.changed(padding)) 131072 else 65536) else dirty
            if (k.shouldExecute(dirty2 and 1, (dirty2 and 0x12493) != 74898)) {
                val rowModifier = PaddingHelpers.paddingValuesModifier(
                    ModifierFactories.clickable(SizeModifiers.fillMaxWidth(modifier, 1.0f), false, null, null, null, onClick, 15),
                    padding ?: FixedPadding(24.0f, 10.0f, 24.0f, 10.0f)
                )
                val rowPolicy = RowPolicies.rowPolicy(SpacedArrangement(16.0f, true, Preconditions(6.toByte())), UiConstants.rowCenter, k, 54)
                val keyHash = k.compoundKeyHash.hashCode()
                val localMap = k.currentLocalMap()
                val materialized = ModifierFactories.materialize(k, rowModifier)
                k.startReusableNode()
                val inserting = k.inserting
                val factory = androidx.compose.ui.node.b.k0
                if (inserting) {
                    k.createNode(factory)
                } else {
                    k.useNode()
                }
                val setPolicy = UiNodeSetters.setMeasurePolicy
                NodeUpdater.set(k, setPolicy, rowPolicy)
                val setLocalMap = UiNodeSetters.setLocalMap
                NodeUpdater.set(k, setLocalMap, localMap)
                val setKeyHash = UiNodeSetters.setCompositeKeyHash
                NodeUpdater.set(k, setKeyHash, keyHash)
                NodeUpdater.finishKeySetup(k)
                val setModifier = UiNodeSetters.setModifier
                NodeUpdater.set(k, setModifier, materialized)
                // icon gets its own slot moved from bits 4-5 down to bits 1-2 by shr 3.
                icon.invoke(k, (dirty2 shr 3) and 0xe)
                val columnPolicy = ColumnPolicies.columnPolicy(Layouts.top, UiConstants.columnStart, k, 0)
                val columnKeyHash = k.compoundKeyHash.hashCode()
                val columnLocalMap = k.currentLocalMap()
                val columnModifier = ModifierFactories.materialize(k, EmptyModifier.instance)
                k.startReusableNode()
                if (k.inserting) {
                    k.createNode(factory)
                } else {
                    k.useNode()
                }
                NodeUpdater.set(k, setPolicy, columnPolicy)
                NodeUpdater.set(k, setLocalMap, columnLocalMap)
                ComposeShortcuts.setKeyHash(columnKeyHash, k, setKeyHash, k)
                NodeUpdater.set(k, setModifier, columnModifier)
                val theme = ThemeLocals.theme
                val titleStyle = (k.consume(theme) as ThemeValues).typography.bodyLarge
                Texts.text(
                    title, null, (k.consume(theme) as ThemeValues).colors.onSurface, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                    titleStyle, k, dirty2 and 0xe, 0, 131066
                )
                // A null or empty summary takes a different, empty replace group, so switching
                // between the two cases replaces that part of the tree instead of reading slots
                // written by the other branch.
                if (summary != null && summary.length != 0) {
                    k.startReplaceGroup(1101158703)
                    val summaryStyle = (k.consume(theme) as ThemeValues).typography.bodyMedium
                    // (dirty2 shr 12) and 0xe hands summary's slot, bits 13-14, to Texts.text as
                    // its first slot.
                    Texts.text(
                        summary, null, (k.consume(theme) as ThemeValues).colors.onSurfaceVariant, 0L, null, null, 0L, null, 0L, 0,
                        false, 0, 0, summaryStyle, k, (dirty2 shr 12) and 0xe, 0, 131066
                    )
                    k.end(false)
                } else {
                    k.startReplaceGroup(1101360947)
                    k.end(false)
                }
                // The two end(true) calls close the column node and then the row node, the reverse
                // of the order they were opened.
                k.end(true)
                k.end(true)
            } else {
                k.skipToGroupEnd()
            }
            val scope = k.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = LabeledRowRecompose(title, icon, onClick, modifier, summary, padding, changed)
            }
        }

        /**
         * A LabeledRow with no summary whose icon is a remembered CheckMarkContent driven by
         * selected. Own slots are title 2/4, onClick 16/32, modifier 128/256, selected 1024/2048,
         * with padding fixed at 0x6000. The flags passed down keep title in bits 1-3, mark the
         * icon slot with 0x30, use shl 3 to move onClick into LabeledRow's third slot (0x380) and
         * modifier into its fourth (0x1c00), and fix summary and padding with 0x36000.
         */
        @JvmStatic
        fun SelectableRow(title: String, onClick: Callback0, modifier: UiModifier, selected: Boolean, padding: PaddingSpec?, io: UiComposer, changed: Int) {
            val k = io as UiComposerImpl
            k.startRestartGroup(991264589)
            val dirty = (if (k.changed(title)) 4 else 2) or changed or (if (k.changedInstance(onClick)) 32 else 16) or
                (if (k.changed(modifier)) 256 else 128) or (if (k.changedBoolean(selected)) 2048 else 1024) or 0x6000
            if (k.shouldExecute(dirty and 1, (0x12493 and dirty) != 74898)) {
                val icon = ComposeFactories.rememberLambda(-806100954, CheckMarkContent(0.toByte(), selected), k)
                val shifted = dirty shl 3
                LabeledRow(
                    title, icon, onClick, modifier, null, padding, k,
                    (shifted and 0x1c00) or ((dirty and 0xe) or 0x30 or (shifted and 0x380)) or 0x36000
                )
            } else {
                k.skipToGroupEnd()
            }
            val scope = k.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = CardRecompose(title, onClick, modifier, selected, padding, changed)
            }
        }

        /**
         * Wraps LabeledRow with a TrailingContent icon built from checked and trailing. Bits of
         * defaults mark arguments the caller left out: 4 modifier, 0x10 summary, 0x20 padding,
         * 0x40 trailing. A defaulted slot gets fixed bits instead of a comparison, and the default
         * (EmptyModifier.instance, null for the rest) is substituted only when the body runs;
         * defaults = 0x74 renders with all four defaults whatever was passed there.
         */
        @JvmStatic
        fun ToggleRow(
            title: String,
            onClick: Callback0,
            modifier: UiModifier?,
            checked: Boolean,
            summary: String?,
            padding: PaddingSpec?,
            trailing: Callback2?,
            io: UiComposer,
            changed: Int,
            defaults: Int
        ) {
            val k = io as UiComposerImpl
            k.startRestartGroup(1354677452)
            var dirty = (if (k.changed(title)) 4 else 2) or changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (k.changedInstance(onClick)) 32 else 16)
            }
            val modifierDefault = defaults and 4
            var finalModifier: UiModifier?
            if (modifierDefault != 0) {
                dirty = dirty or 0x180
                finalModifier = modifier
            } else if ((changed and 0x180) == 0) {
                finalModifier = modifier
                dirty = dirty or (if (k.changed(modifier)) 256 else 128)
            } else {
                finalModifier = modifier
            }
            // checked is always compared and sits in bits 10-11 (1024/2048); the 0x92493 mask in
            // the execute test also covers trailing's bits 19-20.
            val checkedDirty = dirty or (if (k.changedBoolean(checked)) 2048 else 1024)
            val summaryDefault = defaults and 0x10
            var dirty2: Int
            var finalSummary: String?
            if (summaryDefault != 0) {
                dirty2 = checkedDirty or 0x6000
                finalSummary = summary
            } else {
                finalSummary = summary
                dirty2 = checkedDirty or (if (k.changed(summary)) 16384 else 8192)
            }
            val paddingDefault = defaults and 0x20
            var finalPadding: PaddingSpec?
            if (paddingDefault != 0) {
                dirty2 = dirty2 or 0x30000
                finalPadding = padding
            } else if ((0x30000 and changed) == 0) {
                finalPadding = padding
                dirty2 = dirty2 or (if (k.changed(padding)) 131072 else 65536)
            } else {
                finalPadding = padding
            }
            val trailingDefault = defaults and 0x40
            if (trailingDefault != 0) {
                dirty2 = dirty2 or 0x180000
            } else if ((0x180000 and changed) == 0) {
                dirty2 = dirty2 or (if (k.changedInstance(trailing)) 1048576 else 524288)
            }
            val finalTrailing: Callback2?
            if (k.shouldExecute(dirty2 and 1, (0x92493 and dirty2) != 599186)) {
                if (modifierDefault != 0) {
                    finalModifier = EmptyModifier.instance
                }
                var resolvedTrailing: Callback2? = null
                // Defaults are substituted only inside this executed branch; on a skip the earlier
                // arguments stay and are handed to the replay block as they came in.
                if (summaryDefault != 0) {
                    finalSummary = null
                }
                if (paddingDefault != 0) {
                    finalPadding = null
                }
                if (trailingDefault == 0) {
                    resolvedTrailing = trailing
                }
                finalTrailing = resolvedTrailing
                val icon = ComposeFactories.rememberLambda(-1475016429, TrailingContent(checked, finalTrailing, 2.toByte()), k)
                val shifted = dirty2 shl 3
                // Flags for LabeledRow: title stays in bits 1-3, icon gets 0x30, shl 3 moves
                // onClick to the third slot and modifier to the fourth, while summary (0xe000) and
                // padding (0x70000) already sit where LabeledRow expects them.
                LabeledRow(
                    title, icon, onClick, finalModifier!!, finalSummary, finalPadding, k,
                    (dirty2 and 0xe) or 0x30 or (shifted and 0x380) or (shifted and 0x1c00) or (0xe000 and dirty2) or (dirty2 and 0x70000)
                )
            } else {
                k.skipToGroupEnd()
                finalTrailing = trailing
            }
            val scope = k.endRestartGroup()
            if (scope != null) {
                // The replay block receives the resolved arguments together with the original
                // changed and defaults values.
                scope.updateBlock = ToggleRowRecompose(title, onClick, finalModifier, checked, finalSummary, finalPadding, finalTrailing, changed, defaults)
            }
        }

        /**
         * Lays out at least eight songs as three columns in a full-width row padded by 16: a
         * 0.4-weight column with ShuffleButton and the slot lambda over IndexRange(0, 1, 1), a
         * 0.2-weight column with SongTiles for indices 2 to 4, and a 0.4-weight column with the
         * slot lambda over IndexRange(5, 6, 1) and a tile for index 7. Slots are songs 2/4,
         * onSongClick 16/32 and onShuffle 128/256, with modifier fixed at 0xc00.
         */
        @JvmStatic
        fun SongsMosaic(songs: ArrayList<Any?>, onSongClick: Callback2, onShuffle: Callback0, modifier: UiModifier?, io: UiComposer, changed: Int) {
            val setModifier = UiNodeSetters.setModifier
            val setKeyHash = UiNodeSetters.setCompositeKeyHash
            val setLocalMap = UiNodeSetters.setLocalMap
            val setPolicy = UiNodeSetters.setMeasurePolicy
            val columnStart = UiConstants.columnStart
            val slotFlags = 48
            val k = io as UiComposerImpl
            k.startRestartGroup(1124440077)
            var dirty = if ((changed and 6) == 0) (if (k.changedInstance(songs)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (k.changedInstance(onSongClick)) 32 else 16)
            }
            val dirty2 = (if ((changed and 0x180) == 0) dirty or (if (k.changedInstance(onShuffle)) 256 else 128) else dirty) or 0xc00
            val finalModifier: UiModifier?
            if (k.shouldExecute(dirty2 and 1, (dirty2 and 0x493) != 1170)) {
                // Fewer than eight songs cannot fill the mosaic; nothing is drawn.
                if (songs.size < 8) {
                    // The restart group opened above must be closed on this early exit as well,
                    // keeping the composer's group nesting balanced, and a replay block is
                    // registered here too.
                    val scope = k.endRestartGroup()
                    if (scope != null) {
                        scope.updateBlock = RecomposeListLambda(songs, onSongClick, onShuffle, changed)
                        return
                    }
                    return
                }
                // One remembered slot lambda serves both outer columns; it is called with an index
                // range and flags 48 each time.
                val slots = ComposeFactories.rememberLambda(1253743991, SongSlotsContent(songs, onSongClick, 9.toByte()), k)
                val rowSpacing = SpacedArrangement(8.0f, true, Preconditions(6.toByte()))
                val base = EmptyModifier.instance
                val rowModifier = PaddingHelpers.padding(SizeModifiers.fillMaxWidth(base, 1.0f), 16.0f, 0.0f, 2)
                val rowPolicy = RowPolicies.rowPolicy(rowSpacing, UiConstants.rowTop, k, 6)
                val keyHash = k.compoundKeyHash.hashCode()
                val localMap = k.currentLocalMap()
                val materialized = ModifierFactories.materialize(k, rowModifier)
                k.startReusableNode()
                val inserting = k.inserting
                val factory = androidx.compose.ui.node.b.k0
                if (inserting) {
                    k.createNode(factory)
                } else {
                    k.useNode()
                }
                NodeUpdater.set(k, setPolicy, rowPolicy)
                NodeUpdater.set(k, setLocalMap, localMap)
                ComposeShortcuts.setKeyHash(keyHash, k, setKeyHash, k)
                NodeUpdater.set(k, setModifier, materialized)
                val firstSpacing = SpacedArrangement(8.0f, true, Preconditions(6.toByte()))
                val firstWeight = Weights.weight(0.4f)
                val firstPolicy = ColumnPolicies.columnPolicy(firstSpacing, columnStart, k, 6)
                val firstKeyHash = k.compoundKeyHash.hashCode()
                val firstLocalMap = k.currentLocalMap()
                val firstModifier = ModifierFactories.materialize(k, firstWeight)
                k.startReusableNode()
                if (k.inserting) {
                    k.createNode(factory)
                } else {
                    k.useNode()
                }
                NodeUpdater.set(k, setPolicy, firstPolicy)
                NodeUpdater.set(k, setLocalMap, firstLocalMap)
                ComposeShortcuts.setKeyHash(firstKeyHash, k, setKeyHash, k)
                NodeUpdater.set(k, setModifier, firstModifier)
                // (dirty2 shr 6) and 0xe passes onShuffle's slot to ShuffleButton as its first
                // slot, and 0x30 fixes its modifier slot.
                ShuffleButton(onShuffle, HomeDefaults.tileModifier(), k, ((dirty2 shr 6) and 0xe) or 0x30)
                slots.invoke(IndexRange(0, 1, 1), k, slotFlags)
                k.end(true)
                val middleSpacing = SpacedArrangement(8.0f, true, Preconditions(6.toByte()))
                val middleWeight = PaddingHelpers.padding(Weights.weight(0.2f), 2.0f, 0.0f, 2)
                val middlePolicy = ColumnPolicies.columnPolicy(middleSpacing, columnStart, k, 6)
                val middleKeyHash = k.compoundKeyHash.hashCode()
                val middleLocalMap = k.currentLocalMap()
                val middleModifier = ModifierFactories.materialize(k, middleWeight)
                k.startReusableNode()
                if (k.inserting) {
                    k.createNode(factory)
                } else {
                    k.useNode()
                }
                NodeUpdater.set(k, setPolicy, middlePolicy)
                NodeUpdater.set(k, setLocalMap, middleLocalMap)
                ComposeShortcuts.setKeyHash(middleKeyHash, k, setKeyHash, k)
                NodeUpdater.set(k, setModifier, middleModifier)
                k.startReplaceGroup(881452216)
                var index = 2
                val empty = ComposerEmpty.marker
                while (index < 5) {
                    // A null result for an index gets an empty replace group with a distinct key,
                    // so the tile group for that position keeps its own key across compositions.
                    val song = kotlin.collections.a.D0(index, songs) as Song?
                    if (song == null) {
                        k.startReplaceGroup(1555271186)
                        k.end(false)
                    } else {
                        k.startReplaceGroup(1555271187)
                        // (dirty2 and 0x70) == 32 means onSongClick was reported changed; together
                        // with a new songs instance or a different index this rebuilds the
                        // SongClickLambda, which captures the index so each tile reports its own
                        // position.
                        val clickChanged = ((dirty2 and 0x70) == 32) or k.changedInstance(songs) or k.changedInt(index)
                        var click = k.rememberedValue()
                        if (clickChanged || click === empty) {
                            click = SongClickLambda(onSongClick, songs, index, 0.toByte())
                            k.updateRememberedValue(click)
                        }
                        SongTile(click as Callback0, song, HomeDefaults.tileModifier(), k, 384)
                        k.end(false)
                    }
                    index++
                }
                // Closes the replace group around the middle tiles, then the middle column node.
                k.end(false)
                k.end(true)
                val lastSpacing = SpacedArrangement(8.0f, true, Preconditions(6.toByte()))
                val lastWeight = Weights.weight(0.4f)
                val lastPolicy = ColumnPolicies.columnPolicy(lastSpacing, columnStart, k, 6)
                val lastKeyHash = k.compoundKeyHash.hashCode()
                val lastLocalMap = k.currentLocalMap()
                val lastModifier = ModifierFactories.materialize(k, lastWeight)
                k.startReusableNode()
                if (k.inserting) {
                    k.createNode(factory)
                } else {
                    k.useNode()
                }
                NodeUpdater.set(k, setPolicy, lastPolicy)
                NodeUpdater.set(k, setLocalMap, lastLocalMap)
                ComposeShortcuts.setKeyHash(lastKeyHash, k, setKeyHash, k)
                NodeUpdater.set(k, setModifier, lastModifier)
                slots.invoke(IndexRange(5, 6, 1), k, slotFlags)
                // Index 7 uses LastSongClickLambda, which takes no index, so only onSongClick and
                // the songs instance decide when it is rebuilt.
                val lastSong = kotlin.collections.a.D0(7, songs) as Song?
                if (lastSong == null) {
                    k.startReplaceGroup(1147240968)
                    k.end(false)
                } else {
                    k.startReplaceGroup(1147240969)
                    val clickChangedOwn = (dirty2 and 0x70) == 32
                    val clickChanged = k.changedInstance(songs) or clickChangedOwn
                    var click = k.rememberedValue()
                    if (clickChanged || click === empty) {
                        click = LastSongClickLambda(onSongClick, songs, 25.toByte())
                        k.updateRememberedValue(click)
                    }
                    SongTile(click as Callback0, lastSong, HomeDefaults.tileModifier(), k, 384)
                    k.end(false)
                }
                // Closes the last column node and then the row node.
                k.end(true)
                k.end(true)
                finalModifier = base
            } else {
                k.skipToGroupEnd()
                finalModifier = modifier
            }
            val scope = k.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = SongsRecompose(songs, onSongClick, onShuffle, finalModifier, changed, 1.toByte())
            }
        }

        /**
         * Shows songs in a horizontal lazy grid 154 high with 16 content padding and 10 spacing
         * both ways, driven by a remembered SongsGridContent. The content is rebuilt when
         * onShuffle's slot equals 256, the songs instance changes or onSongClick's slot equals 32;
         * the modifier slot is fixed at 0xc00.
         */
        @JvmStatic
        fun SongsGridWithShuffle(songs: ArrayList<Any?>, onSongClick: Callback2, onShuffle: Callback0, modifier: UiModifier?, io: UiComposer, changed: Int) {
            val k = io as UiComposerImpl
            k.startRestartGroup(1174763175)
            var dirty = if ((changed and 6) == 0) (if (k.changedInstance(songs)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (k.changedInstance(onSongClick)) 32 else 16)
            }
            val dirty2 = (if ((changed and 0x180) == 0) dirty or (if (k.changedInstance(onShuffle)) 256 else 128) else dirty) or 0xc00
            val finalModifier: UiModifier?
            if (k.shouldExecute(dirty2 and 1, (dirty2 and 0x493) != 1170)) {
                val rows = GridRowsSpec()
                val contentPadding = PaddingHelpers.paddingValues(16.0f, 0.0f, 2)
                val horizontalSpacing = SpacedArrangement(10.0f, true, Preconditions(6.toByte()))
                val verticalSpacing = SpacedArrangement(10.0f, true, Preconditions(6.toByte()))
                val base = EmptyModifier.instance
                val gridModifier = SizeModifiers.height(base, 154.0f)
                val contentChanged = ((dirty2 and 0x380) == 256) or k.changedInstance(songs) or ((dirty2 and 0x70) == 32)
                var content = k.rememberedValue()
                if (contentChanged || content === ComposerEmpty.marker) {
                    content = SongsGridContent(songs, onShuffle, onSongClick, 22.toByte())
                    k.updateRememberedValue(content)
                }
                val gridContent = content as Callback1
                finalModifier = base
                LazyGrids.horizontalGrid(rows, gridModifier, null, contentPadding, verticalSpacing, horizontalSpacing, null, false, null, null, gridContent, k, 1772544)
            } else {
                k.skipToGroupEnd()
                finalModifier = modifier
            }
            val scope = k.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = SongsRecompose(songs, onSongClick, onShuffle, finalModifier, changed, 0.toByte())
            }
        }

        /**
         * The same grid as SongsGridWithShuffle without a shuffle entry: its GridItemsLambda
         * content is remembered on the songs instance and onSongClick, and the modifier slot is
         * fixed at 0x180.
         */
        @JvmStatic
        fun SongsGrid(songs: ArrayList<Any?>, onSongClick: Callback2, modifier: UiModifier?, io: UiComposer, changed: Int) {
            val k = io as UiComposerImpl
            k.startRestartGroup(-1832667825)
            val dirty = if ((changed and 6) == 0) changed or (if (k.changedInstance(songs)) 4 else 2) else changed
            val dirty2 = (if ((changed and 0x30) == 0) dirty or (if (k.changedInstance(onSongClick)) 32 else 16) else dirty) or 0x180
            val finalModifier: UiModifier?
            if (k.shouldExecute(dirty2 and 1, (dirty2 and 0x93) != 146)) {
                val rows = GridRowsSpec()
                val contentPadding = PaddingHelpers.paddingValues(16.0f, 0.0f, 2)
                val horizontalSpacing = SpacedArrangement(10.0f, true, Preconditions(6.toByte()))
                val verticalSpacing = SpacedArrangement(10.0f, true, Preconditions(6.toByte()))
                val base = EmptyModifier.instance
                val gridModifier = SizeModifiers.height(base, 154.0f)
                val contentChanged = k.changedInstance(songs) or ((dirty2 and 0x70) == 32)
                var content = k.rememberedValue()
                if (contentChanged || content === ComposerEmpty.marker) {
                    content = GridItemsLambda(songs, onSongClick, 5.toByte())
                    k.updateRememberedValue(content)
                }
                LazyGrids.horizontalGrid(rows, gridModifier, null, contentPadding, verticalSpacing, horizontalSpacing, null, false, null, null, content as Callback1, k, 1772544)
                finalModifier = base
            } else {
                k.skipToGroupEnd()
                finalModifier = modifier
            }
            val scope = k.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = RecomposeListLambda(songs, onSongClick, finalModifier, changed, 10.toByte())
            }
        }

        /**
         * Renders a labelled round action: a clickable box padded by 8 holding a column with a
         * 72-size circular Surface around the icon and the label under it. The Surface colour is
         * containerColor with an alpha animated toward 0.8 while the interaction source reports
         * true and 1.0 otherwise. Slots are onClick 2/4, label 16/32, icon 128/256 and modifier
         * 1024/2048; the two colour slots are fixed with 0x12000 instead of compared.
         */
        @JvmStatic
        fun QuickActionButton(
            onClick: Callback0,
            label: String,
            icon: IconPainter,
            modifier: UiModifier,
            containerColor: Long,
            contentColor: Long,
            io: UiComposer,
            changed: Int
        ) {
            var containerColor = containerColor
            var contentColor = contentColor
            val k = io as UiComposerImpl
            k.startRestartGroup(-2090131682)
            val dirty = changed or (if (k.changedInstance(onClick)) 4 else 2) or (if (k.changed(label)) 32 else 16) or
                (if (k.changedInstance(icon)) 256 else 128) or (if (k.changed(modifier)) 2048 else 1024) or 0x12000
            if (k.shouldExecute(dirty and 1, (0x12493 and dirty) != 74898)) {
                k.startDefaults()
                val defaultsDirty: Int
                // On a replay with bit 0 of changed set and defaults still valid, the defaults
                // group is skipped and the colours handed back by the replay block are kept;
                // otherwise both colours are read from the theme, replacing whatever the caller
                // passed, such as the 0L values from QuickActionsRow.
                if ((changed and 1) != 0 && !k.defaultsInvalid()) {
                    k.skipToGroupEnd()
                    defaultsDirty = dirty and 0x7e000.inv()
                } else {
                    val theme = ThemeLocals.theme
                    containerColor = (k.consume(theme) as ThemeValues).colors.secondaryContainer
                    contentColor = (k.consume(theme) as ThemeValues).colors.onSurface
                    defaultsDirty = dirty and 0x7e000.inv()
                }
                k.endDefaults()
                val remembered = k.rememberedValue()
                // A stored interaction source is reused; only an empty slot gets a new one from
                // ComposeShortcuts.newInteractionSource.
                val interactions = (if (remembered === ComposerEmpty.marker) ComposeShortcuts.newInteractionSource(k) else remembered) as InteractionSourceState
                val alpha = Animations.animateFloat(
                    if ((androidx.compose.foundation.interaction.a.c(interactions, k, 6).value as Boolean)) 0.8f else 1.0f,
                    MaterialHelpers.tween(500, 6, null), null, k, 48, 28
                )
                // clickableWith takes the same interaction source that drives the alpha animation,
                // so pressing this box is what dims the circle.
                val boxModifier = ModifierFactories.clickableWith(PaddingHelpers.padding(modifier, 8.0f, 0.0f, 2), interactions, null, false, null, onClick, 28)
                val boxPolicy = BoxPolicies.boxPolicy(UiConstants.boxTopStart, false)
                val keyHash = k.compoundKeyHash.hashCode()
                val localMap = k.currentLocalMap()
                val materialized = ModifierFactories.materialize(k, boxModifier)
                k.startReusableNode()
                val inserting = k.inserting
                val factory = androidx.compose.ui.node.b.k0
                if (inserting) {
                    k.createNode(factory)
                } else {
                    k.useNode()
                }
                val setPolicy = UiNodeSetters.setMeasurePolicy
                NodeUpdater.set(k, setPolicy, boxPolicy)
                val setLocalMap = UiNodeSetters.setLocalMap
                NodeUpdater.set(k, setLocalMap, localMap)
                val setKeyHash = UiNodeSetters.setCompositeKeyHash
                NodeUpdater.set(k, setKeyHash, keyHash)
                NodeUpdater.finishKeySetup(k)
                val setModifier = UiNodeSetters.setModifier
                NodeUpdater.set(k, setModifier, materialized)
                val columnSpacing = SpacedArrangement(8.0f, true, Preconditions(6.toByte()))
                val center = UiConstants.columnCenter
                val base = EmptyModifier.instance
                val columnModifier = SizeModifiers.fillMaxWidth(base, 1.0f)
                val columnPolicy = ColumnPolicies.columnPolicy(columnSpacing, center, k, 54)
                val columnKeyHash = k.compoundKeyHash.hashCode()
                val columnLocalMap = k.currentLocalMap()
                val columnMaterialized = ModifierFactories.materialize(k, columnModifier)
                k.startReusableNode()
                if (k.inserting) {
                    k.createNode(factory)
                } else {
                    k.useNode()
                }
                NodeUpdater.set(k, setPolicy, columnPolicy)
                NodeUpdater.set(k, setLocalMap, columnLocalMap)
                ComposeShortcuts.setKeyHash(columnKeyHash, k, setKeyHash, k)
                NodeUpdater.set(k, setModifier, columnMaterialized)
                val circle = CornerShapes.circle
                // The animated alpha is applied to containerColor only, so a press changes the
                // circle's colour and leaves the label as it is.
                val surfaceColor = ColorUtils.withAlpha((alpha.value as Number).toFloat(), containerColor)
                Surfaces.surface(
                    SizeModifiers.size(base, 72.0f), circle, surfaceColor, contentColor, 0.0f, 0.0f, null,
                    ComposeFactories.rememberLambda(1942733813, IconContent(icon, 0.toByte()), k), k, 12582918, 112
                )
                val labelStyle = (k.consume(ThemeLocals.theme) as ThemeValues).typography.labelLarge
                // (defaultsDirty shr 3) and 0xe gives label's slot to Texts.text as its first
                // slot.
                Texts.text(label, null, 0L, 0L, null, null, 0L, TextAlignValue(3), 0L, 2, false, 2, 0, labelStyle, k, (defaultsDirty shr 3) and 0xe, 24960, 109566)
                k.end(true)
                k.end(true)
            } else {
                k.skipToGroupEnd()
            }
            val scope = k.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = QuickActionRecompose(onClick, label, icon, modifier, containerColor, contentColor, changed)
            }
        }

        /**
         * Lays out three QuickActionButtons, each weighted 0.33 in a full-width row padded by 16,
         * for the top-tracks, last-added and history actions. Each click lambda wraps onAction
         * with tag 0, 1 or 2 and lives in its own remembered slot. Note the parameter order:
         * changed comes first and the modifier last.
         */
        @JvmStatic
        fun QuickActionsRow(changed: Int, io: UiComposer, onAction: Callback1, modifier: UiModifier?) {
            val k = io as UiComposerImpl
            k.startRestartGroup(791274747)
            val dirty = (if (k.changedInstance(onAction)) 4 else 2) or changed or 0x30
            val finalModifier: UiModifier?
            if (k.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                val base = EmptyModifier.instance
                val rowModifier = PaddingHelpers.paddingAll(SizeModifiers.fillMaxWidth(base, 1.0f), 16.0f)
                val rowPolicy = RowPolicies.rowPolicy(Layouts.start, UiConstants.rowTop, k, 0)
                val keyHash = k.compoundKeyHash.hashCode()
                val localMap = k.currentLocalMap()
                val materialized = ModifierFactories.materialize(k, rowModifier)
                k.startReusableNode()
                if (k.inserting) {
                    k.createNode(androidx.compose.ui.node.b.k0)
                } else {
                    k.useNode()
                }
                NodeUpdater.set(k, UiNodeSetters.setMeasurePolicy, rowPolicy)
                NodeUpdater.set(k, UiNodeSetters.setLocalMap, localMap)
                NodeUpdater.set(k, UiNodeSetters.setCompositeKeyHash, keyHash)
                NodeUpdater.finishKeySetup(k)
                NodeUpdater.set(k, UiNodeSetters.setModifier, materialized)
                val topTracksLabel = StringResources.stringResource(k, com.velmelio.booming.R.string.top_tracks_label)
                val topTracksIcon = ComposeHelpers.painterResource(com.velmelio.booming.R.drawable.ic_trending_up_24dp, k, 0)
                val topTracksWeight = Weights.weight(0.33f)
                val ownDirty = dirty and 0xe
                // ownDirty == 4 means onAction was reported as a new instance; all three click
                // slots use this same test to rebuild their lambdas.
                val topTracksChanged = ownDirty == 4
                var topTracksClick = k.rememberedValue()
                val empty = ComposerEmpty.marker
                if (topTracksChanged || topTracksClick === empty) {
                    topTracksClick = QuickActionLambda(onAction, 0.toByte())
                    k.updateRememberedValue(topTracksClick)
                }
                QuickActionButton(topTracksClick as Callback0, topTracksLabel, topTracksIcon, topTracksWeight, 0L, 0L, k, 512)
                val lastAddedLabel = StringResources.stringResource(k, com.velmelio.booming.R.string.last_added_label)
                val lastAddedIcon = ComposeHelpers.painterResource(com.velmelio.booming.R.drawable.ic_library_add_24dp, k, 0)
                val lastAddedWeight = Weights.weight(0.33f)
                val lastAddedChanged = ownDirty == 4
                var lastAddedClick = k.rememberedValue()
                if (lastAddedChanged || lastAddedClick === empty) {
                    lastAddedClick = QuickActionLambda(onAction, 1.toByte())
                    k.updateRememberedValue(lastAddedClick)
                }
                QuickActionButton(lastAddedClick as Callback0, lastAddedLabel, lastAddedIcon, lastAddedWeight, 0L, 0L, k, 512)
                val historyLabel = StringResources.stringResource(k, com.velmelio.booming.R.string.history_label)
                val historyIcon = ComposeHelpers.painterResource(com.velmelio.booming.R.drawable.ic_history_24dp, k, 0)
                val historyWeight = Weights.weight(0.33f)
                val historyChanged = ownDirty == 4
                var historyClick = k.rememberedValue()
                if (historyChanged || historyClick === empty) {
                    historyClick = QuickActionLambda(onAction, 2.toByte())
                    k.updateRememberedValue(historyClick)
                }
                QuickActionButton(historyClick as Callback0, historyLabel, historyIcon, historyWeight, 0L, 0L, k, 512)
                k.end(true)
                finalModifier = base
            } else {
                k.skipToGroupEnd()
                finalModifier = modifier
            }
            val scope = k.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = RecomposeCallbackLambda(onAction, finalModifier, changed, 27.toByte())
            }
        }

        /**
         * Renders a song as a clickable card with 20-radius corners and the theme's
         * surfaceContainer colour, its body coming from SongCardContent. Only onClick (2/4) and
         * song (16/32) are compared; (dirty and 0xe) forwards onClick's slot to the card.
         */
        @JvmStatic
        fun SongCard(onClick: Callback0, song: Song, modifier: UiModifier, io: UiComposer, changed: Int) {
            val k = io as UiComposerImpl
            k.startRestartGroup(1278986203)
            val dirty = changed or (if (k.changedInstance(onClick)) 4 else 2) or (if (k.changedInstance(song)) 32 else 16)
            if (k.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                MaterialHelpers.card(
                    onClick, modifier, false, CornerShapes.rounded(20.0f),
                    DrawHelpers.cardColors((k.consume(ThemeLocals.theme) as ThemeValues).colors.surfaceContainer, 0L, k, 0, 14), null,
                    ComposeFactories.rememberLambda(95742416, SongCardContent(song, 13.toByte()), k), k,
                    (dirty and 0xe) or 0x6000030, 228
                )
            } else {
                k.skipToGroupEnd()
            }
            val scope = k.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = RecomposeLambda(onClick, song, modifier, changed, 22.toByte())
            }
        }

        /**
         * Renders the home shuffle entry: a box whose background, clip and click area share a
         * rounded shape with a corner animated toward 32 while the interaction source reports true
         * and 24 otherwise, holding the home_shuffle_title string in onPrimary over the theme's
         * primary colour. The same animated value is read for both the background and the clip, so
         * the two shapes stay aligned.
         */
        @JvmStatic
        fun ShuffleButton(onClick: Callback0, modifier: UiModifier, io: UiComposer, changed: Int) {
            val k = io as UiComposerImpl
            k.startRestartGroup(-954505038)
            var dirty = if ((changed and 6) == 0) (if (k.changedInstance(onClick)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (k.changed(modifier)) 32 else 16)
            }
            if (k.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                val remembered = k.rememberedValue()
                val interactions = (if (remembered === ComposerEmpty.marker) ComposeShortcuts.newInteractionSource(k) else remembered) as InteractionSourceState
                val corner = Animations.animateDp(
                    if ((androidx.compose.foundation.interaction.a.c(interactions, k, 6).value as Boolean)) 32.0f else 24.0f,
                    null, k, 0, 14
                )
                val theme = ThemeLocals.theme
                val boxModifier = ModifierFactories.clickableWith(
                    DrawHelpers.clip(
                        ComposeFactories.background(modifier, (k.consume(theme) as ThemeValues).colors.primary, CornerShapes.rounded((corner.value as DpValue).value)),
                        CornerShapes.rounded((corner.value as DpValue).value)
                    ),
                    interactions, null, false, null, onClick, 28
                )
                val boxPolicy = BoxPolicies.boxPolicy(UiConstants.boxTopStart, false)
                val keyHash = k.compoundKeyHash.hashCode()
                val localMap = k.currentLocalMap()
                val materialized = ModifierFactories.materialize(k, boxModifier)
                k.startReusableNode()
                if (k.inserting) {
                    k.createNode(androidx.compose.ui.node.b.k0)
                } else {
                    k.useNode()
                }
                NodeUpdater.set(k, UiNodeSetters.setMeasurePolicy, boxPolicy)
                NodeUpdater.set(k, UiNodeSetters.setLocalMap, localMap)
                NodeUpdater.set(k, UiNodeSetters.setCompositeKeyHash, keyHash)
                NodeUpdater.finishKeySetup(k)
                NodeUpdater.set(k, UiNodeSetters.setModifier, materialized)
                val title = StringResources.stringResource(k, com.velmelio.booming.R.string.home_shuffle_title)
                val style = (k.consume(theme) as ThemeValues).typography.titleMedium
                val textColor = (k.consume(theme) as ThemeValues).colors.onPrimary
                val base = EmptyModifier.instance
                val alignment = UiConstants.boxAlignment
                Texts.text(
                    title,
                    PaddingHelpers.paddingSides(PaddingHelpers.padding(BoxScopeHolder.instance.align(base, alignment), 12.0f, 0.0f, 2), 0.0f, 0.0f, 0.0f, 12.0f, 7),
                    textColor, 0L, null, null, 0L, null, 0L, 2, false, 0, 0, style, k, 0, 384, 126968
                )
                k.end(true)
            } else {
                k.skipToGroupEnd()
            }
            val scope = k.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = ProviderRecompose(onClick, modifier, changed, 6.toByte())
            }
        }

        /**
         * Renders a song's artwork filling a clickable box clipped to a rounded shape whose corner
         * animates toward 20 while the interaction source reports true and 16 otherwise; the click
         * uses that same source. Slots are onClick 2/4, song 16/32 and modifier 128/256, with
         * 0xc00 fixed; (dirty2 shr 3) and 0xe forwards song's slot to the artwork call.
         */
        @JvmStatic
        fun SongTile(onClick: Callback0, song: Song, modifier: UiModifier, io: UiComposer, changed: Int) {
            val k = io as UiComposerImpl
            k.startRestartGroup(-657483367)
            val dirty = (if (k.changedInstance(onClick)) 4 else 2) or changed or (if (k.changedInstance(song)) 32 else 16)
            val dirty2 = (if ((changed and 0x180) == 0) dirty or (if (k.changed(modifier)) 256 else 128) else dirty) or 0xc00
            if (k.shouldExecute(dirty2 and 1, (dirty2 and 0x493) != 1170)) {
                val remembered = k.rememberedValue()
                val interactions = (if (remembered === ComposerEmpty.marker) ComposeShortcuts.newInteractionSource(k) else remembered) as InteractionSourceState
                val tileModifier = ModifierFactories.clickable(
                    DrawHelpers.clip(
                        modifier,
                        CornerShapes.rounded(
                            (Animations.animateDp(
                                if ((androidx.compose.foundation.interaction.a.c(interactions, k, 6).value as Boolean)) 20.0f else 16.0f,
                                null, k, 0, 14
                            ).value as DpValue).value
                        )
                    ),
                    false, null, null, interactions, onClick, 7
                )
                val boxPolicy = BoxPolicies.boxPolicy(UiConstants.boxTopStart, false)
                val keyHash = k.compoundKeyHash.hashCode()
                val localMap = k.currentLocalMap()
                val materialized = ModifierFactories.materialize(k, tileModifier)
                k.startReusableNode()
                if (k.inserting) {
                    k.createNode(androidx.compose.ui.node.b.k0)
                } else {
                    k.useNode()
                }
                NodeUpdater.set(k, UiNodeSetters.setMeasurePolicy, boxPolicy)
                NodeUpdater.set(k, UiNodeSetters.setLocalMap, localMap)
                NodeUpdater.set(k, UiNodeSetters.setCompositeKeyHash, keyHash)
                NodeUpdater.finishKeySetup(k)
                NodeUpdater.set(k, UiNodeSetters.setModifier, materialized)
                ArtworkImages.artwork(song, SizeModifiers.fillMaxSizeModifier, 0, k, ((dirty2 shr 3) and 0xe) or 0x30, 12)
                k.startReplaceGroup(-782934225)
                k.end(false)
                k.end(true)
            } else {
                k.skipToGroupEnd()
            }
            val scope = k.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = SongTileRecompose(onClick, song, modifier, changed)
            }
        }

        /**
         * Renders one home section: a 16-spaced column with a header row (bold title, subtitle
         * and, except for Favorites and TopTracks, an icon button calling onMore) followed by a
         * body chosen by section.contentType. Album types feed AlbumsCarousel, artist types a lazy
         * row, TopTracks and Favorites SongsGridWithShuffle in landscape or SongsMosaic otherwise,
         * NotRecentlyPlayed SongsGrid, and any other type no body. Items are filtered by class for
         * each body, so items of another type are dropped.
         */
        @JvmStatic
        fun HomeSection(
            section: HomeSectionData,
            onSongClick: Callback2,
            onAlbumClick: Callback1,
            onArtistClick: Callback1,
            onShuffle: Callback0,
            onMore: Callback0,
            modifier: UiModifier?,
            io: UiComposer,
            changed: Int
        ) {
            val contentType = section.contentType
            val items: Iterable<*> = section.items
            val k = io as UiComposerImpl
            k.startRestartGroup(-934361938)
            // Slots: section 2/4, onSongClick 16/32, onAlbumClick 128/256, onArtistClick
            // 1024/2048, onShuffle 8192/16384, onMore 65536/131072, with modifier fixed at
            // 0x180000; the 0x92493 mask equals 599186 when all report the same and bit 0 is
            // clear.
            val dirty = changed or (if (k.changedInstance(section)) 4 else 2) or (if (k.changedInstance(onSongClick)) 32 else 16) or
                (if (k.changedInstance(onAlbumClick)) 256 else 128) or (if (k.changedInstance(onArtistClick)) 2048 else 1024) or
                (if (k.changedInstance(onShuffle)) 16384 else 8192) or (if (k.changedInstance(onMore)) 131072 else 65536) or 0x180000
            val shouldRun = (0x92493 and dirty) != 599186
            val finalModifier: UiModifier?
            if (k.shouldExecute(dirty and 1, shouldRun)) {
                var remembered = k.rememberedValue()
                val empty = ComposerEmpty.marker
                // The polygon is created only when its slot is empty and reused afterwards.
                if (remembered === empty) {
                    remembered = MorphShapes.create(12, 0.92f, CornerRounding(2, 0.1f), null, 242)
                    k.updateRememberedValue(remembered)
                }
                val shape = remembered as MorphShape
                val shapeChanged = k.changed(shape)
                var holder = k.rememberedValue()
                // The shape holder is rebuilt only when the remembered polygon compares as
                // changed.
                if (shapeChanged || holder === empty) {
                    holder = MorphShapeHolder(shape)
                    k.updateRememberedValue(holder)
                }
                val shapeHolder = holder as MorphShapeHolder
                // Orientation 2 is Configuration.ORIENTATION_LANDSCAPE; the 1 or 0 stored here
                // picks between the grid and mosaic song layouts below.
                val landscape = if ((k.consume(AndroidLocals.configuration) as Configuration).orientation == 2) 1 else 0
                val columnSpacing = SpacedArrangement(16.0f, true, Preconditions(6.toByte()))
                val base = EmptyModifier.instance
                val columnModifier = PaddingHelpers.padding(base, 0.0f, 8.0f, 1)
                val columnStart = UiConstants.columnStart
                val columnPolicy = ColumnPolicies.columnPolicy(columnSpacing, columnStart, k, 6)
                val keyHash = k.compoundKeyHash.hashCode()
                val localMap = k.currentLocalMap()
                val materialized = ModifierFactories.materialize(k, columnModifier)
                k.startReusableNode()
                val inserting = k.inserting
                val factory = androidx.compose.ui.node.b.k0
                if (inserting) {
                    k.createNode(factory)
                } else {
                    k.useNode()
                }
                val setPolicy = UiNodeSetters.setMeasurePolicy
                NodeUpdater.set(k, setPolicy, columnPolicy)
                val setLocalMap = UiNodeSetters.setLocalMap
                NodeUpdater.set(k, setLocalMap, localMap)
                val setKeyHash = UiNodeSetters.setCompositeKeyHash
                NodeUpdater.set(k, setKeyHash, keyHash)
                NodeUpdater.finishKeySetup(k)
                val setModifier = UiNodeSetters.setModifier
                NodeUpdater.set(k, setModifier, materialized)
                val headerModifier = PaddingHelpers.paddingSides(SizeModifiers.fillMaxWidth(base, 1.0f), 16.0f, 0.0f, 8.0f, 0.0f, 10)
                val rowCenter = UiConstants.rowCenter
                val headerPolicy = RowPolicies.rowPolicy(Layouts.start, rowCenter, k, 48)
                val headerKeyHash = k.compoundKeyHash.hashCode()
                val headerLocalMap = k.currentLocalMap()
                val headerMaterialized = ModifierFactories.materialize(k, headerModifier)
                k.startReusableNode()
                if (k.inserting) {
                    k.createNode(factory)
                } else {
                    k.useNode()
                }
                NodeUpdater.set(k, setPolicy, headerPolicy)
                NodeUpdater.set(k, setLocalMap, headerLocalMap)
                ComposeShortcuts.setKeyHash(headerKeyHash, k, setKeyHash, k)
                NodeUpdater.set(k, setModifier, headerMaterialized)
                // The titles column takes a 1.0 weight inside the header row, with the optional
                // icon button after it.
                val weight = WeightElement(true, 1.0f)
                val titlesPolicy = ColumnPolicies.columnPolicy(Layouts.top, columnStart, k, 0)
                val titlesKeyHash = k.compoundKeyHash.hashCode()
                val titlesLocalMap = k.currentLocalMap()
                val titlesMaterialized = ModifierFactories.materialize(k, weight)
                k.startReusableNode()
                if (k.inserting) {
                    k.createNode(factory)
                } else {
                    k.useNode()
                }
                NodeUpdater.set(k, setPolicy, titlesPolicy)
                NodeUpdater.set(k, setLocalMap, titlesLocalMap)
                ComposeShortcuts.setKeyHash(titlesKeyHash, k, setKeyHash, k)
                NodeUpdater.set(k, setModifier, titlesMaterialized)
                val title = StringResources.stringResource(k, section.titleRes)
                val theme = ThemeLocals.theme
                val titleStyle = (k.consume(theme) as ThemeValues).typography.titleLarge
                val bold = FontWeights.bold
                finalModifier = base
                Texts.text(title, null, 0L, 0L, null, bold, 0L, null, 0L, 0, false, 0, 0, titleStyle, k, 1572864, 0, 131006)
                val subtitle = StringResources.stringResource(k, section.subtitleRes)
                val subtitleStyle = (k.consume(theme) as ThemeValues).typography.bodySmall
                Texts.text(
                    subtitle, null, (k.consume(theme) as ThemeValues).colors.onSurfaceVariant, 0L, null, null, 0L, null, 0L, 0, false,
                    0, 0, subtitleStyle, k, 0, 0, 131066
                )
                k.end(true)
                // Favorites and TopTracks get an empty replace group instead of the button, so
                // each branch keeps its own group key; (dirty shr 15) and 0xe passes onMore's slot
                // to the button.
                if (contentType != ContentType.Favorites && contentType != ContentType.TopTracks) {
                    k.startReplaceGroup(-669846222)
                    IconButtons.iconButton(
                        onMore, null, false, shapeHolder,
                        IconButtonStyles.colors((k.consume(theme) as ThemeValues).colors.surfaceContainer, 0L, k, 14), null,
                        HomeDefaults.arrowIcon, k, ((dirty shr 15) and 0xe) or 0x180000, 38
                    )
                    k.end(false)
                } else {
                    k.startReplaceGroup(-669251890)
                    k.end(false)
                }
                k.end(true)
                when (contentType) {
                    ContentType.RecentAlbums, ContentType.TopAlbums -> {
                        k.startReplaceGroup(-925275260)
                        val albums = ArrayList<Any?>()
                        for (item in items) {
                            // The filtered list is a new object on every executed pass, so the
                            // carousel's instance check on albums reports a change each time.
                            if (item is AlbumModel) {
                                albums.add(item)
                            }
                        }
                        // Album taps go through the tag-5 wrapper of onAlbumClick and long-presses
                        // through the tag-6 wrapper of onArtistClick; each wrapper is rebuilt when
                        // its callback's slot reports a change (256 and 2048). The carousel
                        // receives changed = 0 and compares everything itself.
                        val albumClickChanged = (dirty and 0x380) == 256
                        var albumClick = k.rememberedValue()
                        if (albumClickChanged || albumClick === empty) {
                            albumClick = ItemClickLambda(onAlbumClick, 5.toByte())
                            k.updateRememberedValue(albumClick)
                        }
                        val albumClickCallback = albumClick as Callback1
                        val artistClickChanged = (dirty and 0x1c00) == 2048
                        var artistClick = k.rememberedValue()
                        if (artistClickChanged || artistClick === empty) {
                            artistClick = ItemClickLambda(onArtistClick, 6.toByte())
                            k.updateRememberedValue(artistClick)
                        }
                        AlbumsCarousel(albums, albumClickCallback, artistClick as Callback1, k, 0)
                        k.end(false)
                    }
                    ContentType.RecentArtists, ContentType.TopArtists -> {
                        k.startReplaceGroup(-925266124)
                        val contentPadding = PaddingHelpers.paddingValues(8.0f, 0.0f, 2)
                        // The row content lambda is rebuilt when the section instance or its click
                        // callback changes.
                        val contentChanged = k.changedInstance(section) or ((dirty and 0x380) == 256)
                        var rowContent = k.rememberedValue()
                        if (contentChanged || rowContent === empty) {
                            rowContent = GridItemsLambda(section, onAlbumClick, 6.toByte())
                            k.updateRememberedValue(rowContent)
                        }
                        ComposeHelpers.lazyRow(null, null, contentPadding, null, null, null, false, null, rowContent as Callback1, k, 384)
                        k.end(false)
                    }
                    ContentType.TopTracks, ContentType.Favorites -> {
                        k.startReplaceGroup(1381885790)
                        if (landscape != 0) {
                            k.startReplaceGroup(1381910621)
                            val songs = ArrayList<Any?>()
                            for (item in items) {
                                if (item is Song) {
                                    songs.add(item)
                                }
                            }
                            // (dirty and 0x70) keeps onSongClick in the second slot and (dirty shr
                            // 6) and 0x380 moves onShuffle's bits 13-14 into the third slot,
                            // matching both song layouts' parameter order.
                            SongsGridWithShuffle(songs, onSongClick, onShuffle, null, k, (dirty and 0x70) or ((dirty shr 6) and 0x380))
                            k.end(false)
                        } else {
                            k.startReplaceGroup(1382183266)
                            val songs = ArrayList<Any?>()
                            for (item in items) {
                                if (item is Song) {
                                    songs.add(item)
                                }
                            }
                            SongsMosaic(songs, onSongClick, onShuffle, null, k, (dirty and 0x70) or ((dirty shr 6) and 0x380))
                            k.end(false)
                        }
                        k.end(false)
                    }
                    ContentType.NotRecentlyPlayed -> {
                        k.startReplaceGroup(1382503403)
                        val songs = ArrayList<Any?>()
                        for (item in items) {
                            if (item is Song) {
                                songs.add(item)
                            }
                        }
                        // Only onSongClick's slot is forwarded, so SongsGrid compares the songs
                        // list itself.
                        SongsGrid(songs, onSongClick, null, k, dirty and 0x70)
                        k.end(false)
                    }
                    else -> {
                        // Any other content type leaves an empty group with its own key, and no
                        // body is shown.
                        k.startReplaceGroup(1382707848)
                        k.end(false)
                    }
                }
                k.end(true)
            } else {
                k.skipToGroupEnd()
                finalModifier = modifier
            }
            val scope = k.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = HomeSectionRecompose(section, onSongClick, onAlbumClick, onArtistClick, onShuffle, onMore, finalModifier, changed)
            }
        }

        @JvmStatic
        fun boxInt(value: Int) {
            @Suppress("DEPRECATION")
            java.lang.Integer(value)
        }

        /**
         * Characters below '~' index CharTokens.table by their code; '~' and everything above,
         * every non-ASCII character included, give 0.
         */
        @JvmStatic
        fun tokenClassOf(c: Char): Byte {
            if (c < '~') {
                return CharTokens.table[c.code]
            }
            return 0
        }

        /**
         * Closes a resource after a block that may have failed. With a cause, Closeables.close
         * runs and any throwable it raises is attached to cause as suppressed, so the close
         * failure is not lost and cause stays the primary error; without a cause, close() is
         * called directly and its exception reaches the caller. A null closeable does nothing.
         */
        @JvmStatic
        fun closeResource(closeable: AutoCloseable?, cause: Throwable?) {
            if (closeable != null) {
                if (cause != null) {
                    try {
                        Closeables.close(closeable)
                        return
                    } catch (closeEx: Throwable) {
                        CommonHelpers.addSuppressed(cause, closeEx)
                        return
                    }
                }
                if (closeable is AutoCloseable) {
                    closeable.close()
                } else if (closeable is ExecutorService) {
                    val service: ExecutorService = closeable
                    if (service !== ForkJoinPool.commonPool()) {
                        var terminated = service.isTerminated
                        if (!terminated) {
                            service.shutdown()
                            var interrupted = false
                            while (!terminated) {
                                try {
                                    terminated = service.awaitTermination(1L, TimeUnit.DAYS)
                                } catch (ie: InterruptedException) {
                                    if (!interrupted) {
                                        service.shutdownNow()
                                        interrupted = true
                                    }
                                }
                            }
                            if (interrupted) {
                                Thread.currentThread().interrupt()
                            }
                        }
                    }
                } else if (closeable is TypedArray) {
                    closeable.recycle()
                } else if (closeable is MediaMetadataRetriever) {
                    closeable.release()
                } else {
                    if (closeable !is MediaDrm) {
                        Throwers.failUnsupported()
                        return
                    }
                    @Suppress("DEPRECATION")
                    closeable.release()
                }
            }
        }

        /**
         * Deflates bytes at BEST_SPEED into zlib format, the format the plain Inflater in
         * inflateExact reads. use closes the DeflaterOutputStream, which finishes the stream and
         * writes its trailer before toByteArray is called; a Deflater supplied by the caller is
         * not ended by that close, so end() in finally frees its native memory. Empty input still
         * yields a complete stream with header and trailer.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun compressBytes(bytes: ByteArray): ByteArray {
            val deflater = Deflater(Deflater.BEST_SPEED)
            val outputStream = ByteArrayOutputStream()
            try {
                DeflaterOutputStream(outputStream, deflater).use { zipOutput ->
                    zipOutput.write(bytes)
                }
            } finally {
                deflater.end()
            }
            return outputStream.toByteArray()
        }

        /**
         * Returns a bitmap of the drawable sized for the request. A BitmapDrawable's own bitmap is
         * returned when its config equals the wanted one (the given config, or ARGB_8888 when null
         * or hardware) and either inexact size is allowed or the size multiplier for the requested
         * size is exactly 1.0. Otherwise the drawable is drawn into a new bitmap of that config.
         */
        @JvmStatic
        fun drawableToBitmap(
            drawable: Drawable,
            config: Bitmap.Config?,
            size: ImageSize,
            scale: Scale,
            maxSize: ImageSize,
            allowInexactSize: Boolean
        ): Bitmap {
            // Fast path for BitmapDrawable-backed bitmaps.
            if (drawable is BitmapDrawable) {
                val bitmap = drawable.bitmap
                if (bitmap.config == (if (config != null && !BitmapExt.isHardware(config)) config else Bitmap.Config.ARGB_8888)) {
                    if (allowInexactSize) {
                        return bitmap
                    }
                    // The high 32 bits and the low 32 bits of dstSize are unpacked with shr 32 and
                    // the 0xffffffff mask and passed as the two target dimensions.
                    val dstSize = CommonHelpers.computeDstSize(bitmap.width, bitmap.height, size, scale, maxSize)
                    if (CommonHelpers.computeSizeMultiplier(
                            bitmap.width, bitmap.height, (dstSize shr 32).toInt(), (dstSize and 0xffffffffL).toInt(), scale, maxSize
                        ) == 1.0
                    ) {
                        return bitmap
                    }
                }
            }

            val mutated = drawable.mutate()
            // A non-positive size reported by DrawableSizes falls back to 512 on that axis; a
            // drawable reporting 100 by 50 with multiplier 2.0 gives a 200 by 100 bitmap after
            // rounding.
            var width = DrawableSizes.width(mutated)
            var height = 512
            if (width <= 0) {
                width = 512
            }
            val intrinsicHeight = DrawableSizes.height(mutated)
            if (intrinsicHeight > 0) {
                height = intrinsicHeight
            }
            val dstSize = CommonHelpers.computeDstSize(width, height, size, scale, maxSize)
            val multiplier = CommonHelpers.computeSizeMultiplier(width, height, (dstSize shr 32).toInt(), (dstSize and 0xffffffffL).toInt(), scale, maxSize)
            val bitmapWidth = BitmapExt.roundToInt(width * multiplier)
            val bitmapHeight = BitmapExt.roundToInt(multiplier * height)
            val bitmap = Bitmap.createBitmap(
                bitmapWidth,
                bitmapHeight,
                if (config != null && !BitmapExt.isHardware(config)) config else Bitmap.Config.ARGB_8888
            )
            // The original bounds are saved before drawing and put back afterwards, so the
            // drawable keeps its own bounds wherever else it is drawn.
            val bounds = mutated.bounds
            val left = bounds.left
            val top = bounds.top
            val right = bounds.right
            val bottom = bounds.bottom
            // Draw the [Drawable] to the bitmap.
            mutated.setBounds(0, 0, bitmapWidth, bitmapHeight)
            mutated.draw(Canvas(bitmap))
            mutated.setBounds(left, top, right, bottom)
            return bitmap
        }

        @JvmStatic
        fun appWidgetKey(appWidgetId: Int): String {
            // Builds the per-widget key from the id and the "appWidget-" prefix through
            // Strings.prefixed.
            return Strings.prefixed(appWidgetId, "appWidget-")
        }
    }
}
