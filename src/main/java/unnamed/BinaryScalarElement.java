/*
 * Coroutine context element that carries a byte kind, which affects only getFraction: kind 0 gives
 * 0.0 and every other value gives 1.0. minusKey, plus and get defer to ElementDefaults with this
 * element, and fold applies the transform to the accumulator and this element, in the same way for
 * every kind. ZERO is a shared instance with kind 0.
 */
package unnamed;

public final class BinaryScalarElement implements ScalarElement {
    public static final BinaryScalarElement ZERO = new BinaryScalarElement((byte) 0);

    /**
     * Read only by the switches below, so any nonzero byte, negative ones included, gives a
     * fraction of 1.0.
     */
    public final byte kind;

    public BinaryScalarElement(byte kind) {
        this.kind = kind;
    }

    @Override
    public final CoroutineContext minusKey(CoroutineContextKey key) {
        switch (this.kind) {
            case 0: {
                return ElementDefaults.minusKey(this, key);
            }
            default: {
                return ElementDefaults.minusKey(this, key);
            }
        }
    }

    @Override
    public final float getFraction() {
        switch (this.kind) {
            case 0: {
                return 0.0f;
            }
            default: {
                return 1.0f;
            }
        }
    }

    @Override
    public final Object fold(ComposableLambda transform, Object accumulator) {
        switch (this.kind) {
            case 0: {
                // The accumulator is passed first and this element second, so transform sees the
                // value folded so far.
                return transform.invoke(accumulator, this);
            }
            default: {
                return transform.invoke(accumulator, this);
            }
        }
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        switch (this.kind) {
            case 0: {
                return ElementDefaults.plus(this, context);
            }
            default: {
                return ElementDefaults.plus(this, context);
            }
        }
    }

    @Override
    public final CoroutineContextElement get(CoroutineContextKey key) {
        switch (this.kind) {
            case 0: {
                return ElementDefaults.get(this, key);
            }
            default: {
                return ElementDefaults.get(this, key);
            }
        }
    }
}
