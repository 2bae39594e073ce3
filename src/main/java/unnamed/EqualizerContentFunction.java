/*
 * Composable content lambda for an equalizer panel. When the composer lets it run, it draws a
 * full-width surface with fixed border and padding, whose body is an EqualizerLambda built from
 * the twenty captured controller, state, slider, title and flag values. That body is remembered in
 * the composer and rebuilt only when one of eighteen of those inputs changes or nothing is stored
 * yet; otherwise the stored instance is reused. When the composer allows skipping, the whole group
 * is skipped.
 */
package unnamed;

import android.content.Context;

import com.velmelio.booming.core.model.equalizer.TempoState;
import com.velmelio.booming.ui.screen.equalizer.EqualizerController;

public final class EqualizerContentFunction implements ComposeFunction3 {
    /**
     * Fields are set once in the constructor and only read in invoke. They are forwarded to
     * EqualizerLambda, and all but onTempoChange and onBandChange are compared for changes.
     */
    public final ObservableState bandStateA;
    public final ObservableState bandStateB;
    public final EqualizerController equalizerController;
    public final Context context;
    public final SongEditor colorScheme;
    public final androidx.compose.material3.w titleStateA;
    public final FloatStateHolder sliderStateA;
    public final androidx.compose.material3.w titleStateB;
    public final FloatStateHolder sliderStateB;
    public final TempoState tempoState;
    public final androidx.compose.material3.w titleStateC;
    public final FloatStateHolder sliderStateC;
    public final FloatStateHolder sliderStateD;
    public final androidx.compose.material3.w titleStateD;
    public final boolean enabledFlagA;
    public final boolean enabledFlagB;
    public final boolean enabledFlagC;
    public final boolean enabledFlagD;
    public final ObservableState onTempoChange;
    public final ObservableState onBandChange;

    public EqualizerContentFunction(StateFlowHolder bandStateA, StateFlowHolder bandStateB,
            EqualizerController equalizerController, Context context, SongEditor colorScheme,
            androidx.compose.material3.w titleStateA, FloatStateHolder sliderStateA, androidx.compose.material3.w titleStateB, FloatStateHolder sliderStateB, TempoState tempoState,
            androidx.compose.material3.w titleStateC, FloatStateHolder sliderStateC, FloatStateHolder sliderStateD, androidx.compose.material3.w titleStateD, boolean enabledFlagA, boolean enabledFlagB,
            boolean enabledFlagC, boolean enabledFlagD, ObservableState onTempoChange, ObservableState onBandChange) {
        this.bandStateA = bandStateA;
        this.bandStateB = bandStateB;
        this.equalizerController = equalizerController;
        this.context = context;
        this.colorScheme = colorScheme;
        this.titleStateA = titleStateA;
        this.sliderStateA = sliderStateA;
        this.titleStateB = titleStateB;
        this.sliderStateB = sliderStateB;
        this.tempoState = tempoState;
        this.titleStateC = titleStateC;
        this.sliderStateC = sliderStateC;
        this.sliderStateD = sliderStateD;
        this.titleStateD = titleStateD;
        this.enabledFlagA = enabledFlagA;
        this.enabledFlagB = enabledFlagB;
        this.enabledFlagC = enabledFlagC;
        this.enabledFlagD = enabledFlagD;
        this.onTempoChange = onTempoChange;
        this.onBandChange = onBandChange;
    }

