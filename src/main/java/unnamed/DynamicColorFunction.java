/*
 * Maps a ColorSchemeState to a color role, a tone pair or a value resolved from a role, with kind
 * choosing the mapping. Each kind reads its roles from the shared ColorRoles. Kinds 2 and 3 and
 * the default return null when the scheme's platform doesn't match, so callers must handle null.
 */
package unnamed;

import com.kyant.m3color.dynamiccolor.DynamicScheme$Platform;
import com.kyant.m3color.dynamiccolor.ToneDeltaPair$DeltaConstraint;
import com.kyant.m3color.dynamiccolor.TonePolarity;

import java.util.function.Function;

public final class DynamicColorFunction implements Function {
    public final byte kind;
    public final ColorRoles colors;

    public DynamicColorFunction(ColorRoles colors, byte kind) {
        this.kind = kind;
        this.colors = colors;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        ColorRoles colors = this.colors;
        ColorSchemeState scheme = (ColorSchemeState) obj;
        switch (this.kind) {
            case 0:
                // Kind 0 falls back to otherPlatformRole for non-phone platforms, where kind 2 and
                // the default return null instead.
                if (scheme.platform == DynamicScheme$Platform.PHONE) {
                    return scheme.isDark ? colors.phoneDarkRole() : colors.phoneLightRole();
                }
                return colors.otherPlatformRole();
            case 1:
                // Pairs darkerRole with baseRole at a delta of 5.0, with DARKER polarity and the
                // EXACT constraint. Kind 5 builds the same shape from the alternate roles.
                return new TonePair(colors.darkerRole(), colors.baseRole(), 5.0d, TonePolarity.DARKER, ToneDeltaPair$DeltaConstraint.EXACT);
            case 2:
                if (((ColorSchemeState) obj).platform == DynamicScheme$Platform.PHONE) {
                    if (((ColorSchemeState) obj).isDark) {
                        return colors.phoneDarkRole();
                    }
                    return colors.phoneLightRole();
                }
                return null;
            case 3:
                // Only watch schemes get a pair here, with a delta of 10.0 and the FARTHER
                // constraint; every other platform gets null.
                if (((ColorSchemeState) obj).platform == DynamicScheme$Platform.WATCH) {
                    return new TonePair(colors.watchRole(), colors.watchBaseRole(), 10.0d, TonePolarity.DARKER, ToneDeltaPair$DeltaConstraint.FARTHER);
                }
                return null;
            case 4:
                // Returns the role's evaluated result for this scheme, not the role itself.
                return colors.altBaseRole().evaluate((ColorSchemeState) obj);
            case 5:
                return new TonePair(colors.altDarkerRole(), colors.altBaseRole(), 5.0d, TonePolarity.DARKER, ToneDeltaPair$DeltaConstraint.EXACT);
            case 6:
                // Resolution runs on the copy from ColorSchemeState.copyOf, and the copy's spec
                // picks the resolver.
                ColorSchemeState copy = ColorSchemeState.copyOf(scheme);
                ColorRole role = colors.targetRole();
                return ColorSpecs.forSpec(copy.spec).resolve(copy, role);
            default:
                // The default branch behaves exactly like kind 2.
                if (((ColorSchemeState) obj).platform == DynamicScheme$Platform.PHONE) {
                    if (((ColorSchemeState) obj).isDark) {
                        return colors.phoneDarkRole();
                    }
                    return colors.phoneLightRole();
                }
                return null;
        }
    }
}
