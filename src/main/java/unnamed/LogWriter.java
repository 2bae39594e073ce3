/*
 * Collects written characters into a line buffer and sends each completed line to the Android
 * debug log under the FragmentManager tag. A newline, flush or close emits whatever is currently
 * buffered.
 */
package unnamed;

import android.util.Log;

import java.io.Writer;

public final class LogWriter extends Writer {
    public final StringBuilder buffer = new StringBuilder(128);

    /**
     * An empty buffer is not logged, so blank lines and repeated flushes produce no entries.
     */
    public final void flushBuffer() {
        if (this.buffer.length() > 0) {
            Log.d("FragmentManager", this.buffer.toString());
            this.buffer.delete(0, this.buffer.length());
        }
    }

    @Override
    public final void close() {
        flushBuffer();
    }

    @Override
    public final void flush() {
        flushBuffer();
    }

    @Override
    public final void write(char[] cArr, int i, int i2) {
        for (int i3 = 0; i3 < i2; i3++) {
            char c = cArr[i + i3];
            // Newline characters end the line but are never appended to the buffer.
            if (c == '\n') {
                flushBuffer();
            } else {
                this.buffer.append(c);
            }
        }
    }
}
