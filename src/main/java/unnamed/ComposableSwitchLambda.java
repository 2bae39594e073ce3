/*
 * Packs one of several composable calls, chosen by a kind code, into a single two-argument lambda
 * object so it can be stored and re-invoked later with a composer. Each constructor records a
 * kind, up to three argument objects and an int. invoke(composer, changed) switches on kind over
 * twenty-two branches, casts the stored objects back to the parameter types of the chosen call,
 * and forwards them with the composer. Most branches pass
 * Assertions.updateChangedFlags(changedFlags | 1) as the final argument. Kinds 0, 12 and 19 use
 * changedFlags as an ordinary argument and pass updateChangedFlags(1) instead.
 */
package unnamed;

import com.velmelio.booming.ui.component.preferences.dialog.SingleSelectionDialog;
import com.velmelio.booming.ui.screen.backup.BackupActivity;
import com.velmelio.booming.ui.screen.scrobbling.ScrobblingServiceLoginFragment;

import java.util.ArrayList;
import java.util.List;

public final class ComposableSwitchLambda implements ComposeLambda {
    // Selects which composable call invoke() forwards to.
    public final byte kind;
    /**
     * For most kinds this is the caller's changed mask, which gets bit 1 ORed in before
     * updateChangedFlags. Kinds 0, 12 and 19 hand it to the target call as a plain int parameter.
     */
    public final int changedFlags;
    /**
     * first, second and third have no fixed type. Each constructor fills them in its own order and
     * the matching branch of invoke casts them back, so a slot mix-up shows up only as a
     * ClassCastException when invoke runs.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Fixes kind 11: items go to first, the content lambda to third and the callback to second.
     * This is the layout the kind 11 branch reads, unlike kind 10, where second holds the lambda.
     */
    public ComposableSwitchLambda(ArrayList items, ComposeLambda content, ComposeFunction0 callback, int changedFlags) {
        this.kind = 11;
        this.first = items;
        this.third = content;
        this.second = callback;
        this.changedFlags = changedFlags;
    }

    /**
     * Fixes kind 1 for the Dialog branch, which reads the callback from second, the options from
     * first and the content from third.
     */
    public ComposableSwitchLambda(ComposeFunction0 callback, DialogOptions options, androidx.compose.runtime.internal.a content, int changedFlags) {
        this.kind = 1;
        this.second = callback;
        this.first = options;
        this.third = content;
        this.changedFlags = changedFlags;
    }

    /**
     * The caller picks kind, so it must name a branch that reads the modifier from third, the
     * target from first and the content from second, as kinds 5, 6 and 8 do.
     */
    public ComposableSwitchLambda(UiModifier modifier, Object target, androidx.compose.runtime.internal.a content, int changedFlags, byte kind) {
        this.kind = kind;
        this.third = modifier;
        this.first = target;
        this.second = content;
        this.changedFlags = changedFlags;
    }

    /**
     * Stores first, second and third under their own names; the caller's kind must select a branch
     * whose casts fit these values.
     */
    public ComposableSwitchLambda(Object first, Object second, int changedFlags, Object third, int extra, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.changedFlags = changedFlags;
        this.third = third;
    }

    public ComposableSwitchLambda(Object first, Object third, ComposeCallback second, int changedFlags, byte kind) {
        this.kind = kind;
        this.first = first;
        this.third = third;
        this.second = second;
        this.changedFlags = changedFlags;
    }

    public ComposableSwitchLambda(Object first, Object second, Object third, int changedFlags, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changedFlags = changedFlags;
    }

    /**
     * Fixes kind 0. Here changedFlags is the first argument handed to AboutScreen rather than a
     * flag mask, so that branch passes updateChangedFlags(1) on its own.
     */
    public ComposableSwitchLambda(int changedFlags, String text, ComposeFunction0 callback, UiModifier modifier, int extra) {
        this.kind = 0;
        this.changedFlags = changedFlags;
        this.first = text;
        this.second = callback;
        this.third = modifier;
    }

