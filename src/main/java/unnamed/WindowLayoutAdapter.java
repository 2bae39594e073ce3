/*
 * Passes a window layout component and a callback guard straight to BaseWindowLayoutAdapter,
 * adding no behaviour.
 */
package unnamed;

import androidx.window.extensions.layout.WindowLayoutComponent;

public final class WindowLayoutAdapter extends BaseWindowLayoutAdapter {
	public WindowLayoutAdapter(WindowLayoutComponent windowLayoutComponent, ExtensionCallback listenerGuard) {
		super(windowLayoutComponent, listenerGuard);
	}
}
