/*
 * Wraps a single channel handle. The constructor rejects null through getClass() before storing
 * it.
 */
package unnamed;

public final class ChannelHolder {
    public final ChannelHandle channel;

    public ChannelHolder(DefaultChannelHandle channelPlaceHolder) {
        channelPlaceHolder.getClass();
        this.channel = channelPlaceHolder;
    }
}
