/*
 * Holds one path move-to point, built with code 3 for PathNode. Equality and hashing compare both
 * floats by Float.compare and Float.hashCode rather than ==.
 */
package unnamed;

public final class MoveToCommand extends PathNode {
    public final float xCoord;
    public final float yCoord;

    public MoveToCommand(float x, float y) {
        super(3);
        this.xCoord = x;
        this.yCoord = y;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof MoveToCommand)) {
            return false;
        }
        // Float.compare counts NaN equal to NaN and 0.0f unequal to -0.0f, which keeps equals in
        // step with Float.hashCode.
        if(Float.compare(this.xCoord, ((MoveToCommand)other).xCoord) != 0) {
            return false;
        }
        if(Float.compare(this.yCoord, ((MoveToCommand)other).yCoord) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computes 31 * hash(x) + hash(y).
        return Float.hashCode(this.yCoord) + Float.hashCode(this.xCoord) * 31;
    }

    @Override
    public final String toString() {
        return "MoveTo(x=" + this.xCoord + ", y=" + this.yCoord + ")";
    }
}
