/*
 * Runs one of many behaviours picked by _tag, with _this as the receiver and p1 as the argument.
 * Each branch casts both values to the types it expects, so a tag paired with the wrong receiver
 * throws ClassCastException when invoked. Branches cover UI callbacks for fragments, activities
 * and dialogs, toString helpers for collections and maps that contain themselves, alignment-line
 * collection, window inset rulers, border drawing through a cached offscreen bitmap, Koin startup,
 * media type matching, and completion handlers that cancel scopes or signals or close descriptors.
 * The class keeps no state beyond its two fields, and branches that cache store the cache on the
 * receiver. Most branches return Unit; others return a disposer, a wrapper, a Boolean, a string or
 * a draw result.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package unnamed

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Canvas
import android.graphics.Rect
import android.os.CancellationSignal
import android.os.ParcelFileDescriptor

import androidx.compose.foundation.text.Handle
import androidx.compose.foundation.text.selection.SelectionHandleAnchor
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.unit.LayoutDirection

import com.velmelio.booming.App
import com.velmelio.booming.R
import com.velmelio.booming.core.model.shuffle.OpenShuffleMode
import com.velmelio.booming.data.model.Genre
import com.velmelio.booming.ui.component.base.AbsPlayerFragment
import com.velmelio.booming.ui.component.base.AbsTagEditorActivity
import com.velmelio.booming.ui.component.preferences.dialog.CategoriesPreferenceDialog
import com.velmelio.booming.ui.dialogs.library.BlacklistWhitelistDialog
import com.velmelio.booming.ui.dialogs.playlists.AddToPlaylistDialog
import com.velmelio.booming.ui.screen.AudioPreviewActivity
import com.velmelio.booming.ui.screen.player.PlayerViewModel

import io.ktor.http.BadContentTypeFormatException

import org.koin.core.logger.Level
import org.koin.core.KoinApplication as AppContainer
import org.koin.core.module.Module as ModuleSpec
import kotlinx.coroutines.CoroutineScope as JobScope
import kotlinx.coroutines.cancel

import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap

import kotlin.jvm.internal.Ref
import kotlin.math.ceil
import kotlin.math.min
import kotlin.time.DurationUnit
import kotlin.time.TimeSource
import kotlin.collections.AbstractCollection as BaseCollection
import kotlin.collections.AbstractMap as BaseMap

class TaggedInvokeFunction(
    @JvmField val _this: Any,
    @JvmField val _tag: Byte
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val tag = _tag

        return when(tag.toInt()) {
            0 -> {
                AbsPlayerFragment.onGenreSelected(_this as AbsPlayerFragment, p1 as Genre)
            }
            1 -> {
                AbsTagEditorActivity.onTagEditorUpdate(_this as AbsTagEditorActivity, p1 as TagEditorUpdate)
            }
            2 -> {
                val collection = _this as BaseCollection<*>
                // A fixed label is substituted when the element is the collection itself, which
                // stops toString from recursing without end. Any other element, null included,
                // uses its own toString.
                if (p1 === collection) "(this Collection)" else p1.toString()
            }
            3 -> {
                val encoder = _this as TreeEncoder
                val element = p1 as TreeElement
                // The key is taken from encoder.tagStack through I0 and cast to String, so a
                // non-String result throws before putElement runs.
                encoder.putElement(kotlin.collections.a.I0(encoder.tagStack) as String, element)
                Unit
            }
            4 -> {
                val map = _this as BaseMap<*, *>
                val entry = p1 as Map.Entry<*, *>
                val key = entry.key
                // Key and value are each checked against the map itself, so a map that contains
                // itself prints a label instead of recursing. For example, key "a" with value 1
                // gives "a=1".
                val builder = StringBuilder(if (key === map) "(this Map)" else key.toString()).append('=')
                val value = entry.value
                builder.append(if (value !== map) value.toString() else "(this Map)").toString()
            }
            5 -> {
                val node = _this as ContextAwareNode
                val receiver = p1 as BlockReceiver
                // Reading the configuration keeps the block subscribed to configuration changes.
                (node.configurationState as ObservableState).value as Configuration
                val block = node.block
                val context = (node.contextState as ObservableState).value as Context?
                block.invoke(receiver, context ?: LocalReader.readLocal(node, AndroidLocals.localContext) as Context)
                Unit
            }
            6 -> {
                val dialog = _this as AddToPlaylistDialog
                p1 as EffectScope
                // The EffectScope argument is only cast. The result is an EffectDisposer built
                // from the dialog with tag 1.
                EffectDisposer(dialog, 1.toByte())
            }
            7 -> {
                val calculator = _this as AlignmentLinesCalculator
                val owner = p1 as LineOwner
                // An owner whose placeOrder is Int.MAX_VALUE is skipped and contributes no
                // alignment lines.
                if (owner.placeOrder() != Int.MAX_VALUE) {
                    // Dirty lines are laid out first, so lineMap holds current values before they
                    // are read.
                    if (owner.lines().dirty) {
                        owner.layoutChildren()
                    }
                    for (entry in owner.lines().lineMap.entries) {
                        calculator.addAlignmentLine(
                            entry.key as AlignmentKey,
                            (entry.value as Number).toInt(),
                            owner.innerCoordinator()
                        )
                    }
                    // The walk climbs wrappedBy links from just outside the owner's inner
                    // coordinator until it reaches the calculator owner's inner coordinator,
                    // adding each intermediate coordinator's lines at their positions there. A
                    // null link before that point throws through !!.
                    var coordinator = owner.innerCoordinator().wrappedBy!!
                    while (coordinator != calculator.owner.innerCoordinator()) {
                        for (key in calculator.alignmentLinesOf(coordinator).keys) {
                            calculator.addAlignmentLine(
                                key as AlignmentKey,
                                calculator.positionOf(coordinator, key),
                                coordinator
                            )
                        }
                        coordinator = coordinator.wrappedBy!!
                    }
                }
                Unit
            }
            8 -> {
                val source = _this as ValueSource
                (p1 as TargetNode).applyValue(source.value)
            }
            9 -> {
                val provider = _this as InsetsRulerProvider
                val scope = p1 as RulerProviderScope
                val view: AndroidComposeView = provider.composeView
                val insetsListener = view.insetsListener
                val animationCount = insetsListener?.animationCount
                // Rulers are provided only while the insets listener reports a running animation
                // count above zero. With a null listener or a count of zero, this branch does
                // nothing.
                if (animationCount != null && (animationCount as IntValueStateImpl).intValue() > 0) {
                    scope.hasRulers = true
                    val rulerNode = scope.node
                    val coordinates = rulerNode.coordinates()
                    // Position and size are captured only when cachedPosition equals the packed
                    // constant compared here, so later passes keep the values captured first.
                    if (PackedOffsets.equalsPacked(scope.cachedPosition, 9223372034707292159L)) {
                        scope.cachedPosition = OffsetConversions.roundToIntOffset(coordinates.localToRoot(0L))
                        scope.cachedSize = coordinates.size()
                    }
                    rulerNode.layoutNode().owner.requestUpdate()
                    val size = coordinates.size()
                    val insetsListener1 = view.insetsListener
                    val insetsMap = insetsListener1?.insetsMap!!
                    // The size packs width into the high 32 bits and height into the low 32 bits.
                    // For example, (1080 shl 32) or 1920 yields width 1080 and height 1920.
                    val width = (size shr 32).toInt()
                    val height = (size and 0xffffffffL).toInt()
                    // For each ruler, current and maximum are always provided, while source and
                    // target are provided only while its animating state is true. insetsMap must
                    // hold an entry for every ruler, or !! throws.
                    for (ruler in InsetsRulerSet.allRulers) {
                        val values = insetsMap.get(ruler)!! as InsetsValues
                        InsetsRulerSet.provideRuler(scope, (ruler as BoundedRulerEntry).current, values.current, width, height)
                        if ((values.animating as ObservableState).value as Boolean) {
                            InsetsRulerSet.provideRuler(scope, values.sourceRuler, values.source, width, height)
                            InsetsRulerSet.provideRuler(scope, values.targetRuler, values.target, width, height)
                        }
                        InsetsRulerSet.provideRuler(scope, ruler.maximum, values.maximum, width, height)
                    }
                    val insetsListener2 = view.insetsListener
                    val cutoutRects = insetsListener2?.cutoutRects!!
                    if (cutoutRects.isNotEmpty()) {
                        val insetsListener3 = view.insetsListener
                        val cutoutRulers = insetsListener3?.cutoutRulers!!
                        val content = cutoutRects.content
                        val count = cutoutRects.count
                        // Rect i feeds cutoutRuler i, so cutoutRulers needs at least count
                        // entries. Each edge is passed as a float in pixels.
                        for (i in 0 until count) {
                            val rect = (content[i] as RectState).value as Rect
                            val cutoutRuler = cutoutRulers[i] as CutoutRuler
                            val left = rect.left.toFloat()
                            val top = rect.top.toFloat()
                            val right = rect.right.toFloat()
                            val bottom = rect.bottom.toFloat()
                            scope.provideValue(cutoutRuler.left(), left)
                            scope.provideValue(cutoutRuler.top(), top)
                            scope.provideValue(cutoutRuler.right(), right)
                            scope.provideValue(cutoutRuler.bottom(), bottom)
                        }
                    }
                }
                Unit
            }
            10 -> {
                (_this as KeyLookup).lookup((p1 as KeyedItem).key)
            }
            11 -> {
                val provider = _this as CursorPositionProvider
                (p1 as SemanticsReceiver).set(
                    HandleSemantics.handleInfoKey,
                    HandleInfo(Handle.Cursor, provider.position(), SelectionHandleAnchor.Middle, true)
                )
                Unit
            }
            12 -> {
                (_this as androidx.compose.ui.node.b).b0(p1 as DensityInfo)
                Unit
            }
            13 -> {
                val app = _this as App
                val appContainer = p1 as AppContainer
                val container = appContainer.koin
                val logger = container.logger
                val level = Level.INFO
                // The init message is logged only when the logger's level is INFO or lower in enum
                // order.
                if ((logger.level as Level) <= level) {
                    logger.log(level, "[init] declare Android Context")
                }
                // The Android context declarations come from running AppLambda tag 3 against a
                // fresh module, and that module is loaded ahead of DefaultModules.modules.
                val declaration = AppLambda(app, 3.toByte())
                val module = ModuleSpec()
                declaration.invoke(module)
                container.loadModules(listOf(module))
                val modules = DefaultModules.modules
                // With that logging level, the default modules load between a monotonic time mark
                // and elapsedNow. Otherwise they are loaded directly.
                if ((logger.level as Level) <= level) {
                    val start = TimeSource.Monotonic.markNow()
                    container.loadModules(modules)
                    val elapsed = start.elapsedNow()
                    (container.instanceRegistry.instances as ConcurrentHashMap<*, *>).size
                    elapsed.toDouble(DurationUnit.MICROSECONDS)
                } else {
                    container.loadModules(modules)
                }
                Unit
            }
            14 -> {
                val activity = _this as AudioPreviewActivity
                val state = p1 as PreviewState
                val ready = state.ready
                val songs = state.songs
                // A ready state with songs opens them as a new queue from startPosition with
                // shuffle off. A ready state with an empty list opens nothing but still replaces
                // the intent.
                if (ready) {
                    if (!songs.isEmpty()) {
                        (activity.playerViewModel.value as PlayerViewModel)
                            .openQueue(songs, state.startPosition, true, OpenShuffleMode.Off)
                    }
                    // After this, later reads of activity.intent return an empty Intent instead of
                    // the one that started the activity.
                    activity.intent = Intent()
                }
                // Unplayable is checked independently of ready, so one state can open a queue and
                // then still show the toast and finish the activity.
                if (state.unplayable) {
                    ContextExtensions.showToast(activity, R.string.unplayable_file)
                    activity.finish()
                }
                Unit
            }
            15 -> {
                val pair: BasePair = _this as ControlPair
                val owner = p1 as EffectOwner
                (pair.first as ControlView).setEnabled(true)
                (pair.second as ControlCallback).setActive(true)
                ControlDisposer(owner, pair, 0.toByte())
            }
            16 -> {
                val indicator = _this as androidx.compose.material3.internal.c
                val animatable = p1 as androidx.compose.animation.core.a
                // The number is reduced with % 1.0f before it is passed on, so 2.75 becomes 0.75.
                // A negative value keeps its sign, so -1.25 becomes -0.25.
                indicator.R.j((animatable.d() as Number).toFloat() % 1.0f)
                Unit
            }
            17 -> {
                val indicator = _this as androidx.compose.material3.internal.d
                val animatable = p1 as androidx.compose.animation.core.a
                // Applies the same fractional reduction as the previous tag, through P on a
                // different receiver type.
                indicator.P.j((animatable.d() as Number).toFloat() % 1.0f)
                Unit
            }
            18 -> {
                // This branch and the next ignore p1 and return an EffectDisposer built from the
                // receiver, with tags 5 and 7.
                EffectDisposer(_this as androidx.compose.foundation.text.contextmenu.provider.a, 5.toByte())
            }
            19 -> {
                EffectDisposer(_this as androidx.compose.material3.a0, 7.toByte())
            }
            20 -> {
                val dialog = _this as BlacklistWhitelistDialog
                val alertDialog = p1 as DialogHandle
                // Replaces the listener on button -3 with ClickHandler tag 6 before onDialogShown
                // runs.
                alertDialog.getButton(-3).setOnClickListener(ClickHandler(dialog, 6.toByte()))
                dialog.onDialogShown()
                Unit
            }
            21 -> {
                val node = _this as BorderNode
                val scope = p1 as DrawCacheScope
                val width = node.borderWidth
                val result: ValueHolder?
                if (scope.density() * width >= 0.0f && SizeMath.minDimension(scope.params.size()) > 0.0f) {
                    val strokeWidthPx: Float
                    // A width equal to 0 dp becomes a 1 px hairline. Any other width is scaled by
                    // density and rounded up; for example, 1.5 dp at density 2.75 gives
                    // ceil(4.125) = 5 px.
                    if (DpCompare.equalsDp(node.borderWidth, 0.0f)) {
                        strokeWidthPx = 1.0f
                    } else {
                        val borderWidth = node.borderWidth
                        strokeWidthPx = ceil(scope.density() * borderWidth)
                    }
                    // The stroke is capped at half the smaller side, rounded up. For an 8 by 40
                    // box, min(5, ceil(4)) = 4, so halfStroke is 2.
                    val strokeWidth = min(strokeWidthPx, ceil(SizeMath.minDimension(scope.params.size()) / 2.0f))
                    val halfStroke = strokeWidth / 2.0f
                    // topLeft packs the raw float bits of halfStroke into both 32-bit halves,
                    // giving the offset (2, 2) in the example. borderSize packs the size shrunk by
                    // one stroke, which is (4, 36).
                    val topLeft = (halfStroke.toRawBits().toLong() shl 32) or (halfStroke.toRawBits().toLong() and 0xffffffffL)
                    val borderWidthPx = Float.fromBits((scope.params.size() shr 32).toInt()) - strokeWidth
                    val borderHeightPx = Float.fromBits((scope.params.size() and 0xffffffffL).toInt()) - strokeWidth
                    val borderSize = (borderWidthPx.toRawBits().toLong() shl 32) or (borderHeightPx.toRawBits().toLong() and 0xffffffffL)
                    val doubledStroke = strokeWidth * 2.0f
                    val fillArea: Boolean
                    // fillArea is set when two strokes exceed the smaller side. In the example 8
                    // is not greater than 8, so the border is stroked, while a 7 px wide box would
                    // give 8 > 7 and be filled.
                    if (doubledStroke > SizeMath.minDimension(scope.params.size())) {
                        fillArea = true
                    } else {
                        fillArea = false
                    }
                    val outline = node.shape.createOutline(scope.params.size(), scope.params.layoutDirection, scope)
                    if (outline is GenericOutline) {
                        val brush = node.brush
                        val path = outline.path
                        // A filled generic outline draws its path directly with DrawBlock tag 15.
                        // A stroked one is first rendered into an offscreen bitmap.
                        if (fillArea) {
                            result = scope.onDraw(DrawBlock(outline, brush, 15.toByte()))
                        } else {
                            val tint: TintFilter?
                            val config: Int
                            // A solid brush gets a full-alpha tint and image config 1; other
                            // brushes get config 0 and no tint. The config is used both to compare
                            // with the cached image and to create a new one.
                            if (brush is SolidPaint) {
                                val color = ColorValue.withAlpha(1.0f, brush.color)
                                tint = TintFilter(5, color)
                                config = 1
                            } else {
                                config = 0
                                tint = null
                            }
                            val bounds = path.bounds()
                            val top = bounds.top
                            val left = bounds.left
                            var cache = node.cache
                            if (cache == null) {
                                cache = BorderDrawCache()
                                node.cache = cache
                            }
                            var borderPath = cache.borderPath
                            if (borderPath == null) {
                                borderPath = PathFactory.create()
                                cache.borderPath = borderPath
                            }
                            // The border path is rebuilt on every pass as the path's bounding rect
                            // combined with the outline path using operation 0.
                            borderPath.reset()
                            GraphicsPath.addRect(borderPath, bounds)
                            borderPath.combine(borderPath, path, 0)
                            val imageRef = Ref.ObjectRef<AndroidImage>()
                            // packedSize rounds the bounds' width and height up to whole pixels
                            // and packs them as ints. For example, bounds 10.2 wide and 20 high
                            // give (11, 20).
                            val packedSize = (ceil(bounds.right - left).toInt().toLong() shl 32) or
                                    (ceil(bounds.bottom - top).toInt().toLong() and 0xffffffffL)
                            val drawCache = node.cache!!
                            val image = drawCache.image
                            val canvas = drawCache.canvas
                            val currentConfig: BitmapConfig?
                            if (image != null) {
                                val imageConfig = image.config()
                                currentConfig = BitmapConfig(imageConfig)
                            } else {
                                currentConfig = null
                            }
                            val configMatches: Int
                            // A cached image whose config value is 0 matches any requested config.
                            // Otherwise the two values must be equal, and having no image counts
                            // as no match.
                            if (currentConfig == null || currentConfig.value != 0) {
                                val currentConfig1: BitmapConfig?
                                if (image != null) {
                                    val imageConfig = image.config()
                                    currentConfig1 = BitmapConfig(imageConfig)
                                } else {
                                    currentConfig1 = null
                                }
                                if (currentConfig1 == null || config != currentConfig1.value) {
                                    configMatches = 0
                                } else {
                                    configMatches = 1
                                }
                            } else {
                                configMatches = 1
                            }
                            // Reuse the cached bitmap only while it still covers the draw area with the same config.
                            val targetImage: AndroidImage
                            val targetCanvas: CanvasHolder
                            if (image != null && canvas != null &&
                                !(Float.fromBits((scope.params.size() shr 32).toInt()) > image.bitmap.width) &&
                                !(Float.fromBits((scope.params.size() and 0xffffffffL).toInt()) > image.bitmap.height) &&
                                configMatches != 0
                            ) {
                                targetImage = image
                                targetCanvas = canvas
                            } else {
                                // The new image is sized to packedSize, and both it and its canvas
                                // are stored in the cache, so later passes can reuse them.
                                targetImage = ImageFactory.createImage((packedSize shr 32).toInt(), (packedSize and 0xffffffffL).toInt(), config)
                                drawCache.image = targetImage
                                targetCanvas = CanvasHolder()
                                targetCanvas.nativeCanvas = Canvas(ImageConversions.asBitmap(targetImage))
                                drawCache.canvas = targetCanvas
                            }
                            var drawScope = drawCache.drawScope
                            // The offscreen draw scope is created once and kept in the cache.
                            if (drawScope == null) {
                                drawScope = OffscreenDrawScope()
                                drawCache.drawScope = drawScope
                            }
                            val drawContext = drawScope.drawContext
                            val drawParams = drawScope.drawParams
                            val size = SizeConversions.toSize(packedSize)
                            val layoutDirection: LayoutDirection = scope.params.layoutDirection
                            // The draw scope's density, direction, canvas and size are saved here
                            // and pointed at the offscreen canvas. They are put back once drawing
                            // ends, so the cached scope is left as it was found.
                            val prevDensity = drawParams.density
                            val prevLayoutDirection = drawParams.layoutDirection
                            val drawApi: DrawScopeApi = drawScope
                            val prevCanvas = drawParams.canvas
                            val prevSize = drawParams.size
                            drawParams.density = scope
                            drawParams.layoutDirection = layoutDirection
                            drawParams.canvas = targetCanvas
                            drawParams.size = size
                            targetCanvas.save()
                            // Before the border is drawn, the whole offscreen size is covered with
                            // a rect using the packed value passed here.
                            DrawScopeApi.drawRectDefault(drawApi, -72057594037927936L, 0L, size, 0.0f, 58)
                            // Translating by the negative bounds origin moves the path so its
                            // bounds start at (0, 0) in the bitmap. The outer finally undoes this
                            // even if drawing throws.
                            val translateX = -left
                            val translateY = -top
                            (drawContext.transform as TransformOps).translate(translateX, translateY)
                            try {
                                // The outline is stroked at doubledStroke. borderPath is then
                                // drawn scaled by (w + 1) / w and (h + 1) / h about the centre,
                                // which is 1.01 for a 100 px width. The inner save/restore and
                                // setSize keep that scale from affecting later drawing.
                                DrawScopeApi.drawPathDefault(drawApi, outline.path, brush, 0.0f, StrokeStyle(doubledStroke, 0.0f, 0, 0, 30), 52)
                                val scaleX = (Float.fromBits((drawApi.size() shr 32).toInt()) + 1.0f) /
                                        Float.fromBits((drawApi.size() shr 32).toInt())
                                val scaleY = (Float.fromBits((drawApi.size() and 0xffffffffL).toInt()) + 1.0f) /
                                        Float.fromBits((drawApi.size() and 0xffffffffL).toInt())
                                val pivot = drawApi.center()
                                val previousSize = drawContext.getSize()
                                drawContext.canvas().save()
                                try {
                                    (drawContext.transform as TransformOps).scale(scaleX, scaleY, pivot)
                                    DrawScopeApi.drawPathDefault(drawApi, borderPath, brush, 0.0f, null, 28)
                                } finally {
                                    drawContext.canvas().restore()
                                    drawContext.setSize(previousSize)
                                }
                            } finally {
                                (drawContext.transform as TransformOps).translate(-translateX, -translateY)
                            }
                            targetCanvas.restore()
                            drawParams.density = prevDensity
                            drawParams.layoutDirection = prevLayoutDirection
                            drawParams.canvas = prevCanvas
                            drawParams.size = prevSize
                            // The finished bitmap is prepared for drawing and stored in imageRef,
                            // which BitmapBorderDraw captures together with the bounds, size and
                            // tint.
                            targetImage.bitmap.prepareToDraw()
                            imageRef.element = targetImage
                            result = scope.onDraw(BitmapBorderDraw(bounds, imageRef, packedSize, tint))
                        }
                    } else if (outline is RoundedOutline) {
                        val brush = node.brush
                        val roundRect = outline.roundRect
                        // Rounded rects accepted by isSimple are drawn with RoundRectBorderDraw,
                        // which is passed only the top-left radius. All other rounded rects build
                        // a path instead.
                        if (RectChecks.isSimple(roundRect)) {
                            val cornerRadius = roundRect.topLeftRadius
                            val stroke = StrokeStyle(strokeWidth, 0.0f, 0, 0, 30)
                            result = scope.onDraw(RoundRectBorderDraw(fillArea, brush, cornerRadius, halfStroke, strokeWidth, topLeft, borderSize, stroke))
                        } else {
                            var cache = node.cache
                            if (cache == null) {
                                cache = BorderDrawCache()
                                node.cache = cache
                            }
                            var borderPath = cache.borderPath
                            if (borderPath == null) {
                                borderPath = PathFactory.create()
                                cache.borderPath = borderPath
                            }
                            borderPath.reset()
                            GraphicsPath.addRoundRect(borderPath, roundRect)
                            // When the border is stroked, an inner rounded rect is combined into
                            // the outer path with operation 0. It starts at strokeWidth, has width
                            // and height reduced by strokeWidth, and has its radii passed through
                            // shrinkRadius. A filled border keeps only the outer shape.
                            if (!fillArea) {
                                val innerPath = PathFactory.create()
                                val innerWidth = roundRect.width() - strokeWidth
                                val innerHeight = roundRect.height() - strokeWidth
                                val topLeftRadius = CommonFunctions.shrinkRadius(strokeWidth, roundRect.topLeftRadius)
                                val topRightRadius = CommonFunctions.shrinkRadius(strokeWidth, roundRect.topRightRadius)
                                val bottomLeftRadius = CommonFunctions.shrinkRadius(strokeWidth, roundRect.bottomLeftRadius)
                                val bottomRightRadius = CommonFunctions.shrinkRadius(strokeWidth, roundRect.bottomRightRadius)
                                GraphicsPath.addRoundRect(
                                    innerPath,
                                    RoundedRect(strokeWidth, strokeWidth, innerWidth, innerHeight, topLeftRadius, topRightRadius, bottomRightRadius, bottomLeftRadius)
                                )
                                borderPath.combine(borderPath, innerPath, 0)
                            }
                            result = scope.onDraw(DrawBlock(borderPath, brush, 14.toByte()))
                        }
                    } else if (outline is RectOutline) {
                        val brush = node.brush
                        // A filled rect border covers the full size from the origin. A stroked one
                        // uses the inset topLeft and borderSize, so a stroke of strokeWidth
                        // centred on that rect spans the box edge to edge.
                        val rectTopLeft = if (fillArea) 0L else topLeft
                        val rectSize = if (fillArea) scope.params.size() else borderSize
                        val style: PaintStyle = if (fillArea) FillStyle.INSTANCE else StrokeStyle(strokeWidth, 0.0f, 0, 0, 30)
                        result = scope.onDraw(RectBorderDraw(brush, rectTopLeft, rectSize, style))
                    } else {
                        // Any other outline type reaches noWhenBranch, and result is null only if
                        // that call returns.
                        WhenErrors.noWhenBranch()
                        result = null
                    }
                } else {
                    result = scope.onDraw(SimpleLambda(19.toByte()))
                }
                result
            }
            22 -> {
                val sink = _this as FailureSink
                val error = p1 as Throwable?
                if (error != null) {
                    sink.onFailure(error)
                }
                Unit
            }
            23 -> {
                val block = _this as BuilderBlock
                val builder = p1 as BuilderScope
                block.invoke(builder)
                // finish runs after the block returns, and it is skipped if the block throws.
                builder.finish()
                Unit
            }
            24 -> {
                val dialog = _this as CategoriesPreferenceDialog
                val alertDialog = p1 as DialogHandle
                alertDialog.getButton(-3).setOnClickListener(ClickHandler(dialog, 7.toByte()))
                Unit
            }
            25 -> {
                val signal = _this as CancellationSignal
                // Any non-null throwable cancels the signal; null leaves it untouched.
                if (p1 as Throwable? != null) {
                    signal.cancel()
                }
                Unit
            }
            26 -> {
                val holder = _this as ScopeHolder
                var wrapper = holder.cachedWrapper
                // The wrapper is created on the first call and cached on the holder, so every
                // later call returns the same instance.
                if (wrapper == null) {
                    wrapper = ContextWrapperImpl(holder.context)
                    holder.cachedWrapper = wrapper
                }
                wrapper
            }
            27 -> {
                val mediaTypes = _this as MediaTypeList
                val target = p1 as MediaType
                // True only when no entry of the list matches the given media type.
                val iterator = MediaTypeIterator(mediaTypes)
                while (iterator.hasNext()) {
                    val entry = iterator.next() as MediaTypeEntry
                    var matches = false
                    // An entry whose value fails to parse as a media type counts as not matching
                    // rather than ending the check. An empty list therefore returns true.
                    try {
                        val parsed = SharedUtils.parseMediaType(entry.value)
                        matches = MediaType(parsed.type, parsed.subtype, entry.parameters).matches(target)
                    } catch (e: BadContentTypeFormatException) {
                    }
                    if (matches) {
                        return false
                    }
                }
                true
            }
            28 -> {
                val jobScope = _this as JobScope
                val error = p1 as Throwable?
                if (error is CancellationException) {
                    jobScope.cancel(error)
                } else if (error != null) {
                    jobScope.cancel("Error in parent block", error)
                }
                Unit
            }
            else -> {
                val descriptors = _this as Array<ParcelFileDescriptor>
                val error = p1 as Throwable?
                if (error is CancellationException) {
                    try {
                        descriptors[1].close()
                    } catch (ignore: Exception) {
                    }
                }
                Unit
            }
        }
    }
}
