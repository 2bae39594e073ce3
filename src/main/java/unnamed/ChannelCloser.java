/*
 * Signals closing by sending Unit.INSTANCE into a channel that ChannelFactory.create(0, 7, null)
 * makes when the object is built.
 */
package unnamed;

public final class ChannelCloser implements CloseHandle {
   public final kotlinx.coroutines.channels.a channel = ChannelFactory.create(0, 7, null);

   @Override
   public final void close() {
      this.channel.f(Unit.INSTANCE);
   }
}
