package unnamed;

import com.velmelio.booming.R;

public abstract class LastFmSetting extends PreferenceSetting {

    public final byte kind;
    /**
     * The kind is stored before super runs so that isEnabled can read it.
     */
    public LastFmSetting(String name, boolean tag, byte kl) {
        this.kind = kl;
        super(name, tag);
    }

    @Override
    public boolean isEnabled() {
        switch (this.kind) {
            // Kind 1 is enabled only when the Last.fm integration boolean resource is true.
            case 1:
                return this.readBool(R.bool.enable_lastfm_integration);
            default:
                return super.isEnabled();
        }
    }

}
