package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Build;

import com.velmelio.booming.R;
import com.velmelio.booming.core.model.player.PlayerColorScheme;

/**
 * Holds the fixed light and dark player schemes, and composables that provide a theme to their
 * content. Colors are longs with the ARGB value in the upper 32 bits.
 */
public abstract class PlayerThemeKt {
    /**
     * Fallback schemes, used when dynamic color is off or the SDK is below 31.
     */
    public static final ThemeData LightColorScheme;
    public static final ThemeData DarkColorScheme;

    static {
        LightColorScheme = ThemeResolver.lightColors(-50282238696226816L, -4294967296L, -9884613828673536L,
                -57064133790531584L, -20612548780883968L, -46903576903024640L, -4294967296L, -9321689645056000L,
                -53402897508990976L, -39032186044678144L, -4294967296L, -44027709751296L, -46375927285809152L,
                -1415075759915008L, -64709416095580160L, -1415075759915008L, -64709416095580160L,
                -8195845572788224L, -52558515528531968L, 0L, -58775261646159872L, -3957181003071488L,
                -38713254658179072L, -16108051505348608L, -72057594037927936L, -1415075759915008L,
                -4523442376278016L, -6218910781145088L, -7914383480979456L, -3109444653154304L, -4294967296L,
                -10456493019103232L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 524288, 65520);

        DarkColorScheme = ThemeResolver.darkColors(-20612548780883968L, -63844925078241280L, -57064133790531584L,
                -9884613828673536L, -50282238696226816L, -17233895577616384L, -59901110013394944L,
                -53402897508990976L, -9321689645056000L, -7957328858972160L, -53155614766923776L,
                -46375927285809152L, -44027709751296L, -66970050656993280L, -7914383480979456L,
                -66970050656993280L, -7914383480979456L, -52558515528531968L, -16108051505348608L, 0L,
                -7914383480979456L, -58775261646159872L, -31366206292230144L, -52558515528531968L,
                -72057594037927936L, -56232052596408320L, -63579100962357248L, -60470738640961536L,
                -57363471536226304L, -64709416095580160L, -68382944573521920L, -66970050656993280L, 0L, 0L, 0L,
                0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 524288, 65520);
    }

