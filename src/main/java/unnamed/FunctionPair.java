/*
 * ValueMapper that routes the one-argument map call to the unary function and the scoped mapWith
 * call to the binary function, returning each result unchanged.
 */
package unnamed;

public final class FunctionPair implements ValueMapper {
    public final ComposeLambda binaryFunction;
    public final ComposeFunction1 unaryFunction;

    public FunctionPair(ComposeLambda composeLambda, ComposeFunction1 composeFunction1) {
        this.binaryFunction = composeLambda;
        this.unaryFunction = composeFunction1;
    }

    @Override
    public final Object map(Object obj) {
        return unaryFunction.invoke(obj);
    }

    @Override
    public final Object mapWith(MapperScope scope, Object obj) {
        return binaryFunction.invoke(scope, obj);
    }
}
