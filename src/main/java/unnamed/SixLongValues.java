/*
 * Immutable value of six longs with field-by-field equality and a 31-based hash.
 */
package unnamed;

public final class SixLongValues {
    public final long valueA;
    public final long valueB;
    public final long valueC;
    public final long valueD;
    public final long valueE;
    public final long valueF;

    public SixLongValues(long valueA, long valueB, long valueC, long valueD, long valueE, long valueF) {
        this.valueA = valueA;
        this.valueB = valueB;
        this.valueC = valueC;
        this.valueD = valueD;
        this.valueE = valueE;
        this.valueF = valueF;
    }

    @Override
    public final boolean equals(Object o) {
        // Identity gives true at once; anything that is not a SixLongValues, null included, is
        // unequal; otherwise all six fields must match by ValueComparisons.equal.
        if (this != o) {
            if (o == null || !(o instanceof SixLongValues)) {
                return false;
            }

            SixLongValues other = (SixLongValues) o;
            return ValueComparisons.equal(valueA, other.valueA) && ValueComparisons.equal(valueB, other.valueB) && ValueComparisons.equal(valueC, other.valueC) && ValueComparisons.equal(valueD, other.valueD) && ValueComparisons.equal(valueE, other.valueE) && ValueComparisons.equal(valueF, other.valueF);
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // The hash starts with valueA's hash times 31 and folds valueB to valueE in order through
        // StringUtil.combineHash with multiplier 31. valueF's hash is then added without a further
        // multiply.
        int hash = Long.hashCode(valueA) * 31;
        int result = StringUtil.combineHash(valueB, hash, 31);
        result = StringUtil.combineHash(valueC, result, 31);
        result = StringUtil.combineHash(valueD, result, 31);
        result = StringUtil.combineHash(valueE, result, 31);
        return Long.hashCode(valueF) + result;
    }
}
