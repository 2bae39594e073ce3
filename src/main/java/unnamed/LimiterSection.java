/*
 * Renders the limiter part of the equalizer screen as Compose content, in two modes picked by
 * kind. Kind 1 runs as a lazy-list item and shows a switch item for the limiter; its content is a
 * kind 0 instance built from the same limiter, view model and equalizer state. Kind 0 lays out a
 * padded column of five sliders and a reset button. Each of these controls calls back into the
 * shared view model through a remembered callback object and is enabled only while the equalizer
 * state reports itself usable.
 */
package unnamed;

import com.velmelio.booming.R;
import com.velmelio.booming.core.model.equalizer.EqState;
import com.velmelio.booming.core.model.equalizer.LimiterState;
import com.velmelio.booming.ui.screen.equalizer.EqualizerAction;
import com.velmelio.booming.ui.screen.equalizer.EqualizerComponentsKt;
import com.velmelio.booming.ui.screen.equalizer.EqualizerViewModel;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.ranges.ClosedFloatingPointRange;

public final class LimiterSection implements Function3 {
    /**
     * Fixed by which constructor ran: 0 draws the slider column and 1 draws the switch item, and
     * any value other than 0 takes the switch branch in invoke.
     */
    public final byte kind;
    public final LimiterState limiter;
    public final EqualizerViewModel owner;
    public final EqState eqState;

    /**
     * Both constructors take the same three types, so only the argument order, with the limiter
     * first here, selects kind 0.
     */
    public LimiterSection(LimiterState limiterState, EqualizerViewModel viewModel, EqState eqState) {
        this.kind = 0;
        this.limiter = limiterState;
        this.owner = viewModel;
        this.eqState = eqState;
    }

