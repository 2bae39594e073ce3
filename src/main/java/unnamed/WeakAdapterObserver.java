/*
 * Observer on an inner adapter that relays its change events to a wrapper adapter. It holds both
 * only through weak references, so it keeps neither of them alive. Every callback does nothing
 * once either referent has been collected. For the structural events, a true wrapper.j() replaces
 * the relay with b(false) on the wrapper's u field when that is set; otherwise the matching notify
 * call goes out with the same positions.
 */
package unnamed;

import java.lang.ref.WeakReference;

public final class WeakAdapterObserver extends e05 {
    public final WeakReference<gc1> wrapperRef;
    public final WeakReference<androidx.recyclerview.widget.d> adapterRef;

    public WeakAdapterObserver(gc1 wrapper, androidx.recyclerview.widget.d adapter) {
        this.wrapperRef = new WeakReference<>(wrapper);
        this.adapterRef = new WeakReference<>(adapter);
    }

    @Override
    public final void onChanged() {
        gc1 wrapper = this.wrapperRef.get();
        androidx.recyclerview.widget.d adapter = this.adapterRef.get();
        // The adapter reference is only checked for liveness and is never used otherwise.
        if (wrapper != null && adapter != null) {
            if (wrapper.j()) {
                // When u is null the event is simply dropped.
                c15 driver = wrapper.u;
                if (driver != null) {
                    driver.b(false);
                }
            } else {
                // Without the j() condition the wrapper gets a full data-set change rather than a
                // ranged one.
                wrapper.notifyDataSetChanged();
            }
        }

    }

    @Override
    public final void onItemRangeChanged(int positionStart, int itemCount) {
        gc1 wrapper = this.wrapperRef.get();
        androidx.recyclerview.widget.d adapter = this.adapterRef.get();
        if (wrapper != null && adapter != null) {
            if (wrapper.j()) {
                c15 driver = wrapper.u;
                if (driver != null) {
                    driver.b(false);
                }
            } else {
                wrapper.notifyItemRangeChanged(positionStart, itemCount);
            }
        }

    }

    @Override
    public final void onItemRangeInserted(int positionStart, int itemCount) {
        gc1 wrapper = this.wrapperRef.get();
        androidx.recyclerview.widget.d adapter = this.adapterRef.get();
        if (wrapper != null && adapter != null) {
            if (wrapper.j()) {
                c15 driver = wrapper.u;
                if (driver != null) {
                    driver.b(false);
                }
            } else {
                wrapper.notifyItemRangeInserted(positionStart, itemCount);
            }
        }

    }

    @Override
    public final void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        gc1 wrapper = this.wrapperRef.get();
        androidx.recyclerview.widget.d adapter = this.adapterRef.get();
        if (wrapper != null && adapter != null) {
            if (wrapper.j()) {
                c15 driver = wrapper.u;
                if (driver != null) {
                    driver.b(false);
                }
            } else if (itemCount == 1) {
                wrapper.notifyItemMoved(fromPosition, toPosition);
            } else {
                Checks.fail(Strings.concat("itemCount should be always 1  (actual: ", itemCount, ")"));
            }
        }

    }

    @Override
    public final void onItemRangeRemoved(int positionStart, int itemCount) {
        gc1 wrapper = this.wrapperRef.get();
        androidx.recyclerview.widget.d adapter = this.adapterRef.get();
        if (wrapper != null && adapter != null) {
            if (wrapper.j()) {
                c15 driver = wrapper.u;
                if (driver != null) {
                    driver.b(false);
                }
            } else {
                wrapper.notifyItemRangeRemoved(positionStart, itemCount);
            }
        }

    }

    /**
     * The payload variant skips the j() check and always forwards while both references are live.
     */
    @Override
    public final void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
        androidx.recyclerview.widget.d wrapper = this.wrapperRef.get();
        androidx.recyclerview.widget.d adapter = this.adapterRef.get();
        if (wrapper != null && adapter != null) {
            wrapper.notifyItemRangeChanged(positionStart, itemCount, payload);
        }

    }
}
