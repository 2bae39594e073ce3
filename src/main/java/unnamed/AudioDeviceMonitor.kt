/*
 * Publishes the current audio output device and the music-stream volume as StateFlows. During
 * construction it registers itself as a receiver for volume and headset-plug broadcasts, and as a
 * MediaRouter listener for live-audio routes. Construction reads the volume first, then resolves
 * the device, then registers, in that order. updateCurrentDevice prefers a connected, enabled
 * live-audio route, then the highest-ranked AudioManager output, then AudioDevice.Unknown. Both
 * update methods write outputVolume: updateVolumeState replaces it whole, while
 * updateCurrentDevice changes only isFixed. MediaRouter calls here need the main thread, so
 * construction and updateCurrentDevice must run there.
 */
package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.mediarouter.media.MediaControlIntent
import androidx.mediarouter.media.MediaRouteSelector
import androidx.mediarouter.media.MediaRouter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

import com.velmelio.booming.core.model.audiodevice.AudioDevice
import com.velmelio.booming.core.model.audiodevice.AudioDeviceType
import com.velmelio.booming.core.model.audiodevice.BitPerfectState
import com.velmelio.booming.core.model.audiodevice.getDeviceType
import com.velmelio.booming.core.model.audiodevice.getMediaRouteType
import com.velmelio.booming.core.model.equalizer.VolumeState

/**
 * Tracks the current audio output device and its volume state.
 */
class AudioDeviceMonitor(val context: Context) : BroadcastReceiver() {

    /**
     * Set to true once both the receiver and the route callback are registered during
     * construction; nothing shown here sets it back.
     */
    var registered = false

    /**
     * Writable source for the resolved device; it stays AudioDevice.Unknown only until the init
     * block below resolves one.
     */
    val outputDevice = MutableStateFlow(AudioDevice.Unknown)

    /**
     * Read-only view of outputDevice for collectors.
     */
    val currentDevice = outputDevice.asStateFlow()

    val outputVolume = MutableStateFlow(VolumeState.Unspecified)
    val volume = outputVolume.asStateFlow()

    val bitPerfectState = MutableStateFlow<BitPerfectState>(BitPerfectState.Inactive(false)).asStateFlow()

    init {
        MutableStateFlow(emptyList<Any?>())
    }

    val mediaRouter = MediaRouter.getInstance(context)
    /**
     * getSystemService can return null, so every later use checks audioManager before reading
     * devices or volume.
     */
    val audioManager: AudioManager? = context.getSystemService(AudioManager::class.java)

    /**
     * Property initializers and init blocks run in file order, so this block must stay below
     * mediaRouter and audioManager; placed above them, both updates would read unassigned fields.
     */
    init {
        updateVolumeState()
        updateCurrentDevice()
    }

    /**
     * Created before the registering init block below, which passes it to the router.
     */
    val routeCallback = MonitorCallback(this, 1.toByte())

    /** From the start the monitor follows the volume, headset plugs and media routes, which its callbacks read again. */
    init {
        val filter = IntentFilter("android.media.VOLUME_CHANGED_ACTION").apply { addAction(AudioManager.ACTION_HEADSET_PLUG) }
        // RECEIVER_NOT_EXPORTED stops other apps from sending broadcasts to this receiver.
        ContextCompat.registerReceiver(context, this, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
        mediaRouter.addCallback(MediaRouteSelector.Builder().addControlCategory(MediaControlIntent.CATEGORY_LIVE_AUDIO).build(), routeCallback)
        registered = true
    }

    fun updateCurrentDevice() {
        // The router checks that it is called on the main thread.
        val routeInfo = mediaRouter.selectedRoute
        // Connection state 2 is MediaRouter's CONNECTION_STATE_CONNECTED; a selected route that is
        // still connecting, disabled or without live-audio support falls through to the
        // AudioManager lookup.
        val constructed = if (routeInfo.connectionState == 2 && routeInfo.isEnabled && routeInfo.supportsControlCategory(
                "android.media.intent.category.LIVE_AUDIO"
            )
        ) {
            val type = routeInfo.getMediaRouteType()
            AudioDevice(type, routeInfo.name)
        } else {
            null
        }
        // Fallback order is live-audio route, then best AudioManager output, then
        // AudioDevice.Unknown. Unknown is also the result when there is no AudioManager or the
        // output list is null or empty.
        val builder = constructed ?: (if (audioManager != null) {
            val result = audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS)?.takeIf { it.isNotEmpty() }?.let { devices ->
                var selected: AudioDeviceInfo = devices[0]
                var best = AudioDeviceType.entries.indexOf(selected.getDeviceType())

                // Picks the first device whose type comes earliest in AudioDeviceType.
                for (i in 1 until devices.size) {
                    val device = devices[i]

                    val type = AudioDeviceType.entries.indexOf(device.getDeviceType())

                    // The strict comparison keeps the earlier device on a tie: with ranks 3, 1, 1
                    // the loop selects index 1 and skips the later equal rank.
                    if (best > type) {
                        best = type
                        selected = device
                    }
                }

                selected
            }
            result?.let { info ->
                AudioDevice(info.getDeviceType(), info.productName.toString())
            }
        } else {
            null
        } ?: AudioDevice.Unknown)

        // StateFlow ignores a value equal to the current one, so collectors see a change only when
        // the resolved device differs.
        outputDevice.value = builder

        val state = outputVolume
        // Compare-and-set loop: it rereads outputVolume and retries if another writer replaced it
        // in between, changing only isFixed and keeping the level and range from
        // updateVolumeState.
        do {
            val current = state.value
        } while (!state.compareAndSet(
                current,
                (current as VolumeState).copy(isFixed = audioManager != null && audioManager.isVolumeFixed)
            )
        )
    }

    /**
     * Replaces the whole volume state from STREAM_MUSIC; with no AudioManager the earlier state,
     * initially VolumeState.Unspecified, stays.
     */
    fun updateVolumeState() {
        audioManager?.let { manager ->
            val maxVolume = manager.getStreamMaxVolume(AudioManager.STREAM_MUSIC).toFloat()

            val minVolume = when {
                Build.VERSION.SDK_INT >= 28 -> {
                    manager.getStreamMinVolume(AudioManager.STREAM_MUSIC).toFloat()
                }
                else -> 0.0f // getStreamMinVolume exists from API 28 on
            }
            // For a stream at level 7 with limits 0 and 15, this yields a current value of 7.0 and
            // a range of 0.0..15.0.
            val state = VolumeState(
                manager.getStreamVolume(AudioManager.STREAM_MUSIC).toFloat(),
                minVolume..maxVolume,
                manager.isVolumeFixed
            )

            outputVolume.value = state
        }
    }

    override fun onReceive(
        context: Context, intent: Intent?
    ) {
        // A null intent or any other action is ignored; both registered actions only refresh the
        // volume state.
        when (intent?.action) {
            AudioManager.ACTION_HEADSET_PLUG -> updateVolumeState()
            "android.media.VOLUME_CHANGED_ACTION" -> updateVolumeState()
        }
    }
}
