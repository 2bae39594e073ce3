/*
 * Records the holder that an add animation applies to. clear forgets it only when passed that same
 * instance, so a clear meant for an older holder leaves a newer one in place.
 */
package unnamed;

public final class AddAnimationInfo extends AnimationInfo {
    public androidx.recyclerview.widget.j holder;

    @Override
    public final void clear(androidx.recyclerview.widget.j holder) {
        if (this.holder == holder) {
            this.holder = null;
        }
    }

    @Override
    public final androidx.recyclerview.widget.j getHolder() {
        return this.holder;
    }

    @Override
    public final String toString() {
        return "AddAnimationInfo{holder=" + this.holder + "}";
    }
}
