/*
 * A callback interface with one no-argument action, perform.
 */
package unnamed;

public interface ActionCallback {
    void perform();
}
