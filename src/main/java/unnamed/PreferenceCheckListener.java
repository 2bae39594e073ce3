/*
 * Forwards a compound button's checked change to a two-state preference, cast by kind to a
 * checkbox, a switch or a compat switch preference.
 */
package unnamed;

import android.widget.CompoundButton;

import androidx.preference.CheckBoxPreference;
import androidx.preference.SwitchPreference;
import androidx.preference.SwitchPreferenceCompat;
import androidx.preference.TwoStatePreference;

public final class PreferenceCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final byte kind;
    public final TwoStatePreference preference;

    /**
     * The kind must fit the preference's runtime class, or onCheckedChanged fails with
     * ClassCastException.
     */
    public PreferenceCheckListener(TwoStatePreference twoStatePreference, byte b) {
        this.kind = b;
        this.preference = twoStatePreference;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        int i = this.kind;
        TwoStatePreference twoStatePreference = this.preference;
        switch (i) {
            case 0:
                CheckBoxPreference checkBoxPreference = (CheckBoxPreference) twoStatePreference;
                // Each branch calls a with the new state and then C with it, in the same order for
                // every kind.
                checkBoxPreference.a(z);
                checkBoxPreference.C(z);
                break;
            case 1:
                SwitchPreference switchPreference = (SwitchPreference) twoStatePreference;
                switchPreference.a(z);
                switchPreference.C(z);
                break;
            // Any kind other than 0 and 1 takes the compat switch branch.
            default:
                SwitchPreferenceCompat switchPreferenceCompat = (SwitchPreferenceCompat) twoStatePreference;
                switchPreferenceCompat.a(z);
                switchPreferenceCompat.C(z);
                break;
        }
    }
}
