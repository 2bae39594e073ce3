/*
 * Parses an MPEG transport stream in 188-byte packets. sniff checks the start for sync bytes. read
 * fills a 9400-byte buffer, finds each packet, decodes its header and hands the payload to the
 * reader registered for its PID, beginning with a PatReader on PID 0. Once seekMapReady is set and
 * the length is known, read first runs a duration pass that scans the end and then the start of
 * the input for PCR values. It then publishes a TsSeeker or an unseekable map. read returns 0 to
 * continue, 1 to request the position in positionHolder and -1 at end of input.
 */
package unnamed;

import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.util.SparseIntArray;

import androidx.media3.common.ParserException;
import androidx.media3.datasource.AssetDataSource;
import androidx.media3.datasource.ContentDataSource;
import androidx.media3.datasource.FileDataSource;
import androidx.media3.datasource.HttpDataSource;
import androidx.media3.datasource.RawResourceDataSource;
import androidx.media3.datasource.UdpDataSource;

import java.io.EOFException;
import java.io.InterruptedIOException;
import java.util.Collections;
import java.util.List;

public final class TsExtractor implements Cancellable {
    public final DurationReader durationReader;
    /**
     * PID used for PCR lookups during the duration pass; it starts at -1, and a value of 0 or less
     * sends that pass straight to durationReader.read.
     */
    public int epCollectorPid;
    public final PayloadReaderFactory payloadReaderFactory;
    public ExtractorOutput output;
    /**
     * PIDs whose packets are withheld from their reader until seekMapReady is set.
     */
    public final SparseBooleanArray pesPids;
    public final SparseBooleanArray seenPids;
    public final List timestampAdjusters;
    public final FormatSupportChecker timestampAdjuster;
    public final ParsableByteArray tsPacketBuffer;
    /**
     * Last continuity counter seen per PID; seek clears it so each PID's next packet is accepted
     * as in order.
     */
    public final SparseIntArray continuityCounters;
    public final SparseArray payloadReaders;
    /**
     * Makes the seek map be published only once.
     */
    public boolean sniffDone;
    public boolean seekMapReady;
    /**
     * Set when a read with known length turns seekMapReady on; the next read then seeks everything
     * back to zero.
     */
    public boolean pendingSeek;
    public int sequenceNumber;
    public TsSeeker tsSeeker;
    /**
     * Bit 0 decides in init whether the output is wrapped with timestampAdjuster.
     */
    public final int mode;

    /**
     * The single video adjuster is put in a singleton list, so seek resets exactly that adjuster.
     */
    public TsExtractor(int mode, FormatSupportChecker normalizedLang, TimestampAdjuster videoTimestampAdjuster, PayloadReaderFactory payloadReaderFactory) {
        this.payloadReaderFactory = payloadReaderFactory;
        this.mode = mode;
        this.timestampAdjuster = normalizedLang;
        this.timestampAdjusters = Collections.singletonList(videoTimestampAdjuster);
        // 9400 bytes hold 50 packets of 188 bytes.
        this.tsPacketBuffer = new ParsableByteArray(0, new byte[9400]);
        this.seenPids = new SparseBooleanArray();
        this.pesPids = new SparseBooleanArray();
        this.payloadReaders = new SparseArray();
        this.continuityCounters = new SparseIntArray();
        this.durationReader = new DurationReader((byte) 1);
        // Output sinks go to this dummy until init replaces it, so init must run before seek maps
        // are published.
        this.output = ExtractorOutput.DUMMY;
        this.epCollectorPid = -1;
        this.seenPids.clear();
        this.payloadReaders.clear();
        // initialPayloadReaders starts empty, so the loop's first check exits and PID 0 is
        // registered with a PatReader that reaches this extractor through ConfigHolder2.
        SparseArray initialPayloadReaders = new SparseArray();
        int j = 0;

        while(true) {
            int size = initialPayloadReaders.size();
            if (j >= size) {
                this.payloadReaders.put(0, new PatReader(new ConfigHolder2(this)));
                return;
            }

            this.payloadReaders.put(initialPayloadReaders.keyAt(j), initialPayloadReaders.valueAt(j));
            ++j;
        }
    }

    @Override // unnamed.Cancellable
    public final void release() {
    }

