/*
 * Renders one of two composable pieces for an AutoEqProfile, chosen by kind. Kind 0 draws the
 * profile name as text in the theme's labelLarge style. Any other kind draws a delete icon whose
 * content description is "Delete profile " plus the name. Each call receives a Composer and a
 * changed bitmask, then either renders its piece or skips the group.
 */
package unnamed;

import com.velmelio.booming.R;
import com.velmelio.booming.core.model.equalizer.autoeq.AutoEqProfile;

import androidx.compose.material3.IconKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.PainterResources_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DeleteProfileButton implements Function2 {

    public final byte kind;

    public final AutoEqProfile profile;

    public DeleteProfileButton(AutoEqProfile profile, byte kind) {
        this.kind = kind;
        this.profile = profile;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        boolean defaultValue = false;
        AutoEqProfile profile = this.profile;
        switch (kind) {
            case 0: {
                Composer context = (Composer) composerArg;
                int changed = (Integer) changedArg;
                // The composer may skip only when the low two bits of changed equal 2. For
                // example, changed 6 (binary 110) gives 2 and allows skipping, while changed 3
                // gives 3 and forces execution. Bit 0 is passed on as the forced flag.
                boolean executable = (changed & 3) != 2 ? true : defaultValue;
                int forced = changed & 1;
                Composer composer = context;
                if (composer.shouldExecute(executable, forced)) {
                    // The profile name and the labelLarge style are the only inputs that come from
                    // this object or the theme; every other argument is a fixed literal.
                    TextDialog.render(profile.getName(), null, 0L, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getLabelLarge(), composer, 0, 24960, 110590);
                } else {
                    // When shouldExecute is false the group is skipped instead of rendered. Both
                    // kinds return Unit either way.
                    composer.skipToGroupEnd();
                }

                return unit;
            }
            default: {
                Composer context = (Composer) composerArg;
                int changed = (Integer) changedArg;
                // The skip rule here is the same as in kind 0.
                boolean executable = (changed & 3) != 2;
                int forced = 1 & changed;
                Composer composer = context;
                if (composer.shouldExecute(executable, forced)) {
                    // The painter is looked up from the drawable resource with the same composer
                    // that renders the icon.
                    IconKt.Icon(PainterResources_androidKt.painterResource(R.drawable.ic_delete_24dp, composer, 0), null, "Delete profile " + profile.getName(), null, composer, 0, 8);
                } else {
                    composer.skipToGroupEnd();
                }

                return unit;
            }
        }
    }
}
