/*
 * Forwards every sample call either to the primary output or to a fallback BufferedOutput created
 * at construction, as chosen by useFallback. The choice is latched in pendingSampleOutput on the
 * first data, read or write call of a sample and released by sampleMetadata. As a result, a
 * sample's data and its metadata reach the same destination.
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
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A {@link SampleSink} that switches between two output destinations.
 */
public final class SwitchableTrackOutput extends TrackOutputWrapper {

    /**
     * Chooses the destination for every forwarded sample. Being atomic, a switch made on another
     * thread is seen from the next sample on.
     */
    public final AtomicBoolean useFallback;
    public final DelegateOutput primaryOutput;
    public final BufferedOutput fallbackOutput;
    /**
     * Destination of the sample in progress; it is null between samples, so the next call reads
     * the flag again.
     */
    private SampleSink pendingSampleOutput;

    @Override
    public final void sampleMetadata(
            long timeUs,
            int flags,
            int sampleSize,
            int remainingBytesInAllocation,
            CryptoData cryptoData) {
        // The output is fetched before clearing, so metadata goes where this sample's data went.
        // Example: data goes to primary, then useFallback becomes true; this metadata still
        // reaches primary, and the next sample's data reaches the fallback.
        SampleSink output = sampleOutput();
        pendingSampleOutput = null;
        output.sampleMetadata(timeUs, flags, sampleSize, remainingBytesInAllocation, cryptoData);
    }

    @Override
    public final void sampleData(
            ParsableByteArray data,
            int size,
            int allowEndOfInput) {
        sampleOutput().sampleData(data, size, allowEndOfInput);
    }

    public SwitchableTrackOutput(DelegateOutput primaryOutput) {
        // The primary output is also handed to the base wrapper.
        super(primaryOutput);
        this.primaryOutput = primaryOutput;
        fallbackOutput = new BufferedOutput();
        useFallback = new AtomicBoolean(false);
    }

    @Override
    public final int readFromInput(
            DataReader input,
            int length,
            boolean allowEndOfInput)
            throws AssetDataSource$AssetDataSourceException,
                    ContentDataSource$ContentDataSourceException,
                    FileDataSource$FileDataSourceException,
                    HttpDataSource$HttpDataSourceException,
                    RawResourceDataSource$RawResourceDataSourceException,
                    UdpDataSource$UdpDataSourceException,
                    EOFException,
                    InterruptedIOException {
        return sampleOutput().readFromInput(input, length, allowEndOfInput);
    }

    @Override
    public final void writeSampleData(
            int outputIndex,
            ParsableByteArray sampleDataBuffer) {
        sampleOutput().writeSampleData(outputIndex, sampleDataBuffer);
    }

    @Override
    public final int readFromInputAsync(DataReader input, int length, boolean allowEndOfInput) throws AssetDataSource$AssetDataSourceException, ContentDataSource$ContentDataSourceException, FileDataSource$FileDataSourceException, HttpDataSource$HttpDataSourceException, RawResourceDataSource$RawResourceDataSourceException, UdpDataSource$UdpDataSourceException, EOFException, InterruptedIOException {
        return sampleOutput().readFromInputAsync(input, length, allowEndOfInput);
    }

    public final SampleSink currentOutput() {
        // Each call reads the flag once. Forwarded calls keep the choice made at the start of a
        // sample until its metadata is written.
        return useFallback.get()? fallbackOutput : primaryOutput;
    }

    /**
     * Latches currentOutput on first use within a sample and returns that same output until
     * sampleMetadata clears it.
     */
    private SampleSink sampleOutput() {
        if (pendingSampleOutput == null) {
            pendingSampleOutput = currentOutput();
        }
        return pendingSampleOutput;
    }

}
