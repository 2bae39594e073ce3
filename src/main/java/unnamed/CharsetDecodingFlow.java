/*
 * Flow adapter: each collect wraps the downstream collector in a new FlowEmitter that carries this
 * flow's charset, decoding state and dispatcher, and lets the upstream flow collect into that
 * emitter.
 */
package unnamed;

import java.nio.charset.Charset;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class CharsetDecodingFlow implements Flow {
    public final Charset charset;
    public final JobHandle dispatcher;
    public final UpstreamFlow source;
    public final DecodingState state;

    public CharsetDecodingFlow(UpstreamFlow source, Charset charset, DecodingState state, JobHandle dispatcher) {
        this.source = source;
        this.charset = charset;
        this.state = state;
        this.dispatcher = dispatcher;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        UpstreamFlow sourceFlow = this.source;
        FlowEmitter collector = new FlowEmitter(
                flowCollector,
                this.charset,
                this.state,
                this.dispatcher,
                (byte) 0);
        Object collect = sourceFlow.collect(collector, continuation);
        // The suspension marker is passed back unchanged so the coroutine can resume later; once
        // the upstream collect completes without suspending, its result is replaced by Unit.
        return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
    }
}
