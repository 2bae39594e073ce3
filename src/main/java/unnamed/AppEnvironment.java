/*
 * Keeps one process-wide NetworkStatus in a static volatile field, so a replacement made on one
 * thread is seen by readers on other threads.
 */
package unnamed;

/**
 * App-wide state that plain classes such as OkHttp interceptors read without a Context.
 */
public final class AppEnvironment {
    /**
     * The device's connectivity; the app's start replaces it with one that asks the system. Until
     * then nothing is known about the network.
     */
    public static volatile NetworkStatus network = new NetworkStatus(null);

    private AppEnvironment() {
    }
}
