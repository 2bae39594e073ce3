/*
 * Gives one shared dispatcher that posts runnables to the Android main looper. The instance and
 * its handler are each created lazily with double-checked locking, so concurrent first callers get
 * a single dispatcher and a single handler.
 */
package unnamed;

import android.os.Looper;

public final class MainThreadDispatcher extends ThreadExecutorBase {
   public static final MainThreadExecutor factory = new MainThreadExecutor((byte)0);
   public static volatile MainThreadDispatcher instance;
   public final HandlerHolder handler = new HandlerHolder();

   public static final MainThreadDispatcher getInstance() {
      if (instance != null) {
         return instance;
      } else {
         synchronized(MainThreadDispatcher.class) {
            if (instance == null) {
               instance = new MainThreadDispatcher();
            }
         }

         return instance;
      }
   }

   public final void post(Runnable runnable) {
      HandlerHolder holder = this.handler;
      // The handler is built on the first post, not when the dispatcher is constructed.
      if (holder.mainHandler == null) {
         synchronized(holder.lock) {
            if (holder.mainHandler == null) {
               holder.mainHandler = HandlerHolder.createAsyncHandler(Looper.getMainLooper());
            }
         }
      }

      holder.mainHandler.post(runnable);
   }
}
