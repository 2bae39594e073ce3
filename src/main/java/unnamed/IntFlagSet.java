/*
 * Wraps a BitFlags set of integers and converts it to and from a Bundle, storing the members as an
 * Integer list under one key. fromBundle rebuilds the set through IntFlagSetBuilder, and returns
 * the shared EMPTY instance when the list is missing. toBundle writes back each value that
 * BitFlags.valueAt reports, position by position. Equality compares the wrapped flags, and hashing
 * uses their bits.
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;

public final class IntFlagSet {
    public static final IntFlagSet EMPTY = new IntFlagSetBuilder().build();
    public static final String FIELD_INDICES;
    public final BitFlags flags;

    static {
        String systemName = SystemInfo.NAME;
        // The key is 0 written in base 36, which is the text "0".
        FIELD_INDICES = Integer.toString(0, 36);
    }

    public IntFlagSet(BitFlags bitFlags) {
        this.flags = bitFlags;
    }

    public static IntFlagSet fromBundle(Bundle bundle) {
        ArrayList<Integer> integerArrayList = bundle.getIntegerArrayList(FIELD_INDICES);
        if (integerArrayList == null) {
            return EMPTY;
        }
        IntFlagSetBuilder intFlagSetBuilder = new IntFlagSetBuilder();
        for (int i = 0; i < integerArrayList.size(); i++) {
            intFlagSetBuilder.add(integerArrayList.get(i).intValue());
        }
        return intFlagSetBuilder.build();
    }

    public final boolean contains(int i) {
        return this.flags.bits.get(i);
    }

    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        ArrayList<Integer> arrayList = new ArrayList<>();
        // Walks positions 0 to bits.size() minus one and asks valueAt for the value at each.
        for (int i = 0; i < this.flags.bits.size(); i++) {
            arrayList.add(Integer.valueOf(this.flags.valueAt(i)));
        }
        bundle.putIntegerArrayList(FIELD_INDICES, arrayList);
        return bundle;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IntFlagSet)) {
            return false;
        }
        return this.flags.equals(((IntFlagSet) obj).flags);
    }

    @Override
    public final int hashCode() {
        return this.flags.bits.hashCode();
    }
}
