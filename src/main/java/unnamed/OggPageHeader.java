/*
 * Parses an Ogg page header from a peekable media input and finds the next page boundary. populate
 * peeks the fixed 27-byte header and then the segment table, filling the public fields and the
 * lacing values without consuming input. skipToNextPage consumes bytes until the capture pattern
 * sits at the read position. Both methods reuse one 255-byte scratch buffer, so calls on one
 * instance must not overlap. With quiet set, short input makes populate return false instead of
 * throwing.
 */
package unnamed;

import androidx.media3.common.ParserException;
import androidx.media3.datasource.AssetDataSource$AssetDataSourceException;
import androidx.media3.datasource.ContentDataSource$ContentDataSourceException;
import androidx.media3.datasource.FileDataSource$FileDataSourceException;
import androidx.media3.datasource.HttpDataSource$HttpDataSourceException;
import androidx.media3.datasource.RawResourceDataSource$RawResourceDataSourceException;
import androidx.media3.datasource.UdpDataSource$UdpDataSourceException;

import java.io.EOFException;
import java.io.InterruptedIOException;

public final class OggPageHeader {
    public short type;
    public long granulePosition;
    public short segmentCount;
    public int headerSize;
    public int bodySize;
    /**
     * Sized for the largest segment count an unsigned byte can hold, 255; only the first
     * segmentCount entries are valid after populate.
     */
    public final int[] laceValues = new int[255];
    public final ParsableByteArray scratch = new ParsableByteArray(255);

    public final boolean populate(MediaInput input, boolean quiet) throws ParserException, AssetDataSource$AssetDataSourceException, ContentDataSource$ContentDataSourceException, FileDataSource$FileDataSourceException, HttpDataSource$HttpDataSourceException, RawResourceDataSource$RawResourceDataSourceException, UdpDataSource$UdpDataSourceException, EOFException, InterruptedIOException {
            // The scalar fields are cleared first, so a false return leaves zeros instead of the
            // previous page's values.
            this.type = 0;
            this.granulePosition = 0L;
            this.segmentCount = 0;
            this.headerSize = 0;
            this.bodySize = 0;
            ParsableByteArray parsableByteArray = this.scratch;
            parsableByteArray.reset(27);
            boolean headerPeeked;
            try {
                headerPeeked = input.peekFully(parsableByteArray.data, 0, 27, quiet);
            } catch (EOFException e) {
                if (!quiet) {
                    throw e;
                }
                headerPeeked = false;
            }
            // 1332176723 is the "OggS" capture pattern
            if (headerPeeked && parsableByteArray.readUnsignedInt() == 1332176723L) {
                // Only structure revision 0 is accepted; any other value throws unless quiet is
                // set, in which case the method returns false.
                if (parsableByteArray.readUnsignedByte() != 0) {
                    if (!quiet) {
                        throw ParserException.b("unsupported bit stream revision");
                    }
                    return false;
                }
                this.type = (short) parsableByteArray.readUnsignedByte();
                this.granulePosition = parsableByteArray.readLittleEndianLong();
                // Three 32-bit values follow the granule position and are read only to advance the
                // buffer to the segment count.
                parsableByteArray.readLittleEndianUnsignedInt();
                parsableByteArray.readLittleEndianUnsignedInt();
                parsableByteArray.readLittleEndianUnsignedInt();
                int count = parsableByteArray.readUnsignedByte();
                this.segmentCount = (short) count;
                // The header length is the 27 fixed bytes plus one byte per segment; for example,
                // 3 segments give 30.
                this.headerSize = count + 27;
                parsableByteArray.reset(count);
                boolean segmentsPeeked;
                try {
                    segmentsPeeked = input.peekFully(parsableByteArray.data, 0, this.segmentCount, quiet);
                } catch (EOFException e) {
                    if (!quiet) {
                        throw e;
                    }
                    segmentsPeeked = false;
                }
                if (segmentsPeeked) {
                    // The body size is the sum of the lacing values; for example, lacing values
                    // 255, 255 and 10 give a body of 520 bytes.
                    for (int i = 0; i < this.segmentCount; i++) {
                        int laceValue = parsableByteArray.readUnsignedByte();
                        this.laceValues[i] = laceValue;
                        this.bodySize += laceValue;
                    }
                    return true;
                }
            }
            return false;
        }

    public final boolean skipToNextPage(MediaInput input, long limit) throws AssetDataSource$AssetDataSourceException, ContentDataSource$ContentDataSourceException, FileDataSource$FileDataSourceException, HttpDataSource$HttpDataSourceException, RawResourceDataSource$RawResourceDataSourceException, UdpDataSource$UdpDataSourceException, EOFException, InterruptedIOException {
            // The peek position must equal the read position, because the search peeks from and
            // skips at the read position.
            SharedHelpers.checkArgument(input.getPosition() == input.getPeekPosition());
            ParsableByteArray parsableByteArray = this.scratch;
            parsableByteArray.reset(4);
            while (true) {
                // A 4-byte window is checked only while it ends before limit; with limit 100, a
                // read position of 95 still peeks and 96 does not, and a limit of -1 removes the
                // bound.
                if (limit == -1 || input.getPosition() + 4 < limit) {
                    boolean peeked = false;
                    try {
                        peeked = input.peekFully(parsableByteArray.data, 0, 4, true);
                    } catch (EOFException ignored) {
                    }
                    if (!peeked) {
                        break;
                    }
                    parsableByteArray.setPosition(0);
                    if (parsableByteArray.readUnsignedInt() == 1332176723L) {
                        // Clearing the peek leaves the input positioned exactly at the capture
                        // pattern.
                        input.resetPeekPosition();
                        return true;
                    }
                    // Advancing one byte at a time finds a pattern that starts at any offset.
                    input.skipFully(1);
                } else {
                    break;
                }
            }
            // After a failed search, the remaining bytes are consumed up to limit, or until skip
            // returns -1, before the method returns false.
            do {
                if (limit != -1 && input.getPosition() >= limit) {
                    break;
                }
            } while (input.skip(1) != -1);
            return false;
        }
}
