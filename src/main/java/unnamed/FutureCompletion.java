/*
 * A Runnable that derives a result from the value handle and passes it to the future through x.k,
 * then calls e when that succeeds.
 */
package unnamed;

public final class FutureCompletion implements Runnable {
    public final com.google.common.util.concurrent.c future;
    public final FutureHandle value;

    public FutureCompletion(com.google.common.util.concurrent.c future, FutureHandle value) {
        this.future = future;
        this.value = value;
    }

    @Override
    public final void run() {
        // Does nothing once the future's s field no longer refers to this instance.
        if (future.s != this) return;
        Object result = com.google.common.util.concurrent.c.h(value);
        if (com.google.common.util.concurrent.c.x.k(future, this, result)) {
            com.google.common.util.concurrent.c.e(future, false);
        }
    }
}
