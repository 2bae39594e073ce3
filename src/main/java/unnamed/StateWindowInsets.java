/*
 * Implements WindowInsetsProvider by forwarding each side's inset query to a provider held in
 * Compose snapshot state. The getters read that state on every call, so placing a different
 * provider in the state changes what they return.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

public final class StateWindowInsets implements WindowInsetsProvider {
    public final MutableValueState insets;

    public StateWindowInsets(WindowInsetsProvider provider) {
        this.insets = androidx.compose.runtime.m.g(provider);
    }

    @Override // unnamed.WindowInsetsProvider
    public final int getBottom(ShapeDensity density) {
        // Each getter casts the state to SnapshotValueState to read the current provider, then
        // delegates with the same arguments.
        return ((WindowInsetsProvider) ((SnapshotValueState) this.insets).getValue()).getBottom(density);
    }

    @Override // unnamed.WindowInsetsProvider
    public final int getLeft(ShapeDensity density, LayoutDirection layoutDirection) {
        return ((WindowInsetsProvider) ((SnapshotValueState) this.insets).getValue()).getLeft(density, layoutDirection);
    }

    @Override // unnamed.WindowInsetsProvider
    public final int getRight(ShapeDensity density, LayoutDirection layoutDirection) {
        return ((WindowInsetsProvider) ((SnapshotValueState) this.insets).getValue()).getRight(density, layoutDirection);
    }

    @Override // unnamed.WindowInsetsProvider
    public final int getTop(ShapeDensity density) {
        return ((WindowInsetsProvider) ((SnapshotValueState) this.insets).getValue()).getTop(density);
    }
}
