package unnamed;

/**
 * Represents a function with 8-arity composable parameters
 */
public interface ComposableFunction8 extends FunctionBase {

    /**
     * The final two parameters carry the composer and the change flags.
     */
    public Object invokeComposable(
            Object p1,
            Object p2,
            Object p3,
            Object p4,
            Object p5,
            Object p6,
            Composer composer,
            Integer i);
}
