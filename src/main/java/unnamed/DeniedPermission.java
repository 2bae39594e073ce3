/*
 * Represents a denied permission result that records whether a rationale should be shown.
 * Equality, hashing and the string form depend only on that one flag, so instances with the same
 * flag are interchangeable.
 */
package unnamed;

public final class DeniedPermission implements PermissionResult {

    public final boolean shouldShowRationale;

    public DeniedPermission(boolean shouldShowRationale) {
        this.shouldShowRationale = shouldShowRationale;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof DeniedPermission)) {
            return false;
        } else  {
            DeniedPermission that = (DeniedPermission) other;
            // For example, Denied(true) equals any other Denied(true) and differs from
            // Denied(false).
            return this.shouldShowRationale == that.shouldShowRationale;
        }
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.shouldShowRationale);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("Denied(shouldShowRationale=");
        builder.append(this.shouldShowRationale);
        builder.append(")");
        return builder.toString();
    }
}
