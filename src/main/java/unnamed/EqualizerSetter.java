package unnamed;

import com.velmelio.booming.data.model.replaygain.ReplayGainMode;
import com.velmelio.booming.ui.screen.equalizer.EqualizerViewModel;

/**
 * Each index sends one control value into the view model. p must be Boolean, Float or
 * ReplayGainMode as the case casts, or a ClassCastException follows.
 */
public final class EqualizerSetter implements Function1 {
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
                // The trailing int works as a default-argument mask: a set bit leaves that
                // parameter at its default, so the 0f placeholders are not used. Here 2 sets only
                // bit 1, so only the boolean is passed.
                EqualizerViewModel.setEqualizerEnabled$default(this.owner, ((Boolean)p).booleanValue(), 0f, 2);
                return Unit.INSTANCE;
            }
            case 1: {
                EqualizerViewModel.updateBands$default(this.owner, ((Boolean)p).booleanValue(), 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0x3FE);
                return Unit.INSTANCE;
            }
            case 2: {
                // 62 is 0b111110, so only the boolean goes through and all five tone values keep
                // their defaults.
                EqualizerViewModel.updateTone$default(this.owner, ((Boolean)p).booleanValue(), 0f, 0f, 0f, 0f, 0f, 62);
                return Unit.INSTANCE;
            }
            case 3: {
                EqualizerViewModel.updateReplayGain$default(this.owner, ((ReplayGainMode)p), 0f, 0f, 6);
                return Unit.INSTANCE;
            }
            case 4: {
                EqualizerViewModel.updateBands$default(this.owner, false, 0f, 0f, 0f, 0f, 0f, 0f, 0f, ((Float)p).floatValue(), 0x1FF);
                return Unit.INSTANCE;
            }
            case 5: {
                EqualizerViewModel.updateBands$default(this.owner, false, 0f, 0f, 0f, 0f, 0f, 0f, ((Float)p).floatValue(), 0f, 0x37F);
                return Unit.INSTANCE;
            }
            case 6: {
                // 0x3FD clears only bit 1, so only the first band value comes from p.
                EqualizerViewModel.updateBands$default(this.owner, false, ((Float)p).floatValue(), 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0x3FD);
                return Unit.INSTANCE;
            }
            case 7: {
                EqualizerViewModel.updateBands$default(this.owner, false, 0f, ((Float)p).floatValue(), 0f, 0f, 0f, 0f, 0f, 0f, 0x3FB);
                return Unit.INSTANCE;
            }
            case 8: {
                EqualizerViewModel.updateBands$default(this.owner, false, 0f, 0f, ((Float)p).floatValue(), 0f, 0f, 0f, 0f, 0f, 0x3F7);
                return Unit.INSTANCE;
            }
            case 9: {
                EqualizerViewModel.updateBands$default(this.owner, false, 0f, 0f, 0f, ((Float)p).floatValue(), 0f, 0f, 0f, 0f, 0x3EF);
                return Unit.INSTANCE;
            }
            case 10: {
                EqualizerViewModel.updateBands$default(this.owner, false, 0f, 0f, 0f, 0f, ((Float)p).floatValue(), 0f, 0f, 0f, 0x3DF);
                return Unit.INSTANCE;
            }
            case 11: {
                EqualizerViewModel.updateBands$default(this.owner, false, 0f, 0f, 0f, 0f, 0f, ((Float)p).floatValue(), 0f, 0f, 0x3BF);
                return Unit.INSTANCE;
            }
            case 12: {
                // 31 is 0b011111, clearing bit 5, so p sets only the fifth tone value.
                EqualizerViewModel.updateTone$default(this.owner, false, 0f, 0f, 0f, 0f, ((Float)p).floatValue(), 31);
                return Unit.INSTANCE;
            }
            case 13: {
                // 47 is 0b101111, clearing bit 4, so p sets only the fourth tone value.
                EqualizerViewModel.updateTone$default(this.owner, false, 0f, 0f, 0f, ((Float)p).floatValue(), 0f, 47);
                return Unit.INSTANCE;
            }
            case 14: {
                EqualizerViewModel.updateTone$default(this.owner, false, ((Float)p).floatValue(), 0f, 0f, 0f, 0f, 61);
                return Unit.INSTANCE;
            }
            case 15: {
                EqualizerViewModel.updateTone$default(this.owner, false, 0f, ((Float)p).floatValue(), 0f, 0f, 0f, 59);
                return Unit.INSTANCE;
            }
            case 16: {
                EqualizerViewModel.updateTone$default(this.owner, false, 0f, 0f, ((Float)p).floatValue(), 0f, 0f, 55);
                return Unit.INSTANCE;
            }
            case 17: {
                // 5 is 0b101: the mode slot gets null but is defaulted, and only the first gain
                // value comes from p.
                EqualizerViewModel.updateReplayGain$default(this.owner, null, ((Float)p).floatValue(), 0f, 5);
                return Unit.INSTANCE;
            }
            case 18: {
                EqualizerViewModel.updateReplayGain$default(this.owner, null, 0f, ((Float)p).floatValue(), 3);
                return Unit.INSTANCE;
            }
            case 19: {
                EqualizerViewModel.setNormalizationEnabled$default(this.owner, ((Boolean)p).booleanValue(), 0f, 2);
                return Unit.INSTANCE;
            }
            case 20: {
                EqualizerViewModel.setBassEnabled$default(this.owner, ((Boolean)p).booleanValue(), 0f, 2);
                return Unit.INSTANCE;
            }
            case 21: {
                // These setters take the boolean directly, with no mask.
                this.owner.setLoudnessEnabled(((Boolean)p).booleanValue());
                return Unit.INSTANCE;
            }
            case 22: {
                this.owner.setVirtualizerEnabled(((Boolean)p).booleanValue());
                return Unit.INSTANCE;
            }
            // Index 23 and any index not listed go to presets.
            default: {
                this.owner.setPresetsEnabled(((Boolean)p).booleanValue());
                return Unit.INSTANCE;
            }
        }
    }
}