    /**
     * Every branch first casts changed to Integer, so a null or non-Integer value fails with
     * NullPointerException or ClassCastException before the target call runs. The changed value
     * itself is never forwarded, and every branch returns UnitValue.INSTANCE.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        byte kind = this.kind;
        Object third = this.third;
        Object first = this.first;
        switch (kind) {
            case 0: {
                String text = (String) first;
                UiModifier modifier = (UiModifier) third;
                ((Integer) changed).getClass();
                com.velmelio.booming.ui.screen.about.AboutScreenKt.AboutScreen(this.changedFlags, text, (ComposeFunction0) this.second, modifier, (ComposeScope) composer, Assertions.updateChangedFlags(1));
                break;
            }
            case 1:
                ((Integer) changed).getClass();
                DialogKt.Dialog((ComposeFunction0) this.second, (DialogOptions) first, (androidx.compose.runtime.internal.a) third, (ComposeScope) composer, Assertions.updateChangedFlags(this.changedFlags | 1));
                break;
            case 2: {
                ProviderState state = (ProviderState) first;
                ((Integer) changed).getClass();
                ColorUtils.ColoredContent(state, (db) this.second, (androidx.compose.runtime.internal.a) third, (ComposeScope) composer, Assertions.updateChangedFlags(this.changedFlags | 1));
                break;
            }
            case 3: {
                UiModifier modifier = (UiModifier) third;
                ((Integer) changed).getClass();
                AppUtils.SplitContent((ComposeFunction1) first, modifier, (ComposeFunction1) this.second, (ComposeScope) composer, Assertions.updateChangedFlags(this.changedFlags | 1));
                break;
            }
            case 4: {
                int stable = BackupActivity.$stable;
                BackupActivity backupActivity = (BackupActivity) first;
                ((Integer) changed).getClass();
                backupActivity.BackupScreen((ComposeFunction0) this.second, (ComposeLambda) third, (ComposeScope) composer, Assertions.updateChangedFlags(this.changedFlags | 1));
                break;
            }
            case 5: {
                UiModifier modifier = (UiModifier) third;
                ((Integer) changed).getClass();
                NodeApplier.NodeContent(modifier, (androidx.compose.runtime.h) first, (androidx.compose.runtime.internal.a) this.second, (ComposeScope) composer, Assertions.updateChangedFlags(this.changedFlags | 1));
                break;
            }
            case 6: {
                UiModifier modifier = (UiModifier) third;
                ((Integer) changed).getClass();
                ContainerKt.Container(modifier, (db) first, (androidx.compose.runtime.internal.a) this.second, (ComposeScope) composer, Assertions.updateChangedFlags(this.changedFlags | 1));
                break;
            }
            case 7: {
                androidx.compose.runtime.internal.a lambda = (androidx.compose.runtime.internal.a) first;
                ((Integer) changed).getClass();
                // Kind 7 calls h on the stored lambda with second and third as its two arguments.
                // Here 1 is ORed in after updateChangedFlags instead of before.
                lambda.h(this.second, third, (ComposeScope) composer, Assertions.updateChangedFlags(this.changedFlags) | 1);
                break;
            }
            case 8: {
                UiModifier modifier = (UiModifier) third;
                ((Integer) changed).getClass();
                CollectionUtils.StyledContent((ContentStyle) first, modifier, (androidx.compose.runtime.internal.a) this.second, (ComposeScope) composer, Assertions.updateChangedFlags(this.changedFlags | 1));
                break;
            }
            case 9:
                ((Integer) changed).getClass();
                PanelKt.Panel((PanelState) first, (PanelConfig) third, (ComposeFunction0) this.second, (ComposeScope) composer, Assertions.updateChangedFlags(this.changedFlags | 1));
                break;
            case 10: {
                UiModifier modifier = (UiModifier) third;
                ((Integer) changed).getClass();
                ItemListKt.ItemList((ArrayList) first, (ComposeLambda) this.second, modifier, (ComposeScope) composer, Assertions.updateChangedFlags(this.changedFlags | 1));
                break;
            }
            case 11:
                ((Integer) changed).getClass();
                // Kind 11 supplies ComposeSpacing.DEFAULT itself as the fourth argument, so the
                // stored values fill only the list, content and callback parameters.
                ItemListKt.ActionItemList((ArrayList) first, (ComposeLambda) this.third, (ComposeFunction0) this.second, ComposeSpacing.DEFAULT, (ComposeScope) composer, Assertions.updateChangedFlags(this.changedFlags | 1));
                break;
            case 12: {
                ItemScope scope = (ItemScope) first;
                ((Integer) changed).getClass();
                // As in kinds 0 and 19, changedFlags is passed as an ordinary argument between
                // second and third, so the update flags are just 1.
                ItemKt.Item(scope, this.second, this.changedFlags, this.third, (ComposeScope) composer, Assertions.updateChangedFlags(1));
                break;
            }
            case 13:
                ((Integer) changed).getClass();
                ((ContentSlot) first).Content(this.second, (androidx.compose.runtime.internal.a) third, (ComposeScope) composer, Assertions.updateChangedFlags(this.changedFlags | 1));
                break;
            case 14: {
                LabelStyle style = (LabelStyle) third;
                ((Integer) changed).getClass();
                LabelKt.Label((String) first, style, (ComposeFunction0) this.second, (ComposeScope) composer, Assertions.updateChangedFlags(this.changedFlags | 1));
                break;
            }
            case 15: {
                ItemHolder holder = (ItemHolder) first;
                ((Integer) changed).intValue();
                kotlin.collections.b.e(holder, (ItemCallbacks) this.second, (ComposeFunction1) third, (ComposeScope) composer, Assertions.updateChangedFlags(this.changedFlags | 1));
                break;
            }
            case 16:
                ((Integer) changed).getClass();
                ((ScopeSlot) first).Content(this.second, (androidx.compose.runtime.internal.a) third, (ComposeScope) composer, Assertions.updateChangedFlags(this.changedFlags | 1));
                break;
            case 17: {
                UiModifier modifier = (UiModifier) third;
                ((Integer) changed).getClass();
                ((ScrobblingServiceLoginFragment) first).LoginScreen((LoginState) this.second, modifier, (ComposeScope) composer, Assertions.updateChangedFlags(this.changedFlags | 1));
                break;
            }
            case 18: {
                UiModifier modifier = (UiModifier) third;
                ((Integer) changed).getClass();
                ItemRowKt.ItemRow((ItemModel) first, (ItemActions) this.second, modifier, (ComposeScope) composer, Assertions.updateChangedFlags(this.changedFlags | 1));
                break;
            }
            // Kind 19 passes changedFlags as SelectionList's second argument and uses update flags
            // of 1.
            case 19:
                ((Integer) changed).getClass();
                ((SingleSelectionDialog) first).SelectionList((List) this.second, this.changedFlags, (ComposeFunction1) third, (ComposeScope) composer, Assertions.updateChangedFlags(1));
                break;
            case 20: {
                UiModifier modifier = (UiModifier) third;
                ((Integer) changed).getClass();
                TabsKt.Tabs((TabState) first, modifier, (ComposeLambda) this.second, (ComposeScope) composer, Assertions.updateChangedFlags(this.changedFlags | 1));
                break;
            }
            // Any kind not matched above, including negatives and values over 20, ends here, with
            // second cast to an Object[].
            default:
                ((Integer) changed).getClass();
                ((androidx.compose.foundation.text.h) first).b((Object[]) this.second, (ComposeFunction1) third, (ComposeScope) composer, Assertions.updateChangedFlags(this.changedFlags | 1));
                break;
        }
        return UnitValue.INSTANCE;
    }
}
