/*
 * Contract for an owner that hands out a ValueProvider session and can be closed.
 */
package unnamed;

public interface SessionHolder {
    ValueProvider getSession();

    void close();
}
