/*
 * A single-method interface: resolve receives an androidx completer and returns an object.
 */
package unnamed;

public interface FutureResolver {
    Object resolve(androidx.concurrent.futures.b completer);
}
