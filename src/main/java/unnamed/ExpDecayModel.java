/*
 * Turns a fling's start velocity into a travel distance and duration, using a logarithmic
 * deceleration curve scaled by scale times decayRate.
 */
package unnamed;

public final class ExpDecayModel {
    public float scale;
    public float decayRate;

    public ExpDecayModel() {}

    public FlingInfo computePoint(float splineFlingVelocity) {
        double ratio = computeLogRatio(splineFlingVelocity);
        double splineDecelRate = FlingConstants.decelerationRate;
        // The exponent is d/(d-1) times the log ratio, where d is the shared deceleration rate.
        double exponent = (splineDecelRate / (splineDecelRate - 1.0d)) * ratio;
        float distance = (float) (scale * decayRate * Math.exp(exponent));
        // The duration is exp(ratio/(d-1)) seconds, converted to milliseconds and truncated to a
        // long.
        double durationMillis = 1000.0d * (Math.exp(ratio / (splineDecelRate - 1.0d)));
        return new FlingInfo(splineFlingVelocity, distance, (long) durationMillis);
    }

    public double computeLogRatio(float velocity) {
        float[] table = SplineTable.values;
        float product = scale * decayRate;
        // Returns ln(|v| * 0.35 / (scale * decayRate)), so the sign of the velocity does not
        // matter. With scale or decayRate at zero the quotient is infinite.
        return Math.log((double) (Math.abs(velocity) * 0.35f) / product);
    }

    public ExpDecayModel(int ignored) {}
}
