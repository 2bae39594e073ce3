package unnamed;

import com.velmelio.booming.data.local.backup.BackupManager;
import com.velmelio.booming.ui.screen.onboard.RestoreState;

public final class RestoreViewModel extends CloseableViewModel {
    public final BackupManager backupManager;
    public final ReceiveFlow eventFlow;

    public final kotlinx.coroutines.flow.l mutableState;

    public final kotlinx.coroutines.channels.a events;

    public final ReadOnlyState state;

    public RestoreViewModel(BackupManager backupManager) {
        super();
        this.backupManager = backupManager;
        // Starts Idle. Observers read it through the read-only view built from it, and this class
        // keeps the writable flow.
        this.mutableState = StateFlowFactory.create(RestoreState.Idle);
        this.state = kotlinx.coroutines.flow.d.a(this.mutableState);
        // Events go through a channel that is exposed to observers as a flow.
        this.events = MediaUiUtils.createChannel(-2, 6, null);
        this.eventFlow = kotlinx.coroutines.flow.d.k(this.events);
    }
}
