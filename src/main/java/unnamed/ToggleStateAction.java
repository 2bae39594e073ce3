/*
 * No-argument action over two state holders, chosen by kind. Kinds 0 and 1 behave the same: they
 * set the primary state to true when the shared feature gate is enabled, and the fallback state
 * otherwise. The other kind returns an int from 0 to 4 that compares a position from the primary
 * state with a packed anchor from the fallback state.
 */
package unnamed;

public final class ToggleStateAction implements ComposeFunction0 {
    public final StateFlowHolder fallbackState;
    public final StateFlowHolder primaryState;
    public final byte kind;

    public ToggleStateAction(StateFlowHolder stateFlow, StateFlowHolder stateFlow2, byte b) {
        this.kind = b;
        this.primaryState = stateFlow;
        this.fallbackState = stateFlow2;
    }

    @Override // unnamed.ComposeFunction0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                FeatureGate gate = Gates.gate;
                // The gate is read on every call, so the state that gets set follows the gate's
                // current answer.
                if (gate.isEnabled(true)) {
                    this.primaryState.setValue(Boolean.TRUE);
                } else {
                    this.fallbackState.setValue(Boolean.TRUE);
                }
                return UnitValue.INSTANCE;
            case 1:
                FeatureGate gate2 = Gates.gate;
                if (gate2.isEnabled(true)) {
                    this.primaryState.setValue(Boolean.TRUE);
                } else {
                    this.fallbackState.setValue(Boolean.TRUE);
                }
                return UnitValue.INSTANCE;
            default: {
                // Classifies where the second position lies relative to the first; 0 when either is missing.
                int quadrant = 1;
                if (this.primaryState.getValue() != null && this.fallbackState.getValue() != null) {
                    // Packed longs hold x as float bits in the high 32 bits and y in the low 32
                    // bits.
                    long position = ((PositionSource) this.primaryState.getValue()).packedValue(0L);
                    long anchor = ((PackedPosition) this.fallbackState.getValue()).packed;
                    // With anchor (0,0): position (5,5) gives 1, (5,-5) gives 3, (-5,5) gives 2
                    // and (-5,-5) gives 4. Equal x counts as the position's x being the larger.
                    if (Float.intBitsToFloat((int) (anchor >> 32)) <= Float.intBitsToFloat((int) (position >> 32))) {
                        if (!(Float.intBitsToFloat((int) (anchor & 0xffffffffL))
                                < Float.intBitsToFloat((int) (position & 0xffffffffL)))) {
                            quadrant = 3;
                        }
                    } else {
                        quadrant = Float.intBitsToFloat((int) (anchor & 0xffffffffL))
                                < Float.intBitsToFloat((int) (position & 0xffffffffL)) ? 2 : 4;
                    }
                } else {
                    quadrant = 0;
                }
                return quadrant;
            }
        }
    }
}
