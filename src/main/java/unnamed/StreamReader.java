/*
 * Reader contract for media input: read fills the given MediaInput within a timeout and reports a
 * boolean result, and seek and seekTo reposition it.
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

public interface StreamReader {
    /**
     * Callers must handle each listed data-source exception as well as EOFException and
     * InterruptedIOException, because all of them are checked.
     */
    boolean read(MediaInput buffer, long timeoutUs) throws AssetDataSource$AssetDataSourceException,
            ContentDataSource$ContentDataSourceException, FileDataSource$FileDataSourceException,
            HttpDataSource$HttpDataSourceException, RawResourceDataSource$RawResourceDataSourceException,
            UdpDataSource$UdpDataSourceException, EOFException, InterruptedIOException;
    void seek(long position);
    void seekTo(int i, long j);
}
