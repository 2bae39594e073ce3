/*
 * Sorts the audio outputs reported by the platform and by MediaRouter into one set of kinds, each
 * paired with a display name.
 */
package com.velmelio.booming.core.model.audiodevice

import android.media.AudioDeviceInfo
import androidx.mediarouter.media.MediaRouter

/** Kinds of audio output, in the order of preference when several are connected. */
enum class AudioDeviceType {
    Bluetooth,
    Usb,
    Wired,
    Hdmi,
    Remote,
    Speaker,
    Unknown
}

/** The output the music plays through, with the name the system gives it. */
data class AudioDevice(val type: AudioDeviceType, val name: String) {
    companion object {
        /**
         * JvmField exposes Unknown to Java as a static field; its name is empty.
         */
        @JvmField
        val Unknown = AudioDevice(AudioDeviceType.Unknown, "")
    }
}

/** Whether the output plays the decoded samples unchanged. */
sealed interface BitPerfectState {
    data class Inactive(val isSupported: Boolean) : BitPerfectState
}

/**
 * Several platform types fold into one kind: an A2DP and a BLE headset both count as Bluetooth.
 * Any type not listed, such as a dock, is Unknown.
 */
fun AudioDeviceInfo.getDeviceType(): AudioDeviceType = when (type) {
    AudioDeviceInfo.TYPE_BLUETOOTH_A2DP, AudioDeviceInfo.TYPE_BLUETOOTH_SCO, AudioDeviceInfo.TYPE_BLE_HEADSET,
    AudioDeviceInfo.TYPE_BLE_SPEAKER -> AudioDeviceType.Bluetooth
    AudioDeviceInfo.TYPE_USB_HEADSET, AudioDeviceInfo.TYPE_USB_DEVICE, AudioDeviceInfo.TYPE_USB_ACCESSORY ->
        AudioDeviceType.Usb
    AudioDeviceInfo.TYPE_WIRED_HEADPHONES, AudioDeviceInfo.TYPE_WIRED_HEADSET, AudioDeviceInfo.TYPE_LINE_ANALOG ->
        AudioDeviceType.Wired
    AudioDeviceInfo.TYPE_HDMI, AudioDeviceInfo.TYPE_HDMI_ARC, AudioDeviceInfo.TYPE_HDMI_EARC -> AudioDeviceType.Hdmi
    AudioDeviceInfo.TYPE_BUILTIN_SPEAKER, AudioDeviceInfo.TYPE_BUILTIN_EARPIECE -> AudioDeviceType.Speaker
    else -> AudioDeviceType.Unknown
}

fun MediaRouter.RouteInfo.getMediaRouteType(): AudioDeviceType = when {
    // Bluetooth is checked before the device speaker; any other route counts as Remote.
    isBluetooth -> AudioDeviceType.Bluetooth
    isDeviceSpeaker -> AudioDeviceType.Speaker
    else -> AudioDeviceType.Remote
}
