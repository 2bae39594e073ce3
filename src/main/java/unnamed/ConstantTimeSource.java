/*
 * Time source whose getTime always returns the TimeDefaults.defaultTime value read at
 * construction; setTime and setSpeed do nothing, and the coroutine context comes from the wrapped
 * provider.
 */
package unnamed;

public final class ConstantTimeSource implements TimeSource, ContextProvider {
    public final ContextProvider source;
    public final long fixedTime;

    public ConstantTimeSource(ContextProvider source) {
        this.source = source;
        Clock clock = TimeDefaults.defaultClock;
        this.fixedTime = TimeDefaults.defaultTime;
    }

    @Override
    public final long getTime() {
        return fixedTime;
    }

    @Override
    public final void setTime(long timeMillis) {
        // Empty implementation
    }

    @Override
    public final CoroutineContext getContext() {
        return source.getContext();
    }

    @Override
    public final void setSpeed(long speed) {
        // Empty implementation
    }
}
