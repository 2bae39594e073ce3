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
     * Chooses the destination for every forwarded call. Being atomic, a switch made on another
     * thread is seen by the next call.
     */
    public final AtomicBoolean useFallback;
    public final DelegateOutput primaryOutput;
    public final BufferedOutput fallbackOutput;

    @Override
    public final void sampleMetadata(
            long timeUs,
            int flags,
            int sampleSize,
            int remainingBytesInAllocation,
            CryptoData cryptoData) {
        currentOutput().sampleMetadata(timeUs, flags, sampleSize, remainingBytesInAllocation, cryptoData);
    }

    @Override
    public final void sampleData(
            ParsableByteArray data,
            int size,
            int allowEndOfInput) {
        currentOutput().sampleData(data, size, allowEndOfInput);
    }

    public SwitchableTrackOutput(DelegateOutput primaryOutput) {
        super(primaryOutput);
        this.primaryOutput = primaryOutput;
        // Starts on the primary output; the fallback buffer is used only once useFallback is set.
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
        return currentOutput().readFromInput(input, length, allowEndOfInput);
    }

    @Override
    public final void writeSampleData(
            int outputIndex,
            ParsableByteArray sampleDataBuffer) {
        currentOutput().writeSampleData(outputIndex, sampleDataBuffer);
    }

    @Override
    public final int readFromInputAsync(DataReader input, int length, boolean allowEndOfInput) throws AssetDataSource$AssetDataSourceException, ContentDataSource$ContentDataSourceException, FileDataSource$FileDataSourceException, HttpDataSource$HttpDataSourceException, RawResourceDataSource$RawResourceDataSourceException, UdpDataSource$UdpDataSourceException, EOFException, InterruptedIOException {
        return currentOutput().readFromInputAsync(input, length, allowEndOfInput);
    }

    public final SampleSink currentOutput() {
        // Each call reads the flag once. If it flips between the metadata call and the data call,
        // a single sample can be split across both outputs.
        return useFallback.get()? fallbackOutput : primaryOutput;
    }

}
