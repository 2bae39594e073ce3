/*
 * Creates a TaskExecutor for a name: an AndroidTaskExecutor when android.os.Build can be loaded,
 * otherwise one from DefaultTaskFactory, with the check run once at class initialization.
 */
package unnamed;

public abstract class TaskExecutorFactory {
    public static final boolean isAndroid;

    public static final TaskExecutor create(String name) {
        if (!isAndroid) {
            return DefaultTaskFactory.create(name);
        }
        return new AndroidTaskExecutor(name);
    }

    static {
        boolean found;
        try {
            Class.forName("android.os.Build");
            found = true;
        }
        catch (ClassNotFoundException e) {
            found = false;
        }
        isAndroid = found;
    }
}
