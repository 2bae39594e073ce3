/*
 * Function object that maps a Double through a color role's transfer function or its inverse,
 * keeping values within the role's min to max range.
 */
package unnamed;

public final class DoubleMapper implements ComposeFunction1 {
    public final ColorRole role;
    public final byte kind;

    public DoubleMapper(ColorRole role, byte b) {
        this.kind = b;
        this.role = role;
    }

    // Kind 0 clamps the result of transferFunction; any other kind clamps the input before inverseTransferFunction.
    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // Example: if transferFunction returns a value above role.max, role.max is
                // returned.
                return Double.valueOf(MathUtils.clamp(this.role.transferFunction.apply(((Double) obj).doubleValue()), this.role.min, this.role.max));
            default:
                // Clamping happens first here, so the inverse only ever sees in-range inputs.
                return Double.valueOf(this.role.inverseTransferFunction.apply(MathUtils.clamp(((Double) obj).doubleValue(), this.role.min, this.role.max)));
        }
    }
}
