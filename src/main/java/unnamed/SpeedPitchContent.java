/*
 * Draws the speed and pitch controls as a three-argument composable lambda whose behavior depends
 * on variant. Variant 1 renders a full-width titled card with a localized label. Its content is a
 * new variant-0 instance built from the same fields. Variant 0 emits a column of three rows: a
 * speed control with its value label, a pitch control that follows the tempo's fixed-pitch
 * setting, and five equal-width preset buttons. Each callback given to a control sits in the
 * composer's remembered slots and is rebuilt only when something it captures changes.
 */
package unnamed;

import com.velmelio.booming.R;
import com.velmelio.booming.core.model.equalizer.TempoState;

import java.util.Arrays;
import java.util.Locale;

public final class SpeedPitchContent implements ComposeFunction3 {
    // 0 renders the sliders and preset buttons, 1 renders the titled card that hosts them
    public final byte variant;
    public final androidx.compose.material3.w speedState;
    public final FloatState speedValue;
    public final com.velmelio.booming.ui.screen.equalizer.EqualizerViewModel equalizerViewModel;
    public final Navigator navController;
    public final TempoState tempo;
    public final androidx.compose.material3.w pitchState;
    public final FloatState pitchValue;

    /**
     * Builds variant 1. The other constructor takes the same types in a different order and builds
     * variant 0, so argument order alone selects the variant.
     */
    public SpeedPitchContent(Navigator navController, com.velmelio.booming.ui.screen.equalizer.EqualizerViewModel equalizerViewModel, TempoState tempo, androidx.compose.material3.w speedState, FloatState speedValue, androidx.compose.material3.w pitchState, FloatState pitchValue) {
        this.variant = 1;
        this.navController = navController;
        this.equalizerViewModel = equalizerViewModel;
        this.tempo = tempo;
        this.speedState = speedState;
        this.speedValue = speedValue;
        this.pitchState = pitchState;
        this.pitchValue = pitchValue;
    }

    public SpeedPitchContent(androidx.compose.material3.w speedState, FloatState speedValue, com.velmelio.booming.ui.screen.equalizer.EqualizerViewModel equalizerViewModel, Navigator navController, TempoState tempo, androidx.compose.material3.w pitchState, FloatState pitchValue) {
        this.variant = 0;
        this.speedState = speedState;
        this.speedValue = speedValue;
        this.equalizerViewModel = equalizerViewModel;
        this.navController = navController;
        this.tempo = tempo;
        this.pitchState = pitchState;
        this.pitchValue = pitchValue;
    }

