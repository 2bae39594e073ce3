package unnamed;

import com.velmelio.booming.R;
import com.velmelio.booming.core.model.equalizer.EqState;
import com.velmelio.booming.core.model.equalizer.LimiterState;
import com.velmelio.booming.ui.screen.equalizer.EqualizerAction;
import com.velmelio.booming.ui.screen.equalizer.EqualizerComponentsKt;
import com.velmelio.booming.ui.screen.equalizer.EqualizerViewModel;

/**
 * kind 0 draws the limiter's slider column; kind 1 draws the limiter switch, whose content lambda
 * is a kind 0 instance. The two constructors differ only in parameter order, which selects the
 * kind.
 */
public final class LimiterSection implements ComposeFunction3 {
    public final byte kind;
    public final LimiterState limiter;
    public final EqualizerViewModel owner;
    public final EqState eqState;

    public LimiterSection(LimiterState limiterState, EqualizerViewModel viewModel, EqState eqState) {
        this.kind = 0;
        this.limiter = limiterState;
        this.owner = viewModel;
        this.eqState = eqState;
    }

    public LimiterSection(EqualizerViewModel viewModel, LimiterState limiterState, EqState eqState) {
        this.kind = 1;
        this.owner = viewModel;
        this.limiter = limiterState;
        this.eqState = eqState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                Unit unit = Unit.INSTANCE;
                ContentPadding contentPadding = (ContentPadding) obj;
                ComposeScope composeScope = (ComposeScope) obj2;
                int flags = ((Integer) obj3).intValue();
                contentPadding.getClass();
                // When the caller gave no state for contentPadding (bits 1 and 2 both zero), it is
                // derived here: 4 if it changed, 2 if not.
                if ((flags & 6) == 0) {
                    flags |= ((Composer) composeScope).changed(contentPadding) ? 4 : 2;
                }
                // Skips only when (flags & 19) == 18, that is bits 4 and 1 set and bit 0 clear.
                boolean shouldRun = (flags & 19) != 18;
                Composer composer = (Composer) composeScope;
                if (composer.shouldExecute(flags & 1, shouldRun)) {
                    HorizontalBias horizontalBias = Alignments.start;
                    EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
                    Modifier paddedModifier = PaddingModifiers.padding(emptyModifier, contentPadding);
                    ColumnPolicy columnPolicy = ColumnLayout.measurePolicy(Arrangements.top, horizontalBias, composer, 48);
                    // The key hash, local map and materialized modifier are read before the node
                    // starts, then written into it.
                    int keyHash = Long.hashCode(composer.compoundKeyHash);
                    LocalMap localMap = composer.currentCompositionLocalMap();
                    Modifier materializedModifier = EmptyComposable.materialize(composer, paddedModifier);
                    UiNodeFactory.INSTANCE.getClass();
                    composer.startReusableNode();
                    // A new node is created only while inserting; otherwise the existing one is
                    // reused.
                    if (composer.inserting) {
                        composer.createNode(androidx.compose.ui.node.b.k0);
                    } else {
                        composer.useNode();
                    }
                    ComposerKt.updateNode(composer, UiNodeSetters.measurePolicy, columnPolicy);
                    ComposerKt.updateNode(composer, UiNodeSetters.localMap, localMap);
                    Integer keyHashValue = Integer.valueOf(keyHash);
                    ComposerKt.updateNode(composer, UiNodeSetters.keyHash, keyHashValue);
                    ComposerKt.applyKeyHash(composer);
                    ComposerKt.updateNode(composer, UiNodeSetters.modifier, materializedModifier);
                    EmptyMarker nothing = Companion.Empty;
                    String thresholdLabel = Assertions.stringResource(composer, R.string.eq_threshold);
                    float threshold = this.limiter.getThreshold();
                    FloatRange thresholdRange = this.limiter.getThresholdRange();
                    EqualizerViewModel viewModel = this.owner;
                    // Each callback is remembered and rebuilt only when the view model instance
                    // changed or nothing was stored, so the sliders keep the same lambda across
                    // recompositions. The remembered reads go in a fixed order; reordering them
                    // would pair callbacks with the wrong slots.
                    boolean changed = composer.changedInstance(viewModel);
                    Object remembered = composer.rememberedValue();
                    if (changed || remembered == nothing) {
                        remembered = new EqualizerCallback(viewModel, (byte) 12);
                        composer.updateRememberedValue(remembered);
                    }
                    // Sliders are enabled only while eqState.isUsable(). Threshold and post gain
                    // show a " dB" suffix, and attack and release times show " ms".
                    EqualizerComponentsKt.SliderRow(thresholdLabel, threshold, thresholdRange, (ComposeFunction1) remembered, null, " dB", this.eqState.isUsable(), composer, 196608, 16);
                    String ratioLabel = Assertions.stringResource(composer, R.string.eq_ratio);
                    float ratio = this.limiter.getRatio();
                    FloatRange ratioRange = this.limiter.getRatioRange();
                    EqualizerViewModel viewModel2 = this.owner;
                    boolean changed2 = composer.changedInstance(viewModel2);
                    Object remembered2 = composer.rememberedValue();
                    if (changed2 || remembered2 == nothing) {
                        remembered2 = new EqualizerCallback(viewModel2, (byte) 13);
                        composer.updateRememberedValue(remembered2);
                    }
                    // Ratio passes a format string instead of a unit suffix.
                    EqualizerComponentsKt.SliderRow(ratioLabel, ratio, ratioRange, (ComposeFunction1) remembered2, "%.1f:1", null, this.eqState.isUsable(), composer, 24576, 32);
                    String attackLabel = Assertions.stringResource(composer, R.string.eq_attack_time);
                    float attackTimeMs = this.limiter.getAttackTimeMs();
                    FloatRange attackTimeRange = this.limiter.getAttackTimeRange();
                    EqualizerViewModel viewModel3 = this.owner;
                    boolean changed3 = composer.changedInstance(viewModel3);
                    Object remembered3 = composer.rememberedValue();
                    if (changed3 || remembered3 == nothing) {
                        remembered3 = new EqualizerCallback(viewModel3, (byte) 14);
                        composer.updateRememberedValue(remembered3);
                    }
                    EqualizerComponentsKt.SliderRow(attackLabel, attackTimeMs, attackTimeRange, (ComposeFunction1) remembered3, null, " ms", this.eqState.isUsable(), composer, 196608, 16);
                    String releaseLabel = Assertions.stringResource(composer, R.string.eq_release_time);
                    float releaseTimeMs = this.limiter.getReleaseTimeMs();
                    FloatRange releaseTimeRange = this.limiter.getReleaseTimeRange();
                    EqualizerViewModel viewModel4 = this.owner;
                    boolean changed4 = composer.changedInstance(viewModel4);
                    Object remembered4 = composer.rememberedValue();
                    if (changed4 || remembered4 == nothing) {
                        remembered4 = new EqualizerCallback(viewModel4, (byte) 15);
                        composer.updateRememberedValue(remembered4);
                    }
                    EqualizerComponentsKt.SliderRow(releaseLabel, releaseTimeMs, releaseTimeRange, (ComposeFunction1) remembered4, null, " ms", this.eqState.isUsable(), composer, 196608, 16);
                    String postGainLabel = Assertions.stringResource(composer, R.string.eq_post_gain);
                    float postGain = this.limiter.getPostGain();
                    FloatRange postGainRange = this.limiter.getPostGainRange();
                    EqualizerViewModel viewModel5 = this.owner;
                    boolean changed5 = composer.changedInstance(viewModel5);
                    Object remembered5 = composer.rememberedValue();
                    if (changed5 || remembered5 == nothing) {
                        remembered5 = new EqualizerCallback(viewModel5, (byte) 16);
                        composer.updateRememberedValue(remembered5);
                    }
                    EqualizerComponentsKt.SliderRow(postGainLabel, postGain, postGainRange, (ComposeFunction1) remembered5, null, " dB", this.eqState.isUsable(), composer, 196608, 16);
                    Spacers.spacer(composer, SizeModifiers.height(emptyModifier, 4.0f));
                    EqualizerViewModel viewModel6 = this.owner;
                    boolean changed6 = composer.changedInstance(viewModel6);
                    Object remembered6 = composer.rememberedValue();
                    if (changed6 || remembered6 == nothing) {
                        remembered6 = new EqualizerAction(viewModel6, (byte) 1);
                        composer.updateRememberedValue(remembered6);
                    }
                    EqualizerComponentsKt.ResetButton((ComposeFunction0) remembered6, composer, 0);
                    // Closes the node started above.
                    composer.endReplaceableGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            default:
                Unit unit2 = Unit.INSTANCE;
                ItemScope itemScope = (ItemScope) obj;
                ComposeScope composeScope2 = (ComposeScope) obj2;
                int flags2 = ((Integer) obj3).intValue();
                itemScope.getClass();
                Composer composer2 = (Composer) composeScope2;
                // Skips only when (flags & 17) == 16.
                if (composer2.shouldExecute(flags2 & 1, (flags2 & 17) != 16)) {
                    EqualizerViewModel viewModel7 = this.owner;
                    boolean changed7 = composer2.changedInstance(viewModel7);
                    Object remembered7 = composer2.rememberedValue();
                    if (changed7 || remembered7 == Companion.Empty) {
                        remembered7 = new EqualizerCallback(viewModel7, (byte) 2);
                        composer2.updateRememberedValue(remembered7);
                    }
                    // The switch shows as checked only when both the limiter and the equalizer are
                    // enabled.
                    SwitchItems.switchItem((ComposeFunction1) remembered7, this.limiter.getEnabled() && this.eqState.getEnabled(), Assertions.stringResource(composer2, R.string.limiter_label), null, PainterResources.painterResource(R.drawable.ic_instant_mix_24dp, composer2, 0), new ColorValue(((ThemeValues) composer2.consume(ThemeLocal.local)).colors.accent), this.eqState.isUsable(), ComposableLambdaFactory.composableLambda(1720382369, new LimiterSection(this.limiter, this.owner, this.eqState), composer2), composer2, 100696064);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit2;
        }
    }
}
