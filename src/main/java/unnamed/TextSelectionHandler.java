/*
 * Holds the settings of a text field's editing session together with its current value, and
 * applies batches of edit commands. updateAll runs a batch through the session's processor and
 * reports the resulting value to onValueChange. The result is not stored here, so currentValue
 * stays as constructed.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class TextSelectionHandler {
    public final ClipboardAccess clipboard;
    public final boolean enabled;
    public final boolean focused;
    public final DensityProvider density;
    public final DirectionInfo layoutDirection;
    public final ComposeFunction1 onValueChange;
    public final androidx.compose.foundation.text.selection.f selectionRegistrar;
    public final EditSessionState store;
    public final TextStyleData textStyle;
    public final EditingValue currentValue;
    public final int maxLines;

    public TextSelectionHandler(EditSessionState store, androidx.compose.foundation.text.selection.f foundation, EditingValue value, boolean selectionEnabled, boolean hasFocus, TextStyleData styleHint, DensityProvider densityScope, DirectionInfo direction, ClipboardAccess clipboardManager, ComposeFunction1 onSelectionUpdate, int selectionId) {
        this.store = store;
        this.selectionRegistrar = foundation;
        this.currentValue = value;
        this.enabled = selectionEnabled;
        this.focused = hasFocus;
        this.textStyle = styleHint;
        this.density = densityScope;
        this.layoutDirection = direction;
        this.clipboard = clipboardManager;
        this.onValueChange = onSelectionUpdate;
        this.maxLines = selectionId;
    }

    public final void updateAll(List list) {
        EditSessionState holder = this.store;
        TypeInfoHolder typeInfo = holder.processor;
        // Working on a copy leaves the caller's list unchanged, and InitialCommand is inserted at
        // index 0 so it comes first in the batch handed to apply.
        ArrayList listWithFirst = new ArrayList(list);
        listWithFirst.add(0, new InitialCommand());
        EditingValue updated = typeInfo.apply(listWithFirst);
        this.onValueChange.invoke(updated);
    }
}
