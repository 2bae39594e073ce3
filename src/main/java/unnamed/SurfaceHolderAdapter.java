/*
 * Presents a bare Surface through the SurfaceHolder interface with a single callback slot and a
 * frame rectangle. Only setFixedSize changes the frame and notifies the callback. Canvas locking
 * throws, and the other setters do nothing.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.Surface;
import android.view.SurfaceHolder;

public final class SurfaceHolderAdapter implements SurfaceHolder {
    public final Surface surface;
    public final Rect surfaceFrame;
    public SurfaceHolder.Callback callback;

    /**
     * Without a size, the frame stays as new Rect() leaves it, with all four edges at 0.
     */
    public SurfaceHolderAdapter(Surface surface) {
        this.surfaceFrame = new Rect();
        this.surface = surface;
    }

    public SurfaceHolderAdapter(Surface surface, int width, int height) {
        this.surfaceFrame = new Rect();
        this.surface = surface;
        this.surfaceFrame.set(0, 0, width, height);
    }

    public Surface getSurface() {
        return this.surface;
    }

    public boolean isCreating() {
        return false;
    }

    /**
     * There is only one slot, so each call replaces any callback added before it.
     */
    public void addCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * The slot is cleared only when the same instance is passed, so removing any other callback
     * leaves it in place.
     */
    public void removeCallback(Callback callback) {
        if (this.callback == callback) {
            this.callback = null;
        }

    }

    public void setFixedSize(int width, int height) {
        // The frame is updated before the callback runs, so getSurfaceFrame already reports the
        // new size inside surfaceChanged. The format passed along is always 1.
        this.surfaceFrame.set(0, 0, width, height);
        if (this.callback != null) {
            this.callback.surfaceChanged(this, 1, width, height);
        }

    }

    public void setSizeFromLayout() {
    }

    public void setFormat(int format) {
    }

    public void setType(int type) {
    }

    /**
     * Drawing through this holder is not supported, so both lockCanvas overloads throw.
     */
    public Canvas lockCanvas() {
        throw new UnsupportedOperationException();
    }

    public Canvas lockCanvas(Rect dirty) {
        throw new UnsupportedOperationException();
    }

    public void unlockCanvasAndPost(Canvas canvas) {
    }

    /**
     * The field itself is returned, so any change the caller makes to the Rect alters this
     * holder's frame.
     */
    public Rect getSurfaceFrame() {
        return this.surfaceFrame;
    }

    public void setKeepScreenOn(boolean screenOn) {
    }
}
