/*
 * No-argument callback whose byte kind selects what each invoke does to the player view model.
 * Kind 0 releases it. Kind 1 copies the listener's current position and duration into two flows.
 * Any other kind applies the current setting from AppPreferences. Every path returns Unit.
 */
package unnamed;

import com.velmelio.booming.ui.screen.AudioPreviewActivity;

public final class PlayerCallback implements Function0 {
    public final com.velmelio.booming.ui.screen.player.PlayerViewModel playerActivity;
    public final byte kind;

    public PlayerCallback(com.velmelio.booming.ui.screen.player.PlayerViewModel viewModel, byte b) {
        this.kind = b;
        playerActivity = viewModel;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        byte b = this.kind;
        com.velmelio.booming.ui.screen.player.PlayerViewModel viewModel = this.playerActivity;
        switch (b) {
            case 0:
                int i = AudioPreviewActivity.stable;
                viewModel.release();
                break;
            case 1:
                Listener listener = viewModel.listener;
                // With no listener attached, nothing is published and the flows keep their
                // previous values.
                if (listener != null) {
                    viewModel.positionFlow.p(null, listener.getPosition());
                    viewModel.durationFlow.p(null, listener.getDuration());
                    break;
                }
                break;
            default:
                PreferenceStore preferenceStore = AppPreferences.store;
                viewModel.applySetting(AppPreferences.currentSetting());
                break;
        }
        return unit;
    }
}
