/*
 * Bundles several unrelated strategies in one class and lets the byte tag pick the behaviour of
 * equivalence, item arrangement and the string name. The tag-independent members bind a host view
 * to its lifecycle, draw a drag handle in composer-group style, read window bounds through
 * reflection, report display density, and save or restore a styled text as a five-element list.
 * mapWith produces that list and map reads it back, so the two must keep the same element order
 * and types. The companion holds shared instances per tag along with string setting keys.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.graphics.Rect
import android.util.Log
import androidx.compose.ui.unit.LayoutDirection
import java.lang.reflect.InvocationTargetException
import kotlin.jvm.internal.Ref

/**
 * Only areEquivalent, arrangeItems and toString read tag; every other member behaves the same for
 * all instances.
 */
class TaggedStrategy(@JvmField val tag: Byte) : WindowBoundsCalculator, HorizontalArrangement, EquivalencePolicy,
    DensityCalculator, StateSaver, ViewDisposalStrategy, LayoutSpacing, SnapshotPolicy, CompositionStrategy,
    BoundsStrategy {
    /**
     * When the view is attached, the lifecycle from its view tree is handed to
     * installForLifecycle. When it is not, an attach listener is registered, and the returned
     * action wraps a ref whose element is a view action built from the same listener.
     */
    override fun bindLifecycleToView(view: ComposeHostView): Action? {
        return if (view.isAttachedToWindow) {
            val lifecycle = ViewTrees.findLifecycleHolder(view)?.lifecycle
            if (lifecycle != null) {
                PainterResources.installForLifecycle(view, lifecycle)
            } else {
                // This branch is reached only for an attached view whose tree yields no lifecycle
                // holder.
                ErrorChecks.illegalState("View tree for $view has no ViewTreeLifecycleOwner")
                NothingValue.raise()
                null
            }
        } else {
            // The same ref object goes to the listener and to the returned action, so both of them
            // see any later change to its element.
            val disposableRef = Ref.ObjectRef<Action>()
            val listener = TaggedAttachListener(2, view, disposableRef)
            view.addOnAttachStateChangeListener(listener)
            disposableRef.element = TaggedViewAction(view, listener, 22)
            TaggedRefAction(disposableRef, 4)
        }
    }

    /**
     * Bits of defaults mark parameters left unset: 1 is modifier, 2 width, 4 height, 8 shape and
     * 16 color. For example, defaults 24 with a modifier passed keeps the given modifier, width
     * and height, and takes the shape from the theme and the color from ColorTokens.
     */
    fun drawDragHandle(
        modifier: UiModifier,
        width: Float,
        height: Float,
        shape: UiShape,
        color: Long,
        composer: UiComposer,
        changed: Int,
        defaults: Int
    ) {
        var currentModifier = modifier
        var currentWidth = width
        var currentHeight = height
        var currentColor = color
        val composerImpl = composer as UiComposerImpl
        composerImpl.startGroup(-1364277227)
        val modifierDefault = defaults and 1
        val dirty: Int
        // Low bits of dirty describe the modifier: 6 when it was defaulted, 4 when the composer
        // reports it changed, 2 when it did not.
        if (modifierDefault != 0) {
            dirty = changed or 6
        } else {
            dirty = changed or (if (composerImpl.isChanged(modifier)) 4 else 2)
        }
        // Because 0x2490 already covers every masked bit except the low two, dirtyAll and 0x2493
        // equals 9362 (0x2492) only when dirty's low two bits are exactly 2. So the second
        // argument is false only for a passed, unchanged modifier with bit 0 of changed clear.
        val dirtyAll = dirty or 0x2490
        val currentShape: UiShape
        if (composerImpl.shouldRun(dirtyAll and 1, (dirtyAll and 0x2493) != 9362)) {
            composerImpl.beginDefaults()
            // With bit 0 of changed set and valid defaults, default resolution is skipped, so
            // width, height, color and shape stay exactly as passed.
            if ((changed and 1) != 0 && !composerImpl.defaultsInvalid()) {
                composerImpl.skipGroup()
                currentShape = shape
            } else {
                // Unset parameters fall back to the theme's shape and color and a 32 x 4 handle
                if (modifierDefault != 0) {
                    currentModifier = EmptyModifier.INSTANCE
                }
                currentShape = if ((defaults and 8) != 0) {
                    (composerImpl.readLocal(ThemeLocals.themeValues) as ThemeValues).shapes.extraLarge
                } else {
                    shape
                }
                if ((defaults and 16) != 0) {
                    currentColor = ColorTokens.colorFor(composerImpl, 18)
                }
                if ((defaults and 2) != 0) {
                    currentWidth = 32.0f
                }
                if ((defaults and 4) != 0) {
                    currentHeight = 4.0f
                }
            }
            composerImpl.finishDefaults()
            val handleDescription = ResourceStrings.getString(
                composerImpl,
                com.velmelio.booming.R.string.m3c_bottom_sheet_drag_handle_description
            )
            val role = SemanticsRoles.DEFAULT
            val paddedModifier = ModifierPadding.padding(currentModifier, 0.0f, 22.0f, 1)
            val descriptionChanged = composerImpl.isChanged(handleDescription)
            var properties = composerImpl.readRemembered()
            // The semantics lambda is rebuilt only when the description changed or nothing was
            // remembered yet, and is then stored so later runs reuse it.
            if (descriptionChanged || properties === EmptySlot.VALUE) {
                properties = SemanticsLambda(3, handleDescription)
                composerImpl.writeRemembered(properties)
            }
            SurfaceBox.render(
                SemanticsModifier.semantics(paddedModifier, false, properties as UnaryFunction),
                currentShape,
                currentColor,
                0L,
                0.0f,
                0.0f,
                null,
                ComposableLambdas.remember(-1039573072, DragHandleContent(currentWidth, currentHeight), composerImpl),
                composerImpl,
                12582912,
                120
            )
        } else {
            // In the skipped path the current values still equal the parameters, so the restart
            // block below receives them unchanged.
            composerImpl.skipGroup()
            currentShape = shape
        }
        // A restart scope is present only sometimes. When it is, it captures the resolved values
        // plus the original changed and defaults, so a re-run starts from the same masks.
        val scope = composerImpl.finishGroup()
        if (scope != null) {
            scope.updateBlock = DragHandleRestart(
                this,
                currentModifier,
                currentWidth,
                currentHeight,
                currentShape,
                currentColor,
                changed,
                defaults
            )
        }
    }

    /**
     * Reads the configuration's private windowConfiguration field and calls getBounds on it.
     */
    override fun getWindowBounds(activity: Activity): Rect {
        val configuration = activity.resources.configuration
        // Reads the hidden windowConfiguration bounds; reflection failures use the fallback calculator
        try {
            val windowConfigurationField = Configuration::class.java.getDeclaredField("windowConfiguration")
            windowConfigurationField.isAccessible = true
            val windowConfiguration = windowConfigurationField[configuration]
            val bounds = windowConfiguration.javaClass.getDeclaredMethod("getBounds").invoke(windowConfiguration)
            // Returns a copy, so callers can change the result without touching the
            // configuration's own rect.
            return Rect(bounds as Rect)
        } catch (e: Exception) {
            // Any other exception, such as a ClassCastException from the cast or a null
            // windowConfiguration, is rethrown.
            if (e is NoSuchFieldException || e is NoSuchMethodException || e is IllegalAccessException || e is InvocationTargetException) {
                Log.w(WindowBoundsCalculator.TAG, e)
                return WindowBoundsFallbacks.fallback.getWindowBounds(activity)
            }
            throw e
        }
    }

    override fun getDensity(context: Context): Float {
        return context.resources.displayMetrics.density
    }

    /**
     * Tag 14 reports false even for the same reference, and every other tag defers to
     * objectsEqual.
     */
    override fun areEquivalent(a: Any?, b: Any?): Boolean {
        return when (tag) {
            14.toByte() -> false
            else -> Equality.objectsEqual(a, b)
        }
    }

    /**
     * Tag 28 always lays items out left to right, whatever the layout direction. outPositions must
     * be at least as long as itemSizes, and space is read only for right-to-left layouts.
     */
    override fun arrangeItems(density: LayoutDensity, space: Int, itemSizes: IntArray, layoutDirection: LayoutDirection, outPositions: IntArray) {
        if (tag == 28.toByte()) {
            var position = 0
            itemSizes.forEachIndexed { index, itemSize ->
                outPositions[index] = position
                position += itemSize
            }
        } else {
            if (layoutDirection == LayoutDirection.Ltr) {
                var positionIterator = 0
                itemSizes.forEachIndexed { index, itemSize ->
                    outPositions[index] = positionIterator
                    positionIterator += itemSize
                }
            } else {
                // Right-to-left: the items are packed against the end of the space
                var totalSize = 0
                itemSizes.forEach { itemSize -> totalSize += itemSize }
                // Example: with space 100 and sizes [10, 20], total is 30, so index 1 gets 70 and
                // index 0 gets 90. Item 0 ends up rightmost, and a total larger than space gives
                // negative positions.
                var position = space - totalSize
                for (i in itemSizes.size - 1 downTo 0) {
                    outPositions[i] = position
                    position += itemSizes[i]
                }
            }
        }
    }

    /**
     * Expects the list written by mapWith: text, two Ints, a non-null span save value, and an
     * optional style value. A null or mistyped entry at indices 0 to 3 fails its cast.
     */
    override fun map(value: Any?): Any? {
        val outer = value as List<*>
        val s1 = outer[0] as String
        val s2 = outer[1] as Int
        val s3 = outer[2] as Int
        val extra = outer[3]
        val textStyleData = outer[4]

        // The style entry is optional; when present it is restored and wrapped with the text's
        // length.
        val textMotion = if (textStyleData != null) {
            val textMotionValue = (TextStyleSpec.SAVER.restore as UnaryFunction).invoke(textStyleData) as TextStyleSpec
            StyleRange(textMotionValue, s1.length)
        } else {
            null
        }

        // The two Ints are the high and low halves that mapWith split from the packed Long.
        val textRange = RangePacking.pack(s2, s3)
        val o = ListSavers.restore(extra as Any)

        return StyledText(s1, textRange, o, textMotion)
    }

    /**
     * Only four tags get a fixed name; the rest use the default object string.
     */
    override fun toString(): String {
        return when (tag) {
            14.toByte() -> "NeverEqualPolicy"
            20.toByte() -> "StructuralEqualityPolicy"
            28.toByte() -> "AbsoluteArrangement#Left"
            29.toByte() -> "Arrangement#Start"
            else -> super.toString()
        }
    }

    /**
     * Reads every field from a fresh snapshot call and saves the style only when textMotion is
     * present, otherwise writing null in slot 4.
     */
    override fun mapWith(scope: SaveScope, value: Any?): Any? {
        val annotatedString = value as StyledText
        val textMotion = annotatedString.snapshot().textMotion
        val textStyleValue = if (textMotion != null) {
            val s1 = textMotion.style
            val styleSaver = TextStyleSpec.SAVER
            (styleSaver.save as BinaryFunction).invoke(scope, s1)
        } else {
            null
        }
        val text = annotatedString.snapshot().text.toString()
        val textRange = annotatedString.snapshot().paragraphStyles
        val rangeMarker = TextRanges.ZERO
        // Splits the Long into its upper and lower 32 bits. For example, 0x0000000500000009 gives
        // 5 and then 9, which map passes back to RangePacking.pack in that order.
        return ListBuilders.listOfValues(
            text,
            ((textRange shr 32) and 0xFFFFFFFFL).toInt(),
            (annotatedString.snapshot().paragraphStyles and 0xFFFFFFFFL).toInt(),
            ListSavers.save(scope, annotatedString.spans),
            textStyleValue
        )
    }

    /**
     * These are shared instances. tagFourteen has the tag that areEquivalent always answers false
     * for.
     */
    companion object {
        @JvmField val tagOne = TaggedStrategy(1.toByte())
        @JvmField val tagTwo = TaggedStrategy(2.toByte())
        @JvmField val tagThree = TaggedStrategy(3.toByte())
        @JvmField val tagFour = TaggedStrategy(4.toByte())
        @JvmField val indexZero = IndexHolder(0)
        @JvmField val indexOne = IndexHolder(1)
        @JvmField val indexTwo = IndexHolder(2)
        @JvmField val tagSix = TaggedStrategy(6.toByte())
        @JvmField val tagSeven = TaggedStrategy(7.toByte())
        @JvmField val tagEight = TaggedStrategy(8.toByte())
        @JvmField val tagNine = TaggedStrategy(9.toByte())
        /**
         * Each setting key wraps a distinct dotted name grouped by its eq., audio., replaygain.
         * and player. prefixes.
         */
        @JvmField val eqInitializedKey = SettingKey("eq.initialized")
        @JvmField val eqEnabledKey = SettingKey("eq.enabled")
        @JvmField val eqSupportedKey = SettingKey("eq.supported")
        @JvmField val eqBandCountKey = SettingKey("eq.band.count")
        @JvmField val eqEngineKey = SettingKey("eq.engine")
        @JvmField val eqProEnabledKey = SettingKey("eq.pro.enabled")
        @JvmField val eqVirtualizerSupportedKey = SettingKey("eq.virtualizer.supported")
        @JvmField val eqVirtualizerEnabledKey = SettingKey("eq.virtualizer.enabled")
        @JvmField val eqVirtualizerStrengthKey = SettingKey("eq.virtualizer.strength")
        @JvmField val eqBassBoostSupportedKey = SettingKey("eq.bassboost.supported")
        @JvmField val eqBassBoostEnabledKey = SettingKey("eq.bassboost.enabled")
        @JvmField val eqBassBoostStrengthKey = SettingKey("eq.bassboost.strength")
        @JvmField val eqLoudnessSupportedKey = SettingKey("eq.loudness.supported")
        @JvmField val eqLoudnessEnabledKey = SettingKey("eq.loudness.enabled")
        @JvmField val eqLoudnessGainKey = SettingKey("eq.loudness.gain")
        @JvmField val eqProfilesAutoEqKey = SettingKey("eq.profiles.autoeq")
        @JvmField val eqProfilesKey = SettingKey("eq.profiles")
        @JvmField val eqProfileKey = SettingKey("eq.profile")
        @JvmField val eqProfileCustomKey = SettingKey("eq.profile.custom")
        @JvmField val audioBitPerfectKey = SettingKey("audio.bitperfect")
        @JvmField val audioOffloadKey = SettingKey("audio.offload")
        @JvmField val audioFloatOutputKey = SettingKey("audio.float_output")
        @JvmField val audioSkipSilenceKey = SettingKey("audio.skip_silence")
        @JvmField val replayGainModeKey = SettingKey("replaygain.mode")
        @JvmField val replayGainPreampKey = SettingKey("replaygain.preamp")
        @JvmField val replayGainPreampWithoutGainKey = SettingKey("replaygain.preamp.without_gain")
        @JvmField val playerVolumeKey = SettingKey("player.volume")
        @JvmField val eqBalanceKey = SettingKey("eq.balance")
        @JvmField val eqSpeedKey = SettingKey("eq.speed")
        @JvmField val eqPitchKey = SettingKey("eq.pitch")
        @JvmField val eqPitchFixedKey = SettingKey("eq.pitch.fixed")
        @JvmField val eqCompressorEnabledKey = SettingKey("eq.compressor.enabled")
        @JvmField val eqCompressorAttackKey = SettingKey("eq.compressor.attack")
        @JvmField val eqCompressorReleaseKey = SettingKey("eq.compressor.release")
        @JvmField val eqCompressorKneeKey = SettingKey("eq.compressor.knee")
        @JvmField val eqCompressorNoiseGateKey = SettingKey("eq.compressor.noisegate")
        @JvmField val eqCompressorPreGainKey = SettingKey("eq.compressor.pregain")
        @JvmField val eqCompressorPostGainKey = SettingKey("eq.compressor.postgain")
        @JvmField val eqCompressorRatioKey = SettingKey("eq.compressor.ratio")
        @JvmField val eqCompressorExpanderRatioKey = SettingKey("eq.compressor.expanderratio")
        @JvmField val eqCompressorThresholdKey = SettingKey("eq.compressor.threshold")
        @JvmField val eqLimiterEnabledKey = SettingKey("eq.limiter.enabled")
        @JvmField val eqLimiterAttackKey = SettingKey("eq.limiter.attack")
        @JvmField val eqLimiterReleaseKey = SettingKey("eq.limiter.release")
        @JvmField val eqLimiterPostGainKey = SettingKey("eq.limiter.postgain")
        @JvmField val eqLimiterRatioKey = SettingKey("eq.limiter.ratio")
        @JvmField val eqLimiterThresholdKey = SettingKey("eq.limiter.threshold")
        @JvmField val tagTen = TaggedStrategy(10.toByte())
        @JvmField val tagEleven = TaggedStrategy(11.toByte())
        @JvmField val tagTwelve = TaggedStrategy(12.toByte())
        @JvmField val tagThirteen = TaggedStrategy(13.toByte())
        @JvmField val tagFourteen = TaggedStrategy(14.toByte())
        @JvmField val tagFifteen = TaggedStrategy(15.toByte())
        @JvmField val tagSixteen = TaggedStrategy(16.toByte())
        @JvmField val tagSeventeen = TaggedStrategy(17.toByte())
        @JvmField val tagEighteen = TaggedStrategy(18.toByte())
        @JvmField val tagTwentyOneHolder = ExceptionThrower(21)
        @JvmField val tagTwentyTwoHolder = ExceptionThrower(22)
        @JvmField val tagTwentyThreeHolder = ExceptionThrower(23)
        @JvmField val tagTwentyFourHolder = ExceptionThrower(24)
        @JvmField val tagTwentyFiveHolder = ExceptionThrower(25)
        /**
         * Tag 20 uses objectsEqual in areEquivalent and has the name StructuralEqualityPolicy in
         * toString.
         */
        @JvmField val structuralEqualityPolicy = TaggedStrategy(20.toByte())
        @JvmField val tagTwentyOne = TaggedStrategy(21.toByte())
        @JvmField val tagTwentyTwo = TaggedStrategy(22.toByte())
        @JvmField val tagTwentyThree = TaggedStrategy(23.toByte())
        @JvmField val tagTwentyFour = TaggedStrategy(24.toByte())
        @JvmField val defaultHolder = DefaultHolder()
    }
}
