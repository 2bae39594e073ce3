/*
 * Exposes one Throwable through getError for types that carry an error.
 */
package unnamed;

public interface ErrorProvider {
    Throwable getError();
}
