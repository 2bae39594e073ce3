/*
 * Recognises and reads a stream through a single Ac3Reader. sniff peeks ahead past any leading
 * tags and accepts the input only if four frames follow one another exactly. init sets up the
 * reader's track and an unseekable seek map. Each read call feeds up to 2786 bytes into the
 * reader. hasOutputFormat links read and seek: the first read after construction or a seek
 * restarts the reader's timestamps at zero, and seek clears the flag and resets the reader.
 */
package unnamed;

import androidx.media3.datasource.AssetDataSource$AssetDataSourceException;
import androidx.media3.datasource.ContentDataSource$ContentDataSourceException;
import androidx.media3.datasource.FileDataSource$FileDataSourceException;
import androidx.media3.datasource.HttpDataSource$HttpDataSourceException;
import androidx.media3.datasource.RawResourceDataSource$RawResourceDataSourceException;
import androidx.media3.datasource.UdpDataSource$UdpDataSourceException;

import java.io.EOFException;
import java.io.InterruptedIOException;

public final class Ac3Extractor implements Cancellable {
    public final Ac3Reader ac3Reader = new Ac3Reader("audio/ac3");
    /**
     * Reused by every read call, so its capacity caps how many bytes one call hands to the reader.
     */
    public final ParsableByteArray readBuffer = new ParsableByteArray(2786);
    /**
     * False after construction and after each seek; the next read sets it and zeroes the reader's
     * time base.
     */
    public boolean hasOutputFormat;

    /**
     * Holds nothing of its own that needs freeing.
     */
    @Override
    public final void release() {
    }

    @Override
    public final boolean sniff(ExtractorInput input) throws AssetDataSource$AssetDataSourceException,
            ContentDataSource$ContentDataSourceException, FileDataSource$FileDataSourceException,
            HttpDataSource$HttpDataSourceException, RawResourceDataSource$RawResourceDataSourceException,
            UdpDataSource$UdpDataSourceException, EOFException, InterruptedIOException {
        // Ten bytes hold a whole tag header; the frame search below reuses only the first six.
        ParsableByteArray scratch = new ParsableByteArray(10);
        PeekableInput peekable = (PeekableInput) input;
        int startPosition = 0;
        // skip any ID3 tags in front of the stream
        while (true) {
            peekable.peekFully(scratch.data, 0, 10, false);
            scratch.setPosition(0);
            if (scratch.readUnsignedInt24() != 4801587) {
                break;
            }
            // Skips three more header bytes so the size is read from offset 6 of the ten-byte
            // header.
            scratch.skipBytes(3);
            int tagLength = scratch.readSynchSafeInt();
            // Each tag adds its body length plus its ten header bytes, e.g. a body of 1000 moves
            // startPosition from 0 to 1010.
            startPosition += tagLength + 10;
            // Only the body is skipped here, because the ten header bytes were already stepped
            // over by the peekFully above.
            peekable.advancePeekPosition(tagLength, false);
        }
        // Rewinds the peek and jumps past all tags at once, so the frame search begins at the
        // first byte after them.
        peekable.peekPosition = 0;
        peekable.advancePeekPosition(startPosition, false);
        int syncCount = 0;
        int position = startPosition;
        while (true) {
            peekable.peekFully(scratch.data, 0, 6, false);
            scratch.setPosition(0);
            if (scratch.readUnsignedShort() != 2935) {
                // No frame starts here: rewind, retry one byte further on, and restart the count
                // of frames found in a row.
                peekable.peekPosition = 0;
                position++;
                // Gives up once 8192 start offsets after the tags have failed.
                if (position - startPosition >= 8192) {
                    return false;
                }
                peekable.advancePeekPosition(position, false);
                syncCount = 0;
            } else {
                syncCount++;
                // Only a run of four frames, each starting exactly where the previous one's size
                // said, counts as a match.
                if (syncCount >= 4) {
                    return true;
                }
                byte[] header = scratch.data;
                int frameSize;
                if (header.length < 6) {
                    frameSize = -1;
                } else if (((header[5] & 248) >> 3) > 10) {
                    // Count plus one, times two, e.g. low three bits of byte 2 = 1 and byte 3 =
                    // 127 give (256 + 127 + 1) * 2 = 768 bytes.
                    frameSize = (((header[3] & 255) | ((header[2] & 7) << 8)) + 1) * 2;
                } else {
                    // Indexes the table with the top two bits and the low six bits of byte 4; a -1
                    // result makes sniff reject the stream.
                    frameSize = ArrayDefaults.getFrameSize((header[4] & 192) >> 6, header[4] & 63);
                }
                if (frameSize == -1) {
                    return false;
                }
                // Six header bytes have already been peeked, so skipping frameSize - 6 lands where
                // the next frame must start.
                peekable.advancePeekPosition(frameSize - 6, false);
            }
        }
    }

    @Override
    public final int read(ExtractorInput input, PositionHolder positionHolder) throws AssetDataSource$AssetDataSourceException,
            ContentDataSource$ContentDataSourceException, FileDataSource$FileDataSourceException,
            HttpDataSource$HttpDataSourceException, RawResourceDataSource$RawResourceDataSourceException,
            UdpDataSource$UdpDataSourceException, EOFException, InterruptedIOException {
        ParsableByteArray parsableByteArray = this.readBuffer;
        // A short read is fine: the limit set below makes the reader see only the bytes actually
        // filled.
        int bytesRead = input.read(parsableByteArray.data, 0, 2786);
        if (bytesRead == -1) {
            // -1 from the input is returned unchanged to signal the end of input.
            return -1;
        }
        parsableByteArray.setPosition(0);
        parsableByteArray.setLimit(bytesRead);
        boolean formatSet = this.hasOutputFormat;
        Ac3Reader reader = this.ac3Reader;
        if (!formatSet) {
            // Runs once per start or seek, so the reader's timestamps count from zero again.
            reader.timeUs = 0L;
            this.hasOutputFormat = true;
        }
        reader.consume(parsableByteArray);
        // 0 tells the caller to keep calling read.
        return 0;
    }

    @Override
    public final void seek(long position, long timeUs) {
        // The requested position and time are not used; clearing the flag makes the next read
        // restart the reader's clock.
        this.hasOutputFormat = false;
        this.ac3Reader.seek();
    }

    @Override
    public final void init(ExtractorOutput output) {
        IdGenerator idGenerator = new IdGenerator(0, 1);
        this.ac3Reader.createTracks(output, idGenerator);
        // endTracks comes after createTracks so the output knows the track list is complete before
        // any sample arrives.
        output.endTracks();
        output.seekMap(new UnseekableSeekMap(-9223372036854775807L));
    }
}
