/*
 * Wraps a sink so that an IOException from write, flush or close goes to errorHandler instead of
 * reaching the caller. After the first failure, writes are discarded and flushes are skipped.
 */
package unnamed;

import java.io.IOException;

public final class ErrorCatchingSink extends DelegatingSink {
    public final UnaryFunction errorHandler;
    public boolean failed;

    public ErrorCatchingSink(ByteSink delegate, UnaryFunction errorHandler) {
        super(delegate);
        this.errorHandler = errorHandler;
    }

    @Override
    public void write(Buffer2 source, long byteCount)  {
        if (this.failed) {
            // The bytes are still consumed from source, so the caller's buffer moves on as if the
            // write had succeeded.
            source.skip(byteCount);
        } else {
            try {
                this.delegate.write(source, byteCount);
            } catch (IOException e) {
                this.failed = true;
                this.errorHandler.invoke(e);
            }

        }
    }

    @Override
    public void flush() {
        if (!this.failed) {
            try {
                super.flush();
            } catch (IOException e) {
                this.failed = true;
                this.errorHandler.invoke(e);
            }

        }
    }

    @Override
    public void close() {
        // Close is always attempted, even after an earlier failure, so the delegate still gets
        // released.
        try {
            super.close();
        } catch (IOException e) {
            this.failed = true;
            this.errorHandler.invoke(e);
        }

    }
}
