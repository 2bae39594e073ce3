/*
 * Opens and drives the bass boost and virtualizer of one audio session; a subclass supplies the
 * equalizer itself, its bands, its profiles and release. The constructor tries each effect
 * separately, so an effect that fails to open leaves its field null without stopping the other.
 * Every later call checks for null first and swallows platform failures. The setters log the
 * failure, and the support checks report false. A device without an effect simply loses that
 * effect and never sees an exception.
 */
package unnamed;

import android.media.audiofx.BassBoost;
import android.media.audiofx.PresetReverb;
import android.media.audiofx.Virtualizer;
import android.util.Log;

import com.velmelio.booming.core.model.equalizer.EqBandCapabilities;
import com.velmelio.booming.core.model.equalizer.EqProfile;

/**
 * The effects of one audio session: the equalizer of a subclass, plus bass boost and virtualizer,
 * each null where the device cannot open it.
 */
public abstract class EqualizerBase {
    public final int audioSessionId;
    public final BassBoost bassBoost;
    public final Virtualizer virtualizer;
    // No reverb is offered yet, so none is opened; release still covers it.
    public PresetReverb presetReverb;

    protected EqualizerBase(int audioSessionId) {
        this.audioSessionId = audioSessionId;
        BassBoost openedBassBoost = null;
        try {
            // Priority 0 and the given session id attach the effect to that session's audio; any
            // throwable here is only logged, and the field stays null.
            openedBassBoost = new BassBoost(0, audioSessionId);
        } catch (Throwable failure) {
            Log.d("EQEngine", "Create BassBoost operation failed!", failure);
        }
        this.bassBoost = openedBassBoost;
        Virtualizer openedVirtualizer = null;
        try {
            openedVirtualizer = new Virtualizer(0, audioSessionId);
        } catch (Throwable failure) {
            Log.d("EQEngine", "Create Virtualizer operation failed!", failure);
        }
        this.virtualizer = openedVirtualizer;
    }

    public abstract EqBandCapabilities getBandCapabilities();

    public abstract void release();

    public abstract void setEnabled(boolean enabled);

    public abstract void applyProfile(EqProfile profile);

    public boolean isBassBoostStrengthSupported() {
        try {
            return bassBoost != null && bassBoost.getStrengthSupported();
        } catch (Throwable failure) {
            return false;
        }
    }

    public boolean isVirtualizerStrengthSupported() {
        try {
            return virtualizer != null && virtualizer.getStrengthSupported();
        } catch (Throwable failure) {
            return false;
        }
    }

    /** Strength runs from 0 to 1000, as the platform effect takes it. */
    public synchronized void setBassBoost(boolean enabled, float strength) {
        if (bassBoost == null) return;
        try {
            // Strength is written only when enabling, so disabling keeps the last strength. The
            // value is rounded and narrowed to short, e.g. 499.6 becomes 500.
            if (enabled) bassBoost.setStrength((short) Math.round(strength));
            if (bassBoost.getEnabled() != enabled) bassBoost.setEnabled(enabled);
        } catch (Throwable failure) {
            Log.d("EQEngine", "BassBoost operation failed!", failure);
        }
    }

    /** Strength runs from 0 to 1000, as the platform effect takes it. */
    public synchronized void setVirtualizer(boolean enabled, float strength) {
        if (virtualizer == null) return;
        try {
            // As with bass boost, strength is set before enabling, so an effect being switched on
            // already carries the new strength.
            if (enabled) virtualizer.setStrength((short) Math.round(strength));
            if (virtualizer.getEnabled() != enabled) virtualizer.setEnabled(enabled);
        } catch (Throwable failure) {
            Log.d("EQEngine", "Virtualizer operation failed!", failure);
        }
    }
}
