/*
 * Immutable outcome value holding a success flag and an optional Pair, with value-based equals,
 * hashCode and toString.
 */
package unnamed;

import kotlin.Pair;

public final class ExportRequest extends ExportOutcome {
    public final boolean success;
    public final Pair data;

    public ExportRequest(boolean z, Pair pair, int i) {
        // Bit 4 of i discards the given pair: i = 4 stores null, while i = 0 keeps the pair.
        Pair pair1 = (i & 4) != 0 ? null : pair;
        this.success = z;
        this.data = pair1;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ExportRequest) {
                ExportRequest exportRequest = (ExportRequest) obj;
                // Equal only when both the flag and the pair match, compared with
                // AppUtils.objectsEqual.
                if (this.success == exportRequest.success && AppUtils.objectsEqual(this.data, exportRequest.data)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int iHashCode = StringUtil.mixHash(0, Boolean.hashCode(this.success) * 31, 31);
        Pair pair = this.data;
        // A null pair contributes 0 to the hash.
        return iHashCode + (pair == null ? 0 : pair.hashCode());
    }

    @Override
    public final String toString() {
        return "ExportRequest(success=" + this.success + ", messageRes=0, data=" + this.data + ")";
    }
}