    /**
     * Resolves dark mode, dynamic color, black theme and font choice, then provides the result to
     * content. Whenever defaults are applied, amoled and useInterFont are reread from preferences,
     * whatever values were passed in.
     */
    public static final void PlayerTheme(boolean darkTheme, boolean amoled, boolean materialYou, boolean useInterFont,
            androidx.compose.runtime.internal.a content, ComposeScope composableScope, int startRestartGroup,
            int defaults) {
        PathResolver composer = (PathResolver) composableScope;
        composer.startRestartGroup(-1890337043);
        int darkThemeFlag;
        // Bit 0 of defaults means darkTheme was not supplied. In that case its slot takes the same
        // value it takes when it is unchanged.
        if ((defaults & 1) == 0 && composer.changed(darkTheme)) {
            darkThemeFlag = 4;
        } else {
            darkThemeFlag = 2;
        }
        // amoled and useInterFont are never compared. Their slots (0x10 and 0x400) get the fixed
        // value the other parameters get when unchanged or defaulted.
        int flags = startRestartGroup | darkThemeFlag | 0x10;
        int materialYouFlag;
        if ((defaults & 4) == 0 && composer.changed(materialYou)) {
            materialYouFlag = 256;
        } else {
            materialYouFlag = 128;
        }
        int dirty = flags | materialYouFlag | 0x400;
        // The body may be skipped only when the masked flags equal 0x2492 and the composer allows
        // it. Otherwise everything below runs.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            composer.startDefaults();
            // On a restart whose defaults are still valid, the stored values are kept and the
            // default lookup is skipped.
            if ((startRestartGroup & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
            } else {
                if ((defaults & 1) != 0) {
                    // A darkTheme that was not supplied follows the system setting.
                    darkTheme = ColorUtils.isSystemDarkTheme(composer);
                }
                PreferenceStore prefs = PreferenceHolder2.preferences;
                // Reads "black_theme", defaulting to false.
                amoled = PreferenceHolder2.getPreferences().getBoolean("black_theme", false);
                if ((defaults & 4) != 0) {
                    // When not supplied, the "material_you" default is whether dynamic color is
                    // available at all.
                    materialYou = PreferenceHolder2.getPreferences().getBoolean("material_you",
                            ShuffleChip.isDynamicColorAvailable());
                }
                // Reads "use_custom_font", defaulting to true.
                useInterFont = PreferenceHolder2.getPreferences().getBoolean("use_custom_font", true);
            }
            composer.endDefaults();
            int sdkInt;
            ThemeData colorScheme;
            // Dynamic color needs SDK 31 or higher. Without it the fixed schemes below are used,
            // even when materialYou is true.
            if (materialYou && (sdkInt = Build.VERSION.SDK_INT) >= 31) {
                // Each branch opens a replace group with its own key, so switching branches never
                // reuses another branch's slots.
                composer.startReplaceGroup(580714938);
                Context localContext = (Context) composer.consume(id.localContext);
                int[] attrs = SchemeAttributes.colorAttrs;
                // Colors are packed as ARGB in the upper 32 bits of the long value.
                if (darkTheme) {
                    // From SDK 34 the colors come from styled attributes. Below that they are
                    // built from the tonal palette.
                    if (sdkInt >= 34) {
                        Resources.Theme theme = localContext.getTheme();
                        // A fresh theme from the resources stands in when the context has no
                        // theme.
                        TypedArray array = (theme == null ? localContext.getResources().newTheme() : theme)
                                .obtainStyledAttributes(R.style.mc3_dark_scheme, attrs);
                        try {
                            // getColor gives a signed ARGB int. The cast sign-extends it, and the
                            // shift pushes those extra bits out, so 0xFF000000 becomes
                            // 0xFF00000000000000. An attribute that is missing yields 0.
                            colorScheme = ThemeResolver.darkColors((long) array.getColor(21, 0) << 32,
                                    (long) array.getColor(5, 0) << 32, (long) array.getColor(22, 0) << 32,
                                    (long) array.getColor(6, 0) << 32, (long) array.getColor(2, 0) << 32,
                                    (long) array.getColor(25, 0) << 32, (long) array.getColor(9, 0) << 32,
                                    (long) array.getColor(26, 0) << 32, (long) array.getColor(10, 0) << 32,
                                    (long) array.getColor(39, 0) << 32, (long) array.getColor(15, 0) << 32,
                                    (long) array.getColor(40, 0) << 32, (long) array.getColor(16, 0) << 32,
                                    (long) array.getColor(0, 0) << 32, (long) array.getColor(4, 0) << 32,
                                    (long) array.getColor(29, 0) << 32, (long) array.getColor(13, 0) << 32,
                                    (long) array.getColor(38, 0) << 32, (long) array.getColor(14, 0) << 32,
                                    (long) array.getColor(37, 0) << 32, (long) array.getColor(3, 0) << 32,
                                    (long) array.getColor(1, 0) << 32, (long) array.getColor(19, 0) << 32,
                                    (long) array.getColor(20, 0) << 32, 0L, (long) array.getColor(30, 0) << 32,
                                    (long) array.getColor(31, 0) << 32, (long) array.getColor(32, 0) << 32,
                                    (long) array.getColor(33, 0) << 32, (long) array.getColor(34, 0) << 32,
                                    (long) array.getColor(35, 0) << 32, (long) array.getColor(36, 0) << 32,
                                    (long) array.getColor(23, 0) << 32, (long) array.getColor(24, 0) << 32,
                                    (long) array.getColor(7, 0) << 32, (long) array.getColor(8, 0) << 32,
                                    (long) array.getColor(27, 0) << 32, (long) array.getColor(28, 0) << 32,
                                    (long) array.getColor(11, 0) << 32, (long) array.getColor(12, 0) << 32,
                                    (long) array.getColor(41, 0) << 32, (long) array.getColor(42, 0) << 32,
                                    (long) array.getColor(17, 0) << 32, (long) array.getColor(18, 0) << 32,
                                    331350016, 0);
                        } finally {
                            // Recycling in finally returns the array even when a color lookup
                            // throws.
                            array.recycle();
                        }
                    } else {
                        TonalPalette palette = DynamicPalettes.dynamicTonalPalette(localContext);
                        colorScheme = ThemeResolver.darkColors(palette.primary80, palette.primary20,
                                palette.primary30, palette.primary90, palette.primary40, palette.secondary80,
                                palette.secondary20, palette.secondary30, palette.secondary90, palette.tertiary80,
                                palette.tertiary20, palette.tertiary30, palette.tertiary90, palette.neutral6,
                                palette.neutral90, palette.neutral6, palette.neutral90, palette.neutralVariant30,
                                palette.neutralVariant80, palette.primary80, palette.neutral90, palette.neutral20,
                                palette.neutralVariant60, palette.neutralVariant30, palette.neutral0, palette.neutral24,
                                palette.neutral12, palette.neutral17, palette.neutral22, palette.neutral10,
                                palette.neutral4, palette.neutral6, palette.primary90, palette.primary80,
                                palette.primary10, palette.primary30, palette.secondary90, palette.secondary80,
                                palette.secondary10, palette.secondary30, palette.tertiary90, palette.tertiary80,
                                palette.tertiary10, palette.tertiary30, 62914560, 0);
                    }
                } else if (sdkInt >= 34) {
                    Resources.Theme theme = localContext.getTheme();
                    TypedArray array = (theme == null ? localContext.getResources().newTheme() : theme)
                            .obtainStyledAttributes(R.style.mc3_light_scheme, attrs);
                    try {
                        colorScheme = ThemeResolver.lightColors((long) array.getColor(21, 0) << 32,
                                (long) array.getColor(5, 0) << 32, (long) array.getColor(22, 0) << 32,
                                (long) array.getColor(6, 0) << 32, (long) array.getColor(2, 0) << 32,
                                (long) array.getColor(25, 0) << 32, (long) array.getColor(9, 0) << 32,
                                (long) array.getColor(26, 0) << 32, (long) array.getColor(10, 0) << 32,
                                (long) array.getColor(39, 0) << 32, (long) array.getColor(15, 0) << 32,
                                (long) array.getColor(40, 0) << 32, (long) array.getColor(16, 0) << 32,
                                (long) array.getColor(0, 0) << 32, (long) array.getColor(4, 0) << 32,
                                (long) array.getColor(29, 0) << 32, (long) array.getColor(13, 0) << 32,
                                (long) array.getColor(38, 0) << 32, (long) array.getColor(14, 0) << 32,
                                (long) array.getColor(37, 0) << 32, (long) array.getColor(3, 0) << 32,
                                (long) array.getColor(1, 0) << 32, (long) array.getColor(19, 0) << 32,
                                (long) array.getColor(20, 0) << 32, 0L, (long) array.getColor(30, 0) << 32,
                                (long) array.getColor(31, 0) << 32, (long) array.getColor(32, 0) << 32,
                                (long) array.getColor(33, 0) << 32, (long) array.getColor(34, 0) << 32,
                                (long) array.getColor(35, 0) << 32, (long) array.getColor(36, 0) << 32,
                                (long) array.getColor(23, 0) << 32, (long) array.getColor(24, 0) << 32,
                                (long) array.getColor(7, 0) << 32, (long) array.getColor(8, 0) << 32,
                                (long) array.getColor(27, 0) << 32, (long) array.getColor(28, 0) << 32,
                                (long) array.getColor(11, 0) << 32, (long) array.getColor(12, 0) << 32,
                                (long) array.getColor(41, 0) << 32, (long) array.getColor(42, 0) << 32,
                                (long) array.getColor(17, 0) << 32, (long) array.getColor(18, 0) << 32,
                                331350016, 0);
                    } finally {
                        array.recycle();
                    }
                } else {
                    TonalPalette palette = DynamicPalettes.dynamicTonalPalette(localContext);
                    colorScheme = ThemeResolver.lightColors(palette.primary40, palette.primary100, palette.primary90,
                            palette.primary10, palette.primary80, palette.secondary40, palette.secondary100,
                            palette.secondary90, palette.secondary10, palette.tertiary40, palette.tertiary100,
                            palette.tertiary90, palette.tertiary10, palette.neutral98, palette.neutral10,
                            palette.neutral98, palette.neutral10, palette.neutral90, palette.neutralVariant30,
                            palette.primary40, palette.neutral20, palette.neutral95, palette.neutralVariant50,
                            palette.neutralVariant80, palette.neutral0, palette.neutral98, palette.neutral94,
                            palette.neutral92, palette.neutral90, palette.neutral96, palette.neutral100,
                            palette.neutral87, palette.primary90, palette.primary80, palette.primary10,
                            palette.primary30, palette.secondary90, palette.secondary80, palette.secondary10,
                            palette.secondary30, palette.tertiary90, palette.tertiary80, palette.tertiary10,
                            palette.tertiary30, 62914560, 0);
                }
                // Closes the replace group opened for the dynamic branch.
                composer.end(false);
            } else if (darkTheme) {
                // An empty group still marks this branch, so it stays apart from the dynamic one.
                composer.startReplaceGroup(157285623);
                composer.end(false);
                colorScheme = PlayerThemeKt.DarkColorScheme;
            } else {
                composer.startReplaceGroup(157286488);
                composer.end(false);
                colorScheme = PlayerThemeKt.LightColorScheme;
            }
            // The black theme applies only in dark mode. The three surface container colors come
            // from the black color resources.
            if (darkTheme && amoled) {
                composer.startReplaceGroup(580976795);
                colorScheme = ThemeData.of(colorScheme, 0L, 0L, -72057594037927936L, 0L, 0L,
                        ColorResources.colorResource(composer, R.color.surfaceContainerBlack),
                        ColorResources.colorResource(composer, R.color.surfaceContainerLowBlack),
                        ColorResources.colorResource(composer, R.color.surfaceContainerLowestBlack),
                        2147442687, 65523);
                composer.end(false);
            } else {
                composer.startReplaceGroup(581340053);
                composer.end(false);
            }
            ThemeLocal.provide(colorScheme,
                null,
                useInterFont ? ShapeSet.custom : ShapeSet.standard,
                content, composer, 3072);
        } else {
            composer.skipToGroupEnd();
        }
        // The restart block captures the values as resolved here, together with the original flags
        // and defaults mask.
        ScopeUpdate endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateBlock = new PlayerThemeRecomposer(darkTheme, amoled, materialYou, useInterFont,
                    content, startRestartGroup, defaults);
        }
    }

    /**
     * Overlays the player's colors on the ambient scheme unless its mode is AppTheme. The result
     * is remembered per colorScheme instance.
     */
    public static final void PlayerColorSchemeTheme(PlayerColorScheme colorScheme,
            androidx.compose.runtime.internal.a content, ComposeScope composableScope, int changedFlags) {
        PlayerColorScheme colorScheme2 = colorScheme;
        // Throws NullPointerException when colorScheme is null.
        colorScheme2.getClass();
        PathResolver composer = (PathResolver) composableScope;
        composer.startRestartGroup(-599734715);
        // 4 marks a different colorScheme instance, 2 the same one.
        int dirty = (composer.changedInstance(colorScheme) ? 4 : 2) | changedFlags;
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            ThemeData themeData = ((ThemeValues) composer.consume(ThemeLocal.localValues)).colorScheme;
            boolean changed = (dirty & 0xe) == 4;
            Object next = composer.rememberedValue();
            // Rebuilt only on first composition or when colorScheme changes. A change of the
            // ambient scheme alone keeps the remembered value.
            if (changed || next == RememberSentinel.EMPTY) {
                // AppTheme mode leaves the ambient scheme as it is.
                if (colorScheme.getMode() != PlayerColorScheme.Mode.AppTheme) {
                    long surface = colorScheme.getSurface_0d7_KjU();
                    themeData = ThemeData.of(themeData, colorScheme.getPrimary_0d7_KjU(),
                        colorScheme.getOnPrimary_0d7_KjU(), surface,
                        colorScheme.getOnSurface_0d7_KjU(),
                        colorScheme.getOnSurfaceVariant_0d7_KjU(), 0L, 0L, 0L, -360452,
                        65535);
                }
                composer.updateRememberedValue(themeData);
                next = themeData;
            }
            ThemeLocal.provide((ThemeData) next,
                null,
                ShapeSet.custom, content, composer, 3456);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // Reruns with the same arguments when this scope recomposes on its own.
            endRestartGroup.updateBlock = new ComposeCaseLambda(colorScheme2, content, changedFlags, (byte) 23);
        }
    }
}
