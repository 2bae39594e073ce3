/*
 * Acts as a consumer callback whose behavior is fixed by a type byte chosen at construction; the
 * two analytics-event constructors fix it at 17 and 11 and keep none of their arguments. The
 * kind-11 consumer marks the object it receives as having seen a load error.
 */
package unnamed;

import java.io.IOException;

public final class TypedConsumer implements ConsumerLambda {
    public final byte type;

    public TypedConsumer(byte type) {
        this.type = type;
    }

    @Override
    public final void invoke(Object source) {
        // Only the load-error kind changes state; every other kind is a no-op
        switch (this.type) {
            case 0:
                return;
            case 1:
                return;
            case 2:
                return;
            case 3:
                return;
            case 4:
                return;
            case 5:
                return;
            case 6:
                return;
            case 7:
                return;
            case 8:
                return;
            case 9:
                return;
            case 10:
                return;
            // The received object must be a LoadErrorListener for this kind, or the cast throws;
            // this class only ever sets the flag to true.
            case 11:
                ((LoadErrorListener) source).sawLoadError = true;
                return;
            case 12:
                return;
            case 13:
                return;
            case 14:
                return;
            case 15:
                return;
            case 16:
                return;
            case 17:
                return;
            case 18:
                return;
            case 19:
                return;
            case 20:
                return;
            case 21:
                return;
            case 22:
                return;
            case 23:
                return;
            case 24:
                return;
            case 25:
                return;
            case 26:
                return;
            case 27:
                return;
            case 28:
                return;
            default:
                return;
        }
    }

    /**
     * Kind 17 falls into a no-op branch, so invoking this consumer has no effect.
     */
    public TypedConsumer(AnalyticsEventTime eventTime, int i) {
        this.type = (byte) 17;
    }

    /**
     * Kind 11 is the only branch with an effect.
     */
    public TypedConsumer(AnalyticsEventTime eventTime, MediaLoadInfo mediaLoadInfo, LoadEventInfo loadEventInfo, IOException error, boolean flag) {
        this.type = (byte) 11;
    }
}
