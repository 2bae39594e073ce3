/*
 * Holds one static AtomicLong shared by all callers, starting at 42.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

public abstract class IdSequence {
    public static final AtomicLong sequence = new AtomicLong(42);
}
