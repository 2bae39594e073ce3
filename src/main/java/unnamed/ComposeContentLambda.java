/*
 * Renders one of several small composable bodies around a single title string, chosen by a kind
 * byte fixed at construction. invoke receives a scope object, the composer and a boxed
 * changed-flags Integer. Each branch first asks the composer whether it must run, using the low
 * bits of those flags. If so, it emits text, icons, a row node or a bar item built from the title;
 * if not, it calls skipToGroupEnd. Kind 0 goes through the typed invoke overload, and kind 12
 * folds its own change check for the bar scope into the flags before gating.
 */
package unnamed;

import com.velmelio.booming.R;
import com.velmelio.booming.ui.screen.about.AppReleaseExtrasKt;
import com.velmelio.booming.ui.screen.backup.BackupActivity;

import java.util.concurrent.atomic.AtomicInteger;

public final class ComposeContentLambda implements ComposeFunction3 {
    /**
     * Selects the branch in invoke. Kinds 3 to 8 and 11 render only the title as plain text, and
     * so does any value not listed, through default.
     */
    public final byte kind;
    /**
     * Every branch reads this: shown as text, used as a format argument (kind 10), handed to
     * releaseExtras (kind 1) or to a bar item and its label (kind 12).
     */
    public final String title;

    public ComposeContentLambda(byte kind, String title) {
        this.kind = kind;
        this.title = title;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        UnitResult unit = UnitResult.INSTANCE;
        ComposeSpacing spacing = ComposeSpacing.INSTANCE;
        String str = this.title;
        switch (this.kind) {
            case 0:
                // obj3 is unboxed to int here, so a null flags value would throw
                // NullPointerException before anything is drawn.
                invoke((ItemScope) obj, (ComposeScope) obj2, (Integer) obj3);
                return unit;
            case 1: {
                ReleaseScope releaseScope = (ReleaseScope) obj;
                ComposeScope scope = (ComposeScope) obj2;
                int changed = (Integer) obj3;
                ComposerCore composer = (ComposerCore) scope;
                // The second argument is false only when bit 4 is set and bit 0 is clear: changed
                // = 16 gives 16 & 17 = 16, so false; changed = 17 gives 17, so true. When the
                // composer declines, the else branch skips the whole group instead of re-emitting
                // it.
                if (composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
                    AppReleaseExtrasKt.releaseExtras(str, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 2: {
                ListItemScope itemScope = (ListItemScope) obj;
                ComposeScope scope = (ComposeScope) obj2;
                int changed = (Integer) obj3;
                int requestCode = BackupActivity.requestCode;
                ComposerCore composer = (ComposerCore) scope;
                if (composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
                    // The 12-unit padding goes around the row, while the SpacedArrangement below
                    // also puts 12 units between the icon and the text.
                    UiModifier paddedModifier = PaddingModifiers.padding(spacing, 12.0f);
                    VerticalAlign centerVertically = Alignments.CENTER_VERTICAL;
                    OffsetLambda offsetLambda = new OffsetLambda((byte) 6);
                    RowPolicy rowMeasurePolicy = RowPolicies.rowMeasurePolicy(new SpacedArrangement(12.0f, true, offsetLambda), centerVertically, composer, 54);
                    // The composer's 64-bit key hash is folded to an int by Long.hashCode, that is
                    // (int)(v ^ (v >>> 32)), before it is stored on the node.
                    int keyHash = Long.hashCode(composer.compoundKeyHash);
                    LocalMap currentLocalMap = composer.currentLocalMap();
                    UiModifier modifier = ModifierMaterializer.materialize(composer, paddedModifier);
                    UiNodeFactory.COMPANION.getClass();
                    // A node is created only while the composer is inserting; on later passes the
                    // existing node is reused, so the setters below must run in both paths.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(androidx.compose.ui.node.b.k0);
                    } else {
                        composer.useNode();
                    }
                    // The measure policy, local map, key hash and modifier are applied before any
                    // child is emitted, so the icon and text are laid out by this row's policy.
                    NodeUpdater.set(composer, NodeSetters.SET_MEASURE_POLICY, rowMeasurePolicy);
                    NodeUpdater.set(composer, NodeSetters.SET_LOCAL_MAP, currentLocalMap);
                    Integer num = keyHash;
                    NodeUpdater.set(composer, NodeSetters.SET_KEY_HASH, num);
                    NodeUpdater.updateKeyHash(composer);
                    NodeUpdater.set(composer, NodeSetters.SET_MODIFIER, modifier);
                    // Error icon drawn at 20×20 units; it is the row's first child, to the left of
                    // the title.
                    SettingsItem.icon(PainterResources.painter(R.drawable.ic_error_24dp, composer, 0), null, SizeModifiers.size(spacing, 20.0f), 0L, composer, 440, 8);
                    TypeStyle errorStyle = ((ThemeValues) composer.consume(ThemeLocal.LOCAL)).typography.bodyText;
                    TextComposables.text(str, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, errorStyle, composer, 0, 0, 131070);
                    // Closes the node opened by startReusableNode after both children are emitted;
                    // removing either call unbalances the composer's groups.
                    composer.endNode(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 3:
            case 4:
            case 5:
            case 7:
            case 8:
            case 11: {
                RowContentScope rowScope = (RowContentScope) obj;
                ComposeScope scope = (ComposeScope) obj2;
                int changed = (Integer) obj3;
                ComposerCore composer = (ComposerCore) scope;
                if (composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
                    TextComposables.text(str, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 6: {
                TextContentScope textScope = (TextContentScope) obj;
                ComposeScope scope = (ComposeScope) obj2;
                int changed = (Integer) obj3;
                ComposerCore composer = (ComposerCore) scope;
                if (composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
                    TextComposables.text(str, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 9: {
                RowContentScope rowScope = (RowContentScope) obj;
                ComposeScope scope = (ComposeScope) obj2;
                int changed = (Integer) obj3;
                ComposerCore composer = (ComposerCore) scope;
                if (composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
                    // The label style comes from the theme read through the composition local.
                    // FontWeightSpec.MEDIUM is passed separately to the text call, on top of that
                    // style.
                    TypeStyle textStyle = ((ThemeValues) composer.consume(ThemeLocal.LOCAL)).typography.labelText;
                    FontWeightSpec weight = FontWeightSpec.MEDIUM;
                    TextComposables.text(str, null, 0L, 0L, null, weight, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 1572864, 0, 131006);
                    // An 8-unit gap separates the label from the trailing arrow icon, which is
                    // also 20 units square.
                    Spacers.spacer(composer, SizeModifiers.width(spacing, 8.0f));
                    SettingsItem.icon(PainterResources.painter(R.drawable.ic_arrow_forward_24dp, composer, 0), null, SizeModifiers.size(spacing, 20.0f), 0L, composer, 440, 8);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 10: {
                ListItemScope itemScope = (ListItemScope) obj;
                ComposeScope scope = (ComposeScope) obj2;
                int changed = (Integer) obj3;
                ComposerCore composer = (ComposerCore) scope;
                if (composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
                    // The title is not shown directly here: it fills the single placeholder of the
                    // sign_in_to_x_title string resource.
                    TextComposables.text(ComposeHelpers.stringResource(R.string.sign_in_to_x_title, new Object[]{str}, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 12: {
                BarScope barScope = (BarScope) obj;
                ComposeScope scope = (ComposeScope) obj2;
                int changed = (Integer) obj3;
                // The bar-scope change bits are computed only when bits 1–2 are still 0. Bit 3
                // picks changed or changedInstance. The result ORs in 4 when the scope changed and
                // 2 when it did not: changed = 0 with an unchanged scope becomes 2.
                if ((changed & 6) == 0) {
                    changed |= ((changed & 8) == 0 ? ((ComposerCore) scope).changed(barScope) : ((ComposerCore) scope).changedInstance(barScope)) ? 4 : 2;
                }
                ComposerCore composer = (ComposerCore) scope;
                // This branch gates on mask 19 rather than 17 so the bar-scope bits take part. For
                // example 18 & 19 = 18 gives false, while 2 & 19 = 2 gives true.
                if (composer.shouldExecute(changed & 1, (changed & 19) != 18)) {
                    // The item's label is a remembered KindedTextLambda of kind 11 over the same
                    // title. Only bits 1–3 (changed & 14) are passed on, as the item's own flags.
                    BarItems.item(barScope, str, null, 0.0f, null, 0L, 0L, ComposableLambdaFactory.remember(660974002, new KindedTextLambda((byte) 11, str), composer), composer, changed & 14);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                RowContentScope rowScope = (RowContentScope) obj;
                ComposeScope scope = (ComposeScope) obj2;
                int changed = (Integer) obj3;
                ComposerCore composer = (ComposerCore) scope;
                if (composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
                    TextComposables.text(str, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }

    /**
     * Kind-0 body: draws the title at 24 sp with a CallbackModifier whose callback survives
     * recomposition.
     */
    public final void invoke(ItemScope itemScope, ComposeScope scope, int changed) {
        ComposerCore composer = (ComposerCore) scope;
        if (composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
            long fontSize = TextUnits.sp(24);
            Object remembered = composer.rememberedValue();
            // The KindedLambda is created only when the slot is still empty. Later passes reuse
            // the stored instance, so the modifier gets the same callback object each time.
            if (remembered == SlotMarker.EMPTY) {
                remembered = new KindedLambda((byte) 0);
                composer.updateRememberedValue(remembered);
            }
            ComposeFunction1 callback = (ComposeFunction1) remembered;
            AtomicInteger counter = SemanticsIds.counter;
            CallbackModifier modifier = new CallbackModifier(callback);
            TextComposables.text(this.title, modifier, 0L, fontSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262124);
        } else {
            composer.skipToGroupEnd();
        }
    }
}
