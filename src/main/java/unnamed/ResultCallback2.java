/*
 * Callback that receives a source together with its TimelineInfo in a single onResult call.
 */
package unnamed;

public interface ResultCallback2 {
    void onResult(CallbackSource source, TimelineInfo timeline);
}
