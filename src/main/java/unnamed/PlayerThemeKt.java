/*
 * Compose theme wrappers for the player. PlayerTheme picks a color scheme from the darkTheme,
 * materialYou and black_theme settings, falling back to two static schemes, optionally blackens
 * the surfaces, and wraps content in MaterialTheme. PlayerColorSchemeTheme lays a player color
 * scheme's colors over the ambient MaterialTheme scheme and remembers the result. Each function
 * brackets its work in a restart group and registers a lambda that reruns it with the same
 * arguments when its scope recomposes.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import androidx.compose.foundation.DarkThemeKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.DynamicTonalPaletteKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.res.ColorResources_androidKt;


import com.velmelio.booming.R;
import com.velmelio.booming.core.model.player.PlayerColorScheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public abstract class PlayerThemeKt {
    public static final ColorScheme LightColorScheme;
    public static final ColorScheme DarkColorScheme;

    static {
        // Built once at class load and shared by every PlayerTheme call that falls back to the
        // light scheme.
        LightColorScheme = ThemeResolver.lightColors(-50282238696226816L, -4294967296L, -9884613828673536L,
                -57064133790531584L, -20612548780883968L, -46903576903024640L, -4294967296L, -9321689645056000L,
                -53402897508990976L, -39032186044678144L, -4294967296L, -44027709751296L, -46375927285809152L,
                -1415075759915008L, -64709416095580160L, -1415075759915008L, -64709416095580160L,
                -8195845572788224L, -52558515528531968L, 0L, -58775261646159872L, -3957181003071488L,
                -38713254658179072L, -16108051505348608L, -72057594037927936L, -1415075759915008L,
                -4523442376278016L, -6218910781145088L, -7914383480979456L, -3109444653154304L, -4294967296L,
                -10456493019103232L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 524288, 65520);

        // The dark fallback, used when darkTheme is set and dynamic color does not apply.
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

    public static final void PlayerTheme(boolean darkTheme, boolean amoled, boolean materialYou, boolean useInterFont,
            Function2 content, Composer composableScope, int startRestartGroup,
            int defaults) {
        ComposerImpl composer = (ComposerImpl) composableScope;
        // This group is closed by endRestartGroup below on both the executed path and the skipped
        // path.
        composer.startRestartGroup(-1890337043);
        int darkThemeFlag;
        // For darkTheme, 4 means the caller supplied it and it changed since the last composition;
        // 2 covers the defaulted or unchanged cases. materialYou uses 256 and 128 the same way.
        if ((defaults & 1) == 0 && composer.changed(darkTheme)) {
            darkThemeFlag = 4;
        } else {
            darkThemeFlag = 2;
        }
        // amoled and useInterFont are always marked with fixed bits (0x10, 0x400), because
        // whenever the defaults block runs their values are reloaded from preferences.
        int flags = startRestartGroup | darkThemeFlag | 0x10;
        int materialYouFlag;
        if ((defaults & 4) == 0 && composer.changed(materialYou)) {
            materialYouFlag = 256;
        } else {
            materialYouFlag = 128;
        }
        int dirty = flags | materialYouFlag | 0x400;
        // The group can be skipped only when the masked bits equal exactly 9362. A changed
        // darkTheme sets 4 instead of 2, which drops the masked 0x2 bit, so the body runs.
        if (composer.shouldExecute((dirty & 0x2493) != 9362, dirty & 1)) {
            composer.startDefaults();
            // On a restart whose defaults are still valid, the previously resolved values are kept
            // and the defaults block is skipped.
            if ((startRestartGroup & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
            } else {
                if ((defaults & 1) != 0) {
                    darkTheme = DarkThemeKt.isSystemInDarkTheme(composer, 0);
                }
                SharedPreferences prefs = PreferenceHolder2.getPreferences();
                // Whenever defaults run, the values in preferences replace what the caller passed
                // for amoled and useInterFont. black_theme falls back to false and use_custom_font
                // to true.
                amoled = PreferenceHolder2.getPreferences().getBoolean("black_theme", false);
                if ((defaults & 4) != 0) {
                    // When not supplied, the "material_you" default is whether dynamic color is
                    // available at all: from SDK 31 (Material's DynamicColors says the same, but
                    // its class needs Material's resources, which the build doesn't link).
                    materialYou = PreferenceHolder2.getPreferences().getBoolean("material_you",
                            Build.VERSION.SDK_INT >= 31);
                }
                useInterFont = PreferenceHolder2.getPreferences().getBoolean("use_custom_font", true);
            }
            composer.endDefaults();
            int sdkInt;
            ColorScheme colorScheme;
            // Dynamic color requires both the materialYou setting and SDK 31 or later; otherwise
            // one of the static schemes applies.
            if (materialYou && (sdkInt = Build.VERSION.SDK_INT) >= 31) {
                // Each branch opens a replace group with its own key, so the composer can tell
                // which branch ran from one composition to the next.
                composer.startReplaceGroup(580714938);
                Context localContext = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
                // Material3's dynamic schemes: from SDK 34 read from the system's color
                // resources, below that built from the wallpaper's tonal palette.
                if (darkTheme) {
                    colorScheme = sdkInt >= 34 ? DynamicTonalPaletteKt.dynamicDarkColorScheme34(localContext)
                            : DynamicTonalPaletteKt.dynamicDarkColorScheme31(DynamicTonalPaletteKt.dynamicTonalPalette(localContext));
                } else {
                    colorScheme = sdkInt >= 34 ? DynamicTonalPaletteKt.dynamicLightColorScheme34(localContext)
                            : DynamicTonalPaletteKt.dynamicLightColorScheme31(DynamicTonalPaletteKt.dynamicTonalPalette(localContext));
                }
                composer.endReplaceGroup();
            } else if (darkTheme) {
                composer.startReplaceGroup(157285623);
                composer.endReplaceGroup();
                colorScheme = PlayerThemeKt.DarkColorScheme;
            } else {
                composer.startReplaceGroup(157286488);
                composer.endReplaceGroup();
                colorScheme = PlayerThemeKt.LightColorScheme;
            }
            // Black surfaces apply only in dark mode, on top of whichever scheme was chosen,
            // including a dynamic one. The surface containers come from the app's black color
            // resources.
            if (darkTheme && amoled) {
                composer.startReplaceGroup(580976795);
                colorScheme = ThemeResolver.copy(colorScheme, 0L, 0L, -72057594037927936L, 0L, 0L,
                        ColorResources_androidKt.colorResource(R.color.surfaceContainerBlack, composer, 0),
                        ColorResources_androidKt.colorResource(R.color.surfaceContainerLowBlack, composer, 0),
                        ColorResources_androidKt.colorResource(R.color.surfaceContainerLowestBlack, composer, 0),
                        2147442687, 65523);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(581340053);
                composer.endReplaceGroup();
            }
            // useInterFont picks ShapeSet.custom over ShapeSet.standard for MaterialTheme's third
            // argument.
            MaterialThemeKt.MaterialTheme(colorScheme,
                null,
                useInterFont ? ShapeSet.custom : ShapeSet.standard,
                content, composer, 3072, 2);
        } else {
            composer.skipToGroupEnd();
        }
        // When a scope is returned, the registered recomposer replays the call with the values as
        // resolved after defaults, along with the original defaults mask.
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new PlayerThemeRecomposer(darkTheme, amoled, materialYou, useInterFont,
                    content, startRestartGroup, defaults));
        }
    }

    /**
     * Overlays the player's colors on the ambient scheme unless its mode is AppTheme. The result
     * is remembered per colorScheme instance and ambient scheme.
     */
    public static final void PlayerColorSchemeTheme(PlayerColorScheme colorScheme,
            Function2 content, Composer composableScope, int changedFlags) {
        PlayerColorScheme colorScheme2 = colorScheme;
        colorScheme2.getClass();
        ComposerImpl composer = (ComposerImpl) composableScope;
        composer.startRestartGroup(-599734715);
        // 4 means the colorScheme instance differs from the last composition, 2 that it is the
        // same one.
        int dirty = (composer.changedInstance(colorScheme) ? 4 : 2) | changedFlags;
        // The group can be skipped only when the masked bits equal 18: the same colorScheme (2),
        // bit 0x10 set from changedFlags, and bit 0 clear.
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            ColorScheme themeData = MaterialTheme.INSTANCE.getColorScheme(composer, 0);
            // (dirty & 0xe) == 4 holds only for a changed colorScheme. The ambient scheme is
            // compared separately, so a theme change further up also triggers a rebuild.
            boolean changed = ((dirty & 0xe) == 4) | composer.changed(themeData);
            Object next = composer.rememberedValue();
            // Rebuilt on first composition or when colorScheme or the ambient scheme changes.
            if (changed || next == Composer.Companion.getEmpty()) {
                // In AppTheme mode the ambient scheme is stored unchanged as the remembered value.
                if (colorScheme.getMode() != PlayerColorScheme.Mode.AppTheme) {
                    long surface = colorScheme.getSurface_0d7_KjU();
                    // Copies the ambient scheme with the player's primary, onPrimary, surface,
                    // onSurface and onSurfaceVariant colors passed in.
                    themeData = ThemeResolver.copy(themeData, colorScheme.getPrimary_0d7_KjU(),
                        colorScheme.getOnPrimary_0d7_KjU(), surface,
                        colorScheme.getOnSurface_0d7_KjU(),
                        colorScheme.getOnSurfaceVariant_0d7_KjU(), 0L, 0L, 0L, -360452,
                        65535);
                }
                composer.updateRememberedValue(themeData);
                next = themeData;
            }
            MaterialThemeKt.MaterialTheme((ColorScheme) next,
                null,
                ShapeSet.custom, content, composer, 3456, 2);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // Reruns with the same arguments when this scope recomposes on its own (ComposeCaseLambda's
            // kind 23 does the same once that class is built).
            endRestartGroup.updateScope((restartComposer, changed) -> {
                // Bit 0 is set on the rerun's flags and reaches shouldExecute there as dirty & 1.
                PlayerColorSchemeTheme(colorScheme2, content, (Composer) restartComposer,
                        RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            });
        }
    }
}
