/*
 * Scores incoming bytes as one candidate charset. A byte state machine checks that the bytes form
 * valid sequences. A sequence counter and a distribution analyser gather statistics on each
 * completed character. handleData may be fed in chunks: lastBytes carries the final byte of one
 * chunk into the next. reset clears the machine, both analysers and that carried byte.
 */
package unnamed;

import java.util.Arrays;

import org.mozilla.universalchardet.prober.CharsetProber$ProbingState;

public final class SequenceCharsetProber extends CharsetProberBase {
   public static final StateMachineModel MODEL = new StateMachineModel(
      new MessengerHolder(StateMachineModel.CLASS_TABLE),
      6,
      new MessengerHolder(StateMachineModel.STATE_TABLE),
      StateMachineModel.CHAR_LEN_TABLE,
      CharsetNames.SEQUENCE_CHARSET
   );
   public ByteStateMachine codingStateMachine;
   public CharsetProber$ProbingState state;
   public SequenceCounter sequenceModel;
   public SequenceDistribution distribution;
   public byte[] lastBytes;

   @Override
   public final CharsetProber$ProbingState handleData(int size, byte[] data) {
      CharDistribution dis = this.distribution;
      ByteStateMachine sm = this.codingStateMachine;
      SequenceCounter model = this.sequenceModel;
      byte[] lastByte = this.lastBytes;

      for (int i = 0; i < size; ++i) {
         // Machine state 1 rejects the charset and state 2 confirms it. State 0 makes the
         // character found here be analysed from one byte before i.
         int codingState = sm.nextState(data[i]);
         if (codingState == 1) {
            this.state = CharsetProber$ProbingState.NOT_ME;
            break;
         }

         if (codingState == 2) {
            this.state = CharsetProber$ProbingState.FOUND_IT;
            break;
         }

         if (codingState == 0) {
            int someSeqCount = sm.charLength;
            if (i == 0) {
               // The sequence starts with the last byte of the previous chunk.
               lastByte[1] = data[0];
               model.handleData(0, someSeqCount, lastByte);
               dis.handleData(0, someSeqCount, lastByte);
            } else {
               // A state-0 result at i = 5 analyses charLength bytes starting at index 4.
               int firstPos = i - 1;
               model.handleData(firstPos, someSeqCount, data);
               dis.handleData(firstPos, someSeqCount, data);
            }
         }
      }

      // size must be at least 1, because data[size - 1] is read to carry the last byte into the
      // next chunk.
      lastByte[0] = data[size - 1];
      // The charset is declared early only after more than 100 counted sequences and a confidence
      // above 0.95.
      if (this.state == CharsetProber$ProbingState.DETECTING
         && model.total > 100
         && this.getConfidence() > 0.95F
      ) {
         this.state = CharsetProber$ProbingState.FOUND_IT;
      }

      return this.state;
   }

   @Override
   public final float getConfidence() {
      SequenceCounter model = this.sequenceModel;
      float r;
      // With more than 4 sequences, the score is the share outside counts[0]: a total of 50 with
      // counts[0] at 5 gives 0.9. Otherwise it is -1, so the distribution's score decides.
      if (model.total > 4) {
         int[] mostCommonSequences = model.counts;
         r = (float) (model.total - mostCommonSequences[0]) / (float) model.total;
      } else {
         r = -1.0F;
      }

      return Math.max(r, this.distribution.getConfidence());
   }

   @Override
   public final String getLanguage() {
      return CharsetNames.SEQUENCE_CHARSET;
   }

   @Override
   public final void reset() {
      // Putting the machine back to state 0 stops a partial character from the old input from
      // affecting the new one.
      this.codingStateMachine.currentState = 0;
      this.state = CharsetProber$ProbingState.DETECTING;
      this.sequenceModel.reset();
      this.distribution.reset();
      Arrays.fill(this.lastBytes, (byte) 0);
   }
}