    /**
     * Peeks 940 bytes, five packets, without consuming input, then tries each start offset from 0
     * to 187.
     */
    @Override
    public final boolean sniff(ExtractorInput extractorInput) throws AssetDataSource.AssetDataSourceException, ContentDataSource.ContentDataSourceException, FileDataSource.FileDataSourceException, HttpDataSource.HttpDataSourceException, RawResourceDataSource.RawResourceDataSourceException, UdpDataSource.UdpDataSourceException, EOFException, InterruptedIOException {
        byte[] data = this.tsPacketBuffer.data;
        ((PeekableInput) extractorInput).peekFully(data, 0, 940, false);

        // Look for a start offset where five consecutive packets begin with the sync byte
        for(int i = 0; i < 188; ++i) {
            // For offset 3, the bytes at 3, 191, 379, 567 and 755 must all be 0x47. On success the
            // peek position moves by 3 so the caller lands on a packet boundary; the largest index
            // checked is 939, inside the peeked bytes.
            int j = 0;

            while(true) {
                if (j >= 5) {
                    ((PeekableInput) extractorInput).advancePeekPosition(i, false);
                    return true;
                }

                if (data[i + j*188] != 71) {
                    break;
                }

                ++j;
            }
        }

        // No offset in the first packet's length gave five synced packets.
        return false;
    }

