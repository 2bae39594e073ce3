/*
 * Choreographer frame callback whose kind, fixed by the constructor used, selects its work. Kind 0
 * runs a FrameAction. Kind 1 posts a LocaleSyncRunnable to the main looper after a delay.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import androidx.profileinstaller.ProfileInstallerInitializer;

import java.util.Random;

public final class FrameTask implements Choreographer.FrameCallback {
	public final byte kind;
	public final Object payload;

	public FrameTask(FrameAction action) {
		kind = 0;
		payload = action;
	}

	@Override
	public void doFrame(long frameTimeNanos) {
		switch (kind) {
			case 0:
				((FrameAction) payload).run();
				break;
			default:
				Context context = (Context) payload;
				Handler handler;
				// From API 28 the handler is asynchronous, so its messages are not held back by
				// sync barriers.
				if (Build.VERSION.SDK_INT >= 28) handler = Handler.createAsync(Looper.getMainLooper());
				else handler = new Handler(Looper.getMainLooper());
				int delay = 1000;
				// The delay is 5000 ms plus a random 0 to 999 ms, e.g. a draw of 420 gives 5420
				// ms.
				int m = new Random().nextInt(Math.max(delay, 1));
				handler.postDelayed(new LocaleSyncRunnable(context, (byte) 2), m + 5000);
				break;
		}
	}

	public FrameTask(ProfileInstallerInitializer initializer, Context context) {
		kind = 1;
		payload = context;
	}
}
