/*
 * Advances a damped spring by one time step using its closed-form solution. The first argument's
 * offset from the position field decays over deltaTimeMs by the overdamped, underdamped or
 * critically damped formula that dampingRatio selects, and the position field is then added back.
 * The new position and velocity return packed into one long as raw float bits.
 */
package unnamed;

public final class DampedSpring {
   /**
    * Rest point: the returned position tends toward this value as time passes.
    */
   public float position;
   /**
    * Undamped frequency in radians per second, since the elapsed time is converted to seconds.
    */
   public double angularFrequency;
   public float dampingRatio;

   // returns the new position in the high 32 bits and the new velocity in the low 32 bits, both as float bits
   public final long computeState(float targetPosition, float currentVelocity, long deltaTimeMs) {
      float k = targetPosition - this.position;
      double t = (double)deltaTimeMs / (double)1000.0F;
      float d = this.dampingRatio;
      double dSquared = (double)d * d;
      double omega = this.angularFrequency;
      double decay = -d * omega;
      double result;
      double value;
      if (d > 1.0F) {
         // overdamped
         double root = Math.sqrt(dSquared - 1.0) * omega;
         double gammaPlus = decay + root;
         double gammaMinus = decay - root;
         double displacement = k;
         // The two coefficients are fitted so that at time zero the curve equals the offset and
         // its slope equals the given velocity.
         double c2 = (gammaMinus * displacement - currentVelocity) / (gammaMinus - gammaPlus);
         double c1 = displacement - c2;
         double minusExponent = gammaMinus * t;
         double coeff1 = Math.exp(minusExponent) * c1;
         double plusExponent = t * gammaPlus;
         result = Math.exp(plusExponent) * c2 + coeff1;
         double dCoeff1 = Math.exp(minusExponent) * (c1 * gammaMinus);
         double dCoeff2 = Math.exp(plusExponent) * (c2 * gammaPlus);
         value = dCoeff2 + dCoeff1;
      } else if (d != 1.0F) {
         // underdamped
         double dampedFrequency = Math.sqrt(1.0 - dSquared) * omega;
         double c1 = k;
         double c2 = (-decay * c1 + currentVelocity) * (1.0 / dampedFrequency);
         double angle = dampedFrequency * t;
         double exponent = t * decay;
         double envelope = Math.exp(exponent);
         double cosPart = Math.cos(angle) * c1;
         result = (Math.sin(angle) * c2 + cosPart) * envelope;
         double dEnvelope = Math.exp(exponent);
         double sinPart = Math.sin(angle) * (-dampedFrequency * c1);
         value = (Math.cos(angle) * (dampedFrequency * c2) + sinPart) * dEnvelope + decay * result;
      } else {
         // critically damped
         double c1 = k;
         // Example with omega 10, position 0, first argument 1, velocity 0 and 100 ms: c2 is 10,
         // linear is 2, result is 2/e ≈ 0.736 and velocity is 10/e − 20/e ≈ −3.68.
         double c2 = omega * c1 + currentVelocity;
         double exponent = -omega * t;
         double linear = t * c2 + c1;
         result = Math.exp(exponent) * linear;
         double dCoeff1 = Math.exp(exponent) * linear * -this.angularFrequency;
         double dCoeff2 = Math.exp(exponent) * c2;
         value = dCoeff2 + dCoeff1;
      }

      int positionBits = Float.floatToRawIntBits((float)(result + (double)this.position));
      // The mask stops a negative velocity's sign bits from overwriting the position in the high
      // half.
      return (long)positionBits << 32 | (long)Float.floatToRawIntBits((float)value) & 4294967295L;
   }
}
