/*
 * Renders one of three composable content slots for a ButtonSpec, chosen by the id byte given at
 * construction: 0 draws the spec's painter as an icon, 1 draws its text, and any other id emits
 * the graphic of a LazyKeylineWrapper spec. Every branch reads the change mask passed as flags and
 * asks the composer whether it must run. If it need not run, the branch skips to the group end so
 * the earlier output stays. Each conditional path opens and closes its own replaceable group, so
 * the composer can tell the paths apart between recompositions.
 */
package unnamed;

public final class ButtonSpecContent implements ComposeLambda {
    /**
     * Selects the branch in invoke; ids 0 and 1 have their own branches and every other value goes
     * to the default branch.
     */
    public final byte id;
    public final ButtonSpec spec;

    public ButtonSpecContent(ButtonSpec spec, byte id) {
        this.id = id;
        this.spec = spec;
    }

    @Override
    public final Object invoke(Object scope, Object flags) {
        byte id = this.id;
        UnitValue unit = UnitValue.INSTANCE;
        ButtonSpec spec = this.spec;
        switch (id) {
            case 0: {
                ComposeScope composeScope = (ComposeScope)scope;
                int changed = (Integer)flags;
                // The run may be skipped only when the low two bits equal exactly 2. For example,
                // changed = 6 gives 6 & 3 = 2 and allows a skip, while changed = 7 gives 3 and
                // runs; force takes bit 0 alone.
                boolean shouldRun = (changed & 3) != 2;
                int force = 1 & changed;
                Composer composer = (Composer)composeScope;
                if (composer.shouldExecute(force, shouldRun)) {
                    // A null painter still opens and closes an empty group under its own key, so
                    // this slot records one group whichever way the test goes.
                    if (spec.painter != null) {
                        composer.startReplaceableGroup(-1140550407);
                        Painter painter = spec.painter;
                        long tint;
                        // With useThemeColor the icon is tinted with the theme's highlight color;
                        // otherwise it takes the current content color from the composition local.
                        if (spec.useThemeColor) {
                            composer.startReplaceableGroup(-1140330493);
                            tint = ((ThemeValues)composer.consume(ThemeLocal.LOCAL_THEME)).colors.highlight;
                            composer.endReplaceableGroup(false);
                        } else {
                            composer.startReplaceableGroup(-1140206679);
                            tint = ((AlphaUtils)composer.consume(ThemeLocals.LOCAL_CONTENT_COLOR)).value;
                            composer.endReplaceableGroup(false);
                        }

                        SettingsItem.icon(painter, null, null, tint, composer, 56, 4);
                        composer.endReplaceableGroup(false);
                    } else {
                        composer.startReplaceableGroup(-1140026662);
                        composer.endReplaceableGroup(false);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                ComposeScope composeScope = (ComposeScope)scope;
                int changed = (Integer)flags;
                boolean shouldRun = (changed & 3) != 2;
                int force = 1 & changed;
                Composer composer = (Composer)composeScope;
                if (composer.shouldExecute(force, shouldRun)) {
                    String text = spec.text;
                    long color;
                    // The theme path reads the highlight color inside its own group. The other
                    // path records an empty group and then builds a color from four 0.0 components
                    // in ColorTokens.DEFAULT_SPACE, without reading any composition local.
                    if (spec.useThemeColor) {
                        composer.startReplaceableGroup(988736586);
                        color = ((ThemeValues)composer.consume(ThemeLocal.LOCAL_THEME)).colors.highlight;
                        composer.endReplaceableGroup(false);
                    } else {
                        composer.startReplaceableGroup(988844280);
                        composer.endReplaceableGroup(false);
                        color = ColorUtils.create(0.0F, 0.0F, 0.0F, 0.0F, ColorTokens.DEFAULT_SPACE);
                    }

                    TextDialog.text(text, null, color, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                ComposeScope composeScope = (ComposeScope)scope;
                int changed = (Integer)flags;
                boolean shouldRun = (changed & 3) != 2;
                int force = 1 & changed;
                Composer composer = (Composer)composeScope;
                if (composer.shouldExecute(force, shouldRun)) {
                    // Only a LazyKeylineWrapper carries a graphic; any other spec records an empty
                    // group under a different key and emits nothing.
                    if (spec instanceof LazyKeylineWrapper) {
                        composer.startReplaceableGroup(1040972529);
                        LazyKeylineWrapper wrapper = (LazyKeylineWrapper)spec;
                        composer.startReplaceableGroup(1041362633);
                        // The inner group wraps only the emit call, nested in the outer type-check
                        // group; the spec's label goes along with the graphic.
                        ComposableLambdaFactory.emit(wrapper.graphic, null, spec.label, null, composer, 48, 52);
                        composer.endReplaceableGroup(false);
                        composer.endReplaceableGroup(false);
                    } else {
                        composer.startReplaceableGroup(1041652917);
                        composer.endReplaceableGroup(false);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
