/*
 * Function type that takes three Object arguments and returns an Object.
 */
package unnamed;

import kotlin.jvm.internal.FunctionBase;

public interface ComposeFunction3 extends FunctionBase {
    Object invoke(Object p1, Object p2, Object p3);
}
