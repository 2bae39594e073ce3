/*
 * Immutable record of a finished result plus the cancellation data that goes with it: a cancel
 * handler, an onCancellation callback, an idempotentResume token and a cancel cause. equals,
 * hashCode and toString all cover the same five fields in the same order, so two instances with
 * equal fields are interchangeable. copy$default and the second constructor both read an int bit
 * mask to decide, field by field, whether to take a passed argument or a default.
 */
package unnamed;

public final class CompletedContinuation {
    public final Throwable cancelCause;
    public final ErrorHandler cancelHandler;
    public final Object idempotentResume;
    public final Object result;
    public final ComposeFunction3 onCancellation;

    /**
     * Builds a copy in which result, onCancellation and idempotentResume always come from the
     * source. Bit value 2 in i keeps the source cancelHandler, and bit value 16 keeps the source
     * cancelCause; when a bit is clear, the argument is used instead. Example: i = 2 keeps the old
     * handler but takes th as the new cause.
     */
    public static CompletedContinuation copy$default(CompletedContinuation completedContinuation, ErrorHandler errorHandler, Throwable th, int i) {
        Object obj2 = completedContinuation.result;
        if ((i & 2) != 0) {
            errorHandler = completedContinuation.cancelHandler;
        }
        return new CompletedContinuation(obj2, errorHandler, completedContinuation.onCancellation, completedContinuation.idempotentResume, (i & 16) != 0 ? completedContinuation.cancelCause : th);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CompletedContinuation)) {
            return false;
        }
        CompletedContinuation other = (CompletedContinuation) obj;
        if (!AppUtils.objectsEqual(this.result, other.result)) {
            return false;
        }
        if (!AppUtils.objectsEqual(this.cancelHandler, other.cancelHandler)) {
            return false;
        }
        if (!AppUtils.objectsEqual(this.onCancellation, other.onCancellation)) {
            return false;
        }
        if (!AppUtils.objectsEqual(this.idempotentResume, other.idempotentResume)) {
            return false;
        }
        if (!AppUtils.objectsEqual(this.cancelCause, other.cancelCause)) {
            return false;
        }
        return true;
    }

    /**
     * Standard 31-multiplier chain over result, cancelHandler, onCancellation, idempotentResume
     * and cancelCause, in that order, with each null field counting as 0. All-null fields
     * therefore hash to 0, and the result stays consistent with equals.
     */
    public final int hashCode() {
        int result;
        Object obj = this.result;
        int resultHash = 0;
        int i = (obj == null ? 0 : obj.hashCode()) * 31;
        ErrorHandler errorHandler = this.cancelHandler;
        if (errorHandler == null) {
            result = 0;
        } else {
            result = errorHandler.hashCode();
        }
        int i2 = (i + result) * 31;
        ComposeFunction3 onCancellation = this.onCancellation;
        if (onCancellation == null) {
            result = 0;
        } else {
            result = onCancellation.hashCode();
        }
        int i3 = (i2 + result) * 31;
        Object idempotentResume = this.idempotentResume;

        if (idempotentResume == null) {
            result = 0;
        } else {
            result = idempotentResume.hashCode();
        }
        int i4 = (i3 + result) * 31;
        Throwable cancelCause = this.cancelCause;
        if (cancelCause != null) {
            resultHash = cancelCause.hashCode();
        }

        return i4 + resultHash;
    }

    public final String toString() {
        return "CompletedContinuation(result=" + this.result + ", cancelHandler=" + this.cancelHandler + ", onCancellation=" + this.onCancellation + ", idempotentResume=" + this.idempotentResume + ", cancelCause=" + this.cancelCause + ")";
    }

    public CompletedContinuation(Object result, ErrorHandler cancelHandler, ComposeFunction3 onCancellation, Object idempotentResume, Throwable th) {
        this.result = result;
        this.cancelHandler = cancelHandler;
        this.onCancellation = onCancellation;
        this.idempotentResume = idempotentResume;
        this.cancelCause = th;
    }

    /**
     * Mask constructor. Bit values 2, 4 and 16 in i replace errorHandler, composeFunction3 and th
     * with null, and idempotentResume is always null here. Example: i = 22 (2|4|16) keeps only
     * obj.
     */
    public CompletedContinuation(Object obj, ErrorHandler errorHandler, ComposeFunction3 composeFunction3, Throwable th, int i) {
        this(obj, (i & 2) != 0 ? null : errorHandler, (i & 4) != 0 ? null : composeFunction3, (Object) null, (i & 16) != 0 ? null : th);
    }
}
