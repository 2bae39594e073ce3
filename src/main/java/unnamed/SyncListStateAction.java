/*
 * When invoked, it sends a fixed code to the handler, clears the pending state and copies the list
 * held in the source state into the target state. The incoming PackedLong is read, but its value
 * does not affect what happens.
 */
package unnamed;

import java.util.List;

public final class SyncListStateAction implements UnaryFunction {
    public final ActionHandler handler;
    public final StateFlowHolder pendingState;
    public final StateFlowHolder sourceState;
    public final StateFlowHolder targetState;

    public SyncListStateAction(ActionHandler handler, StateFlowHolder pendingState, StateFlowHolder sourceState, StateFlowHolder targetState) {
        this.handler = handler;
        this.pendingState = pendingState;
        this.sourceState = sourceState;
        this.targetState = targetState;
    }

    @Override // unnamed.UnaryFunction
    public final Object invoke(Object obj) {
        // The argument must be a PackedLong, or the cast throws ClassCastException.
        long packed = ((PackedLong) obj).value;
        ((DefaultActionHandler) this.handler).handle(23);
        this.pendingState.setValue(null);
        this.targetState.setValue((List) this.sourceState.getValue());
        return UnitValue.INSTANCE;
    }
}
