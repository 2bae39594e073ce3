/*
 * Pooled output buffer that carries one decoded Bitmap. reset clears the bitmap and the inherited
 * buffer state so the buffer can be reused, and release hands it back to the decoder that created
 * it.
 */
package unnamed;

import android.graphics.Bitmap;

public final class BitmapPoolItem extends DecoderOutputBuffer {
    public final BitmapImageDecoder decoder;

    public Bitmap bitmap;

    public BitmapPoolItem(BitmapImageDecoder decoder) {
        this.decoder = decoder;
    }

    @Override
    public final void reset() {
        this.bitmap = null;
        this.flags = 0;
        this.timeUs = 0L;
        this.skippedCount = 0;
        this.skipped = false;
    }

    @Override
    public final void release() {
        this.decoder.releaseOutput(this);
    }
}
