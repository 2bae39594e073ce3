/*
 * Combines get and accept with AutoCloseable, and close simply calls release.
 */
package unnamed;

public interface Releasable extends AutoCloseable {
    Object get();

    void accept(Object obj);

    @Override
    default void close() {
        release();
    }

    void release();
}
