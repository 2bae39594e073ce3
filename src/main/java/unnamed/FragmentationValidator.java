/*
 * Wraps one fixed verdict, given at construction, that accepts and isCorrect both return unchanged
 * whatever is passed in; kind only picks how toString renders it.
 */
package unnamed;

public final class FragmentationValidator implements InputCheck, Outcome {
    public final boolean expected;
    public final byte kind;

    /**
     * Built with true, so this instance accepts every input and its kind-0 text reads
     * expected=false.
     */
    public static final FragmentationValidator UNEXPECTED = new FragmentationValidator((byte) 0, true);
    public static final FragmentationValidator EXPECTED = new FragmentationValidator((byte) 0, false);

    public FragmentationValidator(byte kind, boolean expected) {
        this.kind = kind;
        this.expected = expected;
    }

    @Override
    public boolean accepts(CheckInput params) {
        return this.expected;
    }

    @Override
    public boolean isCorrect() {
        return expected;
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 0:
                // Prints the negated field, so true shows as expected=false.
                return StringJoins.appendBoolean(new StringBuilder("IncorrectFragmentation{expected="), !this.expected, "}");
            default:
                return super.toString();
        }
    }
}
