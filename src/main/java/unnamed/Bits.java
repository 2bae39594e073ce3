/*
 * One helper that finishes a toString built with a StringBuilder.
 */
package unnamed;

/**
 * Helpers the decompiled files call by this name.
 */
public final class Bits {
    private Bits() {
    }

    /**
     * The end of a toString: the last boolean and the closing text.
     */
    public static String appendBooleanAndClose(StringBuilder builder, boolean value, String closing) {
        // A boolean is written as true or false.
        builder.append(value);
        builder.append(closing);
        return builder.toString();
    }
}
