/*
 * A one-argument lambda over the stored selectionState, whose behaviour is chosen by kind. Kind 0
 * ignores its argument and returns a new SelectionCallback for the same state. Kind 1 toggles the
 * toolbar value between Cursor and None. Any other kind takes a Throwable and calls b on the
 * state.
 */
package unnamed;

import androidx.compose.foundation.text.input.internal.selection.TextToolbarState;

public final class TextToolbarInvoker implements ComposeFunction1 {
    public final byte kind;
    public final androidx.compose.foundation.text.input.internal.selection.c selectionState;

    public TextToolbarInvoker(androidx.compose.foundation.text.input.internal.selection.c selectionState, byte kind) {
        this.kind = kind;
        this.selectionState = selectionState;
    }

    @Override
    public final Object invoke(Object p1) {
        byte kind = this.kind;
        switch (kind) {
            case 0:
                EffectScope effect = (EffectScope) p1;
                return new SelectionCallback(this.selectionState, (byte) 6);
            case 1:
                ToolbarEvent event = (ToolbarEvent) p1;
                androidx.compose.foundation.text.input.internal.selection.c selectionState = this.selectionState;
                // Reads the current value from the state's t field and passes the toggled value to
                // A. Cursor becomes None, while None or any other value becomes Cursor.
                TextToolbarState currentState = (TextToolbarState) ((FlagState) selectionState.t).getValue();
                TextToolbarState nextState = TextToolbarState.Cursor;
                TextToolbarState hiddenState = TextToolbarState.None;
                selectionState.A(currentState == nextState ? hiddenState : nextState);
                return Unit.INSTANCE;
            default:
                Throwable t = (Throwable) p1;
                this.selectionState.b();
                return Unit.INSTANCE;
        }
    }
}
