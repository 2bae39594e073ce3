package unnamed;

import com.velmelio.booming.R;
import com.velmelio.booming.core.model.equalizer.autoeq.AutoEqProfile;

/**
 * Composable body for an AutoEq profile. Kind 0 shows the profile name as a label, and any other
 * kind shows a delete item titled with that name.
 */
public final class DeleteProfileButton implements BinaryFunction {

    public final byte kind;

    public final AutoEqProfile profile;

    public DeleteProfileButton(AutoEqProfile profile, byte kind) {
        this.kind = kind;
        this.profile = profile;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        byte kind = this.kind;
        UnitValue unit = UnitValue.INSTANCE;
        boolean defaultValue = false;
        AutoEqProfile profile = this.profile;
        switch (kind) {
            case 0: {
                ComposeContext context = (ComposeContext) composerArg;
                int changed = (Integer) changedArg;
                // The low two bits of changed decide executable, and bit 0 is the forced flag. For
                // example, changed 2 gives false and forced 0, while changed 3 gives true and
                // forced 1.
                boolean executable = (changed & 3) != 2 ? true : defaultValue;
                int forced = changed & 1;
                ComposeContextImpl composer = (ComposeContextImpl) context;
                if (composer.shouldCompose(forced, executable)) {
                    TextDialog.render(profile.getName(), null, 0L, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, ((ThemeValues) composer.read(ThemeLocal.LOCAL)).textStyles.labelStyle, composer, 0, 24960, 110590);
                } else {
                    // When shouldCompose is false the group is skipped instead of rendered. Both
                    // kinds return Unit either way.
                    composer.skipGroup();
                }

                return unit;
            }
            default: {
                ComposeContext context = (ComposeContext) composerArg;
                int changed = (Integer) changedArg;
                boolean executable = (changed & 3) != 2;
                int forced = 1 & changed;
                ComposeContextImpl composer = (ComposeContextImpl) context;
                if (composer.shouldCompose(forced, executable)) {
                    SettingsItem.render(PainterResources.load(R.drawable.ic_delete_24dp, composer, 0), StringUtil.concat("Delete profile ", profile.getName()), null, 0L, composer, 8, 12);
                } else {
                    composer.skipGroup();
                }

                return unit;
            }
        }
    }
}
