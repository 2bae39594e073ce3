/*
 * Finds the view tree owner for the current composition by trying three sources in turn. It first
 * reads the OwnerLocalKey composition local, then searches from the view given by LOCAL_VIEW, and
 * finally walks the LOCAL_CONTEXT wrapper chain. Each step runs inside a replace group whose key
 * differs by branch, so the composer sees a matching group whichever path is taken. The result can
 * still be null.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

public abstract class ComposeOwnerResolver {
    public static final ThemeKey OwnerLocalKey;

    static {
        // The local key is built once and shared by every call.
        ProvidedValueFactory factory = new ProvidedValueFactory((byte) 12);
        OwnerLocalKey = new ThemeKey(factory, (byte) 0);
    }

    public static ViewTreeOwner resolveOwner(ComposeScope composeScope) {
        ViewTreeOwner owner = (ViewTreeOwner) ((Composer) composeScope).consume(OwnerLocalKey);
        if (owner == null) {
            ((Composer) composeScope).startReplaceGroup(1208426157);
            owner = ViewTreeLookup.findOwner((View) ((Composer) composeScope).consume(id.LOCAL_VIEW));
        } else {
            ((Composer) composeScope).startReplaceGroup(1208423708);
        }
        ((Composer) composeScope).endGroup(false);
        // The context is searched only when both earlier lookups returned null.
        if (owner == null) {
            ((Composer) composeScope).startReplaceGroup(1208428160);
            Context context = (Context) ((Composer) composeScope).consume(id.LOCAL_CONTEXT);
            // Unwrap the context chain until a context that is itself an owner turns up
            while (true) {
                if (context instanceof ContextWrapper) {
                    if (!(context instanceof ViewTreeOwner)) {
                        context = ((ContextWrapper) context).getBaseContext();
                        continue;
                    }
                } else {
                    // A context that is not a ContextWrapper ends the walk with null, even when it
                    // implements the owner type.
                    context = null;
                }
                owner = (ViewTreeOwner) context;
                break;
            }
        } else {
            ((Composer) composeScope).startReplaceGroup(1208423789);
        }
        ((Composer) composeScope).endGroup(false);
        return owner;
    }
}
