/*
 * Builds the replay-gain part of an equalizer screen as three composable bodies in one class,
 * selected by the $id byte and sharing the captured ReplayGainState and EqualizerCallbacks. Id 1
 * draws an expandable settings section titled with the replay_gain string whose content is a new
 * instance with id 2. The default branch lays out a column with the mode selector and passes a new
 * id-0 instance, plus whether the mode is on, to androidx.compose.animation.a.b. Id 0 draws two
 * preamp sliders and an action button. Each callback object is remembered in the composer and
 * rebuilt only when the callbacks reference changes.
 */
package unnamed;

import com.velmelio.booming.R;
import com.velmelio.booming.core.model.equalizer.ReplayGainState;
import com.velmelio.booming.ui.screen.equalizer.EqualizerCallbacks;
import com.velmelio.booming.ui.screen.equalizer.EqualizerComponents;

public final class EqualizerPreampSection implements ComposeFunction3 {
    public final byte $id;
    public final ReplayGainState $replayGainState;
    public final EqualizerCallbacks $callbacks;

    public EqualizerPreampSection(ReplayGainState replayGainState, EqualizerCallbacks callbacks, byte b) {
        this.$id = b;
        this.$replayGainState = replayGainState;
        this.$callbacks = callbacks;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Any id other than 0 and 1 runs the default branch, which is how the id-2 instance built
        // in case 1 is handled.
        byte i = this.$id;
        ComposeSpacing composeSpacing = ComposeSpacing.EMPTY;
        SlotMarker emptySlot = SlotDefaults.EMPTY;
        // Node factory handed to createNode whenever the composer is inserting rather than reusing
        // a node.
        ProviderLambda providerLambda = androidx.compose.ui.node.b.k0;
        int i2 = 2;
        UnitValue unit = UnitValue.INSTANCE;
        EqualizerCallbacks callbacks = this.$callbacks;
        ReplayGainState replayGainState = this.$replayGainState;
        switch (i) {
            case 0:
                VisibilityScope visibilityScope = (VisibilityScope) obj;
                UiComposer uiComposer = (UiComposer) obj2;
                ((Integer) obj3).getClass();
                visibilityScope.getClass();
                HorizontalAlign horizontalAlign = Sentinel.CENTER_HORIZONTALLY;
                UiModifier fillModifier = SizeModifiers.fillMaxWidth(composeSpacing, 1.0f);
                // Column with top arrangement and horizontally centered children, filling the full
                // width.
                LayoutPolicy layoutPolicy = ColumnLayout.columnPolicy(Arrangements.TOP, horizontalAlign, uiComposer, 48);
                UiComposerImpl composer = (UiComposerImpl) uiComposer;
                int keyHash = Long.hashCode(composer.compositeKeyHash);
                LocalValueMap localMap = composer.currentLocalMap();
                UiModifier materialized = EmptyComposable.materializeModifier(composer, fillModifier);
                UiNodeDefaults.INSTANCE.getClass();
                // startReusableNode must be paired with the endNode(true) below; in between, the
                // node is created when inserting or reused otherwise, and every property setter
                // has to run inside that window.
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(providerLambda);
                } else {
                    composer.useNode();
                }
                // Measure policy, locals, key hash and modifier are written to the node in this
                // order, with commitKeyHash placed right after the key-hash setter.
                ComponentRegistry.set(composer, NodeSetters.SET_MEASURE_POLICY, layoutPolicy);
                ComponentRegistry.set(composer, NodeSetters.SET_LOCALS, localMap);
                Integer num = keyHash;
                ComponentRegistry.set(composer, NodeSetters.SET_KEY_HASH, num);
                ComponentRegistry.commitKeyHash(composer);
                ComponentRegistry.set(composer, NodeSetters.SET_MODIFIER, materialized);
                String withTagLabel = ComposeSupport.stringResource(composer, R.string.rg_with_tag);
                float preamp = replayGainState.getPreamp();
                // Both sliders share the range -15 to 15; the format "%+.1f" always prints a sign,
                // so 3.0 renders as "+3.0" and -1.5 as "-1.5".
                FloatBounds bounds = new FloatBounds(-15.0f, 15.0f);
                boolean changed = composer.changed(callbacks);
                Object object = composer.rememberedValue();
                // The EqualizerSetter is rebuilt only when callbacks changed or the slot is still
                // empty, so recompositions with the same callbacks keep the same instance; byte 17
                // picks its variant.
                if (changed || object == emptySlot) {
                    object = new EqualizerSetter(callbacks, (byte) 17);
                    composer.updateRememberedValue(object);
                }
                EqualizerComponents.valueSlider(withTagLabel, preamp, bounds, (Callback1) object, "%+.1f", " dB", false, composer, 221184, 64);
                String withoutTagLabel = ComposeSupport.stringResource(composer, R.string.rg_without_tag);
                float preampWithoutGain = replayGainState.getPreampWithoutGain();
                FloatBounds bounds2 = new FloatBounds(-15.0f, 15.0f);
                boolean changed2 = composer.changed(callbacks);
                Object object2 = composer.rememberedValue();
                // Same pattern for the second slider's setter with variant byte 18; remembered
                // values are read back in the order they were stored, so reordering these blocks
                // would mix up the stored objects.
                if (changed2 || object2 == emptySlot) {
                    object2 = new EqualizerSetter(callbacks, (byte) 18);
                    composer.updateRememberedValue(object2);
                }
                EqualizerComponents.valueSlider(withoutTagLabel, preampWithoutGain, bounds2, (Callback1) object2, "%+.1f", " dB", false, composer, 221184, 64);
                // Spacer of height 4 between the sliders and the button.
                AlignmentHelper.spacer(composer, SizeModifiers.height(composeSpacing, 4.0f));
                boolean changed3 = composer.changed(callbacks);
                Object object3 = composer.rememberedValue();
                if (changed3 || object3 == emptySlot) {
                    // The button action is remembered the same way, as EqualizerAction variant 0.
                    object3 = new EqualizerAction(callbacks, (byte) 0);
                    composer.updateRememberedValue(object3);
                }
                EqualizerComponents.actionButton((Action) object3, composer, 0);
                // Closes the column node opened by startReusableNode above.
                composer.endNode(true);
                return unit;
            case 1:
                ContentScope contentScope = (ContentScope) obj;
                UiComposer uiComposer2 = (UiComposer) obj2;
                int intValue = (Integer) obj3;
                contentScope.getClass();
                UiComposerImpl composer2 = (UiComposerImpl) uiComposer2;
                // The body runs unless the changed bits say nothing changed: intValue 16 gives (16
                // & 17) == 16, so false is passed, while 17 gives true; when shouldExecute returns
                // false the whole group is skipped instead.
                if (composer2.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    String title = ComposeSupport.stringResource(composer2, R.string.replay_gain);
                    ImagePainter painter = PainterResources.painterResource(R.drawable.ic_sound_sampler_24dp, composer2, 0);
                    // Accent color is read from the current theme and wrapped in AlphaUtils for
                    // expandableSection.
                    long accentColor = ((ThemeValues) composer2.consume(ThemeLocal.CURRENT)).colors.accent;
                    // Content is the id-2 instance wrapped by composableLambda under a fixed key,
                    // so expandableSection receives the default branch as its body.
                    SettingsCards.expandableSection(title, SizeModifiers.fillMaxWidth(composeSpacing, 1.0f), painter, new AlphaUtils(accentColor), null, ComposableLambdaFactory.composableLambda(-183372289, new EqualizerPreampSection(replayGainState, callbacks, (byte) 2), composer2), composer2, 12583472, 104);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            default:
                ScopeKey scopeKey = (ScopeKey) obj;
                UiComposer uiComposer3 = (UiComposer) obj2;
                int intValue3 = (Integer) obj3;
                scopeKey.getClass();
                // When no bit of mask 6 is set, the changed state of scopeKey is folded in: 4 if
                // changedInstance reports a change, else 2, so 0 becomes 4 or 2.
                if ((intValue3 & 6) == 0) {
                    intValue3 |= ((UiComposerImpl) uiComposer3).changedInstance(scopeKey) ? 4 : i2;
                }
                UiComposerImpl composer4 = (UiComposerImpl) uiComposer3;
                // With those bits, 18 (2 | 16) gives (18 & 19) == 18 and passes false, while 20
                // gives 16 and passes true.
                if (composer4.shouldExecute(intValue3 & 1, (intValue3 & 19) != 18)) {
                    ComposeSpacing composeSpacing2 = ComposeSpacing.EMPTY;
                    // Padding is derived from the scope value itself; the column uses top
                    // arrangement and start alignment.
                    UiModifier paddedModifier = Paddings.padding(composeSpacing2, scopeKey);
                    LayoutPolicy layoutPolicy2 = ColumnLayout.columnPolicy(Arrangements.TOP, Sentinel.START, composer4, 0);
                    int keyHash2 = Long.hashCode(composer4.compositeKeyHash);
                    LocalValueMap localMap2 = composer4.currentLocalMap();
                    UiModifier materialized2 = EmptyComposable.materializeModifier(composer4, paddedModifier);
                    UiNodeDefaults.INSTANCE.getClass();
                    composer4.startReusableNode();
                    if (composer4.inserting) {
                        composer4.createNode(providerLambda);
                    } else {
                        composer4.useNode();
                    }
                    ComponentRegistry.set(composer4, NodeSetters.SET_MEASURE_POLICY, layoutPolicy2);
                    ComponentRegistry.set(composer4, NodeSetters.SET_LOCALS, localMap2);
                    Integer num2 = keyHash2;
                    ComponentRegistry.set(composer4, NodeSetters.SET_KEY_HASH, num2);
                    ComponentRegistry.commitKeyHash(composer4);
                    ComponentRegistry.set(composer4, NodeSetters.SET_MODIFIER, materialized2);
                    boolean changed4 = composer4.changed(callbacks);
                    Object object4 = composer4.rememberedValue();
                    if (changed4 || object4 == emptySlot) {
                        // The mode selector's setter is remembered as EqualizerSetter variant 3.
                        object4 = new EqualizerSetter(callbacks, (byte) 3);
                        composer4.updateRememberedValue(object4);
                    }
                    EqualizerComponents.replayGainModeSelector(replayGainState, (Callback1) object4, composer4, 0);
                    // Whether the replay-gain mode is on becomes the boolean handed over together
                    // with the id-0 content below.
                    boolean isOn = replayGainState.getMode().isOn();
                    UiModifier topPadding = Paddings.paddingSides(composeSpacing2, 0.0f, 8.0f, 0.0f, 0.0f, 13);
                    androidx.compose.runtime.internal.a content = ComposableLambdaFactory.composableLambda(515860209, new EqualizerPreampSection(replayGainState, callbacks, (byte) 0), composer4);
                    // Receives the column scope, isOn, a modifier whose only non-zero side value
                    // is 8, and the id-0 content lambda.
                    androidx.compose.animation.a.b(ColumnScopeValue.INSTANCE, isOn, topPadding, null, null, null, content, composer4, 1573254, 28);
                    // Closes the column node opened above.
                    composer4.endNode(true);
                } else {
                    composer4.skipToGroupEnd();
                }
                return unit;
        }
    }
}
