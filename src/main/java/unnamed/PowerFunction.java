/*
 * A transfer function that first clamps negative input to 0. Mode 0 then raises the input to
 * 1/exponent, and any other mode raises it to exponent.
 */
package unnamed;

/**
 * Power transfer function on non-negative input: {@code x^exponent} or {@code x^(1/exponent)}, by mode.
 */
public final class PowerFunction implements TransferFunction {
    public final byte mode;
    public final double exponent;

    public PowerFunction(double exponent, byte mode) {
        this.mode = mode;
        this.exponent = exponent;
    }

    @Override
    public final double apply(double x) {
        switch (mode) {
            default: {
                // Clamping keeps Math.pow away from negative bases, which give NaN with fractional
                // exponents. For example, -0.5 becomes 0.
                if (x < 0.0) {
                    x = 0.0;
                }
                return Math.pow(x, this.exponent);
            }
            case 0: {
                if (x < 0.0) {
                    x = 0.0;
                }
                // For example, exponent 2.2 and x 0.25 give 0.25^(1/2.2), which is about 0.533.
                return Math.pow(x, 1.0 / this.exponent);
            }
        }
    }
}
