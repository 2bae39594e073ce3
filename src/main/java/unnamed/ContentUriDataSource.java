/*
 * Media3 data source that reads the bytes behind a URI through a ContentResolver asset file
 * descriptor. open resolves the descriptor, skips to the requested position and works out how many
 * bytes may be read. read then draws from the shared FileInputStream and counts down
 * bytesRemaining, and close releases the stream and descriptor. open must come before read, and
 * close resets the fields so the instance can be opened again. I/O failures surface as
 * ContentDataSourceException carrying a playback error code.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.annotation.Nullable;
import androidx.media3.common.C;
import androidx.media3.common.PlaybackException;
import androidx.media3.datasource.ContentDataSource.ContentDataSourceException;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.Objects;

public final class ContentUriDataSource extends BaseDataSource {
    public AssetFileDescriptor assetFileDescriptor;
    public final ContentResolver contentResolver;
    public long bytesRemaining;
    public FileInputStream inputStream;
    public boolean opened;
    public Uri uri;

    public ContentUriDataSource(Context context) {
        super(/* isNetwork= */ false);
        this.contentResolver = context.getContentResolver();
    }

    @Override
    public long open(DataSpec dataSpec) throws ContentDataSourceException {
        try {
            uri = dataSpec.uri.normalizeScheme();
            q();
            boolean isContentUri = Objects.equals(uri.getScheme(), "content");
            if (isContentUri) {
                Bundle extras = new Bundle();
                // Content URIs are opened as typed assets with this extra set; any other scheme is
                // opened plainly in read mode.
                extras.putBoolean(MediaStore.EXTRA_ACCEPT_ORIGINAL_MEDIA_FORMAT, true);
                assetFileDescriptor =
                        contentResolver.openTypedAssetFileDescriptor(uri, "*/*", extras);
            } else {
                assetFileDescriptor = contentResolver.openAssetFileDescriptor(uri, "r");
            }

            // A null descriptor becomes an IOException, which the catch below wraps with
            // ERROR_CODE_IO_UNSPECIFIED.
            if (assetFileDescriptor == null) {
                throw new IOException("Could not open file descriptor for: " + uri);
            }
            long assetFileDescriptorLength = assetFileDescriptor.getLength();
            FileDescriptor fd = assetFileDescriptor.getFileDescriptor();

            inputStream = new FileInputStream(fd);

            // A position beyond a known asset length is rejected before any skipping happens.
            if (assetFileDescriptorLength != AssetFileDescriptor.UNKNOWN_LENGTH
                    && dataSpec.position > assetFileDescriptorLength) {
                throw new ContentDataSourceException(
                        /* cause= */ null, PlaybackException.ERROR_CODE_IO_READ_POSITION_OUT_OF_RANGE);
            }

            long assetStartOffset = assetFileDescriptor.getStartOffset();
            // The asset can start partway into the file, so the skip covers the start offset plus
            // the position and then removes the offset again. With offset 100 and position 50,
            // skip(150) returning 150 gives 50, which passes; a short skip returning 120 gives 20
            // and fails.
            long skipped =
                    inputStream.skip(assetStartOffset + dataSpec.position) - assetStartOffset;
            if (skipped != dataSpec.position) {
                // We expect the skip to be satisfied in full.
                throw new ContentDataSourceException(
                        /* cause= */ null, PlaybackException.ERROR_CODE_IO_READ_POSITION_OUT_OF_RANGE);
            }

            if (assetFileDescriptorLength == AssetFileDescriptor.UNKNOWN_LENGTH) {
                // The asset must extend to the end of the file. The FileInputStream's channel provides a
                // way to determine the size of the file in this case.
                FileChannel channel = inputStream.getChannel();
                long channelSize = channel.size();
                // A zero channel size is treated as unknown length, so read continues until the
                // stream reports its end.
                if (channelSize == 0) {
                    bytesRemaining = C.LENGTH_UNSET;
                } else {
                    // After the skip, the channel position is where reading resumes. A size of
                    // 1000 at position 300 leaves 700.
                    bytesRemaining = channelSize - channel.position();
                    if (bytesRemaining < 0) {
                        throw new ContentDataSourceException(
                                /* cause= */ null, PlaybackException.ERROR_CODE_IO_READ_POSITION_OUT_OF_RANGE);
                    }
                }
            } else {
                // An asset length of 1000 with 50 skipped leaves 950 readable bytes.
                bytesRemaining = assetFileDescriptorLength - skipped;
                if (bytesRemaining < 0) {
                    throw new ContentDataSourceException(
                            /* cause= */ null, PlaybackException.ERROR_CODE_IO_READ_POSITION_OUT_OF_RANGE);
                }
            }
        } catch (ContentDataSourceException e) {
            throw e;
        } catch (IOException e) {
            int errorCode =
                    e instanceof FileNotFoundException
                            ? PlaybackException.ERROR_CODE_IO_FILE_NOT_FOUND
                            : PlaybackException.ERROR_CODE_IO_UNSPECIFIED;
            throw new ContentDataSourceException(e, errorCode);
        }

        // A requested length caps the readable count: 950 available with a request of 200 gives
        // 200. When the available count is unknown, the request is taken as is.
        if (dataSpec.length != C.LENGTH_UNSET) {
            bytesRemaining =
                    bytesRemaining == C.LENGTH_UNSET
                            ? dataSpec.length
                            : Math.min(bytesRemaining, dataSpec.length);
        }
        // opened records that transferStarted ran, so close pairs it with exactly one
        // transferEnded.
        opened = true;
        transferStarted(dataSpec);

        // Returns the requested length when one was given, otherwise the computed count, which may
        // be LENGTH_UNSET.
        return dataSpec.length != C.LENGTH_UNSET ? dataSpec.length : bytesRemaining;
    }

    @Override
    public void close() throws ContentDataSourceException {
        // The nested finally blocks close the descriptor, clear both fields and end the transfer
        // even when closing the stream throws. If open failed before transferStarted, opened stays
        // false and transferEnded is skipped.
        uri = null;
        try {
            if (inputStream != null) {
                inputStream.close();
            }
        } catch (IOException e) {
            throw new ContentDataSourceException(e, PlaybackException.ERROR_CODE_IO_UNSPECIFIED);
        } finally {
            inputStream = null;
            try {
                if (assetFileDescriptor != null) {
                    assetFileDescriptor.close();
                }
            } catch (IOException e) {
                throw new ContentDataSourceException(e, PlaybackException.ERROR_CODE_IO_UNSPECIFIED);
            } finally {
                assetFileDescriptor = null;
                if (opened) {
                    opened = false;
                    transferEnded();
                }
            }
        }
    }

    @Nullable
    @Override
    public Uri getUri() {
        return uri;
    }

    @Override
    public int read(byte[] buffer, int offset, int readLength) throws ContentDataSourceException {
        // A zero-length request returns 0 even when the source is exhausted.
        if (readLength == 0) {
            return 0;
        } else if (bytesRemaining == 0) {
            return C.RESULT_END_OF_INPUT;
        }

        int bytesToRead;
        if (bytesRemaining == C.LENGTH_UNSET) {
            bytesToRead = readLength;
        } else {
            // The cast is safe because the minimum never exceeds readLength, which is an int.
            bytesToRead = (int) Math.min(bytesRemaining, readLength);
        }

        int bytesRead;
        try {
            bytesRead = inputStream.read(buffer, offset, bytesToRead);
        } catch (IOException e) {
            throw new ContentDataSourceException(e, PlaybackException.ERROR_CODE_IO_UNSPECIFIED);
        }

        // FileInputStream signals end of stream with -1; this maps it to RESULT_END_OF_INPUT
        // without touching the counters.
        if (bytesRead == -1) {
            return C.RESULT_END_OF_INPUT;
        }

        // An unknown length is never decremented, so it stays LENGTH_UNSET.
        if (bytesRemaining != C.LENGTH_UNSET) {
            bytesRemaining -= bytesRead;
        }
        bytesTransferred(bytesRead);
        return bytesRead;
    }
}
