/*
 * Pairs a text Handle with a kind byte in two final fields.
 */
package unnamed;

import androidx.compose.foundation.text.Handle;

public final class TypedHolder {
    public final byte kind;
    public final Handle handle;

    public TypedHolder(Handle handle, byte b) {
        this.kind = b;
        this.handle = handle;
    }
}
