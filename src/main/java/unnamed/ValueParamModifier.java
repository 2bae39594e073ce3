/*
 * An operation whose execute reads object 0 of its arguments as a RememberedValue and records it
 * with the RememberTracker. DEFAULT is a shared instance built with 0, 1, 1.
 */
package unnamed;

public final class ValueParamModifier extends ChangeOperation {

    public static final ValueParamModifier DEFAULT;

    public ValueParamModifier(int type, int flags, int size) {
        super(type, flags, size);
    }

    @Override
    public final void execute(OperationArgs categoryMask, NodeApplier provider, SlotTableWriter wm, RememberTracker ml, OperationContext zOrder) {
        RememberedValue settings = (RememberedValue) categoryMask.getObject(0);
        ml.record(settings);
    }

    static {
        DEFAULT = new ValueParamModifier(0, 1, 1);
    }

}
