/*
 * Wraps one AssetFileDescriptor in a Callable, so code that expects a deferred task gets the same
 * descriptor back on every call.
 */
package unnamed;

import android.content.res.AssetFileDescriptor;

import java.util.concurrent.Callable;

public final class AssetDescriptorCallable implements Callable {

	public final AssetFileDescriptor descriptor;


	public AssetDescriptorCallable(AssetFileDescriptor descriptor) {
		this.descriptor = descriptor;
	}
	@Override
	public final Object call() {
		return descriptor;
	}
}
