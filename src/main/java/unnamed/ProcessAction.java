/*
 * Composable lambda that stores label arguments and, when invoked with a scope and an Integer,
 * renders them through LabelContent.show and returns Unit.
 */
package unnamed;

public final class ProcessAction implements ComposeLambda {
    public final String name;
    public final Modifier options;
    public final ComposeFunction0 startValue;
    public final ComposeFunction0 endValue;
    public final long durationMs;

    public ProcessAction(String str, Modifier modifier, ComposeFunction0 startValue, ComposeFunction0 endValue, long j, int i) {
        this.name = str;
        this.options = modifier;
        this.startValue = startValue;
        this.endValue = endValue;
        this.durationMs = j;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposeScope composeScope = (ComposeScope) obj;
        ((Integer) obj2).getClass();
        // The incoming Integer is only type-checked; show always receives updateChangedFlags(1),
        // whatever flags the caller passed.
        LabelContent.show(this.name, this.options, this.startValue, this.endValue, this.durationMs, composeScope, Assertions.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
