/*
 * Routes one equalizer-screen callback value to EqualizerViewModel. The byte index fixed at
 * construction picks the target method and argument slot, and every other slot of the update
 * methods gets null. The argument is cast per case to Boolean, Float or ReplayGainMode, so a value
 * of another type throws ClassCastException. Cases 0, 21 and the default unbox it, so a null there
 * throws NullPointerException. Each call returns Unit.INSTANCE.
 */
package unnamed;

import com.velmelio.booming.data.model.replaygain.ReplayGainMode;
import com.velmelio.booming.ui.screen.equalizer.EqualizerViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EqualizerSetter implements Function1 {
    /**
     * Chooses the case in invoke; index 23 and up, and negative bytes, reach setPresetsEnabled.
     */
    public final byte index;
    public final EqualizerViewModel owner;

    public EqualizerSetter(EqualizerViewModel viewModel, byte index) {
        this.index = index;
        this.owner = viewModel;
    }

    @Override 
    public final Object invoke(Object p) {
        switch(this.index) {
            case 0: {
                // A null leaves that value as stored, so each case changes only the value it is given.
                this.owner.setEqualizerEnabled(((Boolean)p).booleanValue());
                return Unit.INSTANCE;
            }
            case 1: {
                this.owner.updateCompressor((Boolean) p, null, null, null, null, null, null, null, null, null);
                return Unit.INSTANCE;
            }
            case 2: {
                // Cases 2 and 12..16 are the limiter's switch and sliders.
                this.owner.updateLimiter((Boolean) p, null, null, null, null, null);
                return Unit.INSTANCE;
            }
            case 3: {
                // The mode goes in the first slot; cases 17 and 18 fill the other two.
                this.owner.updateReplayGain(((ReplayGainMode)p), null, null);
                return Unit.INSTANCE;
            }
            case 4: {
                // Compressor slots don't follow case order: 6 fills the second, 7 the third, 8 the
                // fourth, 9 the fifth, 10 the sixth, 11 the seventh, 5 the eighth and 4 the tenth.
                this.owner.updateCompressor(null, null, null, null, null, null, null, null, null, (Float) p);
                return Unit.INSTANCE;
            }
            case 5: {
                this.owner.updateCompressor(null, null, null, null, null, null, null, (Float) p, null, null);
                return Unit.INSTANCE;
            }
            case 6: {
                // Cases 1 and 4..11 are the compressor's switch and sliders.
                this.owner.updateCompressor(null, (Float) p, null, null, null, null, null, null, null, null);
                return Unit.INSTANCE;
            }
            case 7: {
                this.owner.updateCompressor(null, null, (Float) p, null, null, null, null, null, null, null);
                return Unit.INSTANCE;
            }
            case 8: {
                this.owner.updateCompressor(null, null, null, (Float) p, null, null, null, null, null, null);
                return Unit.INSTANCE;
            }
            case 9: {
                this.owner.updateCompressor(null, null, null, null, (Float) p, null, null, null, null, null);
                return Unit.INSTANCE;
            }
            case 10: {
                this.owner.updateCompressor(null, null, null, null, null, (Float) p, null, null, null, null);
                return Unit.INSTANCE;
            }
            case 11: {
                this.owner.updateCompressor(null, null, null, null, null, null, (Float) p, null, null, null);
                return Unit.INSTANCE;
            }
            case 12: {
                // Limiter slots run backwards from 12: 12 fills the sixth and 13 the fifth, then
                // 14, 15 and 16 fill the second, third and fourth.
                this.owner.updateLimiter(null, null, null, null, null, (Float) p);
                return Unit.INSTANCE;
            }
            case 13: {
                this.owner.updateLimiter(null, null, null, null, (Float) p, null);
                return Unit.INSTANCE;
            }
            case 14: {
                this.owner.updateLimiter(null, (Float) p, null, null, null, null);
                return Unit.INSTANCE;
            }
            case 15: {
                this.owner.updateLimiter(null, null, (Float) p, null, null, null);
                return Unit.INSTANCE;
            }
            case 16: {
                this.owner.updateLimiter(null, null, null, (Float) p, null, null);
                return Unit.INSTANCE;
            }
            case 17: {
                // The preamp for tracks with ReplayGain tags, then (18) the one for tracks without.
                this.owner.updateReplayGain(null, (Float) p, null);
                return Unit.INSTANCE;
            }
            case 18: {
                this.owner.updateReplayGain(null, null, (Float) p);
                return Unit.INSTANCE;
            }
            case 19: {
                // Loudness, bass boost (20) and virtualizer (22) take only their on/off flag in
                // the first slot, leaving the second null.
                this.owner.updateLoudness((Boolean) p, null);
                return Unit.INSTANCE;
            }
            case 20: {
                this.owner.updateBassBoost((Boolean) p, null);
                return Unit.INSTANCE;
            }
            case 21: {
                // The loudness gain's limiter.
                this.owner.setLoudnessLimit(((Boolean)p).booleanValue());
                return Unit.INSTANCE;
            }
            case 22: {
                this.owner.updateVirtualizer((Boolean) p, null);
                return Unit.INSTANCE;
            }
            default: {
                this.owner.setPresetsEnabled(((Boolean)p).booleanValue());
                return Unit.INSTANCE;
            }
        }
    }
}
