/*
 * Holds the processor count reported by the runtime, read once when the class is initialized.
 */
package unnamed;

public abstract class ThreadPoolDefaults {
    public static final int PROCESSOR_COUNT = Runtime.getRuntime().availableProcessors();
}