    @Override
    public final Object invoke(Object o1, Object o2, Object o3) {
        ChannelHolder channelHolder = (ChannelHolder) o1;
        ComposeScope scope = (ComposeScope) o2;
        int flags = (Integer) o3;
        // Dereferences the first argument, so a null channel holder fails here with
        // NullPointerException.
        channelHolder.getClass();
        // Bits 4 and 0 of the flags drive skipping. With flags 16, (16 & 0x11) == 16, so
        // defaultFlag is false and bits is 0. With flags 17, the masked value is 17, so
        // defaultFlag is true and bits is 1. shouldExecute takes both to decide whether to
        // compose.
        boolean defaultFlag = (flags & 0x11) != 16;
        int bits = flags & 1;
        CompositionComposer composer = (CompositionComposer) scope;
        if (composer.shouldExecute(bits, defaultFlag)) {
            // The modifier, border and padding are created on every run, outside the remembered
            // block.
            UiModifier modifier = SizeModifiers.fillMaxWidth(ComposeSpacing.INSTANCE, 1.0F);
            ChipBorder border = new ChipBorder(16.0F, true, new Checks((byte) 6));
            ChipPadding padding = PaddingFactory.values(16.0F, 0.0F, 16.0F, 16.0F, 2);
            ObservableState bandStateA = this.bandStateA;
            // The checks are chained with the non-short-circuit |, so every changed or
            // changedInstance call runs on each composition even after one has returned true. This
            // keeps the composer's stored comparison value for each input current. State and
            // boolean inputs go through changed, the others through changedInstance.
            boolean changed1 = composer.changed(bandStateA);
            ObservableState bandStateB = this.bandStateB;
            boolean changed2 = changed1 | composer.changed(bandStateB);
            EqualizerController equalizerController = this.equalizerController;
            boolean changed3 = changed2 | composer.changedInstance(equalizerController);
            Context context = this.context;
            boolean changed4 = changed3 | composer.changedInstance(context);
            SongEditor colorScheme = this.colorScheme;
            boolean changed5 = changed4 | composer.changedInstance(colorScheme);
            androidx.compose.material3.w titleStateA = this.titleStateA;
            boolean changed6 = changed5 | composer.changedInstance(titleStateA);
            FloatStateHolder sliderStateA = this.sliderStateA;
            boolean changed7 = changed6 | composer.changed(sliderStateA);
            androidx.compose.material3.w titleStateB = this.titleStateB;
            boolean changed8 = changed7 | composer.changedInstance(titleStateB);
            FloatStateHolder sliderStateB = this.sliderStateB;
            boolean changed9 = changed8 | composer.changed(sliderStateB);
            TempoState tempoState = this.tempoState;
            boolean changed10 = changed9 | composer.changed(tempoState);
            androidx.compose.material3.w titleStateC = this.titleStateC;
            boolean changed11 = changed10 | composer.changedInstance(titleStateC);
            FloatStateHolder sliderStateC = this.sliderStateC;
            boolean changed12 = changed11 | composer.changed(sliderStateC);
            FloatStateHolder sliderStateD = this.sliderStateD;
            boolean changed13 = changed12 | composer.changed(sliderStateD);
            androidx.compose.material3.w titleStateD = this.titleStateD;
            boolean changed14 = changed13 | composer.changedInstance(titleStateD);
            boolean enabledFlagA = this.enabledFlagA;
            boolean changed15 = changed14 | composer.changed(enabledFlagA);
            boolean enabledFlagB = this.enabledFlagB;
            boolean changed16 = changed15 | composer.changed(enabledFlagB);
            boolean enabledFlagC = this.enabledFlagC;
            boolean changed17 = changed16 | composer.changed(enabledFlagC);
            boolean enabledFlagD = this.enabledFlagD;
            boolean changed18 = changed17 | composer.changed(enabledFlagD);
            Object value = composer.rememberedValue();
            // EMPTY marks that no value is stored yet, as on the first composition; a new
            // EqualizerLambda is then created and stored even if no input changed. onTempoChange
            // and onBandChange are read from the fields but not compared, so changing only them
            // keeps the stored lambda.
            if (changed18 || value == ComposerConstants.EMPTY) {
                value = new EqualizerLambda(equalizerController, context, bandStateA, bandStateB, colorScheme, titleStateA, sliderStateA, onTempoChange, titleStateB, sliderStateB, onBandChange, tempoState, titleStateC, sliderStateC, titleStateD, sliderStateD, enabledFlagA, enabledFlagB, enabledFlagC, enabledFlagD);
                composer.updateRememberedValue(value);
            }
            // The remembered lambda, cast to ComposeFunction1, becomes the surface's content.
            PainterResources.Surface(modifier, null, padding, border, null, null, false, null, (ComposeFunction1) value, composer, 24966, 490);
        } else {
            // Reached when shouldExecute returns false, leaving the previously composed content in
            // place.
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
