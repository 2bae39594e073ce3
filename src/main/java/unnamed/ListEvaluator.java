/*
 * Resolvable function that evaluates a ComposeLambda with a parameter into a list.
 */
package unnamed;

import java.util.List;

public interface ListEvaluator extends ResolvableFunction {

    List evaluateAll(ComposeLambda function, Object param);
}
