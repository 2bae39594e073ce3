/*
 * Pure two-argument functions used by the widget configuration screen, picked by kind. Kind 0
 * turns layout info into a list of weight, max size and min size. Kind 1 forwards its first
 * argument to a shared composer action. Each other kind returns a copy of the SongWidgetConfig
 * passed first, with one field taken from the second argument. The input config is never modified.
 */
package unnamed;

import com.velmelio.booming.core.appwidgets.config.SongSource;
import com.velmelio.booming.core.appwidgets.config.WidgetAction;

public final class WidgetConfigUpdater implements ComposeLambda {
    public final byte kind;

    public WidgetConfigUpdater(byte b) {
        this.kind = b;
    }

    @Override // unnamed.ComposeLambda
    public final Object invoke(Object source, Object isChecked) {
        switch (this.kind) {
            case 0: {
                // Only the second argument is used; the first is ignored here.
                LayoutInfo layoutInfo = (LayoutInfo) isChecked;
                Float[] values = new Float[3];
                values[0] = layoutInfo.weight;
                values[1] = layoutInfo.maxSize.floatValue();
                values[2] = layoutInfo.minSize.floatValue();
                // The order is fixed as weight, maxSize, minSize, and callers index into it that
                // way.
                return ListFactory.of(values);
            }
            case 1: {
                ComposerAction action = ScopeHolder.composer;
                // Delegates to the shared action held in ScopeHolder; only the first argument is
                // passed on.
                action.invoke(source);
                return UnitValue.INSTANCE;
            }
            case 2:
                SongWidgetConfig bloomWidgetConfig = (SongWidgetConfig) source;
                boolean booleanValue = ((Boolean) isChecked).booleanValue();

                // The boolean goes in the fifth copy slot. Other slots get false, null or 0, and
                // each case passes its own trailing number, which must stay with that case.
                return SongWidgetConfig.copy(bloomWidgetConfig, false, false, false, false, booleanValue, null, null, null, 0, 495);
            case 3:
                SongWidgetConfig fromState = (SongWidgetConfig) source;
                ConfigOption config = (ConfigOption) isChecked;

                // The option must really be a SongSource, or the cast throws ClassCastException;
                // it fills the last object slot.
                return SongWidgetConfig.copy(fromState, false, false, false, false, false, null, null, (SongSource) config, 0, 383);
            case 4:
                SongWidgetConfig configState = (SongWidgetConfig) source;
                boolean visible = ((Boolean) isChecked).booleanValue();

                // Kinds 4 to 7 each put the boolean into one of the first four slots, in order:
                // kind 4 the first, kind 7 the fourth.
                return SongWidgetConfig.copy(configState, visible, false, false, false, false, null, null, null, 0, 510);
            case 5:
                SongWidgetConfig configState1 = (SongWidgetConfig) source;
                boolean visible1 = ((Boolean) isChecked).booleanValue();

                return SongWidgetConfig.copy(configState1, false, visible1, false, false, false, null, null, null, 0, 509);
            case 6:
                SongWidgetConfig configState2 = (SongWidgetConfig) source;
                boolean visible2 = ((Boolean) isChecked).booleanValue();

                return SongWidgetConfig.copy(configState2, false, false, visible2, false, false, null, null, null, 0, 507);
            case 7:
                SongWidgetConfig configState3 = (SongWidgetConfig) source;
                boolean visible3 = ((Boolean) isChecked).booleanValue();

                return SongWidgetConfig.copy(configState3, false, false, false, visible3, false, null, null, null, 0, 503);
            case 8:
                SongWidgetConfig configState4 = (SongWidgetConfig) source;
                ConfigOption config1 = (ConfigOption) isChecked;

                // The option is cast to WidgetAction and fills the second object slot. The default
                // branch below fills the first object slot instead.
                return SongWidgetConfig.copy(configState4, false, false, false, false, false, null, (WidgetAction) config1, null, 0, 447);
            default:
                SongWidgetConfig configState5 = (SongWidgetConfig) source;
                ConfigOption config2 = (ConfigOption) isChecked;

                return SongWidgetConfig.copy(configState5, false, false, false, false, false, (WidgetAction) config2, null, null, 0, 479);
        }
    }
}
