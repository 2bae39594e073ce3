/*
 * Recomposition callbacks that re-invoke one of two composables with the arguments captured at
 * construction. The first constructor sets kind 0, and invoke then calls ShuffleChip.Chip; the
 * second sets kind 1, and invoke calls IntMath.Layout. The fields are shared by both kinds with
 * different types, so each branch casts them back. Each call passes the stored changed flags with
 * bit 0 forced on through Assertions.updateChangedFlags, plus the stored default bits.
 */
package unnamed;

import java.util.List;

public final class DelegatedLambda implements ComposeLambda {
    public final byte kind;
    /**
     * Holds an arbitrary item for kind 0 and a List for kind 1.
     */
    public final Object items;
    public final Modifier state;
    public final Object content;
    public final String label;
    public final Object composable;
    public final short changedBits;
    public final byte defaultBits;

    public DelegatedLambda(Object obj, Modifier modifier, ChipStyle chipStyle, String str, androidx.compose.runtime.internal.a composableContent, int i, int i2){
            this.kind = 0;
        this.items = obj;
        this.state = modifier;
        this.content = chipStyle;
        this.label = str;
        this.composable = composableContent;
        // Narrowed to short, so only the low 16 bits of the caller's flags are kept; defaultBits
        // likewise keeps only the low 8.
        this.changedBits = (short) i;
        this.defaultBits = (byte) i2;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        byte b = this.kind;
        Unit unit = Unit.INSTANCE;
        short s = this.changedBits;
        Object composableValue = this.composable;
        Object contentValue = this.content;
        switch (b) {
            case 0:
                ChipStyle chipStyle = (ChipStyle) contentValue;
                androidx.compose.runtime.internal.a composableContent = (androidx.compose.runtime.internal.a) composableValue;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // The incoming changed value is only cast to Integer and then ignored; the stored
                // flags, with bit 0 set, are what Chip receives.
                ShuffleChip.Chip(this.items, this.state, chipStyle, this.label, composableContent, composer, Assertions.updateChangedFlags(s | 1), this.defaultBits);
                return unit;
            default:
                List list = (List) this.items;
                String str = this.label;
                Action action = (Action) contentValue;
                LayoutSpec layoutSpec = (LayoutSpec) composableValue;
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                IntMath.Layout(list, str, action, this.state, layoutSpec, composer2, Assertions.updateChangedFlags(s | 1), this.defaultBits);
                return unit;
        }
    }

    public DelegatedLambda(List list, String str, Action action, Modifier modifier, LayoutSpec layoutSpec, int i, int i2){
        this.kind = 1;
        this.items = list;
        this.label = str;
        this.content = action;
        this.state = modifier;
        this.composable = layoutSpec;
        this.changedBits = (short) i;
        this.defaultBits = (byte) i2;
    }
}
