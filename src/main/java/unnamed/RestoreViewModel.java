/*
 * Holds restore-screen state in a MutableStateFlow that starts at RestoreState.Idle and is exposed
 * read-only as state. One-off events go through a buffered channel exposed as eventFlow.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

import com.velmelio.booming.data.local.backup.BackupManager;
import com.velmelio.booming.ui.screen.onboard.RestoreState;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class RestoreViewModel extends ViewModel {
    public final BackupManager backupManager;
    public final Flow eventFlow;

    public final MutableStateFlow mutableState;

    public final Channel events;

    public final StateFlow state;

    public RestoreViewModel(BackupManager backupManager) {
        super();
        this.backupManager = backupManager;
        this.mutableState = StateFlowKt.MutableStateFlow(RestoreState.Idle);
        this.state = FlowKt.asStateFlow(this.mutableState);
        // Capacity -2 is Channel.BUFFERED, and SUSPEND makes senders wait while the buffer is
        // full. receiveAsFlow delivers each event to a single collector.
        this.events = ChannelKt.Channel(-2, BufferOverflow.SUSPEND, null);
        this.eventFlow = FlowKt.receiveAsFlow(this.events);
    }
}
