/*
 * Wraps one HeldItem reference that is set once in the constructor.
 */
package unnamed;

public final class ValueHolder {
    public final HeldItem value;

    public ValueHolder(HeldItem value) {
        this.value = value;
    }
}