    @Override
    public final int read(ExtractorInput extractorInput, PositionHolder positionHolder) throws ParserException, AssetDataSource.AssetDataSourceException, ContentDataSource.ContentDataSourceException, FileDataSource.FileDataSourceException, HttpDataSource.HttpDataSourceException, RawResourceDataSource.RawResourceDataSourceException, UdpDataSource.UdpDataSourceException, EOFException, InterruptedIOException {
        // A length of -1 means unknown, which skips the duration pass and the rewind to zero.
        long length = extractorInput.getLength();
        if (this.seekMapReady) {
            long endPcr = -9223372036854775807L;
            DurationReader durationReader = this.durationReader;
            // The duration pass is a state machine spread over calls: scan the end, scan the
            // start, compute the duration, and then let durationReader finish. Each step returns
            // so the caller can seek or call again.
            if (length != -1L && !durationReader.isFinished) {
                int pcrPid = this.epCollectorPid;
                TimestampAdjuster pcrAdjuster = durationReader.timestampAdjuster;
                ParsableByteArray buffer = durationReader.buffer;
                if (pcrPid <= 0) {
                    durationReader.read(extractorInput);
                    return 0;
                }
                if (!durationReader.scannedEnd) {
                    long inputLength = extractorInput.getLength();
                    // Searches at most 112800 bytes, or 600 packets, from the end; a shorter input
                    // is scanned whole.
                    int bytesToSearch = (int) Math.min(112800L, inputLength);
                    long searchStart = inputLength - bytesToSearch;
                    // Requests a jump to searchStart by returning 1; the scan runs on the next
                    // call, once the input is positioned there.
                    if (extractorInput.getPosition() != searchStart) {
                        positionHolder.position = searchStart;
                        return 1;
                    }
                    buffer.reset(bytesToSearch);
                    extractorInput.resetPeekPosition();
                    extractorInput.peekFully(0, bytesToSearch, buffer.data);
                    int start = buffer.position;
                    int limit = buffer.limit;

                    // Scan backwards for the last synced packet that carries a PCR
                    search:
                    for(int packetStart = limit - 188; packetStart >= start; --packetStart) {
                        byte[] data = buffer.data;
                        int syncCount = 0;

                        // A start is accepted once five consecutive offsets in the window of four
                        // packets either side hold sync bytes; a miss or an index outside the
                        // buffer restarts the count. For the last packet, offsets 1 to 4 fall past
                        // limit, so offsets -4 to 0 must all match.
                        for(int offset = -4; offset <= 4; ++offset) {
                            int index = offset*188 + packetStart;
                            if (index < start || index >= limit || data[index] != 71) {
                                syncCount = 0;
                            } else if (++syncCount == 5) {
                                long pcr = Assertions.readPcrFromPacket(buffer, packetStart, pcrPid);
                                if (pcr != -9223372036854775807L) {
                                    endPcr = pcr;
                                    break search;
                                }
                                // No PCR for this PID at this start: leave the window and try the
                                // start one byte earlier.
                                break;
                            }
                        }
                    }

                    // endPcr keeps the sentinel when nothing was found, and later calls then go
                    // straight to durationReader.read.
                    durationReader.endPcrUs = endPcr;
                    durationReader.scannedEnd = true;
                    return 0;
                }
                if (durationReader.endPcrUs == -9223372036854775807L) {
                    durationReader.read(extractorInput);
                    return 0;
                }
                if (!durationReader.scannedStart) {
                    int bytesToSearch = (int) Math.min(112800L, extractorInput.getLength());
                    // The start scan needs the input at offset 0, so it requests that position
                    // first.
                    if (extractorInput.getPosition() != 0L) {
                        positionHolder.position = 0L;
                        return 1;
                    }
                    buffer.reset(bytesToSearch);
                    extractorInput.resetPeekPosition();
                    extractorInput.peekFully(0, bytesToSearch, buffer.data);
                    int position = buffer.position;
                    int limit = buffer.limit;

                    // Scan forwards for the first packet that carries a PCR
                    long startPcr = -9223372036854775807L;
                    // Unlike the end scan, every 0x47 byte is tried without checking neighbouring
                    // packets.
                    while(position < limit) {
                        if (buffer.data[position] == 71) {
                            long pcr = Assertions.readPcrFromPacket(buffer, position, pcrPid);
                            if (pcr != -9223372036854775807L) {
                                startPcr = pcr;
                                break;
                            }
                        }

                        ++position;
                    }

                    durationReader.startPcrUs = startPcr;
                    durationReader.scannedStart = true;
                    return 0;
                }
                long startPcrUs = durationReader.startPcrUs;
                if (startPcrUs == -9223372036854775807L) {
                    durationReader.read(extractorInput);
                    return 0;
                }
                long startUs = pcrAdjuster.adjustTsTimestamp(startPcrUs);
                // Duration is the adjusted end PCR minus the adjusted start PCR: a start of
                // 1,000,000 and an end of 61,000,000 give 60,000,000.
                durationReader.duration = pcrAdjuster.adjustTsTimestampAfterPrevious(durationReader.endPcrUs) - startUs;
                durationReader.read(extractorInput);
                return 0;
            }

            // Reached when the length is unknown or durationReader is finished.
            if (!this.sniffDone) {
                this.sniffDone = true;
                long durationUs = durationReader.duration;
                if (durationUs != -9223372036854775807L) {
                    // A known duration yields a TsSeeker over bytes 0 to length in 188-byte steps,
                    // keyed on the PCR PID; a sentinel duration yields an unseekable map.
                    TsSeeker seeker = new TsSeeker(new MaterialColorFactory((byte) 1), new VelocityBuffer(this.epCollectorPid, durationReader.timestampAdjuster), durationUs, durationUs + 1L, 0L, length, 188L, 940);
                    this.tsSeeker = seeker;
                    this.output.seekMap(seeker.seekMap);
                } else {
                    this.output.seekMap(new UnseekableSeekMap(durationUs));
                }
            }

            if (this.pendingSeek) {
                this.pendingSeek = false;
                // Resets adjusters, buffer, counters and readers as a seek to time 0 would, then
                // rewinds the input if it has moved.
                this.seek(0L, 0L);
                if (extractorInput.getPosition() != 0L) {
                    positionHolder.position = 0L;
                    return 1;
                }
            }

            TsSeeker seeker = this.tsSeeker;
            // While the seeker has an operation pending, it drives the input and packet parsing
            // waits.
            if (seeker != null && seeker.seekOperation != null) {
                return seeker.handlePendingSeek(extractorInput, positionHolder);
            }
        }

        ParsableByteArray buffer = this.tsPacketBuffer;
        byte[] data = buffer.data;
        // Move the remaining bytes to the front when less than a packet fits at the end
        if (9400 - buffer.position < 188) {
            // Position 9300 leaves 100 bytes of room, so the unread bytes move to index 0 and
            // reading resumes after them.
            int bytesLeft = buffer.bytesLeft();
            if (bytesLeft > 0) {
                System.arraycopy(data, buffer.position, data, 0, bytesLeft);
            }
            buffer.setData(bytesLeft, data);
        }

        // Appends reads after limit until a whole packet is buffered.
        while(buffer.bytesLeft() < 188) {
            int limit = buffer.limit;
            int bytesRead = extractorInput.read(data, limit, 9400 - limit);
            if (bytesRead == -1) {
                // At end of input, PES readers of stream type 1, and of type 3 with a pending
                // length of -1, receive an empty payload with flag 1, the value a payload unit
                // start sets, before -1 is returned.
                for(int i = 0; i < this.payloadReaders.size(); ++i) {
                    TrackPayloadReader reader = (TrackPayloadReader) this.payloadReaders.valueAt(i);
                    if (reader instanceof PesReader) {
                        PesReader pesReader = (PesReader) reader;
                        int streamType = pesReader.streamType;
                        if (streamType == 3 && pesReader.pendingLength == -1 || streamType == 1) {
                            pesReader.consume(1, new ParsableByteArray());
                        }
                    }
                }

                return -1;
            }

            buffer.setLimit(limit + bytesRead);
        }

        int syncPosition = buffer.position;
        int searchLimit = buffer.limit;
        byte[] packetData = buffer.data;
        // Bytes before the next 0x47 are dropped; with no sync byte at all, position reaches
        // limit.
        while(syncPosition < searchLimit && packetData[syncPosition] != 71) {
            ++syncPosition;
        }

        buffer.setPosition(syncPosition);
        int packetEnd = syncPosition + 188;
        int dataLimit = buffer.limit;
        // A packet cut off by the buffer end stays in place so the next call can complete it.
        if (packetEnd > dataLimit) {
            return 0;
        }

        // Header bits are 0x800000 transport error, 0x400000 payload unit start, a 13-bit PID,
        // 0x20 adaptation field, 0x10 payload and the low four bits for the continuity counter.
        // For example, 0x47401011 gives PID 16, unit start set, payload present and counter 1.
        int header = buffer.readInt();
        if ((0x800000 & header) != 0) {
            buffer.setPosition(packetEnd);
            return 0;
        }

        int packetFlags = (0x400000 & header) != 0 ? 1 : 0;
        int pid = (0x1FFF00 & header) >> 8;
        boolean adaptationFieldExists = (header & 0x20) != 0;
        TrackPayloadReader payloadReader = null;
        // Packets without a payload, or with no reader for their PID, are skipped whole.
        if ((header & 0x10) != 0) {
            payloadReader = (TrackPayloadReader) this.payloadReaders.get(pid);
        }

        if (payloadReader == null) {
            buffer.setPosition(packetEnd);
            return 0;
        }

        int continuityCounter = header & 0xF;
        // An unseen PID defaults to its counter minus one, so its first packet counts as in
        // sequence.
        int previousCounter = this.continuityCounters.get(pid, continuityCounter - 1);
        this.continuityCounters.put(pid, continuityCounter);
        if (previousCounter == continuityCounter) {
            // Duplicate packet
            buffer.setPosition(packetEnd);
            return 0;
        }

        // Counters wrap at 16, so a previous 15 followed by 0 is in order; any other jump resets
        // the reader.
        if (continuityCounter != ((previousCounter + 1) & 0xF)) {
            payloadReader.seek();
        }

        if (adaptationFieldExists) {
            int adaptationFieldLength = buffer.readUnsignedByte();
            // Bit 0x40 of the adaptation flags byte, the random access indicator, adds flag 2.
            packetFlags |= (buffer.readUnsignedByte() & 0x40) != 0 ? 2 : 0;
            // The length is reduced by one because the flags byte has already been read.
            buffer.setAdaptationLength(adaptationFieldLength - 1);
        }

        boolean wasSeekMapReady = this.seekMapReady;
        // Narrowing the limit to packetEnd keeps the reader inside this packet; the limit is
        // restored afterwards.
        if (wasSeekMapReady || !this.pesPids.get(pid, false)) {
            buffer.setLimit(packetEnd);
            payloadReader.consume(packetFlags, buffer);
            buffer.setLimit(dataLimit);
        }

        // If consuming this packet turned seekMapReady on and the length is known, the next read
        // rewinds to the start.
        if (!wasSeekMapReady && this.seekMapReady && length != -1L) {
            this.pendingSeek = true;
        }

        buffer.setPosition(packetEnd);
        return 0;
    }

