/*
 * Writes a WAV file made of a 44-byte header followed by all-zero sample bytes, so playback has a
 * real file of known length.
 */
package com.velmelio.booming

import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder

/** Writes a silent 16-bit mono PCM WAV file of [seconds] at 8 kHz, for tests that play audio. */
fun writeSilentWav(file: File, seconds: Int = 4) {
    val rate = 8000
    // Each 16-bit mono sample takes 2 bytes, so 4 seconds at 8000 Hz gives 64000 data bytes, and
    // the RIFF size field is 36 plus that.
    val dataSize = rate * 2 * seconds
    val header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN)
        .put("RIFF".toByteArray()).putInt(36 + dataSize).put("WAVE".toByteArray())
        .put("fmt ".toByteArray()).putInt(16).putShort(1).putShort(1).putInt(rate).putInt(rate * 2)
        .putShort(2).putShort(16)
        .put("data".toByteArray()).putInt(dataSize)
    file.writeBytes(header.array() + ByteArray(dataSize))
}
