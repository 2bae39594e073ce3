/*
 * Walks the entries of an offset table and, in step with it, a table of chunk records, exposing
 * one offset per step. The constructor skips both tables' headers, reads the two counts and checks
 * the first record. Each call to advance that returns true leaves the new offset in sampleOffset
 * and the current record's value in chunkIndex. When the record runs out, it moves to the next
 * one. Calls must go through advance only, because both buffers are read in sequence.
 */
package unnamed;

import androidx.media3.common.ParserException;

public final class ChunkOffsetIterator {
    public final ParsableBuffer chunkTable;
    public final ParsableBuffer chunkOffsetBuffer;
    public final boolean is64Bit;
    public final int sampleCount;
    public int remainingChunks;
    public int chunkIndex;
    public int sampleIndex;
    public int nextChunkIndex;
    public long sampleOffset;

    public ChunkOffsetIterator(ParsableBuffer chunkTable, ParsableBuffer chunkOffsetBuffer, boolean is64Bit)
            throws ParserException {
        this.chunkTable = chunkTable;
        this.chunkOffsetBuffer = chunkOffsetBuffer;
        this.is64Bit = is64Bit;

        // Position 12 is where the entry count sits in both buffers. Reading the count leaves each
        // buffer at its first entry.
        chunkOffsetBuffer.setPosition(12);
        sampleCount = chunkOffsetBuffer.readUnsignedIntToInt();
        chunkTable.setPosition(12);
        remainingChunks = chunkTable.readUnsignedIntToInt();

        int firstChunkNumber = chunkTable.readInt();
        // The parse fails unless the first record's start number is 1. This fits nextChunkIndex
        // starting at 0, so the first advance loads that record.
        AppUtils.checkParse("first_chunk must be 1", firstChunkNumber == 1);
        // It starts at -1 so that the first advance moves to entry 0.
        sampleIndex = -1;
    }


    /**
     * Once sampleIndex reaches sampleCount, this returns false without reading either buffer. With
     * sampleCount 2, the calls return true, true and then false.
     */
    public final boolean advance() {
        sampleIndex++;
        if (sampleIndex == sampleCount) {
            return false;
        }

        if (is64Bit) {
            sampleOffset = chunkOffsetBuffer.readUnsignedLongToLong();
        } else {
            sampleOffset = chunkOffsetBuffer.readUnsignedInt();
        }
        // At a record boundary this reads the record's value, skips its 4 trailing bytes, and
        // peeks at the next record's 1-based start number. For example, a next start of 3 makes
        // entry 2 the next boundary. With no records left, -1 never matches.
        if (sampleIndex == nextChunkIndex) {
            chunkIndex = chunkTable.readUnsignedIntToInt();
            chunkTable.skipBytes(4);
            remainingChunks--;
            nextChunkIndex = remainingChunks > 0 ? (chunkTable.readUnsignedIntToInt() - 1) : -1;
        }

        return true;
    }
}
