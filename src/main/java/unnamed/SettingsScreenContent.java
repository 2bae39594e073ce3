/*
 * Captures every argument of a settings composable so it can be re-run later as a (composer,
 * changed) lambda. invoke casts its first argument to the composer, checks that the second is an
 * Integer, and passes the eleven stored values unchanged to SettingsKt.SettingsContent. It then
 * returns UnitValue.INSTANCE.
 */
package unnamed;

public final class SettingsScreenContent implements ComposeLambda {
    public final SettingsState state;
    public final UiModifier modifier;
    public final boolean firstOption;
    public final boolean secondOption;
    public final SettingsColors colors;
    public final SettingsOptions options;
    public final SettingsSpec spec;
    public final SettingsInsets insets;
    public final SettingsTextStyle textStyle;
    public final SettingsShape shape;
    public final SettingsEffects effects;

    public SettingsScreenContent(SettingsState state, UiModifier modifier, boolean firstOption, boolean secondOption, SettingsColors colors, SettingsOptions options, SettingsSpec spec, SettingsInsets insets, SettingsTextStyle textStyle, SettingsShape shape, SettingsEffects effects, int i) {
        this.state = state;
        this.modifier = modifier;
        this.firstOption = firstOption;
        this.secondOption = secondOption;
        this.colors = colors;
        this.options = options;
        this.spec = spec;
        this.insets = insets;
        this.textStyle = textStyle;
        this.shape = shape;
        this.effects = effects;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A caller passing anything other than a ComposeScope here gets a ClassCastException; a
        // non-Integer second argument fails on the next line the same way.
        ComposeScope composer = (ComposeScope) obj;
        ((Integer) obj2).getClass();
        // The incoming changed value is discarded, and updateChangedFlags always receives 1
        // regardless of what the caller passed.
        SettingsKt.SettingsContent(this.state, this.modifier, this.firstOption, this.secondOption, this.colors, this.options, this.spec, this.insets, this.textStyle, this.shape, this.effects, composer, Assertions.updateChangedFlags(1));
        return UnitValue.INSTANCE;
    }
}
