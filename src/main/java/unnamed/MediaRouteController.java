/*
 * Builds a route controller's starting state from a RouterBuilder. It copies the context,
 * selector, enabled flag and clock, requires a callbacks loader, and creates empty listener and
 * route collections. The builder's route listener is wrapped in a RouteCallbacks that shares the
 * same clock and selector.
 */
package unnamed;

import android.content.Context;
import android.util.Pair;
import android.util.SparseArray;

import com.google.common.collect.ImmutableList;

import java.util.Objects;
import java.util.concurrent.CopyOnWriteArraySet;

public final class MediaRouteController {

    public final Context context;
    public final CopyOnWriteArraySet listeners;
    public final VideoGraphFactoryLoader callbacks;
    public final RouteSelector selector;
    public final RouteCallbacks router;
    public ControlFlags timer;
    public final boolean enabled;
    public final SparseArray routeSparseArray;
    public RouteSelection session;
    public final RouteScheduler clock;
    public final long timeoutMs;
    public byte state;
    public long lastUpdateTime;
    public int requestCount;
    public Pair pendingRequest;
    public int lastRouteId;

    public MediaRouteController(RouterBuilder builder) {
        super();
        var contextProvider = builder.contextProvider;
        this.context = contextProvider;
        this.timer = new ControlFlags((byte)2);
        var callbacksLoader = builder.callbacksLoader;
        // A builder with no callbacks loader fails here with NullPointerException, before the
        // remaining fields are set.
        Objects.requireNonNull(callbacksLoader);
        this.callbacks = callbacksLoader;
        this.routeSparseArray = new SparseArray();
        ImmutableList.s();
        this.enabled = builder.enabled;
        this.selector = builder.selector;
        var timeout = builder.timeoutMs;
        // -9223372036854775807 passes through unchanged, and every other timeout is stored
        // negated, so 5000 becomes -5000; lastUpdateTime below starts at that same value.
        this.timeoutMs = timeout != -9223372036854775807L
            ? -timeout : -9223372036854775807L;
        var clock = builder.clock;
        this.clock = clock;
        this.router = new RouteCallbacks(builder.routeListener, clock,
            this.selector);
        this.listeners = new CopyOnWriteArraySet();
        var collector = new RouteCollector();
        new androidx.media3.common.b(collector);
        this.lastUpdateTime = -9223372036854775807L;
        this.lastRouteId = -1;
        this.state = 0;       
    }

}
