/*
 * Tracks a finishing job's root cause, its further exceptions and a completing flag, reading and
 * writing each field through Unsafe volatile accessors at offsets resolved once in the static
 * initializer. addException keeps the first exception as the root cause and ignores repeats of it.
 * It stores later exceptions as a single Throwable that turns into an ArrayList once a second
 * distinct one arrives. sealExceptions drains that holder into a list led by the root cause and
 * leaves a sealed marker in its place. A non-null root cause is what makes the state report
 * cancelling rather than active.
 */
package unnamed;

import java.util.ArrayList;

import sun.misc.Unsafe;

// State of a finishing job: root cause, collected exceptions and the completing flag, accessed through Unsafe
public final class CompletionState implements IncompleteState {

    public static final long EXCEPTIONS_OFFSET;
    public static final long IS_COMPLETING_OFFSET;
    public static final long ROOT_CAUSE_OFFSET;
    public final ClosedNode list;
    private volatile Object _exceptionsHolder$volatile;
    private volatile int _isCompleting$volatile;
    private volatile Object _rootCause$volatile;

    static {
        try {
            Unsafe unsafe = UnsafeAccess.unsafe;
            // Offsets are looked up by field name, so renaming any of the three volatile fields
            // makes class initialization fail.
            IS_COMPLETING_OFFSET = unsafe.objectFieldOffset(CompletionState.class.getDeclaredField("_isCompleting$volatile"));
            ROOT_CAUSE_OFFSET = unsafe.objectFieldOffset(CompletionState.class.getDeclaredField("_rootCause$volatile"));
            EXCEPTIONS_OFFSET = unsafe.objectFieldOffset(CompletionState.class.getDeclaredField("_exceptionsHolder$volatile"));
        } catch (Throwable th) {
            // rethrow lets a checked NoSuchFieldException leave the static initializer without a
            // throws clause.
            throw rethrow(th);
        }
    }

    public CompletionState(ClosedNode closedNode, Throwable th) {
        this.list = closedNode;
        this._isCompleting$volatile = 0;
        this._rootCause$volatile = th;
    }

    /**
     * Example: adding a, then b, then c gives root cause a and a holder of [b, c]. A repeat is
     * ignored only while it equals the root cause or the single stored Throwable, because the list
     * branch adds without checking.
     */
    public final void addException(Throwable th) {
        Throwable rootCause = getRootCause();
        if (rootCause == null) {
            UnsafeAccess.unsafe.putObjectVolatile(this, ROOT_CAUSE_OFFSET, th);
            return;
        }
        if (th == rootCause) {
            return;
        }
        Object objectVolatile = UnsafeAccess.unsafe.getObjectVolatile(this, EXCEPTIONS_OFFSET);
        if (objectVolatile == null) {
            UnsafeAccess.unsafe.putObjectVolatile(this, EXCEPTIONS_OFFSET, th);
            return;
        }
        if (objectVolatile instanceof Throwable) {
            if (th == objectVolatile) {
                return;
            }
            ArrayList arrayList = new ArrayList(4);
            arrayList.add(objectVolatile);
            arrayList.add(th);
            UnsafeAccess.unsafe.putObjectVolatile(this, EXCEPTIONS_OFFSET, arrayList);
            return;
        }
        if (objectVolatile instanceof ArrayList) {
            ((ArrayList) objectVolatile).add(th);
        } else {
            // Any other holder value is only reported, and th is dropped.
            Diagnostics.warn("State is ", objectVolatile);
        }
    }

    @Override
    public final boolean isActive() {
        // Active means no root cause has been recorded yet, so isActive and isCancelling always
        // return opposite values.
        return getRootCause() == null;
    }

    public final boolean isCancelling() {
        return getRootCause() != null;
    }

    @Override
    public final ClosedNode getList() {
        return this.list;
    }

    public final boolean isCompleting() {
        return UnsafeAccess.unsafe.getIntVolatile(this, IS_COMPLETING_OFFSET) == 1;
    }

    public final Throwable getRootCause() {
        return (Throwable) UnsafeAccess.unsafe.getObjectVolatile(this, ROOT_CAUSE_OFFSET);
    }

    /**
     * Example: with root a, holder [b, c] and th d, returns [a, b, c, d]; with th equal to a it
     * returns [a, b, c]. An existing list holder is returned itself rather than copied. On an
     * unknown holder it returns null without sealing.
     */
    public final ArrayList sealExceptions(Throwable th) {
        Object objectVolatile = UnsafeAccess.unsafe.getObjectVolatile(this, EXCEPTIONS_OFFSET);
        ArrayList arrayList = null;
        if (objectVolatile == null) {
            arrayList = new ArrayList(4);
        } else if (objectVolatile instanceof Throwable) {
            arrayList = new ArrayList(4);
            arrayList.add(objectVolatile);
        } else if (objectVolatile instanceof ArrayList) {
            arrayList = (ArrayList) objectVolatile;
        } else {
            Diagnostics.warn("State is ", objectVolatile);
            return null;
        }
        Throwable rootCause = getRootCause();
        if (rootCause != null) {
            // Index 0 makes the root cause lead the returned list.
            arrayList.add(0, rootCause);
        }
        if (th != null && !th.equals(rootCause)) {
            arrayList.add(th);
        }
        // Once the marker replaces the holder, the returned list is no longer reachable from this
        // state.
        UnsafeAccess.unsafe.putObjectVolatile(this, EXCEPTIONS_OFFSET, SealedMarker.SEALED);
        return arrayList;
    }

    @Override
    public final String toString() {
        return "Finishing[cancelling=" + isCancelling() + ", completing=" + isCompleting() + ", rootCause=" + getRootCause() + ", exceptions=" + UnsafeAccess.unsafe.getObjectVolatile(this, EXCEPTIONS_OFFSET) + ", list=" + this.list + ']';
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
