/*
 * Recomposition callback that re-invokes one of two composables with stored arguments. Kind 0, set
 * by the first constructor, calls SelectionContainer.setupContent with a modifier and a content
 * lambda. Kind 1 calls IntMath.setupHandles with a direction and a selection. Fields first and
 * second hold different types for each kind and are cast back in invoke. Both calls force bit 0 of
 * the stored flags on through Assertions.updateChangedFlags.
 */
package unnamed;

import androidx.compose.ui.text.style.ResolvedTextDirection;

public final class TextSelectionLambda implements ComposeLambda {
    public final boolean enabled;
    public final Object first;
    public final Object second;
    public final int flags;
    public final byte kind;

    public TextSelectionLambda(Modifier modifier, ComposeLambda content, int i, int i2){
        this.kind = 0;
        this.first = modifier;
        this.second = content;
        this.flags = i;
        // Only whether i2 is non-zero is kept, so setupContent later receives 1 or 0; a value of 4
        // arrives as 1.
        this.enabled = i2 != 0;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        byte b = this.kind;
        Unit unit = Unit.INSTANCE;
        int i = this.flags;
        Object secondValue = this.second;
        Object firstValue = this.first;
        boolean z = this.enabled;
        switch (b) {
            case 0:
                ComposeLambda content = (ComposeLambda) secondValue;
                Modifier modifier = (Modifier) firstValue;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // The changed argument is only cast and ignored; the stored flags with bit 0 set
                // and the boolean as 1 or 0 are what setupContent receives.
                SelectionContainer.setupContent(modifier, content, composer, Assertions.updateChangedFlags(i | 1), z ? 1 : 0);
                return unit;
            default:
                androidx.compose.foundation.text.selection.f selection = (androidx.compose.foundation.text.selection.f) secondValue;
                ResolvedTextDirection resolvedTextDirection = (ResolvedTextDirection) firstValue;
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                IntMath.setupHandles(z, resolvedTextDirection, selection, composer2, Assertions.updateChangedFlags(i | 1));
                return unit;
        }
    }

    public TextSelectionLambda(boolean z, ResolvedTextDirection resolvedTextDirection, androidx.compose.foundation.text.selection.f selection, int i){
        this.kind = 1;
        this.enabled = z;
        this.first = resolvedTextDirection;
        this.second = selection;
        this.flags = i;
    }
}
