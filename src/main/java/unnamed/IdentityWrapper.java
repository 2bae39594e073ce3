/*
 * Wraps a CallbackKey as a ControllerCallback whose equality and hash come from the wrapped value.
 * Two wrappers of exactly this class are equal when Objects.equals holds for their values,
 * including when both are null. hashCode runs Objects.hash over that same value, so equal wrappers
 * hash alike.
 */
package unnamed;

import java.util.Objects;

public final class IdentityWrapper implements ControllerCallback {
    public final CallbackKey value;

    public IdentityWrapper(CallbackKey value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object o) {
        boolean z;
        if (this == o) {
            return true;
        }
        if (o != null && o.getClass() == IdentityWrapper.class) {
            final IdentityWrapper identityWrapper = (IdentityWrapper)o;
            if (Objects.equals(this.value, identityWrapper.value)) {
                z = true;
            } else {
                z = false;
            }
        } else {
            z = false;
        }
        return z;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(new Object[]{this.value});
    }
}
