/*
 * Immutable holder for a reflective Method together with a receiver and a single argument, storing
 * just the three references given to the constructor.
 */
package unnamed;

import java.lang.reflect.Method;

public final class InvocationTarget {
    public final Object argument;
    public final Method method;

    public final Object receiver;
    public InvocationTarget(final Method method, final Object receiver, final Object argument) {
        super();
        this.method = method;
        this.receiver = receiver;
        this.argument = argument;
    }
}
