/*
 * Callback that receives a value together with its bit flags.
 */
package unnamed;

public interface EventListener {
    void onEvent(Object value, BitFlags bitFlags);
}
