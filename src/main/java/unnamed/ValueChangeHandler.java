/*
 * One-argument function whose kind byte picks its action. Kind 0 takes a LayoutResult, sets it on
 * state.a when state is non-null, passes it to the callback when one is present, and returns
 * UnitResult.INSTANCE. Any other kind adds the callback to state.c and returns a kind-7
 * ScopedAction over the same state and callback, so state must be non-null there.
 */
package unnamed;

public final class ValueChangeHandler implements ComposeFunction1 {
    public final byte kind;
    public final androidx.compose.foundation.text.h state;
    public final ComposeFunction1 callback;

    public ValueChangeHandler(androidx.compose.foundation.text.h state, ComposeFunction1 callback, byte b) {
        this.kind = b;
        this.state = state;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object value) {
        byte switchingField = this.kind;
        ComposeFunction1 function1 = this.callback;
        androidx.compose.foundation.text.h textState = this.state;

        switch (switchingField) {
            case 0:
                LayoutResult result = (LayoutResult) value;
                if (textState != null) {
                    ((FlagState) textState.a).setValue(result);
                }
                if (function1 != null) {
                    function1.invoke(result);
                }
                return UnitResult.INSTANCE;
            default:
                EffectScope scope = (EffectScope) value;
                textState.c.add(function1);
                return new ScopedAction(textState, function1, (byte) 7);
        }
    }
}
