/*
 * Abstract sink for audio data. Callers configure it with five ints, queue input and output byte
 * buffers and write buffers. They query position, buffer size, readiness and format-related
 * objects, and control pause, flush, volume, session id and release.
 */
package unnamed;

import java.nio.ByteBuffer;

public interface AudioSinkDelegate {
    void configure(int i, int i2, int i3, int i4, int i5);
    void flush();
    Object getAudioAttributes();
    int getBufferSize();
    Object getFormat();
    Object getPlaybackParams();
    int getPosition(int i, int i2);
    void pause(int i);
    void queueInput(ByteBuffer encodedAudio, int i);
    void queueOutput(ByteBuffer encodedAudio, int i);
    void release();
    void setBufferCount(int i);
    void setSessionId(int i);
    void setStreamType(int i, int i2);
    void setVolume(int i, int i2);
    boolean isReady();
    void updateTimestamp(int i, long j, long j2);
    int writeBuffer(int i, int i2, int i3);
}
