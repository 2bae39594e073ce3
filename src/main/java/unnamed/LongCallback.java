/*
 * Single-method callback that receives one long value.
 */
package unnamed;

public interface LongCallback {
    void onValue(long v);
}
