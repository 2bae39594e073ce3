/*
 * A preference setting whose enabled check depends on a kind byte fixed at construction.
 */
package unnamed;

import com.velmelio.booming.R;

public abstract class LastFmSetting extends PreferenceSetting {

    public final byte kind;
    public LastFmSetting(String name, boolean tag, byte kl) {
        super(name, tag);
        this.kind = kl;
    }

    @Override
    public boolean isEnabled() {
        // Kind 1 follows the enable_lastfm_integration boolean resource, and every other kind
        // falls back to the parent's rule.
        switch (this.kind) {
            case 1:
                return this.readBool(R.bool.enable_lastfm_integration);
            default:
                return super.isEnabled();
        }
    }

}
