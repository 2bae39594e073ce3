package unnamed;

/**
 * Float transform with a two-argument and a one-argument form.
 */
public interface FloatTransform {
    /**
     * Evaluate the transform for two input values
     * 
     * @param first First input value
     * @param second Second input value
     * @return The output value
     */
    float evaluate(float first, float second);

    /**
     * Transform the float as value
     * 
     * @param value The input value
     * @return The transformed output value
     */
    float transform(float value);
}
