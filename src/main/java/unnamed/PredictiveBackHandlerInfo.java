/*
 * Value object that identifies a back handler by its owner and a long key. Two instances are equal
 * when their owners are equal and their keys match.
 */
package unnamed;

public final class PredictiveBackHandlerInfo extends HandlerInfoBase {
    public final Object owner;
    public final long compositeKey;

    public PredictiveBackHandlerInfo(long compositeKey, Object owner) {
        this.owner = owner;
        this.compositeKey = compositeKey;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof PredictiveBackHandlerInfo)) {
            return false;
        } else {
            PredictiveBackHandlerInfo that = (PredictiveBackHandlerInfo) obj;
            return this.owner.equals(that.owner) && this.compositeKey == that.compositeKey;
        }
    }

    @Override
    public int hashCode() {
        // The hash is owner hash times 31 plus Long.hashCode(key); an owner hash of 1 and a key of
        // 2 give 33.
        int result = this.owner.hashCode() * 31;
        return Long.hashCode(this.compositeKey) + result;
    }

    @Override
    public String toString() {
        return "PredictiveBackHandlerInfo(owner=" + this.owner + ", compositeKey=" + this.compositeKey + ')';
    }
}
