/*
 * Extractor facade driven by kind. Kinds 0 and 1 forward sniff, read, init and seek to a
 * StillImageExtractor configured for BMP or PNG. Kind 2 wraps a Format and turns the whole input
 * into one text track with no samples. The byte constructor should only receive 0 or 1, because
 * every method sends any other kind to the Format branch.
 */
package unnamed;

import androidx.media3.common.Format;
import androidx.media3.datasource.AssetDataSource$AssetDataSourceException;
import androidx.media3.datasource.ContentDataSource$ContentDataSourceException;
import androidx.media3.datasource.FileDataSource$FileDataSourceException;
import androidx.media3.datasource.HttpDataSource$HttpDataSourceException;
import androidx.media3.datasource.RawResourceDataSource$RawResourceDataSourceException;
import androidx.media3.datasource.UdpDataSource$UdpDataSourceException;

import java.io.EOFException;
import java.io.InterruptedIOException;

public final class ImageExtractor implements Cancellable {
    public final byte kind;

    public final Object delegate;

    public ImageExtractor(byte kind) {
        this.kind = kind;
        switch (kind) {
            // Kind 1 selects the PNG configuration, and every other byte selects the BMP one.
            case 1 -> this.delegate = new StillImageExtractor("image/png", 35152, 2);
            default -> this.delegate = new StillImageExtractor("image/bmp", 16973, 2);
        }
    }

    public ImageExtractor(Format format) {
        this.kind = 2;
        this.delegate = format;
    }

    @Override
    public final boolean sniff(MediaInput input) throws AssetDataSource$AssetDataSourceException, ContentDataSource$ContentDataSourceException, FileDataSource$FileDataSourceException, HttpDataSource$HttpDataSourceException, RawResourceDataSource$RawResourceDataSourceException, UdpDataSource$UdpDataSourceException, EOFException, InterruptedIOException {
        return switch (this.kind) {
            case 0 -> { StillImageExtractor extractor = (StillImageExtractor) this.delegate; yield extractor.sniff(input); }
            case 1 -> { StillImageExtractor extractor = (StillImageExtractor) this.delegate; yield extractor.sniff(input); }
            // Kind 2 claims every input without reading any of it.
            default -> true;
        };
    }

    @Override
    public final int read(MediaInput input, PositionHolder output) throws AssetDataSource$AssetDataSourceException, ContentDataSource$ContentDataSourceException, FileDataSource$FileDataSourceException, HttpDataSource$HttpDataSourceException, RawResourceDataSource$RawResourceDataSourceException, UdpDataSource$UdpDataSourceException, EOFException, InterruptedIOException {
        return switch (this.kind) {
            case 0 -> { StillImageExtractor extractor = (StillImageExtractor) this.delegate; yield extractor.read(input, output); }
            case 1 -> { StillImageExtractor extractor = (StillImageExtractor) this.delegate; yield extractor.read(input, output); }
            // Kind 2 discards the data. Each call skips up to Integer.MAX_VALUE bytes and returns
            // 0 so that read is called again, then returns -1 once skip reports the end of input.
            default -> input.skip(Integer.MAX_VALUE) != -1 ? 0 : -1;
        };
    }

    @Override
    public final void init(ExtractorOutputHolder output) {
        switch (this.kind) {
            case 0 -> { StillImageExtractor extractor = (StillImageExtractor) this.delegate; extractor.init(output); }
            case 1 -> { StillImageExtractor extractor = (StillImageExtractor) this.delegate; extractor.init(output); }
            default -> {
                // Declares a single track with id 0 and type 3, media3's text track type. It then
                // sets a seek map that cannot seek, with duration Long.MIN_VALUE + 1, the value
                // media3 uses for an unset time, and ends track registration before the format is
                // published.
                SampleSink trackOutput = output.track(0, 3);
                output.setSeekMap(new UnseekableSeekMap(-9223372036854775807L));
                output.endTracks();
                Format format = (Format) this.delegate;
                // The new format copies the wrapped one through its builder. It replaces only the
                // sample MIME type, with the normalized text/x-unknown, and stores the source's p
                // field as the original MIME type.
                RouteCollector builder = format.a();
                builder.mimeType = MimeTypeUtils.normalize("text/x-unknown");
                builder.originalMimeType = format.p;
                trackOutput.format(new Format(builder));
            }
        }
    }

    @Override
    public final void seek(long position, long output) {
        switch (this.kind) {
            case 0 -> { StillImageExtractor extractor = (StillImageExtractor) this.delegate; extractor.seek(position, output); }
            case 1 -> { StillImageExtractor extractor = (StillImageExtractor) this.delegate; extractor.seek(position, output); }
            // Kind 2 keeps no read position, so a seek has nothing to reset.
            default -> {
            }
        }
    }

    @Override
    public final void release() {
        // release does nothing for any kind.
        switch (this.kind) {
            case 0 -> {
            }
            case 1 -> {
            }
            default -> {
            }
        }
    }
}
