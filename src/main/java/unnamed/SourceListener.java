/*
 * Callback contract where only createSource must be implemented; the start, format and stop hooks
 * default to doing nothing.
 */
package unnamed;

public interface SourceListener {

    bz createSource(cn3 item);

    default void onStart() {
    }

    default void onFormatChanged(vq format) {
    }

    default void onStop() {
    }
}