    /**
     * Resets timing state, starts a seeker operation for non-zero times, and drops buffered bytes
     * and continuity counters before every reader is reset.
     */
    @Override
    public final void seek(long position, long timeUs) {
        SparseArray readers = this.payloadReaders;
        List adjusters = this.timestampAdjusters;
        int size = adjusters.size();

        for(int i = 0; i < size; ++i) {
            TimestampAdjuster adjuster = (TimestampAdjuster) adjusters.get(i);
            long offset;
            synchronized(adjuster) {
                offset = adjuster.timestampOffset;
            }

            // An adjuster is reset when it has no offset yet, or when its last timestamp is
            // neither the sentinel nor zero and differs from timeUs.
            boolean resetNeeded = offset == -9223372036854775807L;
            if (!resetNeeded) {
                long lastTimestamp = adjuster.getLastTimestamp();
                resetNeeded = lastTimestamp != -9223372036854775807L && lastTimestamp != 0L && lastTimestamp != timeUs;
            }

            if (resetNeeded) {
                adjuster.reset(timeUs);
            }
        }

        // Only a non-zero time starts an operation on the seeker, and only if one has been
        // created.
        if (timeUs != 0L) {
            TsSeeker seeker = this.tsSeeker;
            if (seeker != null) {
                seeker.startSeek(timeUs);
            }
        }

        // Clearing the buffer and counters keeps bytes from the old position from being parsed as
        // new packets.
        this.tsPacketBuffer.reset(0);
        this.continuityCounters.clear();

        for(int i = 0; i < readers.size(); ++i) {
            ((TrackPayloadReader) readers.valueAt(i)).seek();
        }
    }

    /**
     * Bit 0 of mode clear wraps the given output in a TimestampAdjustingOutput with
     * timestampAdjuster; when the bit is set, the output is used as given.
     */
    @Override
    public final void init(ExtractorOutput extractorOutput) {
        this.output = (this.mode & 1) == 0 ? new TimestampAdjustingOutput(extractorOutput, this.timestampAdjuster) : extractorOutput;
    }
}