    @Override
    public final Object invoke(Object receiver, Object composerArg, Object flagsArg) {
        UnitValue unit = UnitValue.INSTANCE;
        BaseModifier modifierRoot = BaseModifier.INSTANCE;
        switch (this.variant) {
            case 0: {
                Padding padding = (Padding) receiver;
                ComposeContext composer = (ComposeContext) composerArg;
                int changed = (Integer) flagsArg;
                // When bits 1 and 2 (mask 6) are both clear, the caller gave no answer on padding,
                // so the composer is asked and adds 4 if it changed or 2 if not.
                if ((changed & 6) == 0) {
                    changed |= ((ComposerImpl) composer).changed(padding) ? 4 : 2;
                }
                // shouldRender is false only when the masked bits equal 18. For example, changed =
                // 18 gives 18 & 0x13 = 18, so it is false, while changed = 4 gives 0, so it is
                // true. Bit 0 goes to shouldExecute separately.
                boolean shouldRender = (changed & 0x13) != 18;
                int forceFlag = changed & 1;
                ComposerImpl impl = (ComposerImpl) composer;
                if (impl.shouldExecute(forceFlag, shouldRender)) {
                    // Outer column: children are spaced 8 apart, aligned to the start and padded
                    // by the receiver's Padding.
                    SpacedArrangement columnSpacing = new SpacedArrangement(8.0F, true, new Checks((byte) 6));
                    UiModifier columnModifier = PaddingModifiers.padding(modifierRoot, padding);
                    ColumnPolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(columnSpacing, Alignments.START, impl, 6);
                    // Each node's key hash is read from compoundKeyHash just before that node is
                    // started.
                    int columnHash = Long.hashCode(impl.compoundKeyHash);
                    LocalsMap columnLocals = impl.currentCompositionLocalMap();
                    UiModifier columnMaterialized = ModifierMaterializer.materialize(impl, columnModifier);
                    // Four nodes are opened in this branch: the column and three rows. Each starts
                    // with startReusableNode and is closed by one impl.end(true). The column's end
                    // comes last, so the rows nest inside it.
                    impl.startReusableNode();
                    boolean inserting = impl.inserting;
                    NodeConstructor nodeConstructor = androidx.compose.ui.node.b.k0;
                    // A node is created only while the composer is inserting; on later passes the
                    // existing node is reused and the setters below run on it.
                    if (inserting) {
                        impl.createNode(nodeConstructor);
                    } else {
                        impl.useNode();
                    }
                    // Every node gets the same four setters in the same order: measure policy,
                    // composition locals, key hash, then modifier. The rows reuse these setters
                    // and nodeConstructor.
                    NodeUpdater setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY;
                    Updaters.set(impl, setMeasurePolicy, columnPolicy);
                    NodeUpdater setLocals = NodeSetters.SET_LOCALS;
                    Updaters.set(impl, setLocals, columnLocals);
                    Integer columnHashValue = columnHash;
                    KeyHashUpdater setKeyHash = NodeSetters.SET_KEY_HASH;
                    Updaters.set(impl, setKeyHash, columnHashValue);
                    Updaters.commitKeyHash(impl);
                    NodeUpdater setModifier = NodeSetters.SET_MODIFIER;
                    Updaters.set(impl, setModifier, columnMaterialized);

                    // Speed row
                    SpacedArrangement speedSpacing = new SpacedArrangement(16.0F, true, new Checks((byte) 6));
                    VerticalAlignment centerVertically = Alignments.CENTER_VERTICALLY;
                    UiModifier speedRowModifier = SizeModifiers.fillMaxWidth(modifierRoot, 1.0F);
                    RowPolicy speedRowPolicy = RowPolicies.rowMeasurePolicy(speedSpacing, centerVertically, impl, 54);
                    int speedRowHash = Long.hashCode(impl.compoundKeyHash);
                    LocalsMap speedRowLocals = impl.currentCompositionLocalMap();
                    UiModifier speedRowMaterialized = ModifierMaterializer.materialize(impl, speedRowModifier);
                    impl.startReusableNode();
                    if (impl.inserting) {
                        impl.createNode(nodeConstructor);
                    } else {
                        impl.useNode();
                    }
                    Updaters.set(impl, setMeasurePolicy, speedRowPolicy);
                    Updaters.set(impl, setLocals, speedRowLocals);
                    MathUtil.setKeyHash(speedRowHash, impl, setKeyHash, impl);
                    Updaters.set(impl, setModifier, speedRowMaterialized);
                    UiModifier speedSliderModifier = RowWeights.weight(1.0F);
                    FloatState speedValue = this.speedValue;
                    // Checks are joined with | rather than ||, so every changed and
                    // changedInstance call runs on each pass even after one returns true.
                    boolean speedChanged = impl.changed(speedValue);
                    com.velmelio.booming.ui.screen.equalizer.EqualizerViewModel viewModel = this.equalizerViewModel;
                    boolean speedChangeInvalid = speedChanged | impl.changedInstance(viewModel);
                    // Remembered slots are read in call order, so the nine rememberedValue calls
                    // in this branch must keep the same order on every pass.
                    Object speedOnChange = impl.rememberedValue();
                    EmptyMarker empty = ComposerDefaults.EMPTY;
                    // The change callback is rebuilt when speedValue or the view model differs
                    // from the last pass, or when the slot is still EMPTY; otherwise the cached
                    // instance is reused.
                    if (speedChangeInvalid || speedOnChange == empty) {
                        // Speed and pitch share SliderChangeLambda and SliderFinishLambda, told
                        // apart by byte tag 1 for speed and 2 for pitch.
                        speedOnChange = new SliderChangeLambda(viewModel, speedValue, (byte) 1);
                        impl.updateRememberedValue(speedOnChange);
                    }
                    ValueCallback onSpeedChange = (ValueCallback) speedOnChange;
                    Navigator navController = this.navController;
                    // The finish callback also captures navController, so a different navigator
                    // rebuilds it as well.
                    boolean speedFinishInvalid = impl.changedInstance(navController) | impl.changedInstance(viewModel) | impl.changed(speedValue);
                    Object speedOnFinish = impl.rememberedValue();
                    if (speedFinishInvalid || speedOnFinish == empty) {
                        speedOnFinish = new SliderFinishLambda(navController, viewModel, speedValue, (byte) 1);
                        impl.updateRememberedValue(speedOnFinish);
                    }
                    ActionCallback onSpeedFinish = (ActionCallback) speedOnFinish;
                    androidx.compose.runtime.internal.a speedContent = SpeedPitchSingletons.speedSliderContent;
                    // The speed control gets a constant false as its third argument, where the
                    // pitch control gets pitchEnabled.
                    androidx.compose.material3.v.b(speedState, speedSliderModifier, false, onSpeedChange, onSpeedFinish, null, null, null, speedContent, impl, 100663304, 228);
                    Locale locale = Locale.US;
                    // Locale.US keeps a period as the decimal separator whatever the device
                    // locale; for example, 1.25f is shown as 1.25x and 0.5f as 0.50x.
                    com.velmelio.booming.ui.screen.sound.SoundComponents.ValueLabel(String.format(locale, "%.2fx",
                            Arrays.copyOf(new Object[]{Float.valueOf(speedValue.getFloatValue())}, 1)), SizeModifiers.widthIn(modifierRoot, 48.0F, 0.0F, 2), 0L, impl,
                            48);
                    // Closes the speed row node.
                    impl.end(true);

                    // Pitch row
                    SpacedArrangement pitchSpacing = new SpacedArrangement(16.0F, true, new Checks((byte) 6));
                    // The pitch row repeats the speed row's layout: full width, 16 spacing,
                    // centered vertically.
                    UiModifier pitchRowModifier = SizeModifiers.fillMaxWidth(modifierRoot, 1.0F);
                    RowPolicy pitchRowPolicy = RowPolicies.rowMeasurePolicy(pitchSpacing, centerVertically, impl, 54);
                    int pitchRowHash = Long.hashCode(impl.compoundKeyHash);
                    LocalsMap pitchRowLocals = impl.currentCompositionLocalMap();
                    UiModifier pitchRowMaterialized = ModifierMaterializer.materialize(impl, pitchRowModifier);
                    impl.startReusableNode();
                    if (impl.inserting) {
                        impl.createNode(nodeConstructor);
                    } else {
                        impl.useNode();
                    }
                    Updaters.set(impl, setMeasurePolicy, pitchRowPolicy);
                    Updaters.set(impl, setLocals, pitchRowLocals);
                    MathUtil.setKeyHash(pitchRowHash, impl, setKeyHash, impl);
                    Updaters.set(impl, setModifier, pitchRowMaterialized);
                    TempoState tempo = this.tempo;
                    // With fixed pitch, the label shows the speed value and the pitch control is
                    // disabled. For example, speed 1.5 and pitch 1.0 under fixed pitch show 1.50x.
                    boolean fixedPitch = tempo.isFixedPitch();
                    FloatState pitchValue = this.pitchValue;
                    float shownPitch;
                    if (fixedPitch) {
                        shownPitch = speedValue.getFloatValue();
                    } else {
                        shownPitch = pitchValue.getFloatValue();
                    }
                    boolean pitchEnabled = !tempo.isFixedPitch();
                    UiModifier pitchSliderModifier = RowWeights.weight(1.0F);
                    // Same caching rule as the speed callbacks, keyed on pitchValue instead of
                    // speedValue.
                    boolean pitchChangeInvalid = impl.changed(pitchValue) | impl.changedInstance(viewModel);
                    Object pitchOnChange = impl.rememberedValue();
                    if (pitchChangeInvalid || pitchOnChange == empty) {
                        pitchOnChange = new SliderChangeLambda(viewModel, pitchValue, (byte) 2);
                        impl.updateRememberedValue(pitchOnChange);
                    }
                    ValueCallback onPitchChange = (ValueCallback) pitchOnChange;
                    boolean pitchFinishInvalid = impl.changedInstance(navController) | impl.changedInstance(viewModel) | impl.changed(pitchValue);
                    Object pitchOnFinish = impl.rememberedValue();
                    if (pitchFinishInvalid || pitchOnFinish == empty) {
                        pitchOnFinish = new SliderFinishLambda(navController, viewModel, pitchValue, (byte) 2);
                        impl.updateRememberedValue(pitchOnFinish);
                    }
                    ActionCallback onPitchFinish = (ActionCallback) pitchOnFinish;
                    androidx.compose.runtime.internal.a pitchContent = SpeedPitchSingletons.pitchSliderContent;
                    androidx.compose.material3.v.b(pitchState, pitchSliderModifier, pitchEnabled, onPitchChange, onPitchFinish, null, null, null, pitchContent, impl, 100663304, 224);
                    com.velmelio.booming.ui.screen.sound.SoundComponents.ValueLabel(String.format(locale, "%.2fx",
                            Arrays.copyOf(new Object[]{Float.valueOf(shownPitch)}, 1)), SizeModifiers.widthIn(modifierRoot, 48.0F, 0.0F, 2), 0L, impl,
                            48);
                    // Closes the pitch row node.
                    impl.end(true);

                    // Preset buttons row
                    float buttonSpacing = ButtonGroupStyle.SPACING;
                    SpacedArrangement presetSpacing = new SpacedArrangement(buttonSpacing, true, new Checks((byte) 6));
                    UiModifier presetRowModifier = SizeModifiers.fillMaxWidth(modifierRoot, 1.0F);
                    RowPolicy presetRowPolicy = RowPolicies.rowMeasurePolicy(presetSpacing, Alignments.TOP, impl, 0);
                    int presetRowHash = Long.hashCode(impl.compoundKeyHash);
                    LocalsMap presetRowLocals = impl.currentCompositionLocalMap();
                    UiModifier presetRowMaterialized = ModifierMaterializer.materialize(impl, presetRowModifier);
                    impl.startReusableNode();
                    if (impl.inserting) {
                        impl.createNode(nodeConstructor);
                    } else {
                        impl.useNode();
                    }
                    Updaters.set(impl, setMeasurePolicy, presetRowPolicy);
                    Updaters.set(impl, setLocals, presetRowLocals);
                    MathUtil.setKeyHash(presetRowHash, impl, setKeyHash, impl);
                    Updaters.set(impl, setModifier, presetRowMaterialized);
                    // The first button uses startShape, the second to fourth share
                    // CornerShapes.MIDDLE, and the fifth uses endShape.
                    CornerShape startShape = ButtonGroupStyle.startShape();
                    FixedPadding firstPadding = new FixedPadding(8.0F, 8.0F, 8.0F, 8.0F);
                    UiModifier firstModifier = RowWeights.weight(1.0F);
                    // Preset click callbacks capture only navController and the view model, and
                    // they differ only by the byte tag 1 to 5 given to PresetClickLambda.
                    boolean firstInvalid = impl.changedInstance(navController) | impl.changedInstance(viewModel);
                    Object firstOnClick = impl.rememberedValue();
                    if (firstInvalid || firstOnClick == empty) {
                        firstOnClick = new PresetClickLambda(navController, viewModel, (byte) 1);
                        impl.updateRememberedValue(firstOnClick);
                    }
                    androidx.compose.material3.f.j((ActionCallback) firstOnClick, firstModifier, false, startShape, null, null, firstPadding, SpeedPitchSingletons.firstPresetContent, impl, 817889280,
                            372);
                    CornerShape middleShape = CornerShapes.MIDDLE;
                    FixedPadding secondPadding = new FixedPadding(8.0F, 8.0F, 8.0F, 8.0F);
                    UiModifier secondModifier = RowWeights.weight(1.0F);
                    boolean secondInvalid = impl.changedInstance(navController) | impl.changedInstance(viewModel);
                    Object secondOnClick = impl.rememberedValue();
                    if (secondInvalid || secondOnClick == empty) {
                        secondOnClick = new PresetClickLambda(navController, viewModel, (byte) 2);
                        impl.updateRememberedValue(secondOnClick);
                    }
                    androidx.compose.material3.f.j((ActionCallback) secondOnClick, secondModifier, false, middleShape, null, null, secondPadding, SpeedPitchSingletons.secondPresetContent, impl, 817889280,
                            372);
                    FixedPadding thirdPadding = new FixedPadding(8.0F, 8.0F, 8.0F, 8.0F);
                    UiModifier thirdModifier = RowWeights.weight(1.0F);
                    boolean thirdInvalid = impl.changedInstance(navController) | impl.changedInstance(viewModel);
                    Object thirdOnClick = impl.rememberedValue();
                    if (thirdInvalid || thirdOnClick == empty) {
                        thirdOnClick = new PresetClickLambda(navController, viewModel, (byte) 3);
                        impl.updateRememberedValue(thirdOnClick);
                    }
                    androidx.compose.material3.f.j((ActionCallback) thirdOnClick, thirdModifier, false, middleShape, null, null, thirdPadding, SpeedPitchSingletons.thirdPresetContent, impl, 817889280,
                            372);
                    FixedPadding fourthPadding = new FixedPadding(8.0F, 8.0F, 8.0F, 8.0F);
                    UiModifier fourthModifier = RowWeights.weight(1.0F);
                    boolean fourthInvalid = impl.changedInstance(navController) | impl.changedInstance(viewModel);
                    Object fourthOnClick = impl.rememberedValue();
                    if (fourthInvalid || fourthOnClick == empty) {
                        fourthOnClick = new PresetClickLambda(navController, viewModel, (byte) 4);
                        impl.updateRememberedValue(fourthOnClick);
                    }
                    androidx.compose.material3.f.j((ActionCallback) fourthOnClick, fourthModifier, false, middleShape, null, null, fourthPadding, SpeedPitchSingletons.fourthPresetContent, impl, 817889280,
                            372);
                    CornerShape endShape = ButtonGroupStyle.endShape();
                    FixedPadding fifthPadding = new FixedPadding(8.0F, 8.0F, 8.0F, 8.0F);
                    UiModifier fifthModifier = RowWeights.weight(1.0F);
                    boolean fifthInvalid = impl.changedInstance(navController) | impl.changedInstance(viewModel);
                    Object fifthOnClick = impl.rememberedValue();
                    if (fifthInvalid || fifthOnClick == empty) {
                        fifthOnClick = new PresetClickLambda(navController, viewModel, (byte) 5);
                        impl.updateRememberedValue(fifthOnClick);
                    }
                    androidx.compose.material3.f.j((ActionCallback) fifthOnClick, fifthModifier, false, endShape, null, null, fifthPadding, SpeedPitchSingletons.fifthPresetContent, impl, 817889280,
                            372);
                    // Closes the preset row; the next end closes the column opened first.
                    impl.end(true);
                    impl.end(true);
                } else {
                    // Taken when shouldExecute returns false; no node or remembered slot of this
                    // branch is touched in this pass.
                    impl.skipToGroupEnd();
                }
                return unit;
            }
            // Any variant other than 0 lands here; the constructors only ever set 0 or 1. This
            // branch ignores receiver and flagsArg.
            default: {
                ComposeContext composer = (ComposeContext) composerArg;
                Navigator navController = this.navController;
                com.velmelio.booming.ui.screen.equalizer.EqualizerViewModel viewModel = this.equalizerViewModel;
                TempoState tempo = this.tempo;
                // Builds a full-width card titled with the speed_and_pitch_label string. Its two
                // composable slots are remembered lambdas: a ComposeLambda with tag 17 over
                // navigator, view model and tempo, and a new variant-0 SpeedPitchContent carrying
                // every field.
                Helpers.titledCard(Support.stringResource(composer, R.string.speed_and_pitch_label), SizeModifiers.fillMaxWidth(modifierRoot, 1.0F), null, null,
                        ComposableLambdas.remember(1783396360, new ComposeLambda(navController, viewModel, tempo, (byte) 17), composer),
                        ComposableLambdas.remember(-950220508, new SpeedPitchContent(speedState, this.speedValue, viewModel, navController, tempo, pitchState, this.pitchValue), composer),
                        composer, 14155824, 60);
                return unit;
            }
        }
    }
}
