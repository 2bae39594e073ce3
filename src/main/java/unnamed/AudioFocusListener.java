/*
 * Turns platform audio focus changes into focus-state updates on a FocusController. When a player
 * is attached, it also posts message 33 to the player's handler with an argument of 0, 1 or -1.
 */
package unnamed;

import android.media.AudioManager;

public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    public final FocusController manager;

    public AudioFocusListener(FocusController manager) {
        this.manager = manager;
    }

    @Override
    public final void onAudioFocusChange(int focusChange) {
        FocusController manager = this.manager;
        manager.getClass();
        // -3 is a transient loss that allows ducking and -2 is a transient loss. A duck whose
        // request has type 1 is handled like -2, and any other duck sets state 4 without telling
        // the player.
        if (focusChange == -3 || focusChange == -2) {
            if (focusChange != -2) {
                FocusRequestSpec request = manager.request;
                if (request == null || request.type != 1) {
                    manager.setFocusState(4);
                    return;
                }
            }
            PlayerCore player = manager.player;
            if (player != null) {
                player.handler.obtainMessage(33, 0, 0).sendToTarget();
            }
            manager.setFocusState(3);
            return;
        }
        // -1 is a permanent loss: the player gets -1, focus is abandoned, then the state becomes
        // 1. 1 is a gain: the state becomes 2, then the player gets 1. Any other value is only
        // logged.
        if (focusChange != -1) {
            if (focusChange != 1) {
                Bits.logWithValue("Unknown focus change type: ", focusChange, "AudioFocusManager");
                return;
            }
            manager.setFocusState(2);
            PlayerCore player2 = manager.player;
            if (player2 != null) {
                player2.handler.obtainMessage(33, 1, 0).sendToTarget();
                return;
            }
            return;
        }
        PlayerCore player3 = manager.player;
        if (player3 != null) {
            player3.handler.obtainMessage(33, -1, 0).sendToTarget();
        }
        manager.abandonFocus();
        manager.setFocusState(1);
    }
}
