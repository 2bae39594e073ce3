/*
 * Holds low and high bounds narrowed to bytes (255 becomes -1), which subclasses apply to a
 * ParseVisitor.
 */
package unnamed;

public abstract class ByteRangeOperation {

    public final byte low;
    public final byte high;

    public ByteRangeOperation(int low, int high) {
        this.low = (byte) low;
        this.high = (byte) high;
    }

    public abstract void apply(ParseVisitor visitor);
}
