/*
 * A FeatureFlag whose isActive check returns false on every call.
 */
package unnamed;

public final class AlwaysDisabledFlag implements FeatureFlag {
    @Override
    public final boolean isActive() {
        return false;
    }
}
