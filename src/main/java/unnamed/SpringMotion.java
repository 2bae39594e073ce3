/*
 * A value whose byte tag selects its form. Tag 0 holds a spring model and answers the
 * FloatMotionSpec queries, tag 1 is an amount with a unit string, and tag 2 is an amount with a
 * material size-change type. For the spring, the value and the velocity at a given time both come
 * from one SpringModel.update call that packs two floats into a long. getDurationNanos estimates
 * how long the spring takes to settle, with separate branches for underdamped, overdamped and
 * critically damped springs. The motion methods cast value to SpringModel, so they fit only tag 0
 * instances.
 */
package unnamed;

import com.google.android.material.shape.StateListSizeChange$SizeChangeType;

public final class SpringMotion implements FloatMotionSpec {
	// 0: spring spec, 1: dimension with unit, 2: size change type.
	public byte switching_field;
	public final Object value;
	public final float sizeValue;

	public SpringMotion(float dampingRatio, float stiffness) {
		// Uses 0.01 as the visibility threshold.
		this(dampingRatio, stiffness, 0.01F);
	}


	public SpringMotion(float dampingRatio, float stiffness, float visibilityThreshold) {
		switching_field = 0;
		this.sizeValue = visibilityThreshold;
		// The model starts with target 1, natural frequency sqrt(50) and damping ratio 1, and the
		// constructor arguments then replace the frequency and damping.
		SpringModel springForce = new SpringModel();
		springForce.target = 1.0F;
		springForce.naturalFrequency = Math.sqrt(50.0);
		springForce.dampingRatio = 1.0F;

		// A negative damping ratio is reported through illegalArgument. Zero is accepted and makes
		// the estimated duration effectively unbounded.
		if (dampingRatio < 0.0F) ArgumentChecks.illegalArgument("Damping ratio must be non-negative");
		springForce.dampingRatio = dampingRatio;

		if ((float) (springForce.naturalFrequency * springForce.naturalFrequency) <= 0.0f) ArgumentChecks.illegalArgument("Spring stiffness constant must be positive.");
		// Stiffness is stored as its square root, the natural frequency; for example, stiffness
		// 400 gives 20.
		springForce.naturalFrequency = Math.sqrt(stiffness);
		this.value = springForce;
	}

	/**
	 * The unit form: value holds the unit string and sizeValue the amount, and toString prints
	 * both.
	 */
	public SpringMotion(float sizeValue, String unit) {
		switching_field = 1;
		this.sizeValue = sizeValue;
		this.value = unit;
	}

	public SpringMotion(StateListSizeChange$SizeChangeType type, float sizeValue) {
		switching_field = 2;
		this.value = type;
		this.sizeValue = sizeValue;
	}

	@Override
	public float getVelocityFromNanos(final long n, final float y, final float n2, final float target) {
		SpringModel springForce = (SpringModel) this.value;
		springForce.target = n2;
		// The target is overwritten on each call. update takes whole milliseconds, so n / 1000000
		// truncates and 1999999 ns becomes 1 ms. It returns two floats packed in one long, and
		// this method reads the low 32 bits.
		return Float.intBitsToFloat((int) (springForce.update(y, target, n / 1000000) & 0xFFFFFFFFL));
	}

