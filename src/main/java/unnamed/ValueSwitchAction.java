/*
 * Wraps another Action, and the mode byte decides what a call does with the inner result. The
 * inner float can be returned inverted (1 - v), tested against 0.5, clamped to 0–1 or passed to an
 * external helper. The inner action can also be run only for its side effect, returning TRUE or
 * Unit, or wrapped in a MaterialScope. Another mode returns the inner List, or an empty list when
 * peer verification fails. Any other mode runs the inner action only when it is non-null.
 */
package unnamed;

import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

import kotlin.collections.EmptyList;

public final class ValueSwitchAction implements Action {
    public final Action inner;
    public final byte mode;

    public ValueSwitchAction(Action inner, byte b) {
        this.mode = b;
        this.inner = inner;
    }

    @Override
    public final Object invoke() {
        Object obj;
        switch (this.mode) {
            case 0:
                return androidx.compose.material3.a.a.b(((Number) this.inner.invoke()).floatValue());
            case 1:
                // Inverts the inner fraction, e.g. 0.3 becomes 0.7.
                return Float.valueOf(1 - ((Number) this.inner.invoke()).floatValue());
            case 2:
                // Strictly less than, so exactly 0.5 gives false.
                return Boolean.valueOf(((Number) this.inner.invoke()).floatValue() < 0.5f);
            case 3:
                this.inner.invoke();
                return Boolean.TRUE;
            case 4:
                // Does not call the inner action. It only stores it in a new MaterialScope with 0
                // and 0f.
                return new MaterialScope(0, 0.0f, this.inner);
            case 5:
                try {
                    // never taken; lets the checked exception be caught below
                    if (false) {
                        throw (SSLPeerUnverifiedException) null;
                    }
                    obj = (List) this.inner.invoke();
                } catch (SSLPeerUnverifiedException ignored) {
                    // Only SSLPeerUnverifiedException is turned into an empty list. Any other
                    // exception from the inner action propagates.
                    obj = EmptyList.INSTANCE;
                }
                return obj;
            case 6:
                this.inner.invoke();
                return Unit.INSTANCE;
            case 7:
                this.inner.invoke();
                return Unit.INSTANCE;
            case 8:
                // Clamps to 0–1, e.g. -0.2 becomes 0, 1.4 becomes 1 and 0.6 is unchanged. NaN
                // fails both comparisons and is returned as NaN.
                float floatValue = ((Number) this.inner.invoke()).floatValue();
                if (floatValue < 0.0f) {
                    floatValue = 0.0f;
                }
                if (floatValue > 1.0f) {
                    floatValue = 1.0f;
                }
                return Float.valueOf(floatValue);
            case 9:
                this.inner.invoke();
                return Boolean.TRUE;
            default:
                // This is the only branch that checks for null. The numbered modes call the inner
                // action directly, so a null inner throws there.
                Action action = this.inner;
                if (action != null) {
                    action.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
