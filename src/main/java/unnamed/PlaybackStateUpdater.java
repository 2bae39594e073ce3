/*
 * Sends one stored level for the target state's key to a RemoteController. The call is chosen by
 * the variant byte fixed at construction, and the sequence number from dispatch is passed through
 * unchanged.
 */
package unnamed;

import android.os.RemoteException;

public final class PlaybackStateUpdater implements RemoteStateCallback {
    public final byte variant;
    public final PlaybackState target;
    public final float level;

    public PlaybackStateUpdater(PlaybackState playbackState, float level, byte variant) {
        this.variant = variant;
        this.target = playbackState;
        this.level = level;
    }

    @Override
    public final void dispatch(RemoteController remoteController, int sequence) throws RemoteException {
        switch (this.variant) {
            case 0:
                remoteController.setFloatLevel(this.target.key, sequence, this.level);
                break;
            case 1:
                remoteController.setLevel(this.target.key, sequence, this.level);
                break;
            default:
                PlaybackState playbackState = this.target;
                // For any variant other than 0 or 1, the level is reset to the default when the
                // state reports six or more levels. Otherwise the float level is sent, as variant
                // 0 does.
                if (playbackState.getLevelCount() >= 6) {
                    remoteController.setDefault(playbackState.key, sequence);
                } else {
                    remoteController.setFloatLevel(playbackState.key, sequence, this.level);
                }
                break;
        }
    }
}
