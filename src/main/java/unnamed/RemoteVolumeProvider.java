/*
 * Volume provider that does no volume work on the calling thread: each volume callback is posted
 * to the owner's handler as a VolumeCommand carrying the owner's player, the number and a kind
 * byte.
 */
package unnamed;

import android.media.VolumeProvider;

public final class RemoteVolumeProvider extends VolumeProvider {

    public final VolumeHost owner;

    public RemoteVolumeProvider(VolumeHost owner, int volumeControl, int maxVolume, int currentVolume) {
        super(volumeControl, maxVolume, currentVolume);
        this.owner = owner;
    }

    @Override
    public final void onAdjustVolume(int direction) {
        VolumeHost volumeHost = this.owner;
        // Kind 1 carries an adjustment direction; kind 0, in onSetVolumeTo, carries an absolute
        // volume.
        Threads.post(volumeHost.handler, new VolumeCommand(volumeHost.player, direction, (byte) 1));
    }

    @Override
    public final void onSetVolumeTo(int volume) {
        VolumeHost volumeHost = this.owner;
        Threads.post(volumeHost.handler, new VolumeCommand(volumeHost.player, volume, (byte) 0));
    }
}
