/*
 * Flow adapter that wraps the downstream collector in a DecodingCollector built from the stored
 * decoder, charset, parser and state, then collects the source stream into it. The source's result
 * is returned as-is when it is the coroutine suspension marker, and replaced by
 * UnitResult.instance otherwise.
 */
package unnamed;

import java.nio.charset.Charset;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class DecodingFlow implements CollectableFlow {
   public final SourceStream source;
   public final TypeDescriptor decoder;
   public final Charset charset;
   public final ContentParser parser;
   public final Object state;

   public DecodingFlow(SourceStream source, TypeDescriptor decoder, Charset charset, ContentParser parser, Object state) {
      this.source = source;
      this.decoder = decoder;
      this.charset = charset;
      this.parser = parser;
      this.state = state;
   }

   @Override
   public final Object collect(FlowSink collector, SuspendContext continuation) {
      ContentParser parser = this.parser;
      Object state = this.state;
      TypeDescriptor decoder = this.decoder;
      Charset charset = this.charset;
      DecodingCollector decodingCollector = new DecodingCollector(collector, decoder, charset, parser, state);
      Object result = this.source.collect(decodingCollector, continuation);
      // Passing COROUTINE_SUSPENDED back unchanged tells the caller this collection will resume
      // later; any other value means the source finished without suspending.
      if(result == CoroutineSingletons.COROUTINE_SUSPENDED) {
         return result;
      }

      return UnitResult.instance;
   }
}
