/*
 * Forwards platform audio device add and remove events to one target, chosen by kind: kind 0
 * treats the target as a DeviceTracker, any other kind as an AudioDeviceMonitor. For a tracker, a
 * removal first forgets the tracked device if it is among those removed, and both events then
 * refresh it. For a monitor, both events update the current device and then the volume state, in
 * that order. The target is cast on every event, so a kind that does not match the target fails
 * with ClassCastException.
 */
package unnamed;

import android.media.AudioDeviceCallback;
import android.media.AudioDeviceInfo;

import java.util.Objects;

public final class AudioDeviceCallbackAdapter extends AudioDeviceCallback {
    /**
     * Dispatch selector: 0 for a DeviceTracker target, any other value for an AudioDeviceMonitor
     * target.
     */
    public final byte kind;
    public final Object target;

    public AudioDeviceCallbackAdapter(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.media.AudioDeviceCallback
    public final void onAudioDevicesAdded(AudioDeviceInfo[] addedDevices) {
        switch (this.kind) {
            case 0:
                ((DeviceTracker) this.target).refresh();
                return;
            default:
                AudioDeviceMonitor audioDeviceMonitor = (AudioDeviceMonitor) this.target;
                audioDeviceMonitor.updateCurrentDevice();
                audioDeviceMonitor.updateVolumeState();
                return;
        }
    }

    @Override // android.media.AudioDeviceCallback
    public final void onAudioDevicesRemoved(AudioDeviceInfo[] removedDevices) {
        switch (this.kind) {
            case 0:
                DeviceTracker deviceTracker = (DeviceTracker) this.target;
                AudioDeviceInfo audioDeviceInfo = deviceTracker.device;
                String logTag = Strings.LOG_TAG;
                int length = removedDevices.length;
                int index = 0;
                while (true) {
                    if (index >= length) {
                        break;
                    } else if (Objects.equals(removedDevices[index], audioDeviceInfo)) {
                        deviceTracker.device = null;
                        break;
                    } else {
                        index++;
                    }
                }
                // Refresh runs whether or not the tracked device was among those removed.
                deviceTracker.refresh();
                return;
            default:
                AudioDeviceMonitor audioDeviceMonitor = (AudioDeviceMonitor) this.target;
                audioDeviceMonitor.updateCurrentDevice();
                audioDeviceMonitor.updateVolumeState();
                return;
        }
    }
}
