/*
 * Returns ConstantResults.EMPTY on every run without doing any work.
 */
package unnamed;

public final class DefaultStateSupplier implements ResultProvider {

    @Override
    public TaskResult run() {
        return ConstantResults.EMPTY;
    }
}
