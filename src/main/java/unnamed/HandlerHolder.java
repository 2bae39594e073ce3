/*
 * Plain holder of a Handler and a MediaEventListener, both mutable and null until assigned.
 */
package unnamed;

import android.os.Handler;

public final class HandlerHolder {
    public Handler handler;
    public MediaEventListener listener;
}
