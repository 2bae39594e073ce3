/*
 * Runs one of many small deferred actions picked by the `kind` byte fixed at construction. Each
 * branch casts `target` to the type it needs, performs its action and returns the result, `Unit`,
 * or a fixed value. The actions include UI navigation and state refresh, cancelling and
 * invalidating Compose nodes, a full bitmap decode with sampling, scaling and EXIF orientation,
 * window size measurement, and rebuilding HTTP headers for compressed content. Codes 0 to 28 have
 * their own branch and every other code falls to `ResultProvider.provide()`.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.ColorSpace
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.inputmethodservice.InputMethodService
import android.os.Build

import androidx.compose.animation.EnterExitState
import androidx.compose.foundation.gestures.Orientation

import coil3.size.Precision
import coil3.size.Scale

import com.velmelio.booming.MainActivity
import com.velmelio.booming.R
import com.velmelio.booming.ui.component.base.AbsSlidingMusicPanelActivity
import com.velmelio.booming.ui.component.base.goToDestination
import com.velmelio.booming.ui.screen.about.AboutFragment
import com.velmelio.booming.ui.screen.backup.BackupActivity
import com.velmelio.booming.ui.screen.library.artists.ArtistDetailFragment
import com.velmelio.booming.ui.screen.lyrics.LyricsFragment
import com.velmelio.booming.ui.screen.player.cover.CoverLyricsFragment

import kotlin.Pair

/**
 * Holds only the target and the action code. The runtime type of `target` must match what the
 * chosen `kind` casts it to, or `invoke` throws ClassCastException.
 */
