/*
 * A contract with two no-argument operations, execute and cancel, neither returning a value.
 */
package unnamed;

public interface Task {
    public void execute();

    public void cancel();
}
