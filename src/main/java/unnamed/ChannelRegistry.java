/*
 * Gives out one QueuedChannel per name and creates it on first request. Every channel shares the
 * same blocking queue and gets the active flag as it stands at creation.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;

public final class ChannelRegistry implements ChannelFactory {
    public volatile boolean active;
    public final ConcurrentHashMap channels;
    public final LinkedBlockingQueue queue;

    public ChannelRegistry() {
        this.active = false;
        this.channels = new ConcurrentHashMap();
        this.queue = new LinkedBlockingQueue();
    }

    @Override
    public synchronized TaskExecutor getChannel(String channel) {
        // The method is synchronized so two callers cannot both miss and create separate channels
        // for the same name.
        QueuedChannel busChannel = (QueuedChannel) this.channels.get(channel);
        if (busChannel == null) {
            busChannel = new QueuedChannel(channel, this.queue, this.active);
            this.channels.put(channel, busChannel);
        }

        return busChannel;
    }
}
