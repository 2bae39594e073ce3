/*
 * Detects UTF-8 by passing each byte through a coding state machine and counting completed
 * multi-byte characters. feed stops at the first state that rules the input out or confirms it.
 * Otherwise it reports found once confidence passes 0.95. reset returns the machine, the counter
 * and the state to their start.
 */
package unnamed;

import org.mozilla.universalchardet.prober.CharsetProber$ProbingState;

public final class Utf8Prober extends BaseCharsetProber {
    public static final StateMachineModel DEFAULT_MODEL = new StateMachineModel(new MessengerHolder(StateMachineModel.CLASS_TABLE), 16, new MessengerHolder(StateMachineModel.STATE_TABLE), StateMachineModel.CHAR_LEN_TABLE, CharsetNames.UTF_8);
    public CodingStateMachine codingStateMachine;
    public CharsetProber$ProbingState state;
    public int positiveCount;

    @Override
    public final String getCharsetName() {
        return CharsetNames.UTF_8;
    }

    @Override
    public final float getConfidence() {
        // For n counted characters below 6, confidence is 1 - 0.99 * 0.5^n, and from 6 on it is
        // 0.99. So 0 gives 0.01 and 2 gives 0.7525.
        if (this.positiveCount < 6) {
            float f = 0.99f;
            for (int i = 0; i < this.positiveCount; i++) {
                f *= 0.50f;
            }
            return 1.0f - f;
        }
        return 0.99f;
    }

    @Override
    public final CharsetProber$ProbingState feed(int length, byte[] buf) {
        CodingStateMachine machine = this.codingStateMachine;
        for (int i = 0; i < length; i++) {
            int nextState = machine.nextState(buf[i]);
            // Machine state 1 maps to NOT_ME and state 2 to FOUND_IT; either stops reading the
            // rest of the buffer.
            if (nextState == 1) {
                this.state = CharsetProber$ProbingState.NOT_ME;
                break;
            }
            if (nextState == 2) {
                this.state = CharsetProber$ProbingState.FOUND_IT;
                break;
            }
            // Only characters that end in state 0 with a length of 2 or more count, so single-byte
            // input never raises confidence.
            if (nextState == 0 && machine.currentCharLen >= 2) {
                this.positiveCount++;
            }
        }
        // Five multi-byte characters give about 0.969, enough to move from DETECTING to FOUND_IT.
        if (this.state == CharsetProber$ProbingState.DETECTING && getConfidence() > 0.95f) {
            this.state = CharsetProber$ProbingState.FOUND_IT;
        }
        return this.state;
    }

    @Override
    public final void reset() {
        this.codingStateMachine.currentState = 0;
        this.positiveCount = 0;
        this.state = CharsetProber$ProbingState.DETECTING;
    }
}
