/*
 * Extends AnimationBase with one mutable long position field and no methods.
 */
package unnamed;

public final class Counter2 extends AnimationBase {
    public long position;
}
