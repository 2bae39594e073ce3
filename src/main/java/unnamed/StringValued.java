/*
 * Anything exposing its value as a String through getValue.
 */
package unnamed;

public interface StringValued {
    String getValue();
}
