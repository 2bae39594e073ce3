/*
 * Gathers several decoder input buffers into this one. append copies each sample's bytes onto the
 * end of data, takes the start time and flag from the first sample only, and records the last
 * sample's time. A new sample is refused once maxSampleCount samples are held or the bytes would
 * go past 3072000. clear resets the count for the next batch.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class ImageBufferAccumulator extends DecoderInputBuffer {
    public int sampleCount;
    public long lastSampleTimeUs;
    /**
     * Checked only once samples exist, so even a limit of 0 lets the first sample in.
     */
    public byte maxSampleCount;

    @Override
    public final void clear() {
        super.clear();
        this.sampleCount = 0;
    }

    public final boolean append(DecoderInputBuffer decoderInputBuffer) {
        Assertions.checkArgument(!decoderInputBuffer.hasFlag(1073741824));
        Assertions.checkArgument(!decoderInputBuffer.hasFlag(268435456));
        Assertions.checkArgument(!decoderInputBuffer.hasFlag(4));
        // The limits apply only after the first sample, so one oversized sample on its own is
        // always accepted.
        if (hasSamples()) {
            if (this.sampleCount >= this.maxSampleCount) {
                return false;
            }
            ByteBuffer byteBuffer = decoderInputBuffer.data;
            // Adds the incoming bytes to those already written (data's position); e.g. 3000000
            // held plus 80000 more is refused.
            if (byteBuffer != null && this.data != null && byteBuffer.remaining() + this.data.position() > 3072000) {
                return false;
            }
        }
        int i = this.sampleCount;
        this.sampleCount = i + 1;
        // The first sample sets the batch start time, and only its flag with value 1 is carried
        // over.
        if (i == 0) {
            this.timeUs = decoderInputBuffer.timeUs;
            if (decoderInputBuffer.hasFlag(1)) {
                flags = 1;
            }
        }
        ByteBuffer byteBuffer2 = decoderInputBuffer.data;
        if (byteBuffer2 != null) {
            // Grows data first if needed, since put needs room for every remaining byte.
            ensureSpaceForWrite(byteBuffer2.remaining());
            this.data.put(byteBuffer2);
        }
        this.lastSampleTimeUs = decoderInputBuffer.timeUs;
        return true;
    }

    public final boolean hasSamples() {
        return this.sampleCount > 0;
    }

    public ImageBufferAccumulator(int i, int i2) {
        super(i, i2);
    }
}