	// Estimates how long the spring needs to settle within the visibility threshold.
	@Override
	public long getDurationNanos(final float n, final float velocity, final float initialVelocity) {
		SpringModel springForce = (SpringModel) this.value;
		double naturalFrequency = springForce.naturalFrequency;
		float k = (float) (naturalFrequency * naturalFrequency);
		float c = springForce.dampingRatio;
		float threshold = this.sizeValue;
		// Displacement and velocity are divided by the threshold, so the spring counts as settled
		// once the scaled displacement falls to 1. For example, 10 and 0 with threshold 0.01 give
		// 1000.
		float scaledDisplacement = (n - velocity) / threshold;
		float scaledVelocity = initialVelocity / threshold;

		long durationMillis;

		// An undamped spring never settles, so a large fixed number of milliseconds is used
		// instead. Multiplied by 1000000 at the end, it still fits in a long.
		if (c == 0.0f) {
			durationMillis = 9223372036854L;
		} else {
			double displacementWithVisibilityThreshold = scaledDisplacement;
			double initialVelocityWithVisibilityThreshold = scaledVelocity;
			// This is b = 2c*sqrt(k) in the characteristic equation r^2 + b*r + k = 0, and the
			// discriminant below is b^2 - 4k.
			double dampedFreq = Math.sqrt(k) * (c * 2.0);
			double discriminant = dampedFreq * dampedFreq - k * 4.0;
			// When the discriminant is positive, gammaPlus and gammaPlus2 are the two real roots.
			// When it is negative, gammaPlus is the real part and gammaMinus the imaginary part.
			// For example, k 100 and c 0.5 give b = 10 and a discriminant of -300, so the real
			// part is -5 and the imaginary part is about 8.66.
			double sqrtDiscriminantPos = (discriminant < 0.0) ? 0.0 : Math.sqrt(discriminant);
			double sqrtDiscriminantNeg = (discriminant < 0.0) ? Math.sqrt(Math.abs(discriminant)) : 0.0;
			double gammaPlus  = (-dampedFreq + sqrtDiscriminantPos) * 0.5;
			double gammaMinus  = sqrtDiscriminantNeg * 0.5;
			double gammaPlus2 = (-dampedFreq - sqrtDiscriminantPos) * 0.5;

			// A spring already at rest on its target takes no time.
			if (displacementWithVisibilityThreshold == 0.0 && initialVelocityWithVisibilityThreshold == 0.0) {
				durationMillis = 0L;
			} else {
				// Negating the velocity together with taking the absolute displacement mirrors the
				// motion, so the later formulas can assume a positive start.
				if (displacementWithVisibilityThreshold < 0.0) initialVelocityWithVisibilityThreshold = -initialVelocityWithVisibilityThreshold;

				displacementWithVisibilityThreshold = Math.abs(displacementWithVisibilityThreshold);

				double difference = Double.MAX_VALUE;
				double theta;
				// The overdamped case. The position is gammaPlusAdjusted * e^(gammaPlus2 t) +
				// gammaMinusAdjusted * e^(gammaPlus t), and the two coefficients add up to the
				// scaled displacement.
				if (c > 1.0) {
					double gammaDiff = gammaPlus - gammaPlus2;
					double gammaPlusAdjusted = (gammaPlus * displacementWithVisibilityThreshold - initialVelocityWithVisibilityThreshold) / gammaDiff;
					double gammaMinusAdjusted = displacementWithVisibilityThreshold - gammaPlusAdjusted;

					// The starting guesses are the times at which each exponential term alone
					// would fall to 1.
					theta = Math.log(Math.abs(1.0 / gammaMinusAdjusted)) / gammaPlus;
					double gammaPlusThreshold = Math.log(Math.abs(1.0 / gammaPlusAdjusted)) / gammaPlus2;

					// Keep only finite estimates.
					if ((Double.doubleToRawLongBits(theta) & Long.MAX_VALUE) < 9218868437227405312L) {
						if ((Double.doubleToRawLongBits(gammaPlusThreshold) & Long.MAX_VALUE) < 9218868437227405312L) theta = Math.max(theta, gammaPlusThreshold);
					} else {
						theta = gammaPlusThreshold;
					}

					double minusRate = gammaMinusAdjusted * gammaPlus;
					// temp is the time at which the velocity is zero. If the position there
					// reaches -1, the search aims at the -1 crossing (offset 1); otherwise it aims
					// at +1 (offset -1).
					double temp = Math.log(minusRate / (-gammaPlusAdjusted * gammaPlus2)) / (gammaPlus2 - gammaPlus);
					double offset;
					if (!Double.isNaN(temp) && !(temp <= 0.0)) {
						if (temp > 0.0) {
							double minusTerm = Math.exp(gammaPlus * temp) * gammaMinusAdjusted;
							if (-(Math.exp(temp * gammaPlus2) * gammaPlusAdjusted + minusTerm) < 1.0) {
								// The position stays above -1, so the target is +1. When the two
								// coefficients have these signs, the search starts from time 0.
								if (gammaPlusAdjusted > 0.0 && gammaMinusAdjusted < 0.0) theta = 0.0;
								offset = -1.0;
							} else {
								// Starting at the inflection point, where the second derivative is
								// zero, keeps Newton's method on the part of the curve that leads
								// to -1.
								theta = Math.log(-(gammaPlusAdjusted * gammaPlus2 * gammaPlus2) / (minusRate * gammaPlus)) / gammaDiff;
								offset = 1.0;
							}
						} else {
							theta = Math.log(-(gammaPlusAdjusted * gammaPlus2 * gammaPlus2) / (minusRate * gammaPlus)) / gammaDiff;
							offset = 1.0;
						}
					} else {
						offset = -1.0;
					}

					double minusVelocityTerm = Math.exp(gammaPlus * theta) * minusRate;
					double plusRate = gammaPlusAdjusted * gammaPlus2;
					// Newton's method is skipped when the velocity at the guess is almost zero,
					// because dividing by it would throw the estimate far off.
					if (!(Math.abs(Math.exp(gammaPlus2 * theta) * plusRate + minusVelocityTerm) < 0.0001)) {
						int i = 0;
						// Newton iteration toward the threshold crossing.
						while (difference > 0.001 && i < 100) {
							i++;
							double plusExponent = gammaPlus * theta;
							double minusValue = Math.exp(plusExponent) * gammaMinusAdjusted;
							double minusExponent = gammaPlus2 * theta;
							double position = Math.exp(minusExponent) * gammaPlusAdjusted + minusValue + offset;
							double minusVelocity = Math.exp(plusExponent) * minusRate;
							// Each step solves position + offset = 0 using the velocity as the
							// slope. The loop stops once a step moves less than 0.001 seconds, or
							// after 100 steps.
							double theta2 = theta - position / (Math.exp(minusExponent) * plusRate + minusVelocity);
							difference = Math.abs(theta - theta2);
							theta = theta2;
						}
					}
				} else if (c < 1.0) {
					// The underdamped case: the envelope sqrt(sqrtTerm^2 + d^2) * e^(gammaPlus t)
					// falls to 1 at the time computed below. gammaPlus is negative, so a larger
					// envelope gives a longer time.
					double sqrtTerm = MiscUtils.springCoefficient(gammaPlus, displacementWithVisibilityThreshold, initialVelocityWithVisibilityThreshold, gammaMinus);
					theta = Math.log(1.0 / Math.sqrt(sqrtTerm* sqrtTerm + displacementWithVisibilityThreshold* displacementWithVisibilityThreshold)) / gammaPlus;
				} else {
					// The critically damped case: the position is (d + gammaPlusAdjusted * t) *
					// e^(gammaPlus t), because both roots are equal.
					double plusDisplacement = gammaPlus * displacementWithVisibilityThreshold;
					double gammaPlusAdjusted = initialVelocityWithVisibilityThreshold - plusDisplacement;
					theta = Math.log(Math.abs(1.0 / displacementWithVisibilityThreshold)) / gammaPlus;

					double logInverse = Math.log(Math.abs(1.0 / gammaPlusAdjusted));
					double estimate = logInverse;
					// Six fixed-point steps of estimate = gammaPlus * t refine the time at which
					// the linear term alone falls to 1.
					for (int i = 0; i < 6; ++i) {
						estimate = logInverse - Math.log(Math.abs(estimate / gammaPlus));
					}
					double temp = estimate / gammaPlus;

					// Keep only finite estimates.
					if ((Double.doubleToRawLongBits(theta) & Long.MAX_VALUE) < 9218868437227405312L) {
						if ((Double.doubleToRawLongBits(temp) & Long.MAX_VALUE) < 9218868437227405312L) theta = Math.max(theta, temp);
					} else {
						theta = temp;
					}

					// temp2 is the time at which the velocity is zero, and expression2 is the
					// position at that time.
					double temp2 = -(plusDisplacement + gammaPlusAdjusted) / (gammaPlus * gammaPlusAdjusted);
					double exponent = gammaPlus * temp2;
					double expression1 = Math.exp(exponent) * displacementWithVisibilityThreshold;
					double expression2 = Math.exp(exponent) * (gammaPlusAdjusted * temp2) + expression1;

					double offset;
					if (!Double.isNaN(temp2) && !(temp2 <= 0.0)) {
						if (!(temp2 > 0.0) || !(-expression2 < 1.0)) {
							// The position reaches -1, so the search starts at the inflection
							// point t = -2/gammaPlus - d/gammaPlusAdjusted and aims at -1.
							theta = -(2.0 / gammaPlus) - displacementWithVisibilityThreshold / gammaPlusAdjusted;
							offset = 1.0;
						} else {
							theta = gammaPlusAdjusted < 0.0 && displacementWithVisibilityThreshold > 0.0 ? 0.0 : theta;
							offset = -1.0;
						}
					} else {
						offset = -1.0;
					}

					int i = 0;
					// Newton iteration toward the threshold crossing.
					while (difference > 0.001 && i < 100) {
						i++;
						double theta2 = gammaPlus * theta;
						// The denominator is the velocity e^(r t) * ((r t + 1) * B + r * d), where
						// r is gammaPlus and B is gammaPlusAdjusted.
						double newTheta = theta - (Math.exp(theta2) * (gammaPlusAdjusted * theta + displacementWithVisibilityThreshold) + offset)
								/ (Math.exp(theta2) * ((theta2 + 1.0) * gammaPlusAdjusted + plusDisplacement));
						difference = Math.abs(theta - newTheta);
						theta = newTheta;
					}
				}

				// Converts seconds to whole milliseconds by truncating; for example, theta 0.2345
				// gives 234.
				durationMillis = (long) (theta * 1000.0);
			}
		}

		// Converts milliseconds to nanoseconds, so the result keeps only millisecond precision.
		return durationMillis * 1000000L;
	}

	@Override
	public float getEndVelocity(final float f1, final float f2, final float n) {
		// The spring is treated as ending at rest, so the end velocity is always zero.
		return 0.0f;
	}

	@Override
	public float getValueFromNanos(final long n, final float y, final float n2, final float target) {
		SpringModel springForce = (SpringModel) this.value;
		springForce.target = n2;
		// Makes the same update call as getVelocityFromNanos, but reads the high 32 bits of the
		// packed result as the value.
		return Float.intBitsToFloat((int) (springForce.update(y, target, n / 1000000) >> 32));
	}

	@Override
	public String toString() {
		// Only the unit form has its own text; the spring and size-change forms fall back to
		// Object.toString.
		switch (switching_field) {
			case 1:
				return MiscUtils.appendAndBuild(new StringBuilder("Dimension{value=").append(sizeValue).append(", unit='"), (String) value, "'}");
			default:
				return super.toString();
		}
	}
}
