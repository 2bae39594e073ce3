/*
 * Composable body for the equalizer screen. When invoked, it asks the composer whether to run,
 * then picks horizontal padding from the screen orientation and emits a lazy list. The list's item
 * content is an EqualizerListItems built from all the captured equalizer states. That content is
 * stored in the composer's remembered slot and rebuilt only when one of the checked inputs differs
 * from the last composition. When the composer says to skip, the previously emitted group is kept
 * unchanged.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import com.velmelio.booming.core.model.equalizer.BassBoostState;
import com.velmelio.booming.core.model.equalizer.CompressorState;
import com.velmelio.booming.core.model.equalizer.EqBandCapabilities;
import com.velmelio.booming.core.model.equalizer.EqProfile;
import com.velmelio.booming.core.model.equalizer.EqState;
import com.velmelio.booming.core.model.equalizer.LimiterState;
import com.velmelio.booming.core.model.equalizer.LoudnessGainState;
import com.velmelio.booming.core.model.equalizer.ReplayGainState;
import com.velmelio.booming.core.model.equalizer.VirtualizerState;

import java.util.List;

public final class EqualizerContent implements ComposeFunction3 {
    public final Configuration configuration;
    public final EqState eqState;
    public final com.velmelio.booming.ui.screen.equalizer.EqualizerCallbacks callbacks;
    public final ObservableState viewModel;
    public final EqProfile profile;
    public final Context context;
    public final EqBandCapabilities bandCapabilities;
    public final List bands;
    public final StateFlowHolder selectedPreset;
    public final SnapshotStateList bandLevels;
    public final VirtualizerState virtualizer;
    public final BassBoostState bassBoost;
    public final LoudnessGainState loudnessGain;
    public final CompressorState compressor;
    public final LimiterState limiter;
    public final ReplayGainState replayGain;
    public final StateFlowHolder fadeState;
    public final StateFlowHolder bandGainState;
    public final StateFlowHolder presetState;
    public final StateFlowHolder enabledState;
    public final StateFlowHolder resetState;

    /**
     * Only stores references. fadeState, bandGainState, presetState, enabledState and resetState
     * are handed to the list content but are not part of the change check in invoke. Replacing
     * only those five therefore does not rebuild the remembered content.
     */
    public EqualizerContent(Configuration configuration, EqState eqState, com.velmelio.booming.ui.screen.equalizer.EqualizerCallbacks callbacks, ObservableState viewModel, EqProfile profile, Context context, EqBandCapabilities bandCapabilities, List bands, StateFlowHolder selectedPreset, SnapshotStateList bandLevels, VirtualizerState virtualizer, BassBoostState bassBoost, LoudnessGainState loudnessGain, CompressorState compressor, LimiterState limiter, ReplayGainState replayGain, StateFlowHolder fadeState, StateFlowHolder bandGainState, StateFlowHolder presetState, StateFlowHolder enabledState, StateFlowHolder resetState) {
        this.configuration = configuration;
        this.eqState = eqState;
        this.callbacks = callbacks;
        this.viewModel = viewModel;
        this.profile = profile;
        this.context = context;
        this.bandCapabilities = bandCapabilities;
        this.bands = bands;
        this.selectedPreset = selectedPreset;
        this.bandLevels = bandLevels;
        this.virtualizer = virtualizer;
        this.bassBoost = bassBoost;
        this.loudnessGain = loudnessGain;
        this.compressor = compressor;
        this.limiter = limiter;
        this.replayGain = replayGain;
        this.fadeState = fadeState;
        this.bandGainState = bandGainState;
        this.presetState = presetState;
        this.enabledState = enabledState;
        this.resetState = resetState;
    }

    @Override
    public final Object invoke(Object scopeKeyObj, Object composerObj, Object changedObj) {
        ScopeKey scopeKey = (ScopeKey) scopeKeyObj;
        ComposerInterface composerIn = (ComposerInterface) composerObj;
        // changed is the caller's bit mask of parameter-change flags for this group.
        int changed = (int) changedObj;
        scopeKey.getClass();
        // When neither flag bit for scopeKey is set, the composer is asked directly: 4 is recorded
        // if scopeKey differs from last time and 2 if it is the same.
        if ((changed & 6) == 0) {
            changed |= ((ComposerImplementation) composerIn).changed(scopeKey) ? 4 : 2;
        }
        // The body runs only when the composer allows it. Otherwise the else branch skips to the
        // group end and keeps the earlier output.
        if (((ComposerImplementation) composerIn).shouldExecute(changed & 1, (changed & 19) != 18)) {
            float paddingValue;
            // Landscape widens the horizontal padding to 64 and portrait uses 16, while top and
            // bottom stay 16. Example: in landscape the list gets padding (64, 16, 64, 16).
            if (ContextUtils.isLandscape(this.configuration)) {
                paddingValue = 64.0f;
            } else {
                paddingValue = 16f;
            }

            ChipPadding chipPadding = new ChipPadding(paddingValue, 16f, paddingValue, 16f);

            // Items in the list are spaced 16 apart.
            SpacedArrangement border = new SpacedArrangement(16.0F, true, new Checks((byte) 6));

            UiModifier modifier = ModifierExtensions.withScope(SizeModifiers.FILL, scopeKey);

            EqState eqState = this.eqState;
            com.velmelio.booming.ui.screen.equalizer.EqualizerCallbacks callbacks = this.callbacks;
            ObservableState viewModel = this.viewModel;
            EqProfile profile = this.profile;
            Context context = this.context;
            EqBandCapabilities bandCapabilities = this.bandCapabilities;
            List bands = this.bands;
            StateFlowHolder selectedPreset = this.selectedPreset;
            SnapshotStateList bandLevels = this.bandLevels;
            VirtualizerState virtualizer = this.virtualizer;
            BassBoostState bassBoost = this.bassBoost;
            LoudnessGainState loudnessGain = this.loudnessGain;
            CompressorState compressor = this.compressor;
            LimiterState limiter = this.limiter;
            ReplayGainState replayGain = this.replayGain;

            ComposerImplementation composer = (ComposerImplementation) composerIn;
            // Every input is compared against its recorded value, unconditionally and in a fixed
            // order, each time the body runs. Some use changed and some use changedInstance, and
            // the choice is per input.
            boolean eqStateChanged = composer.changed(eqState);
            boolean callbacksChanged = composer.changedInstance(callbacks);
            boolean viewModelChanged = composer.changed(viewModel);
            boolean profileChanged = composer.changedInstance(profile);
            boolean contextChanged = composer.changedInstance(context);
            boolean bandCapsChanged = composer.changed(bandCapabilities);
            boolean bandsChanged = composer.changedInstance(bands);
            boolean selectedPresetChanged = composer.changed(selectedPreset);
            boolean bandLevelsChanged = composer.changed(bandLevels);
            boolean virtualizerChanged = composer.changed(virtualizer);
            boolean bassBoostChanged = composer.changed(bassBoost);
            boolean loudnessGainChanged = composer.changed(loudnessGain);
            boolean compressorChanged = composer.changed(compressor);
            boolean limiterChanged = composer.changed(limiter);
            boolean replayGainChanged = composer.changed(replayGain);

            // The list content is rebuilt only when one of its inputs changed
            Object contentObj = composer.rememberedValue();
            // The EMPTY sentinel means nothing has been remembered yet, such as on the first
            // composition, so the content is created even if no input reports a change.
            if (eqStateChanged | callbacksChanged | viewModelChanged | profileChanged | contextChanged
                    | bandCapsChanged | bandsChanged | selectedPresetChanged | bandLevelsChanged
                    | virtualizerChanged | bassBoostChanged | loudnessGainChanged | compressorChanged
                    | limiterChanged | replayGainChanged || contentObj == ComposerSentinels.EMPTY) {
                // The new content captures the current values, including the five holders that are
                // not change-checked.
                EqualizerListItems content = new EqualizerListItems(eqState, virtualizer, bassBoost, loudnessGain, callbacks, viewModel, this.fadeState, profile, context, this.bandGainState, this.presetState, bandCapabilities, this.enabledState, bandLevels, bands, this.resetState, selectedPreset, compressor, limiter, replayGain);
                composer.updateRememberedValue(content);
                contentObj = content;
            }
            // The remembered object is cast to ComposeFunction1 and passed as the list's item
            // content, together with the fill-size modifier, padding and spacing built above.
            PainterResources.lazyList(modifier, null, chipPadding, border, null, null, false, null, (ComposeFunction1) contentObj, composer, 24576, 490);
        } else {
            ((ComposerImplementation) composerIn).skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
