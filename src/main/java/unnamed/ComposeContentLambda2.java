/*
 * Holds five composable bodies and runs the one that kind selects; every body reads the same
 * ObservableState. Each branch first asks the composer whether it must run, and calls
 * skipToGroupEnd when it need not. Kind 0 emits a padded box whose content gets a LibraryLicenses
 * value and a close label. Kind 1 emits a lazy column fed by a remembered callback, and kind 2
 * shows the AutoEq sync status. Kind 3 shows a repeat-mode icon, and any other kind shows a
 * queue-lock icon.
 */
package unnamed;

import com.velmelio.booming.R;
import com.velmelio.booming.core.model.equalizer.autoeq.AutoEqSyncState;

public final class ComposeContentLambda2 implements ComposeFunction3 {
    /**
     * Values 0 to 3 pick their own branch of invoke; any other value takes the lock-icon branch.
     */
    public final byte kind;
    /**
     * The value type read from it depends on kind: LibraryLicenses, AutoEqSyncState, a Number
     * repeat mode or a Boolean; a mismatch fails on the cast.
     */
    public final ObservableState state;

    public ComposeContentLambda2(ObservableState state, byte kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object object, Object composer, Object changedFlags) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        ObservableState state = this.state;
        switch (kind) {
            case 0:
                LazyItemScope item = (LazyItemScope) object;
                Composer composer2 = (Composer) composer;
                int changed = (Integer) changedFlags;
                item.getClass();
                // Bit 0 of changed is passed as the first argument. The second argument is false
                // only when bit 4 is set and bit 0 is clear: changed 16 gives false, and 17 or 0
                // give true.
                if (((RuntimeComposer) composer2).shouldExecute(changed & 1, (changed & 17) != 16)) {
                    Modifier modifier = PaddingModifiers.padding(SizeModifiers.fillMaxWidth(ComposeSpacing.INSTANCE, 1.0f), 16.0f);
                    // The box measures its children from the top-start corner.
                    LayoutPolicy layoutPolicy = BoxLayouts.boxPolicy(Sentinel.TOP_START, false);
                    int keyHash = Long.hashCode(((RuntimeComposer) composer2).compoundKeyHash);
                    LocalValueMap localMap = ((RuntimeComposer) composer2).currentLocalMap();
                    Modifier materialized = ListFactory.materializeModifier((RuntimeComposer) composer2, modifier);
                    NodeDefaults.INSTANCE.getClass();
                    ((RuntimeComposer) composer2).startReusableNode();
                    // During insertion a new node is created; on recomposition the existing node
                    // is reused instead.
                    if (((RuntimeComposer) composer2).inserting) {
                        ((RuntimeComposer) composer2).createNode(androidx.compose.ui.node.b.k0);
                    } else {
                        ((RuntimeComposer) composer2).useNode();
                    }
                    // Measure policy, locals and key hash are applied, then commit runs, and only
                    // after that is the materialized modifier set.
                    ComponentRegistry.set((RuntimeComposer) composer2, NodeSetters.SET_MEASURE_POLICY, layoutPolicy);
                    ComponentRegistry.set((RuntimeComposer) composer2, NodeSetters.SET_LOCALS, localMap);
                    ComponentRegistry.set((RuntimeComposer) composer2, NodeSetters.SET_KEY_HASH, Integer.valueOf(keyHash));
                    ComponentRegistry.commit((RuntimeComposer) composer2);
                    ComponentRegistry.set((RuntimeComposer) composer2, NodeSetters.SET_MODIFIER, materialized);
                    // Reading the state here, inside the composition, ties this box's content to
                    // the current licenses value.
                    LibraryLicenses items = (LibraryLicenses) state.getValue();
                    String closeLabel = StringResources.stringResource((RuntimeComposer) composer2, R.string.close_action);
                    Modifier shapedModifier = ShuffleChip.clip(SizeModifiers.FILL_MAX_SIZE, DpFactory.of(16.0f));
                    kotlin.collections.b.b(items, shapedModifier, null, null, null, null, null, null, null, null, null, null, null, null, closeLabel, null, (RuntimeComposer) composer2, 0);
                    ((RuntimeComposer) composer2).end(true);
                } else {
                    ((RuntimeComposer) composer2).skipToGroupEnd();
                }
                return unit;
            case 1:
                LazyItemScope item2 = (LazyItemScope) object;
                Composer composer3 = (Composer) composer;
                int changed2 = (Integer) changedFlags;
                item2.getClass();
                if (((RuntimeComposer) composer3).shouldExecute(changed2 & 1, (changed2 & 17) != 16)) {
                    ChipPadding chipPadding = new ChipPadding(16.0f, 16.0f, 16.0f, 16.0f);
                    SpacedArrangement outlinedButtonBorder = new SpacedArrangement(SpacingDefaults.ITEM_SPACING, true, new Checks((byte) 6));
                    // The callback is rebuilt only when state has changed or nothing is remembered
                    // yet (the EMPTY sentinel), so recompositions otherwise pass the same
                    // instance.
                    boolean stateChanged = ((RuntimeComposer) composer3).changed(state);
                    Object remembered = ((RuntimeComposer) composer3).rememberedValue();
                    if (stateChanged || remembered == ComposerSentinels.EMPTY) {
                        remembered = new StateCallback(state, (byte) 0);
                        ((RuntimeComposer) composer3).updateRememberedValue(remembered);
                    }
                    // The remembered StateCallback supplies the column's content, with 16 of
                    // padding on every side and the spacing arrangement built above.
                    PainterResources.lazyColumn(null, null, chipPadding, outlinedButtonBorder, null, null, false, null, (Function1) remembered, (RuntimeComposer) composer3, 384, 491);
                } else {
                    ((RuntimeComposer) composer3).skipToGroupEnd();
                }
                return unit;
            case 2:
                LayoutScope opt = (LayoutScope) object;
                Composer composer4 = (Composer) composer;
                int changed3 = (Integer) changedFlags;
                opt.getClass();
                if (((RuntimeComposer) composer4).shouldExecute(changed3 & 1, (changed3 & 17) != 16)) {
                    // The current AutoEqSyncState is passed straight through; the composable has
                    // no state of its own.
                    com.velmelio.booming.ui.screen.equalizer.EqualizerComponents.autoEqSyncStatus((AutoEqSyncState) state.getValue(), null, (RuntimeComposer) composer4, 0);
                } else {
                    ((RuntimeComposer) composer4).skipToGroupEnd();
                }
                return unit;
            case 3:
                LayoutScope opt2 = (LayoutScope) object;
                Composer composer5 = (Composer) composer;
                int changed4 = (Integer) changedFlags;
                opt2.getClass();
                if (((RuntimeComposer) composer5).shouldExecute(changed4 & 1, (changed4 & 17) != 16)) {
                    Painter painter;
                    int repeatMode = ((Number) state.getValue()).intValue();
                    // Mode 1 shows the repeat-one icon; mode 2 and every other value show the
                    // plain repeat icon. Each case sits in its own replace group with a distinct
                    // key, so changing mode swaps the group rather than editing it in place.
                    if (repeatMode == 1) {
                        ((RuntimeComposer) composer5).startReplaceGroup(1590629526);
                        painter = PainterResources.painterResource(R.drawable.ic_repeat_one_24dp, (RuntimeComposer) composer5, 0);
                        ((RuntimeComposer) composer5).end(false);
                    } else if (repeatMode != 2) {
                        ((RuntimeComposer) composer5).startReplaceGroup(1590632178);
                        painter = PainterResources.painterResource(R.drawable.ic_repeat_24dp, (RuntimeComposer) composer5, 0);
                        ((RuntimeComposer) composer5).end(false);
                    } else {
                        ((RuntimeComposer) composer5).startReplaceGroup(1590626418);
                        painter = PainterResources.painterResource(R.drawable.ic_repeat_24dp, (RuntimeComposer) composer5, 0);
                        ((RuntimeComposer) composer5).end(false);
                    }
                    // The icon takes the chosen painter and the cycle-repeat label as its content
                    // description.
                    SettingsItem.icon(painter, StringResources.stringResource((RuntimeComposer) composer5, R.string.action_cycle_repeat), null, 0L, (RuntimeComposer) composer5, 8, 12);
                } else {
                    ((RuntimeComposer) composer5).skipToGroupEnd();
                }
                return unit;
            default:
                LayoutScope opt3 = (LayoutScope) object;
                Composer composer6 = (Composer) composer;
                int changed5 = (Integer) changedFlags;
                opt3.getClass();
                if (((RuntimeComposer) composer6).shouldExecute(changed5 & 1, (changed5 & 17) != 16)) {
                    Painter lockPainter;
                    // True shows the closed lock, false shows the open lock, each in its own
                    // replace group.
                    if ((Boolean) state.getValue()) {
                        ((RuntimeComposer) composer6).startReplaceGroup(1670319995);
                        lockPainter = PainterResources.painterResource(R.drawable.ic_lock_24dp, (RuntimeComposer) composer6, 0);
                        ((RuntimeComposer) composer6).end(false);
                    } else {
                        ((RuntimeComposer) composer6).startReplaceGroup(1670421334);
                        lockPainter = PainterResources.painterResource(R.drawable.ic_lock_open_24dp, (RuntimeComposer) composer6, 0);
                        ((RuntimeComposer) composer6).end(false);
                    }
                    SettingsItem.icon(lockPainter, StringResources.stringResource((RuntimeComposer) composer6, R.string.action_toggle_queue_lock), null, 0L, (RuntimeComposer) composer6, 8, 12);
                } else {
                    ((RuntimeComposer) composer6).skipToGroupEnd();
                }
                return unit;
        }
    }
}
