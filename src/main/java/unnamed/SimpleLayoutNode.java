/*
 * Singleton operation whose execute reads the first object operand from the frame as an Action and
 * adds it to context.effects.
 */
package unnamed;

public final class SimpleLayoutNode extends LayoutNode {
    public static final SimpleLayoutNode INSTANCE = new SimpleLayoutNode(0, 1, 1);

    @Override
    public final void execute(OperandFrame frame, NodeApplier applier, SlotState slots, EffectContext context, OperationScope scope) {
        Action result = (Action) frame.getObject(0);

        context.effects.add(result);
    }

    public SimpleLayoutNode(int opcode, int intOperandCount, int stackDelta) {
        super(opcode, intOperandCount, stackDelta);
    }
}