class DeferredCall(
    val target: Any?,
    val kind: Byte,
) : ComposeFunction0 {
    override fun invoke(): Any? = when (kind) {
        0.toByte() -> {
            val owner = target as AboutFragment
            // `requireActivity` throws IllegalStateException if the fragment is not attached, so
            // this must run while the fragment has an activity.
            owner.requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        1.toByte() -> AbsSlidingMusicPanelActivity.createDeferredValue(target as AbsSlidingMusicPanelActivity)
        2.toByte() -> {
            // Copies the current configuration and context composition locals into the node's
            // mutable holders, so anything reading those holders sees the latest values.
            val owner = target as ConfigurationObserverNode
            (owner.configurationState as MutableValue<Configuration>).value =
                CompositionLocalReader.currentValueOf(owner, PlatformLocals.localConfiguration) as Configuration
            (owner.contextState as MutableValue<Context>).value =
                CompositionLocalReader.currentValueOf(owner, PlatformLocals.localContext) as Context
            Unit
        }

        3.toByte() -> {
            val owner = target as PackedStateHolder
            val state = (owner.packedState as MutableValue<*>).value as PackedValue
            state.packed
            state
        }

        4.toByte() -> {
            // Cancels the scope held in the target's `u` field with a null cause.
            ScopeCancellation.cancel((target as androidx.compose.ui.platform.c).u, null)
            Unit
        }

        5.toByte() -> {
            NodeInvalidation.invalidate(target as RippleIndicationNode)
            Unit
        }

        6.toByte() -> (target as ValueComputation).compute()
        7.toByte() -> Unit
        8.toByte() -> {
            val owner = target as AnimatedTransitionState
            // True only when the transition has settled in PostExit and its target is also
            // PostExit, so an exit that was reversed midway does not count.
            owner.currentState() == EnterExitState.PostExit &&
                (owner.targetStateValue as MutableValue<*>).value == EnterExitState.PostExit
        }

        // A null job, or a job with no state, yields 0f instead of a fraction.
        9.toByte() -> (target as Job?)?.getState()?.fraction() ?: 0.0f
        10.toByte() -> {
            val owner = target as androidx.glance.appwidget.c
            (owner.j_2 as MutableValue<*>).value
            Unit
        }

        11.toByte() -> {
            val values = target as Array<Any?>
            ArrayDeferredCall(values, 1.toByte())
        }

        12.toByte() -> {
            val owner = target as ArtistDetailFragment
            // Packs the artist id first and the artist name second, both read from the same
            // navigation arguments.
            ParameterLists.of(
                arrayOf<Any?>(
                    (owner.navArgs.value as ArtistDetailArguments).artistId(),
                    (owner.navArgs.value as ArtistDetailArguments).artistName(),
                ),
            )
        }

        13.toByte() -> {
            (target as BackupActivity).finish()
            Unit
        }

        // Returns the target unchanged; the cast only checks its type.
        14.toByte() -> target as CapturedInstance
        15.toByte() -> {
            // Decodes the bitmap, applying sampling, scaling and EXIF orientation
            val result = target as coil3.decode.a
            val options = BitmapFactory.Options()
            val source = result.b_2
            // Read failures are stored in `exceptionSource.exception` and not thrown through
            // BitmapFactory, which would just return null, so each decode pass below is followed
            // by a check of that field.
            val exceptionSource = ExceptionCatchingSource((result.d as DecodeSource).source())
            val bufferedSource = BufferedByteSource(exceptionSource)
            // The bounds pass fills in outWidth, outHeight, outMimeType and outConfig without
            // allocating pixels. Reading through `peek()` leaves the buffered bytes in place, so
            // the later passes start again from the beginning.
            options.inJustDecodeBounds = true
            val snapshot = bufferedSource.peek()
            BitmapFactory.decodeStream(SourceInputStream(snapshot, 1.toByte()), null, options)
            val boundsError = exceptionSource.exception as Exception?
            if (boundsError != null) {
                throw boundsError
            }

            options.inJustDecodeBounds = false
            val outMimeType = options.outMimeType
            // Only these four MIME types are parsed for EXIF orientation; any other format skips
            // EXIF and uses ExifData.NONE.
            val exifData = if (outMimeType != null &&
                (outMimeType == "image/jpeg" || outMimeType == "image/webp" ||
                    outMimeType == "image/heic" || outMimeType == "image/heif")
            ) {
                val exif = ExifReader(
                    ExifInputStream(
                        SourceInputStream(bufferedSource.peek(), 1.toByte()),
                    ),
                )
                val flipAttribute = exif.findAttribute("Orientation")
                // A missing Orientation attribute or a value that cannot be parsed falls back to
                // 1.
                val flipOrientation = if (flipAttribute != null) {
                    try {
                        flipAttribute.intValue(exif.byteOrder)
                    } catch (e: NumberFormatException) {
                        1
                    }
                } else {
                    1
                }
                // EXIF orientations 2, 4, 5 and 7 are the mirrored variants, so they set the flip
                // flag.
                val isFlipped = flipOrientation == 2 || flipOrientation == 7 ||
                    flipOrientation == 4 || flipOrientation == 5
                val rotationAttribute = exif.findAttribute("Orientation")
                val rotationOrientation = if (rotationAttribute != null) {
                    try {
                        rotationAttribute.intValue(exif.byteOrder)
                    } catch (e: NumberFormatException) {
                        1
                    }
                } else {
                    1
                }
                // Turns the orientation into a clockwise angle. For example 6 gives 90, 8 gives
                // 270 and 3 gives 180; 7 gives 90 and is also flipped.
                val rotationDegrees = when (rotationOrientation) {
                    3, 4 -> 180
                    5, 8 -> 270
                    6, 7 -> 90
                    else -> 0
                }
                ExifData(rotationDegrees, isFlipped)
            } else {
                ExifData.NONE
            }

            val rotation = exifData.rotationDegrees
            val flipped = exifData.isFlipped
            val exifError = exceptionSource.exception as Exception?
            if (exifError != null) {
                throw exifError
            }
            options.inMutable = false
            val colorSpace = BitmapOptionKeys.colorSpaceOf(source)
            val context = source.context
            // A preferred color space is set only when the request carries one.
            if (colorSpace != null) {
                options.inPreferredColorSpace =
                    DecodeHelpers.getExtra(source, BitmapOptionKeys.colorSpace) as ColorSpace
            }

            options.inPremultiplied = DecodeHelpers.getExtra(source, BitmapOptionKeys.premultipliedAlpha) as Boolean

            var requestedConfig = DecodeHelpers.getExtra(source, BitmapOptionKeys.bitmapConfig) as Bitmap.Config?
            if ((flipped || rotation > 0) &&
                (requestedConfig == null || DecodeHelpers.isHardware(requestedConfig))
            ) {
                requestedConfig = Bitmap.Config.ARGB_8888
            }

            // Drops to RGB_565 only when the request allows it, ARGB_8888 was chosen and the image
            // is JPEG.
            if (DecodeHelpers.getExtra(source, BitmapOptionKeys.allowRgb565) as Boolean &&
                requestedConfig == Bitmap.Config.ARGB_8888 &&
                options.outMimeType == "image/jpeg"
            ) {
                requestedConfig = Bitmap.Config.RGB_565
            }

            // Keeps RGBA_F16 when the bounds pass reported an F16 source, unless a hardware bitmap
            // was requested.
            options.inPreferredConfig = if (options.outConfig == Bitmap.Config.RGBA_F16 &&
                requestedConfig != Bitmap.Config.HARDWARE
            ) {
                Bitmap.Config.RGBA_F16
            } else {
                requestedConfig
            }

            val outWidth = options.outWidth
            // If the bounds pass found no positive size, sizing is skipped and the image decodes
            // at full size with no scaling.
            if (outWidth > 0 && options.outHeight > 0) {
                val outHeight = options.outHeight
                // Width and height are swapped for 90° and 270° so the size targets the image as
                // it will be shown. For example, a 4000x3000 image rotated 90° is sized as
                // 3000x4000.
                val rotatedWidth = if (rotation != 90 && rotation != 270) {
                    outWidth
                } else {
                    outHeight
                }

                val rotatedHeight = if (rotation != 90 && rotation != 270) {
                    outHeight
                } else {
                    outWidth
                }

                val scale = source.scale
                val dstSize = SizeUtils.computeDstSize(
                    rotatedWidth,
                    rotatedHeight,
                    source.size,
                    scale,
                    DecodeHelpers.getExtra(source, SizeOptionKeys.maxSize) as TargetSize,
                )
                // The destination size is packed with the width in the high 32 bits and the height
                // in the low 32 bits.
                val dstWidth = (dstSize shr 32).toInt()
                val dstHeight = (dstSize and 4294967295L).toInt()
                val widthSampleSize = Integer.highestOneBit(rotatedWidth / dstWidth)
                val heightSampleSize = Integer.highestOneBit(rotatedHeight / dstHeight)
                var sampleSize = when (scale) {
                    Scale.FILL -> minOf(widthSampleSize, heightSampleSize)
                    Scale.FIT -> maxOf(widthSampleSize, heightSampleSize)
                }
                if (sampleSize < 1) {
                    sampleSize = 1
                }

                options.inSampleSize = sampleSize
                // These are the dimensions after sampling. With FIT and sample size 4, 4000x3000
                // becomes 1000x750, so the percents are 1.0 and 1.333 and FIT keeps 1.0. With FILL
                // and sample size 2 the result is 2000x1500, the percents are 0.5 and 0.667, and
                // FILL keeps 0.667.
                val widthInSamples = rotatedWidth / sampleSize.toDouble()
                val heightInSamples = rotatedHeight / sampleSize.toDouble()
                val maxSize = DecodeHelpers.getExtra(source, SizeOptionKeys.maxSize) as TargetSize
                val widthPercent = dstWidth / widthInSamples
                val heightPercent = dstHeight / heightInSamples
                var sizeMultiplier = when (scale) {
                    Scale.FILL -> maxOf(widthPercent, heightPercent)
                    Scale.FIT -> minOf(widthPercent, heightPercent)
                }

                // Each pixel limit in maxSize caps the multiplier so the scaled width or height
                // cannot exceed it. A dimension that is not a PixelDimension sets no cap.
                val maxOutputDimension = maxSize.width
                if (maxOutputDimension is PixelDimension) {
                    val limit = maxOutputDimension.px / widthInSamples
                    if (sizeMultiplier > limit) {
                        sizeMultiplier = limit
                    }
                }

                val maxOutputDimension2 = maxSize.height
                if (maxOutputDimension2 is PixelDimension) {
                    val limit = maxOutputDimension2.px / heightInSamples
                    if (sizeMultiplier > limit) {
                        sizeMultiplier = limit
                    }
                }

                // INEXACT precision never upscales; the sampled image is used as is.
                if (source.precision == Precision.INEXACT && sizeMultiplier > 1.0) {
                    sizeMultiplier = 1.0
                }

                // BitmapFactory scales by inTargetDensity / inDensity. Putting Int.MAX_VALUE on
                // one side keeps the most precision. For example, a multiplier of 0.5 gives
                // inDensity = MAX and a target of about MAX/2.
                options.inScaled = sizeMultiplier != 1.0
                if (sizeMultiplier != 1.0) {
                    if (sizeMultiplier > 1.0) {
                        options.inDensity = DecodeHelpers.roundToInt(Int.MAX_VALUE.toDouble() / sizeMultiplier)
                        options.inTargetDensity = Int.MAX_VALUE
                    } else {
                        options.inDensity = Int.MAX_VALUE
                        options.inTargetDensity = DecodeHelpers.roundToInt(Int.MAX_VALUE.toDouble() * sizeMultiplier)
                    }
                }
            } else {
                options.inSampleSize = 1
                options.inScaled = false
            }

            // This full decode reads from the start of the buffered bytes, which the earlier peeks
            // did not consume. `use` then closes the source.
            val bitmap = bufferedSource.use { snapshotSource ->
                BitmapFactory.decodeStream(SourceInputStream(snapshotSource, 1.toByte()), null, options)
            }
            val decodeError = exceptionSource.exception as Exception?
            if (decodeError != null) {
                throw decodeError
            }

            // A null bitmap with no captured exception is reported through Failures.fail.
            if (bitmap == null) {
                Failures.fail(
                    "BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the image source (e.g. network, disk, or memory) as it's not encoded as a valid image format.",
                )
                null
            } else {
                // Tags the bitmap with the display density so the drawable treats its pixels at
                // screen density.
                bitmap.setDensity(context.resources.displayMetrics.densityDpi)
                // The flip is applied before the rotation, both around the bitmap's center.
                // mapRect then shows where the transformed bounds landed. For example, rotating
                // 400x300 by 90° around (200,150) gives left 50 and top -50, so the translation is
                // (-50, 50), which moves the result back to the origin.
                val finalBitmap = if (flipped || rotation > 0) {
                    val matrix = Matrix()
                    val px = bitmap.width / 2.0f
                    val py = bitmap.height / 2.0f
                    if (flipped) {
                        matrix.postScale(-1.0f, 1.0f, px, py)
                    }

                    if (rotation > 0) {
                        matrix.postRotate(rotation.toFloat(), px, py)
                    }

                    val rect = RectF(
                        0.0f,
                        0.0f,
                        bitmap.width.toFloat(),
                        bitmap.height.toFloat(),
                    )
                    matrix.mapRect(rect)
                    if (rect.left != 0.0f || rect.top != 0.0f) {
                        matrix.postTranslate(-rect.left, -rect.top)
                    }

                    // For 90° and 270° the destination swaps width and height so the rotated
                    // pixels fit.
                    val rotated = if (rotation == 90 || rotation == 270) {
                        Bitmap.createBitmap(bitmap.height, bitmap.width, bitmap.config ?: Bitmap.Config.ARGB_8888)
                    } else {
                        Bitmap.createBitmap(bitmap.width, bitmap.height, bitmap.config ?: Bitmap.Config.ARGB_8888)
                    }

                    Canvas(rotated).drawBitmap(
                        bitmap,
                        matrix,
                        BitmapPaints.paint,
                    )

                    // Only the transformed copy is returned, so the original bitmap is recycled
                    // right after drawing.
                    bitmap.recycle()
                    rotated
                } else {
                    bitmap
                }

                val resources = context.resources
                val drawable = BitmapDrawable(resources, finalBitmap)
                // The second argument is true when the image was downsampled or density-scaled,
                // meaning it is smaller or larger than the source.
                DecodedImage(
                    Images.fromDrawable(drawable),
                    options.inSampleSize > 1 || options.inScaled,
                )
            }
        }

        16.toByte() -> target as CapturedSource
        17.toByte() -> {
            (target as androidx.compose.foundation.d).d0?.invoke()
            java.lang.Boolean.TRUE
        }

        18.toByte() -> PairConverter.convert(target as Pair<*, *>)
        19.toByte() -> {
            // Resolves the window size in pixels and dp for the view's context
            val owner = target as ViewWindowInfo
            if (PackedSizes.areEqual(0L, 0L)) {
                val context = owner.view.context
                var contextOrNull: Context? = null
                var current: Context = context
                // Walks the ContextWrapper chain to the first Activity, InputMethodService or
                // Application. It stops when a base context is null or the context is not a
                // wrapper, leaving `contextOrNull` null.
                while (current is ContextWrapper) {
                    if (current is Activity ||
                        current is InputMethodService ||
                        current is Application
                    ) {
                        contextOrNull = current
                        break
                    }

                    if (current.baseContext == null) {
                        break
                    }

                    current = current.baseContext
                }

                // Without such a context, the configuration's screen dp size is converted to
                // pixels. The float pixel values are cut to ints and packed with the width in the
                // high 32 bits.
                val packedSize = if (contextOrNull == null) {
                    val configuration = context.resources.configuration
                    val density = SizeUtils.densityOf(context)
                    val safeSize = SafeAreaInsets.pack(
                        configuration.screenWidthDp,
                        configuration.screenHeightDp,
                    )
                    val dpSize = density.toPxSize(safeSize)
                    WindowSize(
                        (Float.fromBits((dpSize shr 32).toInt()).toInt().toLong() shl 32) or
                            (Float.fromBits((dpSize and 4294967295L).toInt()).toInt().toLong() and 4294967295L),
                        safeSize,
                    )
                } else {
                    // Picks the window metrics implementation by SDK level: 34 and up, 30 to 33,
                    // or older.
                    val sdkInt = Build.VERSION.SDK_INT
                    val bounds = (
                        if (sdkInt >= 34) {
                            Api34WindowMetrics.instance
                        } else if (sdkInt >= 30) {
                            Api30WindowMetrics.instance
                        } else {
                            LegacyWindowMetrics.instance
                        }
                        ).computeWindowMetrics(contextOrNull, WindowMetricsDefaults.config.densityCompatHelper).bounds
                    // Packs the bounds width in the high 32 bits and the height in the low 32
                    // bits, then converts that to dp with the context's density.
                    val pixelSize = (bounds.toRect().width().toLong() shl 32) or
                        (bounds.toRect().height().toLong() and 4294967295L)
                    WindowSize(
                        pixelSize,
                        SizeUtils.densityOf(contextOrNull).toDpSize(IntSizes.toSize(pixelSize)),
                    )
                }

                packedSize
            } else {
                val density2 = SizeUtils.densityOf(owner.view.context)
                // This branch reports a zero pixel size together with its dp conversion.
                WindowSize(0L, density2.toDpSize(IntSizes.toSize(0L)))
            }
        }

        20.toByte() -> {
            val owner = target as CompressedContent
            // Copies the original headers through a HeaderFilter in mode 1, then sets
            // Content-Encoding to the encoder's name. Accept-Encoding is added to any existing
            // Vary, so "Origin" becomes "Origin, Accept-Encoding"; a missing Vary becomes just
            // "Accept-Encoding".
            val body = HeaderValuesBuilder(2.toByte())
            val original = owner.original
            val entries = original.headers()
            entries.forEach(BinaryCallback(body, HeaderFilter(1.toByte()), 18.toByte()))
            body.append("Content-Encoding", owner.encoder.name)
            val oldVary = original.headers().get("Vary")
            body.append(
                "Vary",
                if (oldVary != null) "$oldVary, Accept-Encoding" else "Accept-Encoding",
            )
            body.build()
        }

        21.toByte() -> {
            val owner = target as io.ktor.http.content.a
            // Follows the same header rewrite as kind 20, but uses HeaderFilter mode 2 and this
            // target's own fields for the original content and encoder.
            val body = HeaderValuesBuilder(2.toByte())
            val original = owner.a_2
            val entries = original.headers()
            entries.forEach(BinaryCallback(body, HeaderFilter(2.toByte()), 18.toByte()))
            body.append("Content-Encoding", owner.b.name)
            val oldVary = original.headers().get("Vary")
            body.append(
                "Vary",
                if (oldVary != null) "$oldVary, Accept-Encoding" else "Accept-Encoding",
            )
            body.build()
        }

        22.toByte() -> (target as DatabaseConnector).open(":memory:")
        23.toByte() -> {
            var owner = target as MediaType
            val suffixes = io.ktor.client.plugins.contentnegotiation.b.a_2
            // Parameters are stripped so the lookup matches on type and subtype alone. For
            // example, "application/json; charset=utf-8" is looked up as "application/json". A hit
            // returns the suffix with a leading "+"; a miss returns null.
            if (!owner.parameters.isEmpty()) {
                owner = MediaType(owner.type, owner.subtype)
            }
            val payload = suffixes.get(owner) as String?
            if (payload != null) "+" + payload else null
        }

        24.toByte() -> (target as InstanceFactory).create()
        // Wraps the orientation with a starting value of 0f.
        25.toByte() -> OrientationValue(target as Orientation, 0.0f)
        26.toByte() -> {
            (target as androidx.lifecycle.a).m = null
            Unit
        }

        27.toByte() -> {
            val owner = target as CoverLyricsFragment
            // When the lyrics fragment is already shown, the panel is collapsed, which happens
            // only if the activity is a MainActivity. Otherwise the app navigates to the lyrics
            // destination.
            if (com.velmelio.booming.extensions.FragmentExtensions.currentFragment(owner) is LyricsFragment) {
                (owner.activity as? MainActivity)?.collapsePanel()
            } else {
                owner.requireActivity().goToDestination(R.id.nav_lyrics)
            }
            Unit
        }

        28.toByte() -> (target as ByteSource).readAll()
        else -> (target as ResultProvider).provide()
    }
}
