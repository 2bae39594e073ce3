/*
 * Stores int keys with Object values in parallel arrays indexed by slot, with one control byte per
 * slot packed eight to a long in longControl. A byte with its top bit clear marks a filled slot
 * and carries a 7-bit tag from the key's hash. Lookups scan eight control bytes at a time for the
 * tag, confirm each candidate against the stored key, and keep probing until a group shows an
 * empty byte. equals, hashCode and toString walk the control words to visit filled slots.
 */
package unnamed;

/** Open addressing hash map using int keys and Object values. */
public abstract class IntObjectHashMap {

    public int size;
    public int capacityMask;
    public long[] longControl;
    public int[] keys;
    public Object[] values;

    public final boolean containsKey(int key) {
        int hash = Integer.hashCode(key) * -862048943;
        hash ^= hash << 16;
        int tag = hash & 0x7f;
        // The low 7 hash bits become the tag, and the remaining bits pick the starting slot,
        // wrapped by capacityMask.
        int idx = (hash >>> 7) & capacityMask;
        for (var probe = 0; true; ) {
            long[] longControl = this.longControl;
            int slot = idx >> 3;
            int ctrl = (idx & 7) << 3;
            long group
                = longControl[slot] >>> ctrl | ((longControl[slot + 1] << (64 - ctrl)) & (-(long) ctrl) >> 63);
            long match = (tag * 0x0101010101010101L) ^ group;
            // Bytes equal to the tag become zero after the xor, and this expression sets their
            // high bit. A stray flag is possible, and the key comparison below weeds it out.
            match = ~match & (match - 0x0101010101010101L) & 0x8080808080808080L;

            int offset = -1;
            while (match != 0) {
                offset = ((Long.numberOfTrailingZeros(match) >> 3) + idx) & capacityMask;
                if (keys[offset] != key) {
                    match &= match - 1;
                    offset = -1;
                    continue;
                }
                break;
            }

            if (offset >= 0) return true;
            // An empty slot in the group ends the probe sequence
            if ((group & ~group << 6 & 0x8080808080808080L) != 0) break;
            // A byte counts as empty above when its top bit is set and bit 1 is clear. Otherwise
            // the step grows by 8 each round, visiting idx+8, idx+24, idx+48 and so on.
            idx = (idx + (probe += 8)) & capacityMask;
        }
        return false;
    }

    public final Object get(int key) {
        int hash = Integer.hashCode(key) * -862048943;
        hash ^= hash << 16;
        int tag = hash & 0x7f;
        int idx = (hash >>> 7) & capacityMask;
        for (var probe = 0; true; ) {
            long[] longControl = this.longControl;
            int slot = idx >> 3;
            int ctrl = (idx & 7) << 3;
            long group
                = longControl[slot] >>> ctrl | ((longControl[slot + 1] << (64 - ctrl)) & (-(long) ctrl) >> 63);
            long match = (tag * 0x0101010101010101L) ^ group;
            match = ~match & (match - 0x0101010101010101L) & 0x8080808080808080L;

            int offset = -1;
            while (match != 0) {
                offset = ((Long.numberOfTrailingZeros(match) >> 3) + idx) & capacityMask;
                if (keys[offset] != key) {
                    match &= match - 1;
                    offset = -1;
                    continue;
                }
                break;
            }

            // A null result means either a missing key or a stored null; containsKey tells the two
            // apart.
            if (offset >= 0) return values[offset];
            else if ((group & ~group << 6 & 0x8080808080808080L) != 0) return null;
            idx = (idx + (probe += 8)) & capacityMask;
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof IntObjectHashMap)) return false;
        IntObjectHashMap s = (IntObjectHashMap) o;
        if (s.size != size) return false;

        int[] keys = this.keys;
        Object[] values = this.values;
        long[] longControl = this.longControl;
        // Visits the aligned control words and leaves out the final word that group reads spill
        // into.
        for (int i = 0, j = longControl.length - 2; i <= j; ++i) {
            var value = longControl[i];

            long ctrl = ~value << 7;
            ctrl = value & ctrl & 0x8080808080808080L;
            // A whole word is skipped when each of its bytes has the top bit set and bit 0 clear;
            // otherwise any single byte with its top bit set is skipped.
            if (ctrl == 0x8080808080808080L) continue;

            // The last group holds only 7 slots
            int count = 8 - (~(i - j) >>> 31);
            for (int k = 0; k < count; ++k) {
                if ((value & 0xFFL) >= 0x80) {
                    value >>= 8;
                    continue;
                }

                int slot = (i << 3) + k;
                int key = keys[slot];
                Object value2 = values[slot];
                // Because get also returns null for absent keys, a null value matches only when
                // the other map holds the key with a null value.
                if (value2 == null ? s.get(key) != null || !s.containsKey(key)
                    : !value2.equals(s.get(key))) return false;
                value >>= 8;
            }

            if (count != 8) break;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int h = 0;
        int[] keys = this.keys;
        Object[] values = this.values;
        long[] longControl = this.longControl;
        for (int i = 0, j = longControl.length - 2; i <= j; ++i) {
            var value = longControl[i];

            long ctrl = ~value << 7;
            ctrl = value & ctrl & 0x8080808080808080L;
            if (ctrl == 0x8080808080808080L) continue;

            // For i below j, ~(i - j) is non-negative and shifts to 0, giving 8; at i == j it is
            // -1 and shifts to 1, giving 7.
            int count = 8 - (~(i - j) >>> 31);
            for (int k = 0; k < count; ++k) {
                if ((value & 0xFFL) >= 0x80) {
                    value >>= 8;
                    continue;
                }

                int slot = (i << 3) + k;
                int key = keys[slot];
                Object value2 = values[slot];
                // Summing keeps the result independent of slot order, so maps with equal entries
                // in different layouts hash alike.
                h += Integer.hashCode(key)
                    ^ (value2 == null ? 0 : value2.hashCode());
                value >>= 8;
            }

            if (count != 8) break;
        }
        return h;
    }

    @Override
    public final String toString() {
        if (size == 0) return "{}";

        StringBuilder s = new StringBuilder();
        s.append('{');
        int appended = 0;

        int[] keys = this.keys;
        Object[] values = this.values;
        long[] longControl = this.longControl;
        for (int i = 0, j = longControl.length - 2; i <= j; ++i) {
            var value = longControl[i];

            long ctrl = ~value << 7;
            ctrl = value & ctrl & 0x8080808080808080L;
            if (ctrl == 0x8080808080808080L) continue;

            int count = 8 - (~(i - j) >>> 31);
            for (int k = 0; k < count; ++k) {
                if ((value & 0xFFL) >= 0x80) {
                    value >>= 8;
                    continue;
                }

                int slot = (i << 3) + k;
                int key = keys[slot];
                Object value2 = values[slot];
                s.append(key);
                s.append("=");
                // A map holding itself prints "(this)" instead of recursing.
                s.append(value2 == this ? "(this)" : value2);
                if (++appended < size) s.append(", ");
                value >>= 8;
            }

            if (count != 8) break;
        }
        s.append('}');
        return s.toString();
    }
}
