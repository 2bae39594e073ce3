/*
 * Decodes one compressed image per input buffer into a bitmap held by a pooled output item, and
 * copies the input's timestamp onto it. The pool has one input buffer and one output buffer.
 * maxBitmapSize is always -1, so every decode works out its own size cap from the display, scaled
 * by the format's tile grid, or uses 4096 when there is no service. Decode failures come back as
 * an ImageDecoderException return value and are not thrown.
 */
package unnamed;

import android.graphics.Point;

import androidx.media3.common.ParserException;
import androidx.media3.decoder.DecoderException;
import androidx.media3.exoplayer.image.ImageDecoderException;

import com.velmelio.booming.playback.PlaybackService;

import java.io.IOException;
import java.nio.ByteBuffer;

public final class BitmapImageDecoder extends SimpleDecoderBase {
    public final int maxBitmapSize;
    public final PlaybackService playbackService;

    public BitmapImageDecoder(PlaybackService playbackService) {
        super(new DecoderInputBuffer[1], new BitmapPoolItem[1]);
        this.playbackService = playbackService;
        this.maxBitmapSize = -1;
    }

    @Override
    public final String getName() {
        return "BitmapFactoryImageDecoder";
    }

    @Override
    public final DecoderOutputBuffer createOutputBuffer() {
        return new BitmapPoolItem(this);
    }

    @Override
    public final DecoderException decode(DecoderInputBuffer decoderInputBuffer, DecoderOutputBuffer decoderOutputBuffer, boolean z) {
        BitmapPoolItem bitmapPoolItem = (BitmapPoolItem) decoderOutputBuffer;
        ByteBuffer byteBuffer = decoderInputBuffer.data;
        byteBuffer.getClass();
        // The decoder reads the backing array directly, so the buffer must have one, and it must
        // start at offset zero.
        Assertions.checkState(byteBuffer.hasArray());
        Assertions.checkArgument(byteBuffer.arrayOffset() == 0);
        try {
            int maxSize = this.maxBitmapSize;
            if (maxSize == -1) {
                PlaybackService service = this.playbackService;
                if (service != null) {
                    Point displaySize = Strings.getDisplaySize(service);
                    int width = displaySize.x;
                    int height = displaySize.y;
                    androidx.media3.common.b format = decoderInputBuffer.format;
                    if (format != null) {
                        int tileColumns = format.R;
                        // A count of -1 means the format gives no tile grid, so that side stays at
                        // the display size.
                        if (tileColumns != -1) {
                            width *= tileColumns;
                        }
                        int tileRows = format.S;
                        if (tileRows != -1) {
                            height *= tileRows;
                        }
                    }
                    // For example, a 1080x2400 display with a 2-column, 3-row grid gives max(2160,
                    // 7200) * 2 - 1 = 14399.
                    maxSize = (Math.max(width, height) * 2) - 1;
                } else {
                    maxSize = 4096;
                }
            }
            // Passes remaining() as the length, read from the start of the backing array.
            bitmapPoolItem.bitmap = AppUtils.decodeOrientedBitmap(byteBuffer.remaining(), maxSize, byteBuffer.array());
            bitmapPoolItem.timeUs = decoderInputBuffer.timeUs;
            // A null return tells the base decoder that the decode succeeded.
            return null;
        } catch (ParserException e) {
            return new ImageDecoderException("Could not decode image data with BitmapFactory.", e);
        } catch (IOException e2) {
            return new ImageDecoderException(e2);
        }
    }
}
