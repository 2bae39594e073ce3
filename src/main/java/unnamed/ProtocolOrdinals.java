/*
 * Lookup table from okhttp3 Protocol ordinals to the case numbers 1 through 7 used when switching
 * over Protocol. Each assignment sits in its own try block, so a constant missing at run time
 * leaves its slot at 0 instead of failing class initialization; unmapped ordinals also read 0.
 */
package unnamed;

import okhttp3.Protocol;

public abstract class ProtocolOrdinals {
    public static final int[] $SwitchMap$okhttp3$Protocol;

    static {
        // The array is sized from the enum present at run time, so every ordinal has a slot.
        int[] ordinals = new int[Protocol.values().length];
        try {
            ordinals[Protocol.HTTP_1_0.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Protocol.HTTP_1_1.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Protocol.SPDY_3.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Protocol.HTTP_2.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Protocol.H2_PRIOR_KNOWLEDGE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Protocol.QUIC.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Protocol.HTTP_3.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$okhttp3$Protocol = ordinals;
    }
}
