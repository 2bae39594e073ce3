/*
 * Calls b on the stored provider with the stored content, the composer passed to invoke and the
 * flags from updateChangedFlags(7). The kind 0 branch and the default branch make this same call.
 */
package unnamed;

public final class ContextMenuContentLambda implements ComposeLambda {
    public final byte kind;
    /**
     * Receives every invoke; the content function is handed to it unchanged.
     */
    public final androidx.compose.foundation.text.contextmenu.provider.a provider;
    public final ComposeFunction0 content;

    public ContextMenuContentLambda(androidx.compose.foundation.text.contextmenu.provider.a aVar, ComposeFunction0 composeFunction0, int i, byte b) {
        this.kind = b;
        this.provider = aVar;
        this.content = composeFunction0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposeScope scope = (ComposeScope) obj;
        switch (this.kind) {
            case 0:
                // Same flags value on each call: updateChangedFlags is always given the constant
                // 7, whatever the caller's flags.
                this.provider.b(this.content, scope, ComposeHelpers.updateChangedFlags(7));
                return UnitResult.INSTANCE;
            default:
                this.provider.b(this.content, scope, ComposeHelpers.updateChangedFlags(7));
                return UnitResult.INSTANCE;
        }
    }
}
