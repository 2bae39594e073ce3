/*
 * Builds a Handler on a given Looper, using reflection to reach the asynchronous-handler
 * factories, and in its static initializer tries to wrap one for the main looper in a
 * MainHandlerDispatcher.
 */
package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import java.lang.reflect.Constructor;

import kotlin.Result;

public abstract class MainThreadHandlers {
    public static final int DEFAULT_DELAY;
    private static volatile Choreographer choreographer;

    static {
        DEFAULT_DELAY = 0;
        Object result;
        try {
            result = new MainHandlerDispatcher(createAsyncHandler(Looper.getMainLooper()));
        } catch (Throwable th) {
            // Catching Throwable keeps any reflection or handler failure from aborting class
            // initialization; the failure is held as a Result.Failure.
            result = new Result.Failure(th);
        }
        MainHandlerDispatcher dispatcher = (MainHandlerDispatcher) (result instanceof Result.Failure ? null : result);
    }

    public static final Handler createAsyncHandler(Looper looper) {
        try {
            // On API 28 and later the public static Handler.createAsync is invoked reflectively
            // with a null receiver.
            if (Build.VERSION.SDK_INT >= 28) {
                Object invoke = Handler.class.getDeclaredMethod("createAsync", Looper.class).invoke(null, looper);
                invoke.getClass();
                return (Handler) invoke;
            }
            Constructor<Handler> declaredConstructor;
            try {
                // Earlier levels look up the hidden (Looper, Callback, boolean) constructor and
                // pass TRUE as the flag; if it is absent, a plain Handler is returned.
                declaredConstructor = Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, Boolean.TYPE);
            } catch (NoSuchMethodException e) {
                return new Handler(looper);
            }
            return declaredConstructor.newInstance(looper, null, Boolean.TRUE);
        } catch (Throwable th) {
            // Any other reflection error, including InvocationTargetException, is rethrown
            // unchanged without being declared.
            throw sneakyThrow(th);
        }
    }

    // Rethrows checked reflection exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