    /**
     * Passing the view model first selects kind 1, and the kind 1 branch builds its kind 0 content
     * through the other constructor.
     */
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
                PaddingValues contentPadding = (PaddingValues) obj;
                Composer composeScope = (Composer) obj2;
                // The third argument is the Compose change bitmask for this call, and the body may
                // add bits to it before deciding whether to skip.
                int flags = ((Integer) obj3).intValue();
                contentPadding.getClass();
                // When the padding's bits (mask 6) are still unset, the composer is asked directly
                // and records 4 if the padding changed or 2 if not; for example, incoming flags 0
                // with unchanged padding become 2.
                if ((flags & 6) == 0) {
                    flags |= ((Composer) composeScope).changed(contentPadding) ? 4 : 2;
                }
                // The body may be skipped only when the masked flags equal 18 exactly. With flags
                // 2 from the example above the masked value is 2, so the column is composed; the
                // low bit is passed on separately to shouldExecute.
                boolean shouldRun = (flags & 19) != 18;
                Composer composer = (Composer) composeScope;
                if (composer.shouldExecute(shouldRun, flags & 1)) {
                    Alignment.Horizontal horizontalBias = Alignment.Companion.getStart();
                    Modifier emptyModifier = Modifier.Companion;
                    Modifier paddedModifier = PaddingKt.padding(emptyModifier, contentPadding);
                    // Children stack from the top and align to the start edge; this policy is
                    // handed to the node built below rather than to a Column call.
                    MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), horizontalBias, composer, 48);
                    int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, paddedModifier);
                    ComposeUiNode.Companion.getClass();
                    // The node opened here stays open until endNode after the reset button, so
                    // every slider, spacer and button emitted in between becomes its child, and
                    // dropping either call unbalances the composer.
                    composer.startReusableNode();
                    // While inserting, this position has no node yet and one is constructed. On
                    // recomposition the existing node is reused, and the apply calls below only
                    // push changed values into it.
                    if (composer.getInserting()) {
                        composer.createNode(ComposeUiNode.Companion.getConstructor());
                    } else {
                        composer.useNode();
                    }
                    composer.apply(columnPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                    composer.apply(localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    Integer keyHashValue = Integer.valueOf(keyHash);
                    composer.apply(keyHashValue, ComposeUiNode.Companion.getSetCompositeKeyHash());
                    composer.apply(materializedModifier, ComposeUiNode.Companion.getSetModifier());
                    // This is the sentinel that rememberedValue returns for a slot never written,
                    // and all six remember checks below compare against it.
                    Object nothing = Composer.Companion.getEmpty();
                    String thresholdLabel = StringResources_androidKt.stringResource(R.string.eq_threshold, composer, 0);
                    float threshold = this.limiter.getThreshold();
                    ClosedFloatingPointRange thresholdRange = this.limiter.getThresholdRange();
                    EqualizerViewModel viewModel = this.owner;
                    boolean changed = composer.changedInstance(viewModel);
                    // Slots are read in call order, so the six rememberedValue calls must keep
                    // their order between compositions. A setter is rebuilt only when the slot is
                    // empty or the view model instance differs; otherwise the earlier callback
                    // object is reused.
                    Object remembered = composer.rememberedValue();
                    if (changed || remembered == nothing) {
                        // Each slider gets its own EqualizerSetter code, 12 to 16 in slider order,
                        // and all five are bound to the same view model.
                        remembered = new EqualizerSetter(viewModel, (byte) 12);
                        composer.updateRememberedValue(remembered);
                    }
                    // All five rows share this shape: the current value and allowed range come
                    // from the limiter state, and the row is enabled only while eqState.isUsable()
                    // is true.
                    EqualizerComponentsKt.SliderRow(thresholdLabel, threshold, thresholdRange, (Function1) remembered, null, " dB", this.eqState.isUsable(), composer, 196608, 16);
                    String ratioLabel = StringResources_androidKt.stringResource(R.string.eq_ratio, composer, 0);
                    float ratio = this.limiter.getRatio();
                    ClosedFloatingPointRange ratioRange = this.limiter.getRatioRange();
                    EqualizerViewModel viewModel2 = this.owner;
                    boolean changed2 = composer.changedInstance(viewModel2);
                    Object remembered2 = composer.rememberedValue();
                    if (changed2 || remembered2 == nothing) {
                        remembered2 = new EqualizerSetter(viewModel2, (byte) 13);
                        composer.updateRememberedValue(remembered2);
                    }
                    // The ratio row alone passes a format pattern and no unit suffix, the reverse
                    // of the other four rows, and its last two integer arguments differ to match.
                    EqualizerComponentsKt.SliderRow(ratioLabel, ratio, ratioRange, (Function1) remembered2, "%.1f:1", null, this.eqState.isUsable(), composer, 24576, 32);
                    String attackLabel = StringResources_androidKt.stringResource(R.string.eq_attack_time, composer, 0);
                    float attackTimeMs = this.limiter.getAttackTimeMs();
                    ClosedFloatingPointRange attackTimeRange = this.limiter.getAttackTimeRange();
                    EqualizerViewModel viewModel3 = this.owner;
                    boolean changed3 = composer.changedInstance(viewModel3);
                    Object remembered3 = composer.rememberedValue();
                    if (changed3 || remembered3 == nothing) {
                        remembered3 = new EqualizerSetter(viewModel3, (byte) 14);
                        composer.updateRememberedValue(remembered3);
                    }
                    EqualizerComponentsKt.SliderRow(attackLabel, attackTimeMs, attackTimeRange, (Function1) remembered3, null, " ms", this.eqState.isUsable(), composer, 196608, 16);
                    String releaseLabel = StringResources_androidKt.stringResource(R.string.eq_release_time, composer, 0);
                    float releaseTimeMs = this.limiter.getReleaseTimeMs();
                    ClosedFloatingPointRange releaseTimeRange = this.limiter.getReleaseTimeRange();
                    EqualizerViewModel viewModel4 = this.owner;
                    boolean changed4 = composer.changedInstance(viewModel4);
                    Object remembered4 = composer.rememberedValue();
                    if (changed4 || remembered4 == nothing) {
                        remembered4 = new EqualizerSetter(viewModel4, (byte) 15);
                        composer.updateRememberedValue(remembered4);
                    }
                    EqualizerComponentsKt.SliderRow(releaseLabel, releaseTimeMs, releaseTimeRange, (Function1) remembered4, null, " ms", this.eqState.isUsable(), composer, 196608, 16);
                    String postGainLabel = StringResources_androidKt.stringResource(R.string.eq_post_gain, composer, 0);
                    float postGain = this.limiter.getPostGain();
                    ClosedFloatingPointRange postGainRange = this.limiter.getPostGainRange();
                    EqualizerViewModel viewModel5 = this.owner;
                    boolean changed5 = composer.changedInstance(viewModel5);
                    Object remembered5 = composer.rememberedValue();
                    if (changed5 || remembered5 == nothing) {
                        remembered5 = new EqualizerSetter(viewModel5, (byte) 16);
                        composer.updateRememberedValue(remembered5);
                    }
                    EqualizerComponentsKt.SliderRow(postGainLabel, postGain, postGainRange, (Function1) remembered5, null, " dB", this.eqState.isUsable(), composer, 196608, 16);
                    // A spacer of height 4 separates the sliders from the reset button.
                    SpacerKt.Spacer(SizeModifiers.height(emptyModifier, 4.0f), composer, 0);
                    EqualizerViewModel viewModel6 = this.owner;
                    boolean changed6 = composer.changedInstance(viewModel6);
                    Object remembered6 = composer.rememberedValue();
                    if (changed6 || remembered6 == nothing) {
                        // The reset button takes a no-argument EqualizerAction rather than a
                        // setter, remembered under the same view model check.
                        remembered6 = new EqualizerAction(viewModel6, (byte) 1);
                        composer.updateRememberedValue(remembered6);
                    }
                    EqualizerComponentsKt.ResetButton((Function0) remembered6, composer, 0);
                    composer.endNode();
                } else {
                    // When skipped, the composer keeps the column produced by the previous
                    // composition.
                    composer.skipToGroupEnd();
                }
                return unit;
            default:
                Unit unit2 = Unit.INSTANCE;
                // Kind 1 receives a lazy item scope, which is only null-checked and otherwise
                // unused.
                LazyItemScope itemScope = (LazyItemScope) obj;
                Composer composeScope2 = (Composer) obj2;
                int flags2 = ((Integer) obj3).intValue();
                itemScope.getClass();
                Composer composer2 = (Composer) composeScope2;
                // The skip test here compares mask 17 against 16, and unlike kind 0 the scope is
                // never passed to changed().
                if (composer2.shouldExecute((flags2 & 17) != 16, flags2 & 1)) {
                    EqualizerViewModel viewModel7 = this.owner;
                    boolean changed7 = composer2.changedInstance(viewModel7);
                    Object remembered7 = composer2.rememberedValue();
                    if (changed7 || remembered7 == Composer.Companion.getEmpty()) {
                        // Setter code 2 is handed to the switch item as its first argument.
                        remembered7 = new EqualizerSetter(viewModel7, (byte) 2);
                        composer2.updateRememberedValue(remembered7);
                    }
                    // The switch shows as on only when both the limiter and the equalizer are
                    // enabled, so a disabled equalizer reads as off even with the limiter on.
                    // rememberComposableLambda keeps one composable lambda at this position and
                    // updates its block with the fresh kind 0 instance created on each pass.
                    SwitchItems.switchItem((Function1) remembered7, this.limiter.getEnabled() && this.eqState.getEnabled(), StringResources_androidKt.stringResource(R.string.limiter_label, composer2, 0), null, PainterResources_androidKt.painterResource(R.drawable.ic_instant_mix_24dp, composer2, 0), this.eqState.isUsable(), (Function3) ComposableLambdaKt.rememberComposableLambda(1720382369, true, new LimiterSection(this.limiter, this.owner, this.eqState), composer2, 54), composer2, 0);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit2;
        }
    }
}
